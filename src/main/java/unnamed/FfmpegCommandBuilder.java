package unnamed;

import android.content.Context;

/**
 * Settings of the video filter screen (the chosen filter) and the FFmpeg command they give.
 * A command is returned one argument per line, so paths with spaces stay whole.
 */
public final class FfmpegCommandBuilder {
    public static FfmpegCommandBuilder instance;
    public final Context context;
    public FilterType filterType = FilterType.NONE;

    public FfmpegCommandBuilder(Context context) {
        this.context = context;
    }

    public static synchronized FfmpegCommandBuilder getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new FfmpegCommandBuilder(context);
        }
        return instance;
    }

    /** FFmpeg filter for a type, or null when FFmpeg has none for it. */
    public static String filterFor(FilterType type) {
        switch (type) {
            case NONE: return "null";
            case GRAYSCALE: case BLACKANDWHITE: case MONOCHROME: return "hue=s=0";
            case SEPIA: return "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
            case INVERT: return "negate";
            case VIGNETTE: return "vignette";
            case SHARPEN: return "unsharp=5:5:1.0";
            case GAUSSIANBLUR: return "gblur=sigma=4";
            case BOXBLUR: return "boxblur=4:1";
            case CONTRAST: return "eq=contrast=1.5";
            case GAMMA: return "eq=gamma=1.5";
            case HUE: return "hue=h=90";
            case HAZE: return "eq=brightness=0.08:contrast=0.85";
            case CROSSPROCESS: return "curves=preset=cross_process";
            case TONECURVE: return "curves=preset=increase_contrast";
            case TEMPERATURE: return "colortemperature=temperature=4000";
            case SKETCH: return "edgedetect=mode=colormix";
            default: return null;
        }
    }

    /** Fits the video in width x height (even sides), applies the filter, re-encodes to mp4. */
    public String buildCommand(int width, int height, String inputPath, String outputPath) {
        String filter = filterFor(filterType);
        String vf = "scale=w=" + width + ":h=" + height + ":force_original_aspect_ratio=decrease,scale=trunc(iw/2)*2:trunc(ih/2)*2,"
                + (filter == null ? "null" : filter);
        return String.join("\n", "ffmpeg", "-y", "-i", inputPath, "-vf", vf, "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", "-c:a", "aac", outputPath);
    }
}
