package unnamed;

/**
 * Thrown when an audio file holds no track that can be decoded; keeps the half-built recording.
 */
public final class DecodingException extends Exception {
    /**
     * The recording as built before decoding failed, available to whoever catches this.
     */
    public final RecordingTask recording;

    public DecodingException(RecordingTask recording, String message) {
        super(message);
        this.recording = recording;
    }
}
