/*
 * Handles clicks on a music list row, with mode choosing the action. In mode 0, a downloaded item
 * with a file and title is opened from a local path under the configured download directory.
 * Otherwise, when online, the item's audio file value is passed on as is, and when offline a
 * no-internet snackbar is shown. Every other mode hands the item to the player's onDownloadResult.
 * Every action except the snackbar needs the adapter's player listener to be non-null and does
 * nothing without it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.io.File;

import com.invitationcardmaker.videomaker.R;

public final class ItemClickListener3 implements View.OnClickListener {
    public final int mode;
    public final MusicListAdapter context;
    public final MusicItem item;
    public final TextItemViewHolder holder;

    /**
     * This constructor always selects mode 0.
     */
    public ItemClickListener3(MusicListAdapter context, MusicItem item, TextItemViewHolder holder) {
        this.mode = 0;
        this.context = context;
        this.item = item;
        this.holder = holder;
    }

    public ItemClickListener3(MusicListAdapter context, TextItemViewHolder holder, MusicItem item, int variant) {
        this.mode = variant;
        this.context = context;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (item.isDownloaded() && item.getAudioFile() != null && item.getTitle() != null) {
                    if (context.player != null) {
                        String audioFile = item.getAudioFile();
                        String title = item.getTitle();
                        String artist = context.query;
                        String fileName = AppUtils.sanitizeFileName(audioFile);
                        // With a trim name set, the sanitized file name is prefixed with title and
                        // query, spaces turned to underscores; for example, title "My Song" and
                        // query "pop" give "My_Song_pop_" followed by the sanitized name.
                        if (AppConfig.getInstance().getTrimName() != null && !AppConfig.getInstance().getTrimName().isEmpty()) {
                            title = title.replace(" ", "_");
                            artist = artist.replace(" ", "_");
                            DebugLog.trace();
                            fileName = title + "_" + artist + "_" + fileName;
                        } else {
                            DebugLog.trace();
                        }
                        // The local path is the download directory, the platform separator, then
                        // the chosen file name.
                        String musicPath = AppConfig.getInstance().downloadDirPath.concat(File.separator).concat(fileName);
                        ItemActionListener listener = context.player;
                        holder.getAdapterPosition();
                        listener.showDownloadDialog(musicPath, item.getTitle(), item.isDownloaded(),
                                item.getDuration(), item.getCreditNote(), item);
                    }
                } else if (Logger3.isOnline()) {
                    if (context.player != null) {
                        DebugLog.trace();
                        ItemActionListener listener = context.player;
                        holder.getAdapterPosition();
                        // Here the item's audio file value goes to the dialog unchanged, not
                        // joined to the download directory.
                        listener.showDownloadDialog(item.getAudioFile(), item.getTitle(), item.isDownloaded(),
                                item.getDuration(), item.getCreditNote(), item);
                    }
                } else if (holder.thumbView != null && context.emptyLayout != null && AppUtils.isActivityValid(context.activity)) {
                    // Reached only offline. The snackbar is anchored on the row thumbnail and the
                    // adapter's empty layout, both checked non-null along with the activity.
                    Activity activity = context.activity;
                    AppUtils.showSnackbar(activity, holder.thumbView, context.emptyLayout,
                            activity.getString(R.string.obaudiopicker_err_no_internet));
                }
                break;
            // Mode 1 and the default branch do the same thing.
            case 1:
                if (context.player != null) {
                    holder.getAdapterPosition();
                    context.player.onDownloadResult(item);
                }
                break;
            default:
                if (context.player != null) {
                    holder.getAdapterPosition();
                    context.player.onDownloadResult(item);
                }
                break;
        }
    }
}
