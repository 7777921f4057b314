/*
 * Holds the int identifiers of styleable attributes for fonts, font providers, coordinator-style
 * anchoring, keylines, inset edges and a status bar background. The class computes nothing and
 * changes nothing.
 */
package unnamed;

public abstract class AttrResources {
    public static final int alpha = 2130968629;
    /**
     * This field is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant. Other classes read it from this class at run time instead of having
     * the value copied into their own bytecode.
     */
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969185;
    public static final int fontProviderAuthority = 2130969187;
    public static final int fontProviderCerts = 2130969188;
    public static final int fontProviderFetchStrategy = 2130969189;
    public static final int fontProviderFetchTimeout = 2130969190;
    public static final int fontProviderPackage = 2130969191;
    public static final int fontProviderQuery = 2130969192;

    public static final int fontStyle = 2130969194;
    public static final int fontVariationSettings = 2130969195;
    public static final int fontWeight = 2130969196;
    public static final int keylines = 2130969304;
    public static final int layout_anchor = 2130969317;
    public static final int layout_anchorGravity = 2130969318;
    public static final int layout_behavior = 2130969319;
    public static final int layout_dodgeInsetEdges = 2130969368;
    public static final int layout_insetEdge = 2130969381;
    public static final int layout_keyline = 2130969382;
    public static final int statusBarBackground = 2130969891;
    public static final int ttcIndex = 2130970100;

    static {
        coordinatorLayoutStyle = 2130968974;
    }
}
