package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

/**
 * Paged grid of the font search results: catalog cards, a null entry as the loading row and a
 * catalog with id -11 as the "load again" row.
 */
public final class FontFamilyAdapter extends RecyclerView.Adapter {
   public Activity activity;
   public ObFontCallbacks obFontCallbacks;
    public ItemCheckListener fontDownloadListener;
   /** A page is being asked for; the scroll listener asks for no other until it is cleared. */
   public Boolean isLoading;
    /** The page that the next load asks for, and whether the server has it. */
    public int nextPage;
    public Boolean hasNextPage;
    public RetryListener retryListener;
   public ArrayList<FontCatalog> fontDownloadArrayList;
    public ImageLoader imageLoader;
    public int previewType;
    public int layoutMode;
    public OnLoadMoreListener loadMoreListener;

    /**
     * Clears the sample image so a reused row does not keep the previous font's thumbnail.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FontCategoryViewHolder) {
            ((ImageLoader2) imageLoader).clearImage(((FontCategoryViewHolder) holder).thumbView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // The view type numbers here must stay in step with getItemViewType.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_aspect_ratio_font_img, parent, false);

            FontCategoryViewHolder ableVh = new FontCategoryViewHolder(null, v);
            ImageView imgBrandingLogo = v.findViewById(R.id.imgBrandingLogo);

            if (imgBrandingLogo != null) {
                FontManager.getInstance().getClass();
            }

            holder = ableVh;
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_loading_item, parent, false);
            LoadingViewHolder lvh = new LoadingViewHolder(v);

            holder = lvh;
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_refresh_item, parent, false);
            holder = new SpacerViewHolder(v);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int pos) {
        // A null entry maps to type 1 (loading row) and an entry whose catalog id is -11 maps to
        // type 2 (refresh row). Every other entry is type 0, a font card. The catalog id is
        // null-checked before the compare so it is never unboxed from null.
        return fontDownloadArrayList.get(pos) == null ? 1 : (fontDownloadArrayList.get(pos) != null && fontDownloadArrayList.get(pos).getCatalogId() != null) && fontDownloadArrayList.get(pos).getCatalogId() == -11 ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FontCategoryViewHolder) {
            FontCategoryViewHolder bl = (FontCategoryViewHolder) holder;
            FontCatalog vk = fontDownloadArrayList.get(position);

            //noinspection ConstantConditions
            String tempURL = (vk.getWebpThumbnailImg() != null) && (vk.getWebpThumbnailImg().length() > 0) ? vk.getWebpThumbnailImg() : null;
            Logger3.log("ObFontSearchFamilyAdapter", "tempURL: " + tempURL);
            // showPlaceholder uses the shimmer container as the loading indicator, otherwise the
            // progress bar. It stays visible until the load callback hides it.
            if (tempURL != null) {
                if (FontManager.getInstance().showPlaceholder) {
                    View view = bl.placeholderView;
                    if (view != null) view.setVisibility(View.VISIBLE);
                } else {
                    View view = bl.progressView;
                    if (view != null) view.setVisibility(View.VISIBLE);
                }
                ((ImageLoader2) imageLoader).loadImageSimple(bl.thumbView, tempURL, new ImageLoadCallback(bl, 11));
            } else {
                // With no URL, the shimmer stays showing, while the progress bar is hidden.
                if (FontManager.getInstance().showPlaceholder) {
                    View view = bl.placeholderView;
                    if (view != null) view.setVisibility(View.VISIBLE);
                } else {
                    View view = bl.progressView;
                    if (view != null) view.setVisibility(View.GONE);
                }
            }

            String catname = vk.getName();
            // A null or empty name leaves the text view and tooltip as they were.
            if (catname != null && !catname.isEmpty()) {
                bl.nameText.setText(vk.getName());
                // View.setTooltipText exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bl.itemView.setTooltipText(vk.getName());
                }
            }


            // For a premium user the pro label is always hidden. Only the free label depends on
            // the entry.
            if (FontManager.getInstance().isPremium) {

                bl.proLabel.setVisibility(View.GONE);
                if (vk.getIsFree() != null && vk.getIsFree() == 1) {
                    bl.freeLabel.setVisibility(View.VISIBLE);
                } else {
                    bl.freeLabel.setVisibility(View.GONE);
                }

            } else {

                // For a free user exactly one of the free and pro labels is shown. A null isFree
                // counts as not free.
                if (vk.getIsFree() != null && vk.getIsFree() == 1) {
                    bl.freeLabel.setVisibility(View.VISIBLE);
                    bl.proLabel.setVisibility(View.GONE);
                } else {
                    bl.freeLabel.setVisibility(View.GONE);
                    FontManager.getInstance().getClass();
                    bl.proLabel.setVisibility(View.VISIBLE);
                }

            }

            // The position is read when the click happens, not at bind time, so it stays correct
            // after the list shifts.
            bl.itemView.setOnClickListener(v -> fontDownloadListener.onItemClick(bl.getAdapterPosition(), (Object) vk));

        } else if (holder instanceof SpacerViewHolder) {
            SpacerViewHolder refreshViewHolder = (SpacerViewHolder) holder;
            // The refresh row asks for the next page again. Loading rows get no binding.
            refreshViewHolder.itemView.setOnClickListener(v -> retryListener.refreshFontList(nextPage));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null loading placeholders and refresh entries, not just fonts.
        return fontDownloadArrayList.size();
    }
}
