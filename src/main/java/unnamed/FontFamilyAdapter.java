package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class FontFamilyAdapter extends RecyclerView.Adapter {
   public Activity activity;
   public ObFontCallbacks obFontCallbacks;
    public OnItemClickListener fontDownloadListener;
   public Boolean isLoading;
    public Integer pageCount;
    public RetryListener retryListener;
   public ArrayList<FontCatalog> fontDownloadArrayList;
    public ImageLoader imageLoader;
    public int viewMode;
    public int layoutMode;
    public LoadMoreListener loadMoreListener;
    public Boolean isProEnabled;

    /**
     * Clears the sample image so a reused row does not keep the previous font's thumbnail.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FontItemViewHolder) {
            ((ImageLoader2) imageLoader).clearImage(((FontItemViewHolder) holder).imgFontSample);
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

            FontItemViewHolder ableVh = new FontItemViewHolder(v);

            ableVh.imgFontSample = v.findViewById(R.id.imgFontSample);
            ableVh.freeLabel = v.findViewById(R.id.freeLabel);
            ableVh.shimmerViewContainer = v.findViewById(R.id.shimmer_view_container);
            ableVh.progressBar =  v.findViewById(R.id.progressBar);
            ImageView imgBrandingLogo = v.findViewById(R.id.imgBrandingLogo);
            ableVh.proLabel = v.findViewById(R.id.proLabel);
            ableVh.txtFontFamilyName = v.findViewById(R.id.txtFontFamilyName);
            ObFontMaxHeightLinearLayout obfontclickView =  v.findViewById(R.id.obfontclickView);
            ObFontMyCardView obfontlayoutFHostFront = v.findViewById(R.id.obfontlayoutFHostFront);


            if (imgBrandingLogo != null) {
                FontManager.getInstance().getClass();
            }

            holder = ableVh;
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_loading_item, parent, false);
            LoadingViewHolder2 lvh = new LoadingViewHolder2(v);


            ProgressBar progressBar = v.findViewById(R.id.ob_font_loadMore);

            holder = lvh;
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_refresh_item, parent, false);
            SpacerViewHolder lvh = new SpacerViewHolder(v);

            ImageView imageView = v.findViewById(R.id.btnLoadMore);

            holder = lvh;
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
        if (holder instanceof FontItemViewHolder) {
            FontItemViewHolder bl = (FontItemViewHolder) holder;
            FontCatalog vk = fontDownloadArrayList.get(position);

            //noinspection ConstantConditions
            String tempURL = (vk.getWebpThumbnailImg() != null) && (vk.getWebpThumbnailImg().length() > 0) ? vk.getWebpThumbnailImg() : null;
            Logger3.log("ObFontSearchFamilyAdapter", "tempURL: " + tempURL);
            // Premium mode uses the shimmer container as the loading indicator, otherwise the
            // progress bar. It stays visible until the load callback hides it.
            if (tempURL != null) {
                if (FontManager.getInstance().isPremium) {
                    View view = bl.shimmerViewContainer;
                    if (view != null) view.setVisibility(View.VISIBLE);
                } else {
                    View view = bl.progressBar;
                    if (view != null) view.setVisibility(View.VISIBLE);
                }
                ((ImageLoader2) imageLoader).loadImageSimple(bl.imgFontSample, tempURL,
                        resource -> {
                            if (FontManager.getInstance().isPremium) {
                                View view = bl.shimmerViewContainer;
                                if (view != null) view.setVisibility(View.GONE);
                            } else {
                                View view = bl.progressBar;
                                if (view != null) view.setVisibility(View.GONE);
                            }
                        });
            } else {
                // With no URL, premium leaves the shimmer showing, while the progress bar is
                // hidden.
                if (FontManager.getInstance().isPremium) {
                    View view = bl.shimmerViewContainer;
                    if (view != null) view.setVisibility(View.VISIBLE);
                } else {
                    View view = bl.progressBar;
                    if (view != null) view.setVisibility(View.GONE);
                }
            }

            String catname = vk.getName();
            // A null or empty name leaves the text view and tooltip as they were.
            if (catname != null && !catname.isEmpty()) {
                bl.txtFontFamilyName.setText(vk.getName());
                // View.setTooltipText exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bl.itemView.setTooltipText(vk.getName());
                }
            }


            // In this mode the pro label is always hidden. Only the free label depends on the
            // entry.
            if (FontManager.getInstance().isShadowEnabled) {

                bl.proLabel.setVisibility(View.GONE);
                if (vk.getIsFree() != null && vk.getIsFree() == 1) {
                    bl.freeLabel.setVisibility(View.VISIBLE);
                } else {
                    bl.freeLabel.setVisibility(View.GONE);
                }

            } else {

                // Outside shadow mode exactly one of the free and pro labels is shown. A null
                // isFree counts as not free.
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
            bl.itemView.setOnClickListener(v -> fontDownloadListener.onItemClick(bl.getAdapterPosition(), vk, bl));

        } else if (holder instanceof SpacerViewHolder) {
            SpacerViewHolder spacerViewHolder = (SpacerViewHolder) holder;
            // The refresh row only triggers a retry. Loading rows get no binding.
            spacerViewHolder.itemView.setOnClickListener(v -> retryListener.onRetryClick());
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null loading placeholders and refresh entries, not just fonts.
        return fontDownloadArrayList.size();
    }
}
