package unnamed;

/**
 * Progress listener of a music download (kind 27, CategoryMusicFragment): shows the percent done
 * in the download dialog; an unknown total shows the bar as indeterminate.
 */
public final class DownloadProgressCallback implements ProgressListener {
    public final CategoryMusicFragment fragment;
    public final int kind;

    public DownloadProgressCallback(CategoryMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        int percent = progress.totalBytes > 0 ? (int) (progress.currentBytes * 100 / progress.totalBytes) : 0;
        CategoryMusicFragment.updateDownloadProgress(this.fragment, percent);
    }
}
