/*
 * Serializable Gson model holding quote strings from the JSON key quote_list and Quote objects
 * from all_quotes. Both lists start as null and stay null unless the key is present or a setter
 * assigns them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuoteData implements Serializable {
    @Expose
    @SerializedName("quote_list")
    private ArrayList<String> quoteList = null;
    @Expose
    @SerializedName("all_quotes")
    private ArrayList<Quote> quoteByCatList = null;

    public ArrayList<Quote> getQuoteByCatList() {
        return quoteByCatList;
    }

    public ArrayList<String> getQuoteList() {
        return quoteList;
    }

    public void setQuoteByCatList(ArrayList<Quote> quoteByCatList) {
        this.quoteByCatList = quoteByCatList;
    }

    public void setQuoteList(ArrayList<String> quoteList) {
        this.quoteList = quoteList;
    }
}
