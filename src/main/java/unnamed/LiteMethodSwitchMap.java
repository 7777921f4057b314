/*
 * Builds, once when the class loads, a lookup from MethodToInvoke ordinals to case numbers 1 to 7,
 * so that a switch can branch on an enum value's position.
 */
package unnamed;

public abstract class LiteMethodSwitchMap {

    // Maps each MethodToInvoke ordinal to its switch case number.
    public static final int[] methodSwitchMap = new int[MethodToInvoke.values().length];

    static {
        // Each entry is set inside its own try. A constant that is missing at run time raises
        // NoSuchFieldError and leaves only that slot at 0, and the remaining entries are still
        // filled. Slots for unlisted constants also stay 0.
        try {
            methodSwitchMap[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methodSwitchMap[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            methodSwitchMap[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            methodSwitchMap[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            methodSwitchMap[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            methodSwitchMap[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            methodSwitchMap[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
