/*
 * Function that applies one of 30 static MaterialDynamicColors lookups to the DynamicScheme it is
 * given, chosen by the selector fixed at construction. Selectors 0 to 28 each map to their own
 * case, and every other value, negative ones included, falls to the default case.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Fixed for the instance's lifetime, so one instance serves as a reusable lookup for one
     * selector.
     */
    public final int selector;

    public DynamicColorFunction(int selector) {
        this.selector = selector;
    }
    @Override
    public final Object apply(Object value) {
        switch (selector){
            case 0:
                return MaterialDynamicColors.V((DynamicScheme) value);
            case 1:
                return MaterialDynamicColors.a2((DynamicScheme) value);
            case 2:
                return MaterialDynamicColors.r0((DynamicScheme) value);
            case 3:
                return MaterialDynamicColors.p((DynamicScheme) value);
            case 4:
                return MaterialDynamicColors.t1((DynamicScheme) value);
            case 5:
                return MaterialDynamicColors.T1((DynamicScheme) value);
            case 6:
                return MaterialDynamicColors.g0((DynamicScheme) value);
            case 7:
                return MaterialDynamicColors.z0((DynamicScheme) value);
            case 8:
                return MaterialDynamicColors.Y((DynamicScheme) value);
            case 9:
                return MaterialDynamicColors.W0((DynamicScheme) value);
            case 10:
                return MaterialDynamicColors.I((DynamicScheme) value);
            case 11:
                return MaterialDynamicColors.H((DynamicScheme) value);
            case 12:
                return MaterialDynamicColors.w((DynamicScheme) value);
            case 13:
                return MaterialDynamicColors.I1((DynamicScheme) value);
            case 14:
                return MaterialDynamicColors.y1((DynamicScheme) value);
            case 15:
                return MaterialDynamicColors.R0((DynamicScheme) value);
            case 16:
                return MaterialDynamicColors.D0((DynamicScheme) value);
            case 17:
                return MaterialDynamicColors.i1((DynamicScheme)value);
            case 18:
                return MaterialDynamicColors.q((DynamicScheme)value);
            case 19:
                return MaterialDynamicColors.z((DynamicScheme)value);
            case 20:
                return MaterialDynamicColors.M1((DynamicScheme)value);
            case 21:
                return MaterialDynamicColors.o1((DynamicScheme)value);
            case 22:
                return MaterialDynamicColors.l1((DynamicScheme)value);
            case 23:
                return MaterialDynamicColors.M0((DynamicScheme)value);
            case 24:
                return MaterialDynamicColors.j1((DynamicScheme)value);
            case 25:
                return MaterialDynamicColors.k1((DynamicScheme)value);
            case 26:
                return MaterialDynamicColors.A((DynamicScheme) value);
            case 27:
                return MaterialDynamicColors.I0((DynamicScheme)value);
            case 28:
                return MaterialDynamicColors.N0((DynamicScheme)value);
            // Example: selector 28 uses N0, while 29, 100 or -1 all use U0.
            default:
                return MaterialDynamicColors.U0((DynamicScheme)value);
        }
    }
}
