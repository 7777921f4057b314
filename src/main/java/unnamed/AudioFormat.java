package unnamed;

/**
 * Output format of a trimmed or recorded audio file; the save task picks the file extension from it.
 */
public enum AudioFormat {
    MP3,
    AAC,
    AMR,
    M4A,
    OGG,
    WAV
}
