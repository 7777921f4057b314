/*
 * Holds one integer resource id constant that other code refers to by name.
 */
package unnamed;

public abstract class AdMobTestDeviceResources {
    public static final int obadmob_test_device_ids_array = 2130903047;

}
