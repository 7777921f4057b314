/*
 * One predicate whose type picks the test: 0 keeps top-level classes found by a class path scan, 1
 * defers to NameUtils.matches on a string, and any other value keeps interfaces.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilter implements Predicate {
    public final int type;

    public ClassFilter(int i) {
        this.type = i;
    }

    @Override
    public final boolean apply(Object t) {
        switch (this.type) {
            case 0:
                return ((ClassPath.ClassInfo) t).isTopLevel();
            case 1:
                return NameUtils.matches((String) t);
            default:
                return ((Class) t).isInterface();
        }
    }
}
