/*
 * Serializable holder that pairs a quote category with a list of quote strings. Both fields are
 * accessed through getters and setters. The list is null until set, and toString prints both
 * fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class Quote implements Serializable {
    private String quot_category;
    private ArrayList<String> quote_list = null;

    public String getQuot_category() {
        return this.quot_category;
    }

    public ArrayList<String> getQuote_list() {
        return this.quote_list;
    }

    public void setQuot_category(String str) {
        this.quot_category = str;
    }

    public void setQuote_list(ArrayList<String> arrayList) {
        this.quote_list = arrayList;
    }

    @Override
    public String toString() {
        return "Quote{quot_category='" + this.quot_category + '\'' + ", quote_list=" + this.quote_list + '}';
    }
}
