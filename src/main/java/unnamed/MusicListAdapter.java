/*
 * RecyclerView adapter for a paged music list that mixes three row kinds: ordinary MusicItem rows,
 * null entries shown as a loading spinner, and entries whose imgId is -11 shown as a refresh row.
 * getItemViewType picks the kind and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills MusicItem rows and turns their duration string into colon-separated time
 * text through shared formatter fields. It also attaches click listeners that carry the item and
 * its holder. isLoading is cleared through setLoaded.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.invitationcardmaker.videomaker.R;

public final class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Calendar calendar;
    public OnLoadMoreListener listener;
    public ItemActionListener player;
    /**
     * Holds MusicItem entries plus null and imgId -11 marker entries; every non-null lookup is
     * cast to MusicItem.
     */
    public ArrayList items;
    public RecyclerView recyclerView;
    public Date parsedDate;
    public long seconds;
    public long minutes;
    public SimpleDateFormat dateFormat;
    public DecimalFormat numberFormat;
    /**
     * Shared by every bind and cleared with setLength(0) before each duration, so the previous
     * row's time does not carry over.
     */
    public StringBuilder timeBuilder;
    /**
     * Boxed flag; setLoaded stores Boolean.FALSE.
     */
    public Boolean isLoading;
    public Boolean hasMore;
    public DialogCancelListener callback;
    public String query;
    public int pageIndex;
    public int pageSize;
    public Integer selectedId;
    public LinearLayout emptyLayout;

    /** The requested page has arrived (or failed): scrolling may ask for the next one again. */
    public final void setLoaded() {
        this.isLoading = Boolean.FALSE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Null entries give 1 (loading row), entries whose imgId equals -11 give 2 (refresh row),
        // and all others give 0, including those with a null imgId.
        return this.items.get(position) == null ? 1 : this.items.get(position) != null && ((MusicItem) this.items.get(position)).getImgId() != null && ((MusicItem) this.items.get(position)).getImgId().intValue() == -11 ? 2 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        DebugLog.log();
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String titleText;
        if (holder instanceof TextItemViewHolder) {
            TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
            MusicItem musicItem = (MusicItem) this.items.get(position);
            TextView textView = textItemViewHolder.titleView;
            String title = musicItem.getTitle();
            String str = "";
            // Null and empty titles both show as an empty string; the tag text below follows the
            // same rule.
            if (title == null || musicItem.getTitle().length() <= 0) {
                titleText = "";
            } else {
                titleText = musicItem.getTitle();
            }
            textView.setText(titleText);
            String tagText = "";
            if (musicItem.getTag() != null && musicItem.getTag().length() > 0) {
                tagText = musicItem.getTag();
            }
            textItemViewHolder.overlayView.setText(tagText);
            // str stays empty unless the duration parses and timeBuilder, numberFormat and
            // dateFormat all exist, so a missing formatter or a bad duration leaves the label
            // blank.
            if (musicItem.getDuration() != null && musicItem.getDuration().length() > 0) {
                String duration = musicItem.getDuration();
                Calendar calendar = this.calendar;
                StringBuilder builder = this.timeBuilder;
                if (builder != null) {
                    DecimalFormat decimalFormat = this.numberFormat;
                    if (decimalFormat != null) {
                        DateFormat dateFormat = this.dateFormat;
                        if (dateFormat != null) {
                            try {
                                builder.setLength(0);
                                this.parsedDate = dateFormat.parse(duration);
                                calendar.setTime(this.parsedDate);
                                String.valueOf(this.parsedDate);
                                calendar.getTimeInMillis();
                                DebugLog.log();
                                // Calendar fields 13, 12 and 11 are SECOND, MINUTE and HOUR_OF_DAY
                                // of the parsed time.
                                this.seconds = calendar.get(13);
                                this.minutes = calendar.get(12);
                                long hours = calendar.get(11);
                                // Hours appear only when non-zero. A parsed 1 h 2 min 5 s gives
                                // all three parts, each run through numberFormat and joined by
                                // colons, while 0 h 3 min 25 s gives only the minutes and seconds
                                // parts.
                                if (hours > 0) {
                                    builder.append(decimalFormat.format(hours));
                                    builder.append(":");
                                }
                                str = builder.append(decimalFormat.format(this.minutes)).append(":").append(decimalFormat.format(this.seconds)).toString();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            } catch (NumberFormatException e) {
                                DebugLog.log();
                            } catch (Throwable th) {
                                DebugLog.log();
                            }
                        }
                    }
                }
            }
            textItemViewHolder.labelView.setText(str);
            // A non-empty tag equal to "-" in any case hides the tag text and subtitleView; any
            // other tag, including an empty one, shows both.
            if (musicItem.getTag() != null && musicItem.getTag().length() > 0 && musicItem.getTag().equalsIgnoreCase("-")) {
                textItemViewHolder.overlayView.setVisibility(8);
                textItemViewHolder.subtitleView.setVisibility(8);
            } else {
                textItemViewHolder.overlayView.setVisibility(0);
                textItemViewHolder.subtitleView.setVisibility(0);
            }
            boolean isDownloaded = musicItem.isDownloaded();
            ImageView imageView = textItemViewHolder.thumbView;
            View useView = textItemViewHolder.durationView;
            // Downloaded items show durationView (the btnUseMusic view) and hide the download
            // icon; others show the icon with the download drawable and hide durationView.
            if (isDownloaded) {
                useView.setVisibility(0);
                imageView.setVisibility(8);
                DebugLog.log();
            } else {
                imageView.setImageResource(R.drawable.obaudiopicker_ic_download);
                useView.setVisibility(8);
                imageView.setVisibility(0);
                DebugLog.log();
            }
            // New listeners are made on every bind so each carries this position's item and
            // holder; the three forms differ by argument order and the trailing 1 or 2.
            textItemViewHolder.itemView.setOnClickListener(new ItemClickListener3(this, musicItem, textItemViewHolder));
            imageView.setOnClickListener(new ItemClickListener3(this, textItemViewHolder, musicItem, 1));
            useView.setOnClickListener(new ItemClickListener3(this, textItemViewHolder, musicItem, 2));
        } else if (holder instanceof ItemViewHolder4) {
            ((ItemViewHolder4) holder).itemView.setOnClickListener(new ClickListener(this, 18));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 0, 1 or 2 returns null; getItemViewType produces only those
        // three.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.obaudiopicker_item_recycler_category_music_list, viewGroup, false);
            TextItemViewHolder textItemViewHolder = new TextItemViewHolder(inflate);
            textItemViewHolder.titleView = (TextView) inflate.findViewById(R.id.downloadTitle);
            textItemViewHolder.overlayView = (TextView) inflate.findViewById(R.id.downloadAlbum);
            textItemViewHolder.labelView = (TextView) inflate.findViewById(R.id.downloadDuration);
            textItemViewHolder.subtitleView = (TextView) inflate.findViewById(R.id.textviewDot);
            textItemViewHolder.thumbView = (ImageView) inflate.findViewById(R.id.btnDownloadMusic);
            textItemViewHolder.durationView = (TextView) inflate.findViewById(R.id.btnUseMusic);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linearLayMain);
            return textItemViewHolder;
        } else if (viewType == 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.obaudiopicker_view_loading_item, viewGroup, false);
            LoadingViewHolder loadingViewHolder2 = new LoadingViewHolder(inflate2);
            ProgressBar progressBar = (ProgressBar) inflate2.findViewById(R.id.loadMore);
            return loadingViewHolder2;
        } else if (viewType != 2) {
            return null;
        } else {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.obaudiopicker_view_refresh_item, viewGroup, false);
            ItemViewHolder4 itemViewHolder4 = new ItemViewHolder4(inflate3);
            ImageView imageView = (ImageView) inflate3.findViewById(R.id.btnLoadMore);
            return itemViewHolder4;
        }
    }
}
