/*
 * Builds Typeface objects through the android.graphics.fonts Font and FontFamily APIs. The two
 * family methods each turn a list of entries (resource ids or content URIs) into Fonts, collect
 * them into one FontFamily, and wrap it with Typeface.CustomFallbackBuilder. findBestFont, using
 * getStyleDistance, picks the member nearest to the requested style bits, and that member's
 * FontStyle becomes the typeface style. An IOException on one entry only skips that entry; any
 * other Exception makes the method return null. The InputStream and families-lookup overrides
 * always throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class ApiFontProvider extends Logger3 {
    /**
     * Maps the style bits (1 bold, 2 italic) to a FontStyle of weight 700 or 400 and slant italic
     * or upright. It then scans linearly and keeps the first font with the smallest distance, so
     * ties go to the earlier font. Example: a request of 3 (bold italic) against 400-italic
     * (distance 3) and 700-upright (0 + 2 = 2) picks 700-upright.
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        // Index 0 is read before the loop, so the family must hold at least one font, which
        // FontFamily.Builder requires anyway.
        Font font = fontFamily.getFont(0);
        int styleDistance = getStyleDistance(fontStyle, font.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font2 = fontFamily.getFont(i);
            int styleDistance2 = getStyleDistance(fontStyle, font2.getStyle());
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }

    public static int getStyleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // Weight difference counted in whole hundreds with truncating division, plus a penalty of
        // 2 when the slants differ. Example: weights 400 and 550 with equal slant give 150 / 100 =
        // 1.
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontFamilySpec fontFamilySpec, Resources resources, int style) {
        try {
            // Stays null until the first entry builds successfully, because a FontFamily.Builder
            // can only be created with an initial font.
            FontFamily.Builder builder = null;
            for (FontResourceInfo fontResourceInfo : fontFamilySpec.entries) {
                try {
                    Font build = new Font.Builder(resources, fontResourceInfo.resourceId).setWeight(fontResourceInfo.weight).setSlant(fontResourceInfo.italic ? 1 : 0).setTtcIndex(fontResourceInfo.ttcIndex).setFontVariationSettings(fontResourceInfo.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    } else {
                        builder.addFont(build);
                    }
                } catch (IOException unused) {
                }
            }
            // Null when no entry produced a font, including an empty entries list.
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            // The style passed on is the chosen font's actual style, not the requested one, so a
            // request for bold italic may yield a bold upright typeface.
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, style).getStyle()).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontFamilyFiles(Context context, FontFileInfo[] fontFileInfoArr, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontFileInfo fontFileInfo : fontFileInfoArr) {
                try {
                    // Opened read-only. A null descriptor skips the entry without adding a font.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontFileInfo.uri, "r", null);
                    if (openFileDescriptor != null) {
                        try {
                            Font build = new Font.Builder(openFileDescriptor).setWeight(fontFileInfo.weight).setSlant(fontFileInfo.italic ? 1 : 0).setTtcIndex(fontFileInfo.ttcIndex).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(build);
                            } else {
                                builder.addFont(build);
                            }
                        } catch (Throwable th) {
                            try {
                                openFileDescriptor.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    }
                    // On the success path the descriptor is closed after the Font has been built
                    // from it.
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, style).getStyle()).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Throws unconditionally, so callers must use the Uri or resource based methods instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final FontFileInfo createFromFamilies(int style, FontFileInfo[] fontFileInfoArr) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            // Builds a one-font family from the resource id. The typeface style comes from that
            // font itself, not from the style argument.
            Font build = new Font.Builder(resources, id).build();
            FontFamily build2 = new FontFamily.Builder(build).build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(build.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }
}
