package unnamed;

/**
 * Host of the audio picker's lists: told when a track or recording is picked (path, title,
 * duration) and when a speech entry is picked or a list result comes (text, id/status, title).
 */
public interface TtsActionListener {
    void onAudioPicked(String data, String title, String duration);

    void onTtsPicked(String data, long id, String title);
}
