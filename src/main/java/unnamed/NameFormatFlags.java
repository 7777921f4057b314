/*
 * Flag set with a mode and a shared DEFAULT preset: required and checked on, locked and hidden
 * off, mode 0. It also has a static helper that renders a class name for display, with
 * nested-class dollar signs shown as dots.
 */
package unnamed;

public final class NameFormatFlags {
    public static final NameFormatFlags DEFAULT;
    public boolean required = true;
    public boolean checked = true;
    public boolean locked = false;
    public boolean hidden = false;
    public int mode;

    static {
        NameFormatFlags nameFormatFlags = new NameFormatFlags();
        nameFormatFlags.required = true;
        nameFormatFlags.checked = false;
        nameFormatFlags.locked = false;
        nameFormatFlags.hidden = true;
        NameFormatFlags nameFormatFlags2 = new NameFormatFlags();
        DEFAULT = nameFormatFlags2;
        nameFormatFlags2.required = true;
        nameFormatFlags2.checked = true;
        nameFormatFlags2.locked = false;
        nameFormatFlags2.hidden = false;
        nameFormatFlags.mode = 1;
        NameFormatFlags nameFormatFlags3 = new NameFormatFlags();
        nameFormatFlags3.required = false;
        nameFormatFlags3.checked = true;
        nameFormatFlags3.locked = true;
        nameFormatFlags3.hidden = false;
        nameFormatFlags3.mode = 2;
    }

    /**
     * A null class gives ANONYMOUS. Arrays recurse on the component type, ignore str and add []
     * per level. For example, String[][] gives java.lang.String[][], or String[][] when z is true.
     */
    public static String formatClassName(Class cls, String str, boolean z) {
        if (cls == null) {
            return "ANONYMOUS";
        }
        if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(formatClassName(componentType, componentType.getName(), z));
            stringBuffer.append("[]");
            return stringBuffer.toString();
        } else if (z) {
            // When z is true, the text up to the last '.' (char 46) is dropped, then each $
            // becomes a dot. So a.b.Outer$Inner gives Outer.Inner with z, and a.b.Outer.Inner
            // without it.
            int lastIndexOf = str.lastIndexOf(46);
            if (lastIndexOf != -1) {
                str = str.substring(lastIndexOf + 1);
            }
            return str.replace('$', '.');
        } else {
            return str.replace('$', '.');
        }
    }
}
