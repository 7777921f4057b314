/*
 * Two values, None and NonScalingStroke, with ordinals 0 and 1.
 */
package unnamed;

public enum VectorEffect
{
   None,

   NonScalingStroke;
}
