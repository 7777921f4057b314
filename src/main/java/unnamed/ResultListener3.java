package unnamed;

/** Told the return code of an FFmpeg run when it ends (0 success, 255 cancelled). */
public interface ResultListener3 {
    /**
     * returnCode is the run's exit code, as listed on the type.
     */
    void onResult(int returnCode);
}
