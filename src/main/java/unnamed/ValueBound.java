/*
 * Enumerates two bounds, MIN and MAX.
 */
package unnamed;

public enum ValueBound {
   MIN,
   MAX;
}
