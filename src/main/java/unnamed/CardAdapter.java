/*
 * Cards in a RecyclerView grid are built from the variant chosen at construction.
 * onCreateViewHolder picks the layout. onBindViewHolder sizes each card with the span count taken
 * once from the activity. It then loads the card's image through the ImageLoader2 passed in, sets
 * the badge views and attaches click listeners that capture the bound item. onViewRecycled passes
 * the holder's image view back to the same loader through clearImage. The adapter reads the list
 * by position and does not copy or change it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticCardView;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * Adapter with two layouts chosen by variant. Variant 0 binds BgImage items into
 * BackgroundViewHolder. Any other value binds TemplateJson items into TemplateViewHolder. The items
 * list is held as passed and read on every bind.
 */
public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: background cards, 1: saved design cards
    public final int variant;
    public ItemCheckListener headerView;
    /**
     * Declared as ImageLoader but always cast to ImageLoader2 when used; the constructor only
     * accepts an ImageLoader2, so the cast holds for any adapter built here.
     */
    public final ImageLoader clickListener;
    public final ArrayList items;
    public final Activity activity;
    /**
     * Read by holders through their adapter reference and passed to their sizing helper, so all
     * cards of one adapter share one column count.
     */
    public final int spanCount;
    /**
     * The constructor sets this to false for variant 1 and true otherwise. In variant 0 a true
     * value hides the free badge for every item, whatever the item's own flag, until the field is
     * set to false.
     */
    public boolean showFreeLabel;

    /**
     * Both branches store the same activity, loader and list and compute spanCount the same way;
     * they differ only in the initial showFreeLabel.
     */
    public CardAdapter(int variant, ImageLoader2 clickListener, Activity activity, ArrayList items) {
        this.variant = variant;
        if (variant == 1) {
            new ArrayList();
            this.showFreeLabel = false;
            this.activity = activity;
            this.clickListener = clickListener;
            this.items = items;
            items.size();
            this.spanCount = DebugLog.getSpanCount(activity);
        } else {
            this.showFreeLabel = true;
            new ArrayList();
            this.activity = activity;
            this.clickListener = clickListener;
            this.items = items;
            this.spanCount = DebugLog.getSpanCount(activity);
            items.size();
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Only variant 1 uses two view types: a null entry in the list becomes type 1, which
        // onCreateViewHolder turns into an empty View holder that binding skips.
        switch (this.variant) {
            case 1:
                if (this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        float aspect;
        switch (this.variant) {
            case 0: {
                BackgroundViewHolder holder1 = (BackgroundViewHolder) holder;
                BgImage item = (BgImage) items.get(position);

                // A missing width or height falls back to 300, so an item with neither dimension
                // gets an aspect of 300/300 = 1.
                float width = 300f;
                if (item.getWidth() != null) {
                    width = (float) item.getWidth();
                }
                float height = 300f;
                if (item.getHeight() != null) {
                    height = (float) item.getHeight();
                }

                // normal fixed sizing
                int spanCount = holder1.adapter.spanCount;
                holder1.sizer.apply(holder1.adapter.activity, spanCount);
                // aspect ratio used by HapticCardView
                aspect = width / height;
                HapticCardView cv = holder1.cardView;
                // The ratio fields are written only when both sides are nonzero, so a zero
                // dimension leaves the card's previous ratio values in place.
                if (height != 0 && width != 0) {
                    cv.ratioWidth = width;
                    cv.ratioHeight = height;
                }

                try {
                    if (aspect <= 0.0) throw new IllegalArgumentException("aspect ratio must be positive");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                // Layout is requested only when the ratio changes, so rebinding a holder to an
                // item of the same shape does not trigger another layout pass.
                if (cv.aspectRatio != aspect) {
                    cv.aspectRatio = aspect;
                    cv.requestLayout();
                }

                String thumbPath = null;
                // A null or empty web thumbnail hides the whole thumbnail layer instead of loading
                // anything.
                if (item.getwebThumbnailImg() != null && item.getwebThumbnailImg().length() > 0) {
                    thumbPath = item.getwebThumbnailImg();
                }
                if (thumbPath != null) {
                    holder1.thumbnailLayer.setVisibility(View.VISIBLE);
                    if (clickListener != null) {
                        ((ImageLoader2) clickListener).loadImageSimple(holder1.thumbnail, thumbPath,
                                new GifLoadCallback(holder1, 1));
                    }
                } else {
                    holder1.thumbnailLayer.setVisibility(View.GONE);
                }

                // The badge is shown only when showFreeLabel is false and the item's isFree flag
                // is not 1.
                if (showFreeLabel || item.getIsFree() == 1) {
                    holder1.freeBadge.setVisibility(View.GONE);
                } else {
                    holder1.freeBadge.setVisibility(View.VISIBLE);
                }

                // A new listener is created on every bind so that it captures the item now at this
                // position, not the one the recycled holder showed before.
                cv.setOnHapticClickListener(new AnimationContext(this, 3, holder1, item));
                return;
            }

            default:
                // Holders that are not TemplateViewHolder are left unbound.
                if (holder instanceof TemplateViewHolder) {
                    TemplateViewHolder holder2 = (TemplateViewHolder) holder;
                    TemplateJson template = (TemplateJson) this.items.get(position);
                    String imagePath;

                    // get sizes
                    float w = template.getWidth();
                    float h = template.getHeight();

                    // apply fixed size
                    int spanCount = holder2.adapter.spanCount;
                    // Sizing runs before the aspect is applied, so the aspect helper works on the
                    // card's fixed grid width.
                    holder2.sizeHelper.apply(holder2.adapter.activity, spanCount);

                    // compute aspect and apply
                    float asp = w / h;
                    holder2.aspectHelper.apply(asp, w, h);

                    // preview badge
                    if (template.getPreviewOriginal() == null || template.getPreviewOriginal()) {
                        holder2.previewBadge.setVisibility(View.GONE);
                        holder2.cardView.setCardElevation(0f);
                        holder2.cardView.setRadius(6f);
                        holder2.cardView.setCardBackgroundColor(Color.TRANSPARENT);
                        holder2.cardView.setUseCompatPadding(false);
                    } else {
                        holder2.previewBadge.setVisibility(View.VISIBLE);
                        holder2.cardView.setCardElevation(6f);
                        holder2.cardView.setRadius(6f);
                        holder2.cardView.setCardBackgroundColor(Color.WHITE);
                        holder2.cardView.setUseCompatPadding(true);
                    }

                    // sample image
                    String sampleImg = template.getSampleImg();
                    // Only a non-empty sample image is loaded: the three placeholder views are
                    // hidden first, then the image is requested without animation at immediate
                    // priority.
                    if (sampleImg != null && template.getSampleImg().length() > 0) {
                        template.getSampleImg();
                        imagePath = template.getSampleImg();
                        if (imagePath != null) {
                            try {
                                if (holder2.placeholder != null && holder2.sampleImage != null && holder2.sampleHolder != null) {
                                    holder2.placeholder.setVisibility(View.GONE);
                                    holder2.sampleImage.setVisibility(View.GONE);
                                    holder2.sampleHolder.setVisibility(View.GONE);
                                }
                                ImageLoader loader = holder2.adapter.clickListener;
                                if (loader != null) {
                                    ImageView imageView = holder2.image;
                                    if (imageView != null) {
                                        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().dontAnimate();
                                        ((ImageLoader2) loader).loadImageWithPlaceholder(imageView, imagePath, requestOptions,
                                                new GifLoadCallback(holder2, 5), com.bumptech.glide.Priority.IMMEDIATE);
                                    }
                                }
                            } catch (Throwable e) {
                                if (holder2.sampleLabel != null) {
                                    holder2.sampleLabel.setVisibility(View.GONE);
                                }
                            }
                        } else if (holder2.sampleLabel != null) {
                            holder2.sampleLabel.setVisibility(View.GONE);
                            holder2.placeholder.setVisibility(View.VISIBLE);
                            holder2.sampleImage.setVisibility(View.VISIBLE);
                            holder2.sampleHolder.setVisibility(View.VISIBLE);
                        }
                        holder2.bindSample(imagePath);
                    } else {
                        // Without a sample image, the holder is bound with an empty path.
                        holder2.sampleLabel.setVisibility(View.GONE);
                        holder2.bindSample("");
                    }

                    if (template.getIsFree() != null) {
                        // The badge appears only for an explicit isFree of 0 while the user is not
                        // premium; a null flag or any other value hides it.
                        if (template.getIsFree() == 0 && !PremiumManager.getInstance().isPremium()) {
                            holder2.freeBadge.setVisibility(View.VISIBLE);
                        } else {
                            holder2.freeBadge.setVisibility(View.GONE);
                        }
                    } else {
                        holder2.freeBadge.setVisibility(View.GONE);
                    }

                    // The haptic card, a plain click and a long click each get their own listener.
                    // Only the click listener captures the template.
                    holder2.hapticCard.setOnHapticClickListener(new CustomTabsLaunchable(this, 20, holder2, false));
                    holder2.itemView.setOnClickListener(new RetryAction(this, 2, holder2, template));
                    holder2.itemView.setOnLongClickListener(new LongClickListener(this, holder2, 2));
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.variant) {
            // Variant 0 ignores viewType and always inflates the background card layout.
            case 0:
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.card_background, null);
                BackgroundViewHolder background = new BackgroundViewHolder(this, view);
                return background;
            default:
                TemplateViewHolder holder2;
                // viewType 0 gets the saved-design layout. Any other type, which getItemViewType
                // gives only for a null entry, gets a bare View with no content.
                if (viewType == 0) {
                    holder2 = new TemplateViewHolder(this, LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.card_mydesign_img, viewGroup, false));
                } else {
                    return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
                    };
                }
                return holder2;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.variant) {
            case 0:
                BackgroundViewHolder holder0 = (BackgroundViewHolder) holder;
                super.onViewRecycled(holder0);
                // The thumbnail view is passed back to the loader before the holder is reused.
                if (clickListener != null) {
                    ((ImageLoader2) clickListener).clearImage(holder0.thumbnail);
                }
                break;
            default:
                super.onViewRecycled(holder);
                // Only TemplateViewHolder has an image to clear.
                if (holder instanceof TemplateViewHolder) {
                    ImageView image = ((TemplateViewHolder) holder).image;
                    ((ImageLoader2) this.clickListener).clearImage(image);
                }
                break;
        }
    }
}
