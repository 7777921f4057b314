package unnamed;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

/**
 * Holds one purchase's fields; nothing here fills or checks them.
 */
public final class BillingPurchase {
    public boolean acknowledged;
    public boolean autoRenewing;
    public ArrayList items;
    public String orderId;
    public String purchaseToken;
    public MultiTaskHolder productDetails;
    public zzai skus;
}
