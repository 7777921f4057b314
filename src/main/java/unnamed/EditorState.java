/*
 * RecyclerView adapter whose mode, fixed by viewType at construction, decides the layout, binding
 * and item count: 0 shows in-house ad cards, 1 the editor's sticker layer list, 2 a font list, and
 * any other value, as set by the list constructor, a music list with text filtering. The untyped
 * fields change meaning with the mode, so callers must fill them with the types that mode casts to
 * before the adapter binds. Row clicks, touches and toggles go to small listener objects that
 * receive this adapter, the holder or item, and a code.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hapticfeedback.HapticImageView;
import com.example.hapticfeedback.HapticTextView;
import com.invitationcardmaker.videomaker.R;
import com.ui.view.MyCardViewNew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EditorState extends RecyclerView.Adapter {
    public static final int TYPE_AD = 0;
    /**
     * Mode 1: the List of stickers shown; mode 2: the Activity whose assets fonts load from; music
     * mode: the TtsActionListener told about filter results.
     */
    public Object extraData;
    /**
     * This is the adapter's mode, not RecyclerView's per-item view type; only getItemViewType in
     * mode 2 reports anything other than the default type.
     */
    public final int viewType;
    /**
     * Music mode: the complete list that filter searches; mode 0: the ImageLoader used for ad
     * images.
     */
    public Object allItems;
    /**
     * The list that rows come from in modes 0 and 2 and in music mode; filter rewrites it in
     * place.
     */
    public Object filteredItems;
    /** Layer list (kind 1): a long press selects the row's sticker through selectListener. */
    public StickerActionListener selectListener;
    /** Layer list (kind 1): drag, reorder, lock and visibility go to the editor through it. */
    public LayerListListener dragListener;
    /** Name of the bottom panel open in the editor ("" when none). */
    public static String selectedPanel = "";

    /**
     * Only the mode is set, so lists, loader and listeners must be assigned before the first bind.
     */
    public EditorState(int i) {
        this.viewType = i;
    }

    public Typeface loadTypeface(FontVariant item) {
        try {
            item.getFontUrl();
            if (item.getFontUrl().startsWith("fonts/")) {
                return Typeface.createFromAsset(FontManager.getInstance().getAssetManager((Activity) this.extraData), item.getFontUrl());
            }
            return Typeface.createFromFile(item.getFontUrl().replace("file://", ""));
        } catch (Throwable th) {
            th.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    /**
     * Matches titles case-insensitively by substring; empty text restores every item, and null
     * entries are skipped. onTtsPicked receives 0 when something matched and 1 when nothing
     * did.
     */
    public void filter(String text) {
        String lowerCase = text.toLowerCase();
        DebugLog.trace();
        // Cleared and refilled in place, so the list passed to the constructor changes; allItems
        // is a separate copy and stays complete.
        ArrayList arrayList = (ArrayList) this.filteredItems;
        arrayList.clear();
        if (text.length() == 0) {
            arrayList.addAll((ArrayList) this.allItems);
        } else {
            Iterator it = ((ArrayList) this.allItems).iterator();
            while (it.hasNext()) {
                Metrics om = (Metrics) it.next();
                // Case is ignored on both sides: the text Rain keeps a title Purple rain.
                if (om != null && om.getTitle().toLowerCase().contains(lowerCase)) {
                    arrayList.add(om);
                }
            }
        }
        // The view refreshes before the listener hears the result, and both happen even when
        // nothing matched.
        notifyDataSetChanged();
        if (arrayList.size() > 0) {
            TtsActionListener listener = (TtsActionListener) this.extraData;
            if (listener != null) {
                listener.onTtsPicked("", 0L, "");
                return;
            }
            return;
        }
        TtsActionListener listener2 = (TtsActionListener) this.extraData;
        if (listener2 != null) {
            listener2.onTtsPicked("", 1L, "");
        }
    }

    /**
     * Modes 1 and 2 count 0 for a missing list; mode 0 and music mode need filteredItems to be
     * set.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.filteredItems).size();
            case 1:
                List list = (List) this.extraData;
                if (list == null) {
                    return 0;
                }
                return list.size();
            case 2:
                ArrayList arrayList = (ArrayList) this.filteredItems;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            default:
                return ((ArrayList) this.filteredItems).size();
        }
    }

    /**
     * Mode 2 uses the position itself as the view type, so a holder is recycled only for the same
     * position; the other modes keep RecyclerView's single default type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 2:
                break;
            default:
                position = super.getItemViewType(position);
                break;
        }
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0:
                AdViewHolder adHolder = (AdViewHolder) holder;
                ArrayList arrayList = (ArrayList) this.filteredItems;
                try {
                    AdsAdvertise adContent = (AdsAdvertise) arrayList.get(position);
                    String str;
                    // Image choice: content type 2 uses the feature GIF and anything else uses the
                    // compressed image; an empty or missing value leaves the URL null.
                    if (adContent.getContentType() != null && adContent.getContentType().intValue() == 2) {
                        if (adContent.getFeatureGraphicGif() != null && adContent.getFeatureGraphicGif().length() > 0) {
                            str = adContent.getFeatureGraphicGif();
                        } else {
                            str = null;
                        }
                    } else if (adContent.getFgCompressedImg() != null && adContent.getFgCompressedImg().length() > 0) {
                        str = adContent.getFgCompressedImg();
                    } else {
                        str = null;
                    }
                    try {
                        // Missing CTA colours and text fall back to #FFFFFF, Install and #5FCE4E.
                        // An unparsable colour, or a background that is not a GradientDrawable,
                        // throws here and is logged, and the image and clicks are still set up.
                        adHolder.btnInstall.setTextColor(Color.parseColor(((AdsAdvertise) arrayList.get(position)).getCtaTextColor() != null ? ((AdsAdvertise) arrayList.get(position)).getCtaTextColor() : "#FFFFFF"));
                        adHolder.btnInstall.setText(((AdsAdvertise) arrayList.get(position)).getCtaText() != null ? ((AdsAdvertise) arrayList.get(position)).getCtaText() : "Install");
                        ((GradientDrawable) adHolder.btnInstall.getBackground().getCurrent()).setColor(Color.parseColor(((AdsAdvertise) arrayList.get(position)).getCtaBgColor() != null ? ((AdsAdvertise) arrayList.get(position)).getCtaBgColor() : "#5FCE4E"));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // Image loading is skipped when no loader was assigned to allItems.
                    ImageLoader imageLoader = (ImageLoader) this.allItems;
                    if (imageLoader != null) {
                        ((ImageLoader2) imageLoader).loadImageNoTransform(adHolder.imageView, str, new GifLoadCallback(adHolder, 0));
                    }
                    adHolder.imageView.setOnHapticClickListener(new AdClickListener(this, adContent, position, 0));
                    adHolder.btnInstall.setOnHapticClickListener(new AdClickListener(this, adContent, position, 1));
                } catch (Throwable th2) {
                    // Any other failure, such as an element that is not AdsAdvertise, is logged
                    // and skips the rest of this row's binding.
                    th2.printStackTrace();
                }
                return;
            case 1:
                StickerViewHolder3 stickerViewHolder3 = (StickerViewHolder3) holder;
                Sticker sticker = (Sticker) ((List) this.extraData).get(position);
                stickerViewHolder3.getClass();
                try {
                    Drawable h2 = sticker.getDrawable();
                    EditorState editorState = stickerViewHolder3.owner;
                    editorState.getClass();
                    Drawable drawableCopy = null;
                    // A copy taken from the constant state is mutated, so setting full alpha on
                    // the thumbnail leaves the sticker's own drawable untouched; without a
                    // constant state, the sticker's drawable is shown as it is.
                    if (h2.getConstantState() != null) {
                        drawableCopy = h2.getConstantState().newDrawable().mutate();
                    }
                    if (drawableCopy != null) {
                        drawableCopy.setAlpha(255);
                    }
                    stickerViewHolder3.stickerView.setImageDrawable(drawableCopy == null ? sticker.getDrawable() : drawableCopy);
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
                // Touch on the thumbnail and long press on the row go to listeners that are given
                // this adapter and the holder.
                stickerViewHolder3.layerThumb.setOnTouchListener(new TouchListener(this, stickerViewHolder3, 0));
                stickerViewHolder3.itemView.setOnLongClickListener(new LongClickListener(this, stickerViewHolder3, 1));
                // The icons show the sticker's current locked and visible state; the toggle
                // listeners get code 0 for lock and 1 for visibility.
                stickerViewHolder3.lockButton.setImageResource(sticker.locked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock);
                stickerViewHolder3.visibleButton.setImageResource(sticker.visible ? R.drawable.ic_editor_eye_open : R.drawable.ic_editor_eye_close);
                stickerViewHolder3.lockButton.setOnHapticClickListener(new StickerToggleListener(this, stickerViewHolder3, sticker, 0));
                stickerViewHolder3.visibleButton.setOnHapticClickListener(new StickerToggleListener(this, stickerViewHolder3, sticker, 1));
                return;
            case 2:
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                FontVariant item = (FontVariant) ((ArrayList) this.filteredItems).get(position);
                try {
                    // A font named Text in any case is renamed on the item itself to FontManager's
                    // default text, so later binds show the new name.
                    if (item.getFontName().equalsIgnoreCase("Text")) {
                        item.setFontName(FontManager.getInstance().defaultText);
                    }
                    labelViewHolder.label.setText(item.getFontName());
                    // A typeface already on the item is used; otherwise one is loaded on every
                    // bind, because loadTypeface's result is not stored on the item.
                    if (item.getTypeface() != null) {
                        labelViewHolder.label.setTypeface(item.getTypeface());
                    } else {
                        Typeface typeface = loadTypeface(item);
                        if (typeface != null) {
                            labelViewHolder.label.setTypeface(typeface);
                        }
                    }
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
                labelViewHolder.container.setOnClickListener(new CellClickListener(2, this, labelViewHolder));
                return;
            default:
                MusicViewHolder musicHolder = (MusicViewHolder) holder;
                Metrics metrics = (Metrics) ((ArrayList) this.filteredItems).get(position);
                // The duration is shown in its plain string form, with no time formatting.
                String str2 = "" + metrics.getDuration();
                musicHolder.title.setText(metrics.getTitle());
                musicHolder.time.setText(str2);
                String album_name = metrics.getAlbum_name();
                musicHolder.album.setText(album_name);
                musicHolder.itemView.setOnClickListener(new CellClickListener(5, this, metrics));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Inflated with no parent, so the card root's XML layout params are not applied;
                // the card's ratio below is 2.048, which equals 1024 / 500.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_inhouse_ad, (ViewGroup) null);
                AdViewHolder adHolder = new AdViewHolder(inflate);
                adHolder.btnInstall = (HapticTextView) inflate.findViewById(R.id.btnInstall);
                adHolder.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
                adHolder.imageView = (HapticImageView) inflate.findViewById(R.id.imageView);
                adHolder.imageView.setVisibility(0);
                ((MyCardViewNew) inflate.findViewById(R.id.myCardViewAdLay)).setRatio(2.048f, 1024.0f, 500.0f);
                return adHolder;
            case 1:
                return new StickerViewHolder3(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layer_list, parent, false));
            case 2:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_sub_list, parent, false);
                LabelViewHolder labelViewHolder = new LabelViewHolder(inflate2);
                labelViewHolder.container = (RelativeLayout) inflate2.findViewById(R.id.container);
                labelViewHolder.label = (TextView) inflate2.findViewById(R.id.text1);
                return labelViewHolder;
            default:
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.obaudiopicker_item_mymusic_download, parent, false);
                MusicViewHolder musicHolder = new MusicViewHolder(inflate3);
                musicHolder.title = (TextView) inflate3.findViewById(R.id.Title);
                musicHolder.time = (TextView) inflate3.findViewById(R.id.Time);
                musicHolder.album = (TextView) inflate3.findViewById(R.id.Album);
                return musicHolder;
        }
    }

    /**
     * Starts with allItems as a copy of the given list and shows that list; viewType 3 selects the music rows.
     */
    public EditorState(ArrayList filteredItems) {
        // 3 is matched by no switch, so every switch in this adapter takes its default, music
        // branch.
        this.viewType = 3;
        this.allItems = new ArrayList(filteredItems);
        this.filteredItems = filteredItems;
        DebugLog.trace();
        Objects.toString(filteredItems);
        DebugLog.trace();
    }
}
