/*
 * Maps SVG attribute names to constants that a parser can switch on. A static table is built once
 * from the constant names and turns a name into its constant; a name not in the table, or null,
 * yields UNSUPPORTED.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** SVG attribute names an SVG parser switches on; names not listed map to UNSUPPORTED. */
public enum AttributeType {
    /**
     * Each constant is its attribute name with '-' written as '_', so stroke_width stands for
     * stroke-width. Mixed-case names such as viewBox are spelled as in SVG, and because the lookup
     * is case-sensitive, "viewbox" finds nothing.
     */
    CLASS, clip, clip_path, clipPathUnits, clip_rule, color, cx, cy, direction, dx, dy, fx, fy, d, display,
    fill, fill_rule, fill_opacity, font, font_family, font_size, font_weight, font_style, gradientTransform,
    gradientUnits, height, href, id, marker, marker_start, marker_mid, marker_end, markerHeight, markerUnits,
    markerWidth, mask, maskContentUnits, maskUnits, media, offset, opacity, orient, overflow, pathLength,
    patternContentUnits, patternTransform, patternUnits, points, preserveAspectRatio, r, refX, refY,
    requiredFeatures, requiredExtensions, requiredFormats, requiredFonts, rx, ry, solid_color, solid_opacity,
    spreadMethod, startOffset, stop_color, stop_opacity, stroke, stroke_dasharray, stroke_dashoffset,
    stroke_linecap, stroke_linejoin, stroke_miterlimit, stroke_opacity, stroke_width, style, systemLanguage,
    text_anchor, text_decoration, transform, type, vector_effect, version, viewBox, width, x, y, x1, y1, x2, y2,
    viewport_fill, viewport_fill_opacity, visibility, UNSUPPORTED;

    private static final Map<String, AttributeType> BY_NAME = new HashMap<>();

    static {
        for (AttributeType type : values()) {
            // class is a Java keyword, so its constant is CLASS and its key is entered by hand.
            if (type == CLASS) {
                BY_NAME.put("class", type);
            } else if (type != UNSUPPORTED) {
                // UNSUPPORTED gets no key; it is only the fallback of fromString.
                BY_NAME.put(type.name().replace('_', '-'), type);
            }
        }
    }

    /** The attribute of this (XML local) name, or UNSUPPORTED. */
    public static AttributeType fromString(String name) {
        AttributeType type = name == null ? null : BY_NAME.get(name);
        return type != null ? type : UNSUPPORTED;
    }
}
