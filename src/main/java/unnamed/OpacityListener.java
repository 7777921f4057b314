package unnamed;

/** Receives a new opacity picked on a slider (the editor, which applies it to the selected sticker). */
public interface OpacityListener {
}
