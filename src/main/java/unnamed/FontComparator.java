package unnamed;

import java.util.Comparator;

/**
 * Orders list items: kinds 7-11 compare template layers (image stickers, stickers, texts) by id
 * for the undo/redo binary searches; 12 sorts font families by name A-Z and 13 Z-A.
 */
public final class FontComparator implements Comparator<Object> {
    /**
     * 12 and 13 sort by name; any other kind sorts by id.
     */
    public final int kind;

    public FontComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 12:
                // Case is ignored, so "arial" and "Arial" count as equal.
                return name(a).compareToIgnoreCase(name(b));
            case 13:
                return name(b).compareToIgnoreCase(name(a));
            default:
                return Integer.compare(id(a), id(b));
        }
    }

    private static int id(Object item) {
        // Items must be TextJson, StickerJson or ImageStickerJson; any other type fails the cast.
        Integer id = item instanceof TextJson ? ((TextJson) item).getId()
                : item instanceof StickerJson ? ((StickerJson) item).getId()
                : ((ImageStickerJson) item).getId();
        // A missing id sorts as 0.
        return id != null ? id : 0;
    }

    private static String name(Object item) {
        String name = ((FontCatalog) item).getName();
        // A missing name sorts as empty, ahead of every other name in A-Z order.
        return name != null ? name : "";
    }
}
