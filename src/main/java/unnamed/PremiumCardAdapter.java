/*
 * Shows each string in cards as one image item in a RecyclerView. onCreateViewHolder inflates the
 * card layout, whose root view is the ImageView itself. onBindViewHolder hands the string at that
 * position to the image loader with no transform.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * The PRO feature cards of the purchase screen: one image (an asset path) per card.
 */
public final class PremiumCardAdapter extends RecyclerView.Adapter<PremiumCardAdapter.Holder> {
    public final ArrayList<String> cards;
    public final ImageLoader2 imageLoader;

    public PremiumCardAdapter(ArrayList<String> cards, ImageLoader2 imageLoader) {
        this.cards = cards;
        this.imageLoader = imageLoader;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the layout's root keep its layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_card_premium_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        imageLoader.loadImageNoTransform(holder.image, cards.get(position), null);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            // The inflated layout's root must be an ImageView, or this cast throws
            // ClassCastException.
            image = (ImageView) view;
        }
    }
}
