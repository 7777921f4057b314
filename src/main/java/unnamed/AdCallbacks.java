/*
 * Callbacks to open the in-house ads library, or the purchase screen with a source string.
 */
package unnamed;

public interface AdCallbacks {
    void openInHouseAdsLibraryCallback();

    void openPurchaseScreenCallback(String from);
}
