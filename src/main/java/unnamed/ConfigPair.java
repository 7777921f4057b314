package unnamed;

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
