package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticCardView;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Paged list of template cards (SampleImageListFragment, SampleImageListFragment2). A null item is
 * the loading row and a card with json id -11 the "load more" row; scrolling near the end asks the
 * load-more listener for nextPage.
 */
public final class SampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; null items and json id -11 pick the two special
     * rows.
     */
    static final int TYPE_CARD = 0, TYPE_LOADING = 1, TYPE_MORE = 2;
    public final Activity activity;
    public final ImageLoader2 imageLoader;
    /** The fragment's own list: the fragment edits it and notifies this adapter. */
    public final ArrayList<CardObj> items;
    /** Unlocked template ids (PremiumManager.getSelectedTags). */
    public String[] tags;
    /** Card taps: onItemClick(position, card). */
    public ItemCheckListener listener;
    /** The home feed: onIntValue(nextPage) for the "load more" row, onBooleanValue for the scroll-to-top button. */
    public ValueCallback pageCallback;
    /** The catalog list: refreshFontList(nextPage) for the "load more" row. */
    public ActionRouter actionRouter;
    public ViewClickCallback clickCallback;
    public LoadMoreListener2 loadMoreListener;
    /**
     * The page asked for next; starts at 1.
     */
    public int nextPage = 1;
    /**
     * Passed as is to the load-more listener when scrolling reaches the end.
     */
    public Boolean hasNextPage = Boolean.FALSE;
    /** False stops loading on scroll until the "load more" row is tapped. */
    public Boolean loadMoreActive = Boolean.TRUE;
    /** A load-more request was asked for by scrolling and not yet sent. */
    public boolean loadMorePending;
    /** A page is on its way; cleared when a page with cards arrives. */
    public boolean isLoading;

    /**
     * items is shared with the fragment, so size checks here see its edits.
     */
    public SampleAdapter(Activity activity, RecyclerView recyclerView, ImageLoader2 imageLoader, ArrayList<CardObj> items, String[] tags) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.tags = tags;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // GridLayoutManager also passes, being a LinearLayoutManager.
                if (!(view.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                int last = manager.findLastVisibleItemPosition();
                if (pageCallback != null) {
                    // The scroll-to-top control shows once item 20 or later is visible.
                    pageCallback.onBooleanValue(last >= 20);
                }
                // Fires within the last 3 rows, e.g. with 30 rows when position 27 is visible;
                // isLoading stops repeats until cleared, and an empty list never triggers.
                if (!isLoading && Boolean.TRUE.equals(loadMoreActive) && loadMoreListener != null
                        && items.size() > 0 && last >= manager.getItemCount() - 3) {
                    isLoading = true;
                    loadMorePending = true;
                    loadMoreListener.onLoadMore(nextPage, hasNextPage);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CardObj card = items.get(position);
        // A null entry is the loading row.
        if (card == null) {
            return TYPE_LOADING;
        }
        // The null check keeps the Integer unboxing from throwing.
        return card.getJsonId() != null && card.getJsonId() == -11 ? TYPE_MORE : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.ob_cs_view_loading_item, parent, false)) { };
        }
        if (viewType == TYPE_MORE) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.ob_cs_view_refresh_item, parent, false)) { };
        }
        return new CardHolder(inflater.inflate(R.layout.card_mydesign_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MORE) {
            // The click is set again on every bind because holders are reused.
            holder.itemView.setOnClickListener(v -> loadNextPage());
            return;
        }
        if (!(holder instanceof CardHolder)) {
            return;
        }
        CardHolder cardHolder = (CardHolder) holder;
        CardObj card = items.get(position);
        // The card keeps the template's shape; a size of 0 falls back to a square.
        float width = card.getWidth() > 0 ? card.getWidth() : 1f;
        float height = card.getHeight() > 0 ? card.getHeight() : 1f;
        cardHolder.cardView.ratioWidth = width;
        cardHolder.cardView.ratioHeight = height;
        // Only a changed ratio asks for layout, e.g. 600x900 gives 0.667; rebinding the same shape
        // costs no layout pass.
        if (cardHolder.cardView.aspectRatio != width / height) {
            cardHolder.cardView.aspectRatio = width / height;
            cardHolder.cardView.requestLayout();
        }
        // The placeholder shows until the image arrives, then it is hidden.
        cardHolder.sampleHolder.setVisibility(View.VISIBLE);
        if (imageLoader != null && card.getSampleImage() != null) {
            imageLoader.loadImageSimple(cardHolder.image, card.getSampleImage(), new ResultCallback() {
                @Override
                public void onResult(Object obj) {
                    cardHolder.sampleHolder.setVisibility(View.GONE);
                }

                @Override
                public void onFinished() {
                }
            });
        }
        // Tags hold ids as strings, so id 125 matches "125".
        boolean unlocked = tags != null && card.getJsonId() != null && Arrays.asList(tags).contains(String.valueOf(card.getJsonId()));
        // A card is locked only when marked not free, not unlocked by tag and the user is not
        // premium; a null is-free flag never locks.
        boolean locked = card.getIsFree() != null && card.getIsFree() == 0 && !unlocked && !PremiumManager.getInstance().isPremium();
        cardHolder.proLabel.setVisibility(locked ? View.VISIBLE : View.GONE);
        cardHolder.cardView.setOnHapticClickListener(v -> {
            // Read at click time because rows may have moved since this bind.
            int at = cardHolder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at, items.get(at));
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the image before the holder is reused for another card.
        if (holder instanceof CardHolder && imageLoader != null) {
            imageLoader.clearImage(((CardHolder) holder).image);
        }
    }

    /** The "load more" row: scrolling may load pages again, and the next page is asked for. */
    void loadNextPage() {
        // Scrolling may trigger loads again after this tap.
        loadMoreActive = Boolean.TRUE;
        if (pageCallback != null) {
            pageCallback.onIntValue(nextPage);
        } else if (actionRouter != null) {
            actionRouter.refreshFontList(nextPage);
        } else if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(nextPage, Boolean.TRUE);
        }
    }

    /** A template card of card_mydesign_img. */
    static final class CardHolder extends RecyclerView.ViewHolder {
        final HapticCardView cardView;
        final ImageView image;
        final View sampleHolder;
        final View proLabel;

        CardHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.layCard);
            image = view.findViewById(R.id.imgSample);
            sampleHolder = view.findViewById(R.id.laySampleHolder);
            proLabel = view.findViewById(R.id.proLabel);
        }
    }
}
