/*
 * Maps a DynamicScheme to one dynamic color through a static MaterialDynamicColors method, which
 * is chosen by an integer fixed at construction. The 29 numbered cases plus the default give 30
 * distinct mappings from the one class.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorRoleMapper implements Function {
    /**
     * Selector for the switch in apply; values 0 through 28 each pick their own method, and any
     * other value, negative ones included, falls to the default branch.
     */
    public final int colorRole;

    public ColorRoleMapper(int i4) {
        this.colorRole = i4;
    }

    @Override
    public final Object apply(Object obj) {
        int i4 = this.colorRole;
        // The input must be a DynamicScheme, since any other object makes this cast throw
        // ClassCastException, while null passes the cast and goes on to the chosen method.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Each case returns directly, so no case falls through into another; a mapper built with
        // 5, for example, always calls d0.
        switch (i4) {
            case 0:
                return MaterialDynamicColors.T(dynamicScheme);
            case 1:
                return MaterialDynamicColors.U1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.W(dynamicScheme);
            case 3:
                return MaterialDynamicColors.r(dynamicScheme);
            case 4:
                return MaterialDynamicColors.D1(dynamicScheme);
            case 5:
                return MaterialDynamicColors.d0(dynamicScheme);
            case 6:
                return MaterialDynamicColors.k0(dynamicScheme);
            case 7:
                return MaterialDynamicColors.u0(dynamicScheme);
            case 8:
                return MaterialDynamicColors.O(dynamicScheme);
            case 9:
                return MaterialDynamicColors.x0(dynamicScheme);
            case 10:
                return MaterialDynamicColors.q0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.b1(dynamicScheme);
            case 12:
                return MaterialDynamicColors.J0(dynamicScheme);
            case 13:
                return MaterialDynamicColors.E(dynamicScheme);
            case 14:
                return MaterialDynamicColors.x1(dynamicScheme);
            case 15:
                return MaterialDynamicColors.f2(dynamicScheme);
            case 16:
                return MaterialDynamicColors.O1(dynamicScheme);
            case 17:
                return MaterialDynamicColors.k(dynamicScheme);
            case 18:
                return MaterialDynamicColors.c1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.G0(dynamicScheme);
            case 20:
                return MaterialDynamicColors.j(dynamicScheme);
            case 21:
                return MaterialDynamicColors.s1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.c2(dynamicScheme);
            case 23:
                return MaterialDynamicColors.v(dynamicScheme);
            case 24:
                return MaterialDynamicColors.Z(dynamicScheme);
            case 25:
                return MaterialDynamicColors.m0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.G1(dynamicScheme);
            case 27:
                return MaterialDynamicColors.r1(dynamicScheme);
            case 28:
                return MaterialDynamicColors.Q0(dynamicScheme);
            // Handles any selector outside 0 to 28, so both 29 and -1 call V1.
            default:
                return MaterialDynamicColors.V1(dynamicScheme);
        }
    }
}
