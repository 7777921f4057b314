/*
 * Fixed int constants for the base, default, dark and light card view styles.
 */
package unnamed;

public abstract class CardViewIds {

    public static final int Base_CardView = 2132017180;
    public static final int CardView = 2132017452;
    public static final int CardView_Dark = 2132017453;
    public static final int CardView_Light = 2132017454;
}
