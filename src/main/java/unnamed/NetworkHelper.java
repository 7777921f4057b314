package unnamed;

/**
 * Cancel listener of a music download (kind 29, CategoryMusicFragment): closes the download
 * dialog and resets its progress.
 */
public final class NetworkHelper implements CancelListener {
    public final CategoryMusicFragment fragment;
    public final int kind;

    public NetworkHelper(CategoryMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        CategoryMusicFragment.dismissDialog(this.fragment);
        CategoryMusicFragment.updateDownloadProgress(this.fragment, 0);
    }
}
