package unnamed;

public abstract class CommonKeys {
    /**
     * Both key sets use fixed names; TY_KEYS holds "ty" and "v".
     */
    public static final Registry EF_KEYS = Registry.of("ef");
    public static final Registry TY_KEYS = Registry.of("ty", "v");
}
