/*
 * Declares list and object access on a message at a long offset. Also holds two shared accessor
 * instances, one of each schema type, created once at class load.
 */
package unnamed;

import java.util.List;

public abstract class MessageFieldFactories {
    public static final ListFieldSchemaFull OBJECT_ACCESSOR = new ListFieldSchemaFull();
    public static final ListFieldSchemaLite LONG_ACCESSOR = new ListFieldSchemaLite();

    public abstract List getList(long offset, Object message);

    public abstract void putObject(long offset, Object message);

    public abstract void putObjectAt(Object message, long offset, Object other);
}
