package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Tap on a quote of the quote list: the quote goes back to the text dialog ("selected_quote"). */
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
        QuoteCategoryData host = adapter.categoryHolder;
        Activity activity = host.getActivity();
        if (ShareUtils.isContextAlive(activity) && host.isAdded()) {
            Intent result = new Intent();
            result.putExtra("selected_quote", host.quoteByCatList.get(group).getQuote_list().get(child));
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
