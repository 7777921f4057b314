package unnamed;

/** Paths of the editor's media files as FFmpeg takes them. */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /** The plain file path: a leading file:// is dropped; null stays null. */
    public static String resolvePath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /** Lower-case extension after the last dot of the name, or "" when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        // Only the name after the last slash is searched, so /a.b/clip gives "". A null path gives
        // null, not "".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // ROOT keeps the lower-casing independent of the device language, so /x/clip.MP4 gives mp4
        // everywhere.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
