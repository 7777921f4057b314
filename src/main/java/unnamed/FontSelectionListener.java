/*
 * Combines the sticker-change and picker callbacks into one listener type with no members of its
 * own.
 */
package unnamed;

public interface FontSelectionListener extends OnStickerChangeListener, PickerListener {
}
