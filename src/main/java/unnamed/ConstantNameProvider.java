/*
 * A NameProvider whose getName always returns the fixed name "a".
 */
package unnamed;

public final class ConstantNameProvider extends NameProvider
{
    @Override
    public final String getName() {
        return "a";
    }
}
