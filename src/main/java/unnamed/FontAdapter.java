/*
 * Backs a RecyclerView of fonts in one of two layouts, chosen by the constructor value. Mode 0
 * binds FontVariant items as single text rows, and any other mode binds FontCatalog families as
 * cards, each with an expandable child RecyclerView of that family's fonts. The caller assigns
 * fonts, activity and tabHolder after construction and before the list binds. On bind, a typeface
 * is taken from the item if one is cached there; otherwise it is loaded from assets or a file and
 * stored back on the item, so later binds reuse it. Only mode 1 also keeps the RecyclerView it is
 * attached to.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter {
    /**
     * Value of mode that selects the flat font-row layout; any other value selects the family-card
     * layout in both onCreateViewHolder and onBindViewHolder.
     */
    public static final int MODE_FONT = 0;
    /** The list shows search results (family mode hides the drag handles). */
    public boolean isSearchMode;
    /** Family mode: starts a drag of a card (handleStartDrag) and is told of reorders. */
    public Object actionRouter;
    /**
     * Fixed for the adapter's life. The holder casts in onBindViewHolder rely on the same mode
     * having created the holders in onCreateViewHolder.
     */
    public final int mode;
    /**
     * Raw list holding FontVariant items in mode 0 and FontCatalog items in other modes. Mode 0
     * reads its size with no null check, so it must be set before the list lays out.
     */
    public ArrayList fonts;
    /**
     * Source of colors, display density and the asset manager during binding, so it must be
     * assigned before the first bind.
     */
    public Activity activity;
    /** Mode 0: the holder of the tab that shows this list. Family mode: the listener of a tapped
     * font of a card (DialogCancelListener). */
    public Object tabHolder;
    /**
     * Assigned only in mode 1 when the adapter is attached; it stays null in every other mode.
     */
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;

    /**
     * Sets only the mode; fonts, activity, tabHolder and the listener fields are left for the
     * caller to assign.
     */
    public FontAdapter(int i) {
        this.mode = i;
    }

    public static Typeface loadTypeface(Activity activity, String path) {
        Typeface defaultValue = Typeface.DEFAULT;
        try {
            if (path.startsWith("fonts/")) {
                return Typeface.createFromAsset(FontManager.getInstance().getAssetManager(activity), path);
            }
            return Typeface.createFromFile(path.replace("file://", ""));
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Replaces all four margins, with left and right set to zero, then requests layout so the
     * change takes effect. It does nothing when the view's layout params carry no margins.
     */
    public static void setVerticalMargins(TextView textView, int top, int bottom) {
        if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).setMargins(0, top, 0, bottom);
            textView.requestLayout();
        }
    }

    /**
     * Only the first font of the family decides the typeface. An isOffline of 1 means an asset
     * path, and any other value means a file path. An empty list or a null isOffline throws inside
     * the try and falls back to Typeface.DEFAULT, so null is never returned.
     */
    public Typeface resolveTypeface(FontCatalog fontCatalog) {
        Typeface defaultValue = Typeface.DEFAULT;
        try {
            if (fontCatalog.getFontList() != null && fontCatalog.getFontList().get(0) != null) {
                if (fontCatalog.getIsOffline().intValue() == 1) {
                    return Typeface.createFromAsset(FontManager.getInstance().getAssetManager(activity), fontCatalog.getFontList().get(0).getFontUrl());
                }
                Logger3.log("xK", "getTypeFace: 3");
                return Typeface.createFromFile(fontCatalog.getFontList().get(0).getFontUrl().replace("file://", ""));
            }
            Logger3.log("xK", "getTypeFace: 4");
            return defaultValue;
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Mode 0 assumes fonts is set; other modes report 0 rows for a null list.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.fonts.size();
            default:
                ArrayList arrayList = this.fonts;
                return arrayList == null ? 0 : arrayList.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.mode) {
            case 1:
                super.onAttachedToRecyclerView(recyclerView);
                // Remembered so that code holding this adapter can reach the list it drives.
                this.recyclerView = recyclerView;
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                FontItemHolder fontItemHolder = (FontItemHolder) viewHolder;
                FontVariant fontVariant = (FontVariant) this.fonts.get(i);
                // A row is highlighted only when this list's tab is the selected tab and the row
                // index equals the selected font. For example, with selectedTab 2 and selectedFont
                // 5, only row 5 in tab 2 gets the selected color. Every branch sets a color, so a
                // recycled holder never keeps an earlier highlight.
                if (((RecyclerView.ViewHolder) this.tabHolder).getBindingAdapterPosition() == AbstractHelper.selectedTab) {
                    if (AbstractHelper.selectedFont == i) {
                        fontItemHolder.nameText.setTextColor(ContextCompat.getColor(this.activity, R.color.editorSelectedFontColor));
                    } else {
                        fontItemHolder.nameText.setTextColor(ContextCompat.getColor(this.activity, R.color.editorTabTextColor));
                    }
                } else {
                    fontItemHolder.nameText.setTextColor(ContextCompat.getColor(this.activity, R.color.editorTabTextColor));
                }
                try {
                    // The first bind loads the typeface and caches it on the variant; later binds
                    // of the same item take the cached one.
                    if (fontVariant.getTypeface() != null) {
                        fontItemHolder.nameText.setTypeface(fontVariant.getTypeface());
                    } else {
                        Typeface loadTypeface = loadTypeface(this.activity, fontVariant.getFontUrl());
                        if (loadTypeface != null) {
                            fontItemHolder.nameText.setTypeface(loadTypeface);
                            fontVariant.setTypeface(loadTypeface);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // In search mode, the first row gets a 20dp top margin and the last row a 20dp
                // bottom margin. At density 2.75 that is round(55.0) = 55px. A single result is
                // both first and last, so it gets both margins.
                if (this.isSearchMode) {
                    fontItemHolder.nameText.setText(fontVariant.getFontName());
                    int ptToPx = Math.round(((float) 20) * this.activity.getResources().getDisplayMetrics().density);
                    View textItemName = fontItemHolder.nameText;
                    if (i == 0 && i == this.fonts.size() - 1 && textItemName.getVisibility() == View.VISIBLE) {
                        setVerticalMargins(fontItemHolder.nameText, ptToPx, ptToPx);
                    } else if (i == 0 && textItemName.getVisibility() == View.VISIBLE) {
                        setVerticalMargins(fontItemHolder.nameText, ptToPx, 0);
                    } else if (i == this.fonts.size() - 1 && textItemName.getVisibility() == View.VISIBLE) {
                        setVerticalMargins(fontItemHolder.nameText, 0, ptToPx);
                    } else {
                        // Middle rows are reset to zero because a recycled holder may still carry
                        // the margins of a first or last row.
                        setVerticalMargins(fontItemHolder.nameText, 0, 0);
                    }
                }
                fontItemHolder.itemView.setOnClickListener(new RetryAction(this, 4, fontVariant, fontItemHolder));
                return;
            default:
                FontFamilyHolder fontFamilyHolder = (FontFamilyHolder) viewHolder;
                FontCatalog fontCatalog = (FontCatalog) this.fonts.get(i);
                try {
                    // Renames the catalog object itself, so a family named "Text" in any letter
                    // case shows FontManager's default text from now on, not just in this row.
                    if (fontCatalog.getName().equalsIgnoreCase("Text")) {
                        fontCatalog.setName(FontManager.getInstance().defaultText);
                    }
                    fontFamilyHolder.nameText.setText(fontCatalog.getName());
                    TextView sizeText = fontFamilyHolder.sizeText;
                    // The count is shown in parentheses only for families with more than one font;
                    // for example, 3 fonts show "(3)". The text is cleared when the count is
                    // hidden.
                    if (fontCatalog.getFontList() == null || fontCatalog.getFontList().size() <= 1) {
                        sizeText.setVisibility(View.GONE);
                        sizeText.setText("");
                    } else {
                        sizeText.setVisibility(View.VISIBLE);
                        sizeText.setText("(" + fontCatalog.getFontList().size() + ")");
                    }
                    // Same cache-on-item approach as mode 0, using the family's first font through
                    // resolveTypeface.
                    Typeface typeface = fontCatalog.getTypeface();
                    TextView nameText = fontFamilyHolder.nameText;
                    if (typeface != null) {
                        nameText.setTypeface(fontCatalog.getTypeface());
                    } else {
                        Typeface resolveTypeface = resolveTypeface(fontCatalog);
                        if (resolveTypeface != null) {
                            fontCatalog.setTypeface(resolveTypeface);
                            nameText.setTypeface(resolveTypeface);
                        }
                    }
                    // Per the field note, the thumb acts as the drag handle, so it is hidden while
                    // search results are shown and visible otherwise.
                    if (this.isSearchMode) {
                        ImageView imgNameThumb = fontFamilyHolder.thumb;
                        if (imgNameThumb != null) {
                            imgNameThumb.setVisibility(View.GONE);
                        }
                    } else {
                        ImageView imgNameThumb2 = fontFamilyHolder.thumb;
                        if (imgNameThumb2 != null) {
                            imgNameThumb2.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
                // The listeners are attached again on every bind, so each one captures the holder
                // currently showing this family.
                fontFamilyHolder.thumb.setOnTouchListener(new TouchListener(this, fontFamilyHolder, 1));
                fontFamilyHolder.itemView.setOnLongClickListener(new LongClickListener(this, fontFamilyHolder, 3));
                fontFamilyHolder.nameText.setOnLongClickListener(new ViewLongClickListener(fontFamilyHolder, 0));
                ArrayList fontList = fontCatalog.getFontList();
                ImageView imgNameThumb3 = fontFamilyHolder.indicator;
                // INVISIBLE rather than GONE keeps the indicator's space, so single-font cards
                // stay aligned with multi-font ones.
                if (fontList == null || fontCatalog.getFontList().size() <= 1) {
                    imgNameThumb3.setVisibility(View.INVISIBLE);
                } else {
                    imgNameThumb3.setVisibility(View.VISIBLE);
                }
                // Expanded cards show the child list and turn the indicator 90 degrees; collapsed
                // cards reset it to 0. The zero-length animation applies the angle at once and
                // runs on every bind, so a recycled card never keeps another card's rotation.
                if (fontCatalog.isExpand()) {
                    fontFamilyHolder.expandable.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(imgNameThumb3, View.ROTATION, new float[]{90.0f}).setDuration(0).start();
                } else {
                    fontFamilyHolder.expandable.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(imgNameThumb3, View.ROTATION, new float[]{0.0f}).setDuration(0).start();
                }
                fontFamilyHolder.nameText.setOnClickListener(new ClickListener(fontFamilyHolder, 20));
                Activity activity = this.activity;
                // A fresh vertical layout manager (orientation 1) and child adapter are built on
                // each bind, pointing at this family's current font list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(1);
                RecyclerView recyclerVibw = fontFamilyHolder.childList;
                recyclerVibw.setLayoutManager(linearLayoutManager);
                ArrayList childFonts = fontCatalog.getFontList();
                EditorState childAdapter = new EditorState(2);
                childAdapter.extraData = activity;
                childAdapter.filteredItems = childFonts;
                if (childFonts != null) {
                    childFonts.toString();
                }
                childAdapter.allItems = new CustomTabsLaunchable(this, 22, fontFamilyHolder, false);
                // With nested scrolling off, the child list does not scroll on its own; it moves
                // with the outer list.
                recyclerVibw.setNestedScrollingEnabled(false);
                recyclerVibw.setAdapter(childAdapter);
                fontFamilyHolder.itemView.setOnClickListener(new RetryAction(this, 6, fontFamilyHolder, fontCatalog));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // The row's views are looked up once here, so binding only reads the holder
                // fields.
                RecyclerView.ViewHolder vh = new FontItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_font_item, viewGroup, false));
                FontItemHolder fontItemHolder = (FontItemHolder) vh;
                fontItemHolder.nameText = (TextView) vh.itemView.findViewById(R.id.txtFontName);
                return fontItemHolder;
            default:
                // Family cards need six views, all resolved at creation for the same reason.
                RecyclerView.ViewHolder vh2 = new FontFamilyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_font_card_download, viewGroup, false));
                FontFamilyHolder fontFamilyHolder = (FontFamilyHolder) vh2;
                fontFamilyHolder.thumb = (ImageView) vh2.itemView.findViewById(R.id.btnLayerThumb);
                fontFamilyHolder.indicator = (ImageView) vh2.itemView.findViewById(R.id.btnIndicator);
                fontFamilyHolder.nameText = (TextView) vh2.itemView.findViewById(R.id.txtFontFamilyName);
                fontFamilyHolder.sizeText = (TextView) vh2.itemView.findViewById(R.id.txtFontFamilySize);
                fontFamilyHolder.expandable = (LinearLayout) vh2.itemView.findViewById(R.id.linearExpandable);
                fontFamilyHolder.childList = (RecyclerView) vh2.itemView.findViewById(R.id.childRecyclerView);
                return fontFamilyHolder;
        }
    }
}
