/*
 * Base for mappings that produce a value for a given StringKey.
 */
package unnamed;

public abstract class ValueMapper {

    public abstract Object map(StringKey key);

}
