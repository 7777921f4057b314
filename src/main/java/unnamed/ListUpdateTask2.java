/*
 * A Runnable that changes one of FontSearchFragment's lists according to kind and then tells the
 * matching adapter which row was inserted or removed. Kinds 0 and 1 append a -11 marker item, kind
 * 2 appends a null entry, and any other kind removes the last entry. Every branch catches
 * Throwable and prints it, so a failure such as an empty list is logged instead of crashing the
 * caller.
 */
package unnamed;

import java.util.List;

public final class  ListUpdateTask2 implements  Runnable {
    public final FontSearchFragment target;
    public final  int kind;

    public ListUpdateTask2(FontSearchFragment fontSearchFragment, int kind) {
        this.kind = kind;
        this.target = fontSearchFragment;
    }


    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    FontSearchFragment fontSearchFragment = target;
                    // An empty list gets the marker. Otherwise it is added only when the last
                    // entry is non-null and its id is not already -11, so repeated runs do not
                    // stack markers. For example, [A, B] becomes [A, B, -11] and row 2 is reported
                    // as inserted. A null last entry blocks the append.
                    if (fontSearchFragment.tagList.size() == 0 || (fontSearchFragment.tagList.get(fontSearchFragment.tagList.size() - 1) != null && ((TagItem) fontSearchFragment.tagList.get(fontSearchFragment.tagList.size() - 1)).getId() != -11)) {
                        fontSearchFragment.tagList.add(new TagItem(-11));
                        fontSearchFragment.adapter.notifyItemInserted(fontSearchFragment.tagList.size() - 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    FontSearchFragment fontSearchFragment = target;
                    // Same rule for fontFamilies, with the marker's catalog id -11. A null list
                    // skips everything.
                    if ((fontSearchFragment.fontFamilies != null && fontSearchFragment.fontFamilies.size() == 0) || (fontSearchFragment.fontFamilies != null && fontSearchFragment.fontFamilies.get(fontSearchFragment.fontFamilies.size() - 1) != null && ((FontCatalog) fontSearchFragment.fontFamilies.get(fontSearchFragment.fontFamilies.size() - 1)).getCatalogId().intValue() != -11)) {
                        fontSearchFragment.fontFamilies.add(new FontCatalog(-11));
                        FontFamilyAdapter adapterWithLoader = fontSearchFragment.obFontSearchFamilyAdapter;
                        // The adapter may still be null. The list has already grown in that case,
                        // but no notification is sent.
                        if (adapterWithLoader != null && fontSearchFragment.fontFamilies != null) {
                            adapterWithLoader.notifyItemInserted(fontSearchFragment.fontFamilies.size() - 1);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    FontSearchFragment fontSearchFragment = target;
                    List<FontCatalog> list = fontSearchFragment.fontFamilies;
                    if (list != null) {
                        // A null is appended whenever the list exists, with no check for an
                        // existing null at the end.
                        list.add(null);
                        FontFamilyAdapter adapterWithLoader = fontSearchFragment.obFontSearchFamilyAdapter;
                        if (adapterWithLoader != null) {
                            adapterWithLoader.notifyItemInserted(fontSearchFragment.fontFamilies.size() - 1);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    FontSearchFragment fontSearchFragment = target;
                    List<FontCatalog> list = fontSearchFragment.fontFamilies;
                    if (list != null) {
                        // An empty list throws IndexOutOfBoundsException here, and the catch below
                        // prints it.
                        list.remove(list.size() - 1);
                        FontFamilyAdapter adapterWithLoader = fontSearchFragment.obFontSearchFamilyAdapter;
                        if (adapterWithLoader != null) {
                            // The index is read after the removal, so the new size equals the
                            // removed row's old index. For example, size 5 drops index 4, the size
                            // becomes 4, and row 4 is reported as removed.
                            adapterWithLoader.notifyItemRemoved(fontSearchFragment.fontFamilies.size());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
