/*
 * Two media kinds, VIDEO and AUDIO, with ordinals 0 and 1.
 */
package unnamed;

public enum MediaType {
    VIDEO,AUDIO }
