/*
 * Final subclass that only hands its ConfigSource to BaseConfigHolder's constructor.
 */
package unnamed;

public final class ConfigHolderImpl extends BaseConfigHolder
{

    public ConfigHolderImpl(ConfigSource configsource)
    {
        super(configsource);
    }
}
