/*
 * Reads the quotes once in onCreate by parsing the asset quotes.json with Gson into a QuoteData
 * and copying its category list into quoteByCatList. onCreateView builds a plain vertical
 * RecyclerView and gives it an ExpandableQuoteAdapter that holds this fragment. onDestroyView
 * drops the view and the adapter while the loaded list stays.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * Quote picker (BaseFragmentActivity code 5): the quote categories of the asset quotes.json
 * (QuoteData) as an expandable list; a tapped quote is returned to the text dialog (request 523)
 * as "selected_quote".
 */
public class QuoteCategoryData extends BaseFragment4 {
    /**
     * Filled only in onCreate, so it outlives view recreation; it stays empty when the asset
     * yields no category list.
     */
    public final ArrayList<Quote> quoteByCatList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ExpandableQuoteAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuoteData data = new Gson().fromJson(AppUtils2.readAssetAsString(requireContext(), "quotes.json"), QuoteData.class);
        // Gson gives null for empty JSON text. That case, or a missing list, leaves the list empty
        // instead of throwing here.
        if (data != null && data.getQuoteByCatList() != null) {
            quoteByCatList.addAll(data.getQuoteByCatList());
        }
        requireActivity().setTitle(R.string.quotes);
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
        // Cleared so that a fragment kept without its view does not hold the destroyed
        // RecyclerView or its adapter.
        recyclerView = null;
        adapter = null;
    }
}
