package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.android.billingclient.api.ProductDetails;
import com.google.android.exoplayer2.PlaybackException;
import com.invitationcardmaker.videomaker.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's trace logger (android.util.Log, tagged with the calling method), plus the screen,
 * player-error and plan-price helpers its callers share.
 */
public final class DebugLog {
    static final String TAG = "DebugLog";

    private DebugLog() {
    }

    /** "Class.method:line" of the first caller outside this class. */
    static String caller() {
        // Frame 0 is caller() itself, and log and trace are also in DebugLog. The first frame from
        // another class is therefore the real caller.
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String cls = e.getClassName();
            if (!cls.equals(DebugLog.class.getName())) {
                return cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName() + ":" + e.getLineNumber();
            }
        }
        // Empty only when every frame belongs to DebugLog.
        return "";
    }

    /** Marks that the calling line ran (debug level). */
    public static void log() {
        Log.d(TAG, caller());
    }

    /** Marks that the calling line ran (verbose level). */
    public static void trace() {
        Log.v(TAG, caller());
    }

    public static void logState() {
        log();
    }

    public static void logCall() {
        log();
    }

    public static void printTrace() {
        trace();
    }

    /** Hands a lifecycle event to the activity's LifecycleRegistry (what ReportFragment does). */
    public static void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
        // Activities without a LifecycleRegistry are left unchanged.
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    // ---- screen ----

    static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    /** Cards across the screen in a template strip: 4 on tablets, 2 on phones. */
    public static int getSpanCount(Activity activity) {
        // The value comes from resources, so it follows the device's resource qualifiers.
        return activity.getResources().getBoolean(R.bool.isTablet) ? 4 : 2;
    }

    // ---- player errors ----

    /** Crash-report text of a playback failure on a screen for a media path. */
    public static String describe(String screen, PlaybackException error, String path) {
        return screen + " onPlayerError: " + error.getErrorCodeName() + " (" + error.errorCode + ") "
                + error.getMessage() + "\nPath: " + path;
    }

    public static String buildLog(String screen, PlaybackException error, String path) {
        return describe(screen, error, path);
    }

    public static String formatError(String screen, PlaybackException error, String path) {
        return describe(screen, error, path);
    }

    public static String buildErrorMessage(String screen, PlaybackException error, String path) {
        return describe(screen, error, path);
    }

    // ---- plan prices ----

    /**
     * Price of a plan from the billing product details: the base plan's recurring phase for a
     * subscription, the one-time offer for an in-app product; null when not loaded.
     */
    public static PriceInfo getPriceInfo(Activity activity, String productId, String logText) {
        // A null productId and missing details both log a warning and return null.
        Object cached = productId == null ? null : BillingManager.getInstance().productDetailsMap.get(productId);
        if (!(cached instanceof ProductDetails)) {
            Log.w(TAG, logText + " > no product details for " + productId);
            return null;
        }
        ProductDetails details = (ProductDetails) cached;
        try {
            JSONObject json = new JSONObject();
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                // An offer without an offer id is the base plan. The last such offer wins; if
                // there is none, the first offer is used.
                for (ProductDetails.SubscriptionOfferDetails o : offers) {
                    if (o.getOfferId() == null) {
                        offer = o;
                    }
                }
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                // The last pricing phase is the recurring price that follows any trial or
                // introductory phases.
                ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                json.put("billingPeriod", phase.getBillingPeriod()).put("formattedPrice", phase.getFormattedPrice())
                        .put("priceAmountMicros", phase.getPriceAmountMicros()).put("priceCurrencyCode", phase.getPriceCurrencyCode())
                        .put("recurrenceMode", phase.getRecurrenceMode()).put("billingCycleCount", phase.getBillingCycleCount());
            } else if (details.getOneTimePurchaseOfferDetails() != null) {
                ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                json.put("formattedPrice", offer.getFormattedPrice()).put("priceAmountMicros", offer.getPriceAmountMicros())
                        .put("priceCurrencyCode", offer.getPriceCurrencyCode());
            } else {
                Log.w(TAG, logText + " > no offer in " + details);
                return null;
            }
            return new PriceInfo(json);
        } catch (JSONException | RuntimeException e) {
            // Any JSON or runtime error yields null instead of throwing.
            Log.w(TAG, logText + " > " + e);
            return null;
        }
    }

    /** The store's formatted price when there is one, else the configured default text. */
    public static String formatPrice(String defaultText, String formattedPrice) {
        // An empty formatted price counts as missing.
        return formattedPrice != null && !formattedPrice.isEmpty() ? formattedPrice : defaultText;
    }

    /** Currency symbol of the formatted price, else its currency code, else the default. */
    public static String getCurrency(PriceInfo price, String defaultCurrency) {
        if (price.formattedPrice != null) {
            // Takes the first run of characters that are not digits, dots, underscores, commas or
            // whitespace. Example: "US$4.99" gives "US$".
            Matcher matcher = Pattern.compile("[^\\d._,\\s]+").matcher(price.formattedPrice);
            if (matcher.find()) {
                return matcher.group();
            }
        }
        // price itself must not be null; only its fields are checked.
        return price.currencyCode != null && !price.currencyCode.isEmpty() ? price.currencyCode : defaultCurrency;
    }

    /** Weeks in a plan (getLivePurchaseId kinds: 5 weekly, 1 monthly, 2 six months, 3 twelve months). */
    static double weeks(int plan) {
        // Example: monthly is 52.14288 / 12 = 4.34524 weeks, and six months is 52.14288 / 2 =
        // 26.07144.
        switch (plan) {
            case 1:
                return 4.34524;
            case 2:
                return 26.07144;
            case 3:
                return 52.14288;
            default:
                // Any other plan, including 5 (weekly), counts as one week.
                return 1.0;
        }
    }

    /**
     * Percent saved by buying plan toPlan (price toMicros) instead of the same time in plan
     * fromPlan (price fromMicros), rounded; 0 without a base price.
     */
    public static int getOfferPercent(int fromPlan, int toPlan, long fromMicros, long toMicros) {
        // Example: weekly at 2,000,000 micros against twelve months at 52,000,000. The full price
        // is 2,000,000 × 52.14288 = 104,285,760, so the saving is round((1 − 0.4986) × 100) = 50.
        double fullPrice = fromMicros * weeks(toPlan) / weeks(fromPlan);
        // A fromMicros of zero or less gives 0 instead of dividing by zero.
        if (fullPrice <= 0) {
            return 0;
        }
        // A toMicros above the full price gives a negative percent.
        return (int) Math.round((1.0 - toMicros / fullPrice) * 100.0);
    }

    public static void logPriceComparison(long computedMicros, long offerMicros) {
        Log.d(TAG, "lifetime price from plan: " + computedMicros + " micros, store offer: " + offerMicros + " micros");
    }

    /** Rounds a whole price up to a multiple of ten once it reaches 100 (e.g. 208 gives 210). */
    public static long roundPrice(int price) {
        // Example: 95 stays 95, 100 stays 100, and 101 gives 110.
        return price < 100 ? price : (long) Math.ceil(price / 10.0) * 10;
    }
}
