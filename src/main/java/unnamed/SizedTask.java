package unnamed;

/**
 * One callback object for several jobs; mode picks the role and the types of target, first and
 * second: 25 = a font file download of a font category (ObFontCategoryFragment, folder path,
 * file name), 26 = a font file download of a searched catalog (FontSearchFragment, folder path,
 * file name).
 */
public final class SizedTask implements ResultCallback2 {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * target must be the type that mode names, or the casts in the callbacks fail.
     */
    public SizedTask(Object target, int mode, Object first, Object second) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /** Modes 25 and 26: the download finished, so the family counts one more finished file. */
    @Override
    public void onDismiss() {
        // Modes other than 25 and 26 do nothing.
        if (mode == 25) {
            ObFontCategoryFragment fragment = (ObFontCategoryFragment) target;
            // The family is told first, and the file is added to fontList after that.
            fragment.onFontFamilyFinished(true);
            // The folder and file name are joined with "/", for example folder "fonts" and file
            // "a.ttf" give "fonts/a.ttf".
            fragment.fontList.add(FileUriUtils.toFileUri(first + "/" + second));
        } else if (mode == 26) {
            ((FontSearchFragment) target).onFontDownloaded(true);
        }
    }

    /** Modes 25 and 26: the download failed. */
    @Override
    public void onSelect(AdapterEvent error) {
        // On failure, no file is added to fontList.
        if (mode == 25) {
            ((ObFontCategoryFragment) target).onFontFamilyFinished(false);
        } else if (mode == 26) {
            ((FontSearchFragment) target).onFontDownloaded(false);
        }
    }
}
