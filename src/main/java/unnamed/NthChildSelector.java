/*
 * An nth-child style test for SVG nodes. It finds the element's place among its parent's children,
 * optionally counting only one node name. It then checks whether that position equals step·n +
 * offset for some n ≥ 0. toString renders the rule in selector form.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;

public final class NthChildSelector implements BoundsFilter {
    public final boolean last;
    public final boolean ofType;
    public final int offset;
    public final int step;
    public final String type;

    public NthChildSelector(String type, int step, int offset, boolean last, boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.last = last;
        this.ofType = ofType;
        this.type = type;
    }

    @Override
    public final boolean accepts(ContextUtils2 context, SvgElementNode element) {
        String typeName;
        // With ofType and no explicit type, siblings sharing the element's own node name are
        // counted; a null type without ofType counts every sibling.
        if (this.ofType && this.type == null) {
            typeName = element.getNodeName();
        } else {
            typeName = this.type;
        }

        SvgChildContainer parent = element.parent;
        int index = 0;
        int count = 0;
        if (parent != null) {
            Iterator it = parent.getChildren().iterator();
            while (it.hasNext()) {
                SvgElementNode sibling = (SvgElementNode) it.next();
                // index takes the number of counted siblings before the element, so it is 0-based.
                if (sibling == element) {
                    index = count;
                }
                // only siblings of the requested type are counted
                if (typeName != null && !sibling.getNodeName().equals(typeName)) {
                    continue;
                }
                count++;
            }
        } else {
            // A parentless element is treated as an only child, giving position 1 either way.
            count = 1;
        }

        int position;
        // With last set the position counts from the start, otherwise from the end: 4 counted
        // siblings and index 1 give 2 or 3 respectively.
        if (this.last) {
            position = index + 1;
        } else {
            position = count - index;
        }
        int step = this.step;
        int offset = this.offset;
        if (step == 0) {
            return position == offset;
        }
        // Example with step 2 and offset 1: position 4 gives diff 3, which is not a multiple, so
        // it fails. Example with step -1 and offset 3: position 2 gives diff -1, matching step's
        // sign, so it passes.
        int diff = position - offset;
        if (diff % step == 0 && (Integer.signum(diff) == 0 || Integer.signum(diff) == Integer.signum(step))) {
            return true;
        }
        return false;
    }

    public final String toString() {
        String str;
        if (this.last) {
            str = "";
        } else {
            str = "last-";
        }
        int offset = this.offset;
        int step = this.step;
        if (this.ofType) {
            return String.format(Locale.US, "nth-%schild(%dn%+d of type <%s>)", new Object[]{str, Integer.valueOf(step), Integer.valueOf(offset), this.type});
        }
        return String.format(Locale.US, "nth-%schild(%dn%+d)", new Object[]{str, Integer.valueOf(step), Integer.valueOf(offset)});
    }
}
