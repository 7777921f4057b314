package unnamed;

/** Loader of the editor's bitmaps (the editor keeps a field of this type). */
public class BitmapLoader {
}
