/*
 * Groups attribute ids named for font, font provider, alpha, lStar, query patterns, shortcut
 * matching and nested scroll view style as compile-time int constants, so callers can refer to
 * them by name instead of by literal value.
 */
package unnamed;

/**
 * Abstract and holding only static constants, so it is used as a holder of names rather than as an
 * object.
 */
public abstract class AttrIds2 {

   public static final int fontProviderPackage = 0x7f040267;

   public static final int alpha = 0x7f040035;

   public static final int fontVariationSettings = 0x7f04026b;

   public static final int font = 0x7f040261;

   public static final int fontProviderQuery = 0x7f040268;

   public static final int fontWeight = 0x7f04026c;

   public static final int fontProviderAuthority = 0x7f040263;

   public static final int queryPatterns = 0x7f04047b;

   public static final int fontStyle = 0x7f04026a;

   public static final int fontProviderSystemFontFamily = 0x7f040269;

   public static final int ttcIndex = 0x7f0405f4;

   public static final int fontProviderFetchStrategy = 0x7f040265;

   public static final int lStar = 0x7f0402d9;

   public static final int shortcutMatchRequired = 0x7f0404d2;

   public static final int fontProviderFetchTimeout = 0x7f040266;

   public static final int fontProviderCerts = 0x7f040264;

   public static final int nestedScrollViewStyle = 0x7f040415;

}
