package unnamed;

/** Constants of the editor. */
public interface AppConstants {
    /** Export the editor starts with: 1 is the standard (720 px) video, the one without PRO. */
    int DEFAULT_EXPORT_MODE = 1;
}
