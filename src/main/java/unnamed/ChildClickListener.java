package unnamed;

import android.view.View;

/** Tap on a quote of the quote list: CellClickListener 15 hands it back to the text dialog ("selected_quote"). */
public final class ChildClickListener implements View.OnClickListener {
    public final ExpandableQuoteAdapter adapter;
    public final int group;
    public final int child;

    public ChildClickListener(ExpandableQuoteAdapter adapter, int group, int child) {
        this.adapter = adapter;
        this.group = group;
        this.child = child;
    }

    @Override
    public void onClick(View view) {
        // The indices are fixed when the listener is made. The quote is read at tap time, so it is
        // whatever sits at those indices then.
        String quote = adapter.categoryHolder.quoteByCatList.get(group).getQuote_list().get(child);
        new CellClickListener(15, adapter, quote).onClick(view);
    }
}
