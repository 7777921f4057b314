package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * A billing product paired with its name, taken from a CompleteListener pair.
 */
public final class ConfigPair {

    public final ProductDetails config;

    public final String name;

    /**
     * Both casts throw ClassCastException if first or second holds another type.
     */
    public ConfigPair(CompleteListener config) {
        this.config = (ProductDetails) config.first;
        this.name = (String) config.second;
    }

}
