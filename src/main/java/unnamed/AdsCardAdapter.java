/*
 * Binds a list of AdsAdvertise entries into a RecyclerView in one of two layouts, chosen by the
 * kind passed to the constructor. Kind 0 uses horizontal cards with name, rating text and CTA
 * label. Any other kind uses vertical rows with a description, a rating bar and an install button.
 * onCreateViewHolder, onBindViewHolder and onViewRecycled all switch on the same kind, so each
 * holder is cast to the type that the matching create branch built. Logos load through the shared
 * image loader at IMMEDIATE priority and are cleared when a holder is recycled.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class AdsCardAdapter extends RecyclerView.Adapter {
    /**
     * The constructor leaves this null, so it is assigned from outside.
     */
    public ResultListener2 listener;
    /**
     * Fixed for the adapter's life. 0 selects horizontal cards; any other value selects vertical
     * rows.
     */
    public final int kind;
    /**
     * Declared as ImageLoader but cast to ImageLoader2 wherever it is used; the constructor
     * accepts only an ImageLoader2.
     */
    public final ImageLoader imageLoader;
    /**
     * The caller's list is kept by reference. Changes made to it must be followed by adapter
     * notifications.
     */
    public final ArrayList items;

    public AdsCardAdapter(ImageLoader2 imageLoader2, ArrayList arrayList, int i) {
        this.kind = i;
        this.imageLoader = imageLoader2;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rVar, int i) {
        AdsAdvertise adContent;
        ImageLoader2 imageLoader2;
        switch (this.kind) {
            case 0:
                NewAppViewHolder newAppViewHolder = (NewAppViewHolder) rVar;
                ArrayList arrayList = this.items;
                AdsAdvertise adContent2 = (AdsAdvertise) arrayList.get(i);
                // Hides the right divider on the last card only. With 3 items, position 2 hides
                // it, while positions 0 and 1 show it.
                if (arrayList.size() - 1 == i) {
                    newAppViewHolder.rightBorder.setVisibility(8);
                } else {
                    newAppViewHolder.rightBorder.setVisibility(0);
                }
                newAppViewHolder.nameText.setText(adContent2.getName() != null ? adContent2.getName() : "");
                // A rating of exactly 0 counts as unset and shows an empty label rather than
                // "0.0".
                String f = adContent2.getRating() != 0.0f ? Float.valueOf(adContent2.getRating()).toString() : "";
                newAppViewHolder.rateText.setText(f);
                String ctaText = adContent2.getCtaText() != null ? adContent2.getCtaText() : "";
                TextView textView = newAppViewHolder.priceText;
                textView.setText(ctaText);
                try {
                    // Color.parseColor throws IllegalArgumentException on an unparsable string;
                    // the catch then falls back to black text.
                    textView.setTextColor(Color.parseColor(adContent2.getCtaBgColor() != null ? adContent2.getCtaBgColor() : "#000000"));
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    textView.setTextColor(Color.BLACK);
                }
                // Without a logo URL the icon is not reloaded, unlike the vertical branch, which
                // always starts a load.
                if (adContent2.getAppLogoThumbnailImg() != null) {
                    String appLogoThumbnailImg = adContent2.getAppLogoThumbnailImg();
                    imageLoader2 = (ImageLoader2) newAppViewHolder.adapter.imageLoader;
                    GifLoadCallback listener = new GifLoadCallback(newAppViewHolder, 6);
                    Priority priority = Priority.IMMEDIATE;
                    imageLoader2.loadImageCentered(newAppViewHolder.icon, appLogoThumbnailImg, listener, priority);
                }
                // The position is captured at bind time, so the listener reports the position the
                // row had when it was bound.
                newAppViewHolder.itemView.setOnClickListener(new ItemClickListener5(i, 1, this));
                return;
            default:
                NewAppViewHolder2 newAppViewHolder2 = (NewAppViewHolder2) rVar;
                adContent = (AdsAdvertise) this.items.get(i);
                newAppViewHolder2.txtNewAppName.setText(adContent.getName() != null ? adContent.getName() : "");
                float f2 = adContent.getRating() != 0.0d ? (float) adContent.getRating() : 0.0f;
                newAppViewHolder2.ratingBar.setRating(f2);
                String ctaText2 = adContent.getCtaText() != null ? adContent.getCtaText() : "Install";
                Button button = newAppViewHolder2.btnInstall;
                button.setText(ctaText2);
                String appDescription = adContent.getAppDescription() != null ? adContent.getAppDescription() : "";
                newAppViewHolder2.txtNewAppDesc.setText(appDescription);
                // The progress indicator is shown before the logo load starts; the callback passed
                // with the load receives its result.
                newAppViewHolder2.imgLoadProgress.setVisibility(0);
                String appLogoThumbnailImg2 = adContent.getAppLogoThumbnailImg();
                imageLoader2 = (ImageLoader2) newAppViewHolder2.adapter.imageLoader;
                GifLoadCallback listener2 = new GifLoadCallback(newAppViewHolder2, 7);
                Priority priority2 = Priority.IMMEDIATE;
                imageLoader2.loadImageCentered(newAppViewHolder2.icNewAppItem, appLogoThumbnailImg2, listener2, priority2);
                try {
                    // getCurrent() returns the drawable for the button's current state. If it is
                    // not a GradientDrawable, the cast throws and the catch leaves the default
                    // colours.
                    GradientDrawable gradientDrawable = (GradientDrawable) button.getBackground().getCurrent();
                    gradientDrawable.setColor(Color.parseColor(adContent.getCtaBgColor() != null ? adContent.getCtaBgColor() : "#5FCE4E"));
                    button.setTextColor(Color.parseColor(adContent.getCtaTextColor() != null ? adContent.getCtaTextColor() : "#FFFFFF"));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // The same listener class is built with a final argument of 0 here and 1 for the
                // install button below, so both taps carry the ad, the position and the holder.
                newAppViewHolder2.itemView.setOnClickListener(new ItemClickListener4(this, adContent, i, newAppViewHolder2, 0));
                // Only a value of exactly 1 shows the install button; any other value hides it.
                if (adContent.getCtaIsVisible().intValue() == 1) {
                    button.setVisibility(0);
                } else {
                    button.setVisibility(8);
                }
                button.setOnClickListener(new ItemClickListener4(this, adContent, i, newAppViewHolder2, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        switch (this.kind) {
            case 0:
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_ads_card_horizontal_item, viewGroup, false);
                return new NewAppViewHolder(this, inflate);
            default:
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_ads_card_vertical_item, viewGroup, false);
                return new NewAppViewHolder2(this, inflate);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder rVar) {
        ImageLoader2 imageLoader2;
        ImageView imageView;
        switch (this.kind) {
            case 0:
                NewAppViewHolder newAppViewHolder = (NewAppViewHolder) rVar;
                super.onViewRecycled(newAppViewHolder);
                imageView = newAppViewHolder.icon;
                imageLoader2 = (ImageLoader2) this.imageLoader;
                break;
            default:
                NewAppViewHolder2 newAppViewHolder2 = (NewAppViewHolder2) rVar;
                super.onViewRecycled(newAppViewHolder2);
                imageView = newAppViewHolder2.icNewAppItem;
                imageLoader2 = (ImageLoader2) this.imageLoader;
                break;
        }
        // Clears the icon through the loader when a row is recycled, so a reused holder starts
        // without the previous ad's image.
        imageLoader2.clearImage(imageView);
    }
}
