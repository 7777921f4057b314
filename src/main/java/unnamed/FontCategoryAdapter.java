/*
 * Binds a list of font categories to square card rows in a RecyclerView. onCreateViewHolder
 * inflates the card layout into a FontCategoryViewHolder. onBindViewHolder sizes the card from the
 * screen width read at construction, starts a thumbnail load through ImageLoader2, fills in the
 * name and tooltip, and picks the free or pro label from shared FontManager flags. onViewRecycled
 * clears the thumbnail. Items must be FontCatalog objects and the loader an ImageLoader2, because
 * both are cast.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class FontCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Its size is the item count. Each element is cast to FontCatalog in onBindViewHolder, so any
     * other type throws ClassCastException.
     */
    public final ArrayList items;
    public final Activity activity;
    public final ObFontCallbacks settings;
    public final ImageLoader imageLoader;
    /**
     * Read once in the constructor. A later rotation or window resize is not reflected until a new
     * adapter is created.
     */
    public final int screenWidth;
    public String categoryTag = "";
    public OnItemClickListener selectionListener;

    public FontCategoryAdapter(Activity activity, ImageLoader2 imageLoader, ArrayList items, String tag) {
        new ArrayList<>();
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        // Captured from the FontManager singleton at construction time rather than on each bind.
        this.settings = FontManager.getInstance().fontRepository;
        this.categoryTag = tag;

        this.screenWidth = Analytics.getScreenWidth(activity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontCategoryViewHolder itemHolder = (FontCategoryViewHolder) holder;
        FontCatalog category = (FontCatalog) this.items.get(position);
        // The width and activity are read through the holder's adapter reference, not through
        // this.
        FontCategoryAdapter adapter = itemHolder.adapter;
        Logger3.logDebug("ObFontCategoryAdapter", "setAspectRatio: 165.0 : 165.0 : 165.0 : screen width : " + adapter.screenWidth);
        int width = adapter.screenWidth;
        Activity hostActivity = adapter.activity;
        ObFontMaxHeightLinearLayout maxHeightLayout = itemHolder.maxHeightLayout;
        // If passing the width and activity to the max-height layout fails, the trace is printed
        // and binding goes on to set up the card.
        try {
            maxHeightLayout.screenWidth = width;
            maxHeightLayout.activity = hostActivity;
            maxHeightLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObFontMyCardView cardView = itemHolder.cardView;
        // Both ratio sides are 165, which gives a square card with aspect ratio 1.0. The ratio is
        // stored, and a relayout requested, only when the card's current value differs, so
        // rebinding an unchanged card costs no layout pass.
        cardView.ratioWidth = 165.0F;
        cardView.ratioHeight = 165.0F;
        double aspectRatio = 1.0F;
        if (aspectRatio <= 0.0) {
            try {
                throw new IllegalArgumentException("aspect ratio must be positive");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (cardView.aspectRatio != aspectRatio) {
            cardView.aspectRatio = aspectRatio;
            cardView.requestLayout();
        }
        String webpThumbnailImg;
        // A null URL and an empty URL both become null, so only a non-empty thumbnail URL starts a
        // load.
        if (category.getWebpThumbnailImg() != null && category.getWebpThumbnailImg().length() > 0) {
            webpThumbnailImg = category.getWebpThumbnailImg();
        } else {
            webpThumbnailImg = null;
        }
        Logger3.logDebug("ObFontCategoryAdapter", "tempURL: " + webpThumbnailImg);
        View progressView = itemHolder.progressView;
        View placeholderView = itemHolder.placeholderView;
        if (webpThumbnailImg != null) {
            // When there is a URL, the placeholder is shown if FontManager asks for placeholders.
            // Otherwise the progress view is made visible before the load starts.
            if (FontManager.getInstance().showPlaceholder) {
                if (placeholderView != null) {
                    placeholderView.setVisibility(View.VISIBLE);
                }
            } else if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            ImageLoadCallback callback = new ImageLoadCallback(itemHolder, 11);
            ((ImageLoader2) this.imageLoader).loadImageSimple(itemHolder.thumbView, webpThumbnailImg, callback);
        } else if (FontManager.getInstance().showPlaceholder) {
            if (placeholderView != null) {
                placeholderView.setVisibility(View.VISIBLE);
            }
        } else if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // A null or empty name leaves the name text and tooltip untouched.
        if (category.getName() != null && !category.getName().isEmpty()) {
            String name = category.getName();
            itemHolder.nameText.setText(name);
            // View.setTooltipText exists only from API 26.
            if (Build.VERSION.SDK_INT >= 26) {
                itemHolder.itemView.setTooltipText(category.getName());
            }
        }
        // If isFree is exactly 1, the free label is shown whatever the purchase state. Otherwise a
        // premium user sees neither label and other users see the pro label. Example: isFree 0 and
        // not premium shows pro and hides free. A null isFree counts as not free.
        boolean isPurchased = FontManager.getInstance().isPremium;
        View proLabel = itemHolder.proLabel;
        View freeLabel = itemHolder.freeLabel;
        if (isPurchased) {
            proLabel.setVisibility(View.GONE);
            if (category.getIsFree() != null && category.getIsFree().intValue() == 1) {
                freeLabel.setVisibility(View.VISIBLE);
            } else {
                freeLabel.setVisibility(View.GONE);
            }
        } else if (category.getIsFree() != null && category.getIsFree().intValue() == 1) {
            freeLabel.setVisibility(View.VISIBLE);
            proLabel.setVisibility(View.GONE);
        } else {
            freeLabel.setVisibility(View.GONE);
            proLabel.setVisibility(View.VISIBLE);
        }
        // Rebuilt on each bind so the listener captures the category currently at this position
        // and this holder.
        itemHolder.itemView.setOnClickListener(new ItemClickListener(this, 5, category, itemHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_view_aspect_ratio_font_img, parent, false);
        return new FontCategoryViewHolder(this, view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        FontCategoryViewHolder itemHolder = (FontCategoryViewHolder) holder;
        ImageView imageView = itemHolder.thumbView;
        ((ImageLoader2) this.imageLoader).clearImage(imageView);
    }
}
