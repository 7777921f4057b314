package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Click on a list row: an in-house ad of EditorState's ad list (kind 0 image, 1 install button)
 * opens the ad's link and counts the click; a quote category header of ExpandableQuoteAdapter
 * (kind 0) opens or closes its group; a background of the shape crop's colour list (BgColorAdapter
 * kind 3 a colour, 4 the "no colour" tile) becomes the selection and the crop's background; a house
 * ad of a native ad slot (NativeAdManager) opens its link and counts the click.
 */
public final class AdClickListener implements View.OnClickListener {
    /**
     * The runtime type of adapter picks the branch in onClick. What item and position hold depends
     * on the constructor used.
     */
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public AdClickListener(EditorState adapter, AdsAdvertise ad, int position, int kind) {
        this.adapter = adapter;
        this.item = ad;
        this.position = position;
        this.kind = kind;
    }

    /** A house ad shown in a native ad slot (NativeAdManager): its id and link. */
    public AdClickListener(NativeAdManager manager, int adsId, String url) {
        this.adapter = manager;
        this.item = url;
        this.position = adsId;
        // Here position carries the ad's id and item its URL; kind is not read.
        this.kind = 0;
    }

    public AdClickListener(ExpandableQuoteAdapter adapter, int group, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = holder;
        this.position = group;
        this.kind = kind;
    }

    public AdClickListener(BgColorAdapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter instanceof BgColorAdapter) {
            BgColorAdapter colors = (BgColorAdapter) adapter;
            // Without a listener, or on the tile already selected, the tap does nothing.
            if (colors.listener == null || colors.selectedPosition == position) {
                return;
            }
            // The old selection's highlight is cleared before the new position is stored.
            BgColorAdapter.updateSelectionBackground(colors);
            colors.selectedPosition = position;
            colors.notifyItemChanged(position);
            // The listener must be an ObCShapeMainActivity; any other type throws
            // ClassCastException.
            ObCShapeMainActivity activity = (ObCShapeMainActivity) colors.listener;
            // 9999 is the "no colour" tile's value.
            activity.applyColor(colors.recyclerView, position, kind == 4 ? Integer.valueOf(9999) : (Integer) colors.colors.get(position));
            ObCShapeMainActivity.refreshShape(activity);
            return;
        }
        if (adapter instanceof ExpandableQuoteAdapter) {
            ExpandableQuoteAdapter quotes = (ExpandableQuoteAdapter) adapter;
            // Flips the group's open flag. All rows are redrawn because the group's children
            // appear or vanish.
            quotes.expandedGroups.put(position, !quotes.expandedGroups.get(position));
            quotes.notifyDataSetChanged();
            return;
        }
        if (adapter instanceof NativeAdManager) {
            AppUtils.openUrl(view.getContext(), (String) item);
            // position holds the ads id for this constructor.
            AdManager.getInstance().addAnalyticsForAppInstall(position, 1, false);
            return;
        }
        // Only EditorState rows reach this point. Kinds 0 and 1 act alike.
        AdsAdvertise ad = (AdsAdvertise) item;
        AppUtils.openUrl(view.getContext(), ad.getUrl());
        AdManager.getInstance().addAnalyticsForAppInstall(ad.getAdsId(), 1, false);
    }
}
