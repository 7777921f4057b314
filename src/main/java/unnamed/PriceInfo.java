/*
 * Reads one pricing phase from JSON and keeps the currency code, formatted price and amount in
 * micros.
 */
package unnamed;

import org.json.JSONObject;

public final class PriceInfo {
    public final String currencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;

    /**
     * Missing keys give an empty string or 0 instead of throwing. The billing period, recurrence
     * mode and cycle count are read and then discarded.
     */
    public PriceInfo(JSONObject json) {
        json.optString("billingPeriod");
        this.currencyCode = json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        json.optInt("billingCycleCount");
    }
}
