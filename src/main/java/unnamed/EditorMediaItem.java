package unnamed;

/** Media item of the editor (the editor keeps a field of this type). */
public class EditorMediaItem {
}
