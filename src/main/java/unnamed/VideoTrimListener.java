package unnamed;

/**
 * Told by the video trimmer view when a trim starts, ends with its output file, or is cancelled.
 */
public interface VideoTrimListener {
    void onStartTrim();

    /**
     * outputPath names the trimmed file the trim produced.
     */
    void onFinishTrim(String outputPath);

    void onCancel();
}
