/*
 * Enumerates two color gamut choices, sRGB and Display P3, visible only inside this package.
 */
package unnamed;

enum ColorGamut {
    SRGB,
    DISPLAY_P3
}
