package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Quote picker: the quote categories of the QuoteData argument ("quote_data") as an expandable
 * list; a tapped quote is returned to the caller (request 523) as "selected_quote".
 */
public class QuoteCategoryData extends BaseFragment4 {
    public final ArrayList<Quote> quoteByCatList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ExpandableQuoteAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        QuoteData data = arguments != null ? (QuoteData) arguments.getSerializable("quote_data") : null;
        if (data != null && data.getQuoteByCatList() != null) {
            quoteByCatList.addAll(data.getQuoteByCatList());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ExpandableQuoteAdapter(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        adapter = null;
    }
}
