package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the font search grid: the loading and "load again" rows take both columns.
 */
public final class MusicSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final FontFamilyAdapter adapter;

        public MusicSpanSizeLookup(FontFamilyAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public final int getSpanSize(int i) {
            int itemViewType = this.adapter.getItemViewType(i);

            // View types 1 and 2 span two columns; every other type spans one.
            if(itemViewType == 1 || itemViewType == 2) return 2;
            return 1;
        }
    }
