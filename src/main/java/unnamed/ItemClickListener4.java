/*
 * Click handler that passes the clicked ad to the adapter's listener, if one is set.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener
{
    public final int mode;
    public final AdsCardAdapter holder; public final int position;

    /**
     * Only the adapter and position are kept; the ad is read from holder.items at click time, so
     * the position must still be in range then. Every mode does the same.
     */
    public ItemClickListener4(final AdsCardAdapter holder, final AdsAdvertise item, final int position, final NewAppViewHolder2 viewHolder, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:

                if(holder.listener != null)
                {
                    holder.listener.deliver((AdsAdvertise) holder.items.get(position));
                }            break;
            default:

                if(holder.listener != null)
                {
                    holder.listener.deliver((AdsAdvertise) holder.items.get(position));
                }            break;
        }
    }
}
