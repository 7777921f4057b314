package unnamed;

/**
 * FFmpeg commands of the HD export (1080 px on the long side): the rendered frames
 * (input 1, at 24 fps) are centred over the background video (input 0), both scaled to even
 * sizes.
 */
public final class HighResCommands {
    private HighResCommands() {
    }

    private static String overlay(int width, int height) {
        // trunc(n/2)*2 rounds each size down to even, which yuv420 encoders require; for example,
        // 1081 becomes 1080.
        return StringUtil.build("[0:v]scale=trunc(", "/2)*2:trunc(", width, height, "/2)*2[bg];[1:v]scale=trunc(")
                .append(width).append("/2)*2:trunc(").append(height)
                .append("/2)*2[ovrl];[bg][ovrl]overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2")
                .toString();
    }

    /** Animated GIF (any other extension of output keeps the same palette filter). */
    public static String[] gifCommand(String source, String frames, int width, int height, String output) {
        // Building the palette from the video itself keeps the GIF colours close to the source.
        // -shortest stops at the end of the shorter input.
        return new String[]{"ffmpeg", "-i", source, "-hide_banner", "-framerate", "24", "-i", frames,
                "-filter_complex", overlay(width, height) + ",split[a][b];[a]palettegen[p];[b][p]paletteuse",
                "-s", width + "X" + height, "-y", "-shortest", output};
    }

    /** Video without sound. */
    public static String[] videoCommand(String source, String frames, int width, int height, String output) {
        // -an drops any sound of the background. -crf 25 with the veryfast preset trades quality
        // for encoding speed.
        return new String[]{"ffmpeg", "-i", source, "-hide_banner", "-framerate", "24", "-i", frames,
                "-filter_complex", overlay(width, height), "-an", "-s", width + "X" + height, "-crf", "25",
                "-y", "-preset", "veryfast", "-shortest", output};
    }
}
