/*
 * Gathers static helpers used across screens: styling a PRO label, formatting colors and dates,
 * taking a file name from a URL, checking connectivity and screen liveness, opening links in a
 * custom tab, composing support emails, sharing an image, showing snackbars, and sending
 * diagnostics to Crashlytics. Most entry points first call isContextAlive or isActivityAlive and
 * return quietly when the screen is gone or finishing. Failures are mostly caught and printed, or
 * turned into a toast, rather than thrown. The report builders read the BillingManager,
 * PremiumManager and AppInfo singletons at the moment of the call.
 */
package unnamed;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.hapticfeedback.HapticCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public abstract class ShareUtils {
    /**
     * Built once with the device's default locale as it was when the class loaded, so later locale
     * changes don't affect currentDate.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Returns null when the activity is gone. Otherwise it copies the text and, from the first
     * occurrence of PRO padded by three spaces on each side to the end, shrinks the text to 80%
     * and adds a ColorSpan with the set foreground and background. An empty text skips styling.
     */
    public static SpannableStringBuilder styleProSpan(Activity activity, String text) {
        if (!isContextAlive(activity)) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        if (spannableStringBuilder.length() > 0) {
            try {
                // When the marker is absent, indexOf returns -1 and setSpan throws. The catch then
                // returns the text unstyled.
                spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), spannableStringBuilder.toString().indexOf("   PRO   "), spannableStringBuilder.length(), 33);
                ColorSpan colorSpan = new ColorSpan();
                colorSpan.foregroundColor = -65536;
                colorSpan.backgroundColor = -1;
                spannableStringBuilder.setSpan(colorSpan, spannableStringBuilder.toString().indexOf("   PRO   "), spannableStringBuilder.length(), 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableStringBuilder;
    }

    public static String toHexColor(int color) {
        // Prints all eight hex digits in lowercase, alpha first, so a negative int shows its raw
        // bits. For example, 0xFF00FF00 gives #ff00ff00.
        return String.format("#%08x", Integer.valueOf(color));
    }

    public static String currentDate() {
        return dateFormat.format(new Date());
    }

    /**
     * Returns the last path segment with any query and fragment removed. It returns an empty
     * string for null input, for URLs the URL class rejects, and for URLs that end right after
     * their host, since those have no file name.
     */
    public static String extractFileName(String url) {
        if (url == null) {
            return "";
        }
        try {
            String host = new URL(url).getHost();
            if (host.length() > 0 && url.endsWith(host)) {
                return "";
            }
            int lastIndexOf = url.lastIndexOf('/') + 1;
            int length = url.length();
            // A missing '?' falls back to the full length, so the min below picks the fragment
            // start or the string end.
            int queryStart = url.lastIndexOf('?');
            if (queryStart == -1) {
                queryStart = length;
            }
            int fragmentStart = url.lastIndexOf('#');
            if (fragmentStart != -1) {
                length = fragmentStart;
            }
            // For a path ending /dir/img.png?x=1#top, queryStart points at '?' and length at '#'.
            // end takes the smaller, and the backward search for '/' from end-1 yields img.png.
            int end = Math.min(queryStart, length);
            return url.substring(url.lastIndexOf('/', end - 1) + 1, end);
        } catch (MalformedURLException unused) {
            return "";
        }
    }

    /**
     * Asks the connectivity service for the active network. No network, a dead context, or any
     * exception along the way all count as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        if (!isContextAlive(context)) {
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        // The activity must be non-null and neither destroyed nor finishing.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public static boolean isContextAlive(Context context) {
        // Activities get the same destroyed and finishing test as isActivityAlive. Any other
        // non-null context, such as an application context, counts as alive.
        return context != null && (!(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing()));
    }

    /**
     * Builds a custom tab with no title, tinted with colorStart, then picks which installed app
     * receives it. Any throwable on the way, including a null url or no app able to open it, ends
     * in a no-app-found toast.
     */
    public static void openUrlInCustomTab(Activity activity, String url) {
        try {
            if (!isContextAlive(activity)) {
                return;
            }
            CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
            customTabsBuilder.setShowTitle(false);
            // OR-ing in 0xff000000 forces the alpha byte to 255, so the toolbar color is always
            // opaque.
            int color = ContextCompat.getColor(activity, R.color.colorStart) | 0xff000000;
            customTabsBuilder.setToolbarColor(color);
            CustomTabsIntent customTabsIntent = customTabsBuilder.build();
            Objects.toString(Uri.parse(url));
            boolean startsWith = url.startsWith("http://play.google.com/");
            // This is the intent launchUrl sends, so calling setPackage on it pins which app opens
            // the link.
            Intent intent = customTabsIntent.intent;
            // Play Store links open in the Play Store app when it is enabled, otherwise prefer Chrome.
            if (startsWith || url.startsWith("https://play.google.com/")) {
                PackageManager packageManager = activity.getPackageManager();
                boolean playStoreEnabled = false;
                try {
                    // An absent package throws NameNotFoundException, which leaves the flag false.
                    // An installed but disabled app also counts as unavailable.
                    playStoreEnabled = packageManager.getApplicationInfo("com.android.vending", 0).enabled;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (playStoreEnabled) {
                    intent.setPackage("com.android.vending");
                    customTabsIntent.launchUrl(activity, Uri.parse(url));
                    return;
                }
            }
            // Reached for non-store URLs, and for store URLs when the store app is absent or
            // disabled.
            PackageManager packageManager = activity.getPackageManager();
            boolean chromeEnabled = false;
            try {
                chromeEnabled = packageManager.getApplicationInfo("com.android.chrome", 0).enabled;
            } catch (PackageManager.NameNotFoundException unused2) {
            }
            if (chromeEnabled) {
                intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            } else {
                // With no browser package pinned, the system chooses any handler, and a failure
                // falls to the toast below.
                customTabsIntent.launchUrl(activity, Uri.parse(url));
            }
        } catch (Throwable unused3) {
            Toast.makeText(activity, R.string.err_no_app_found, 1).show();
        }
    }

    /**
     * Builds a send intent pinned to one mail app, with the support address, the subject, and the
     * body followed by a diagnostics footer. Nothing happens for a dead activity or when that app
     * can't resolve the intent.
     */
    public static void sendEmail(Activity activity, String subject, String body) {
        String format;
        if (isContextAlive(activity)) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("message/rfc822");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.setPackage("com.google.android.gm");
            StringBuilder sb = new StringBuilder();
            sb.append(body);
            sb.append("");
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService("phone");
            // Upper-cases the network country code, or uses a single space without a telephony
            // service. For example, us becomes the tag [ US ][ P ] for a premium user and [ US ][
            // F ] otherwise.
            String upperCase = telephonyManager != null ? telephonyManager.getNetworkCountryIso().toUpperCase() : " ";
            StringBuilder append = new StringBuilder("[ ");
            append.append(upperCase);
            String prefix = append.append(" ][ ").toString();
            AppInfo.getInstance().getClass();
            String osVersion = Build.VERSION.RELEASE;
            if (PremiumManager.getInstance().isPremium()) {
                format = prefix + "P ]";
            } else {
                format = prefix + "F ]";
            }
            // The footer lists the display name, package name, app version with the country and
            // tier tag, device model and OS release, in that order.
            sb.append("\n\nApp Name: " + activity.getString(R.string.display_name) + "\nApp Package Name: " + AppInfo.getInstance().context.getApplicationContext().getPackageName() + "\nApp Version: " + AppInfo.getInstance().getAppVersion() + "  " + format + "\nDevice Platform: Android(" + Build.MODEL + ")\nDevice OS: " + osVersion);
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            // resolveActivity returns null when the pinned app is missing. In that case the method
            // returns without starting anything, and no ActivityNotFoundException is thrown.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Sends the same message as sendEmail but takes a BaseFragmentActivity and has no liveness
     * check, so it also runs for a finishing screen.
     */
    public static void sendEmailFromBase(BaseFragmentActivity baseFragmentActivity, String subject, String body) {
        String format;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.setPackage("com.google.android.gm");
        StringBuilder sb = new StringBuilder();
        sb.append(body);
        sb.append("");
        TelephonyManager telephonyManager = (TelephonyManager) baseFragmentActivity.getSystemService("phone");
        String upperCase = telephonyManager != null ? telephonyManager.getNetworkCountryIso().toUpperCase() : " ";
        StringBuilder append = new StringBuilder("[ ");
        append.append(upperCase);
        String prefix = append.append(" ][ ").toString();
        AppInfo.getInstance().getClass();
        String osVersion = Build.VERSION.RELEASE;
        if (PremiumManager.getInstance().isPremium()) {
            format = prefix + "P ]";
        } else {
            format = prefix + "F ]";
        }
        sb.append("\n\nApp Name: " + baseFragmentActivity.getString(R.string.display_name) + "\nApp Package Name: " + AppInfo.getInstance().context.getApplicationContext().getPackageName() + "\nApp Version: " + AppInfo.getInstance().getAppVersion() + "  " + format + "\nDevice Platform: Android(" + Build.MODEL + ")\nDevice OS: " + osVersion);
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        if (intent.resolveActivity(baseFragmentActivity.getPackageManager()) != null) {
            baseFragmentActivity.startActivity(intent);
        }
    }

    public static void shareImage(Activity activity, String imagePath, String packageName) {
        boolean imageExists;
        // A null path also takes this file route.
        if (imagePath == null || !imagePath.startsWith("content://")) {
            String filePath = FileUtils.addFileScheme(imagePath);
            if (!FileUtils.fileExists(filePath)) {
                Toast.makeText(activity, R.string.err_no_img, 1).show();
                return;
            }
            try {
                Uri fileUri = FileProvider.getUriForFile(activity, "com.invitationcardmaker.videomaker.provider", new File(filePath.replace("file://", "").trim()));
                fileUri.toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(268435456);
                intent.putExtra("android.intent.extra.STREAM", fileUri);
                intent.setType("image/*");
                if (packageName.length() > 0) {
                    intent.setPackage(packageName);
                }
                // The shared text is the share_email_body format filled with the app name,
                // followed by a store listing link built from this app's package name.
                intent.putExtra("android.intent.extra.TEXT", String.format(activity.getString(R.string.share_email_body), activity.getString(com.coder.ffmpeg.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                ActivityInfo resolveActivityInfo = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
                // The target is resolved before launch. A missing or non-exported activity shows a
                // toast instead of opening the chooser.
                if (resolveActivityInfo == null || !resolveActivityInfo.exported) {
                    Toast.makeText(activity, R.string.err_no_app_found, 1).show();
                } else {
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Uri imageUri = Uri.parse(imagePath);
            String rootPath = FileUtils.externalStorageDir;
            imageUri.toString();
            // Missing or blank input counts as no image, and no query is made.
            if (activity == null || imageUri == null || imageUri.toString() == null || imageUri.toString().length() == 0) {
                imageExists = false;
            } else {
                // The content uri is valid only if the provider returns at least one row for it.
                ContentResolver contentResolver = activity.getContentResolver();
                boolean hasRows = false;
                Cursor cursor = null;
                try {
                    // query can return null. getCount on null then throws, and the catch leaves
                    // hasRows false.
                    cursor = contentResolver.query(imageUri, null, null, null, null);
                    if (cursor.getCount() > 0) {
                        hasRows = true;
                    }
                } catch (Exception e) {
                    e.toString();
                } catch (Throwable th) {
                    // Throwables that aren't Exceptions still close the cursor before they
                    // propagate. Caught Exceptions continue to the close below.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception unused) {
                        }
                    }
                    throw th;
                }
                // Closes on the normal and caught-exception paths. Close failures other than
                // runtime exceptions are ignored.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception unused2) {
                    }
                }
                imageExists = hasRows;
            }
            if (!imageExists) {
                Toast.makeText(activity, R.string.err_no_img, 1).show();
                return;
            }
            try {
                imageUri.toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(268435456);
                intent.putExtra("android.intent.extra.STREAM", imageUri);
                intent.setType("image/*");
                // Same pinning and text as the file route. Only how the image's existence is
                // checked differs.
                if (packageName.length() > 0) {
                    intent.setPackage(packageName);
                }
                intent.putExtra("android.intent.extra.TEXT", String.format(activity.getString(R.string.share_email_body), activity.getString(com.coder.ffmpeg.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                ActivityInfo resolveActivityInfo = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
                if (resolveActivityInfo == null || !resolveActivityInfo.exported) {
                    Toast.makeText(activity, R.string.err_no_app_found, 1).show();
                } else {
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSnackbar(Activity activity, View view, int messageRes) {
        try {
            // Does nothing for a dead activity or a null view. Any failure while building or
            // showing the snackbar is printed, not thrown.
            if (!isContextAlive(activity) || view == null) {
                return;
            }
            Snackbar.make(view, messageRes, 0).show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void showSnackbarText(Activity activity, View view, String text) {
        try {
            if (!isContextAlive(activity) || view == null) {
                return;
            }
            // Null or empty text is skipped, so no blank snackbar appears.
            if (text != null && !text.isEmpty()) {
                Snackbar.make(view, text, 0).show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void showSnackbarAnchored(Activity activity, View view, ViewGroup viewGroup, String text) {
        try {
            // Every argument is checked first, so a missing anchor ends the call quietly instead
            // of showing an unanchored snackbar.
            if (!isContextAlive(activity) || view == null || viewGroup == null || text == null || text.isEmpty()) {
                return;
            }
            Snackbar make = Snackbar.make(view, text, 0);
            // The anchor makes the snackbar appear above viewGroup instead of at the bottom of the
            // parent.
            make.setAnchorView(viewGroup);
            make.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows the fixed failed-to-pick-image message on the card, anchored above the given layout,
     * with the same quiet handling of dead screens and errors.
     */
    public static void showPickImageError(Activity activity, HapticCardView hapticCardView, LinearLayout linearLayout) {
        try {
            if (!isContextAlive(activity) || hapticCardView == null || linearLayout == null) {
                return;
            }
            Snackbar make = Snackbar.make(hapticCardView, R.string.err_failed_to_pick_img, 0);
            make.setAnchorView(linearLayout);
            make.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void logException(Throwable th) {
        // Records the throwable as a non-fatal Crashlytics report only when getInstance returns an
        // instance.
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }

    /**
     * Joins the fields as labelled lines in a fixed order. A null string argument appears as the
     * text null.
     */
    public static String buildErrorReport(String title, String function, String callback, String error, int errorCode, String appName, String message) {
        StringBuilder sb = new StringBuilder("Title : ");
        sb.append(title);
        sb.append("\nFunction : ");
        sb.append(function);
        sb.append("\nCallback : ");
        return sb.append(callback).append("\nError : ").append(error).append("\nError_code : ").append(errorCode).append("\nApp_name : ").append(appName).append("\nMessage : ").append(message).toString();
    }

    public static void reportBillingState(Activity activity, String str, String str2) {
        // Sends only for an alive activity and non-empty strings. str has only an isEmpty check,
        // so callers must pass it non-null.
        if (isActivityAlive(activity) && str2 != null && !str2.isEmpty() && !str.isEmpty()) {
            // Wraps the snapshot in a new Throwable so it reaches Crashlytics as a report. The
            // message carries the client connection, the flow-in-progress flag, the connection
            // state name, the product list, premium status and connectivity, all read when the
            // call is made.
            String str3 = "\nVersion: 4\nScreen_Name: " + str + "\n" + str2 + "\nis Billing Client Connected?: " + BillingManager.getInstance().isBillingClientConnected2() + "\nis Billing Client Process status: " + BillingManager.getInstance().flowInProgress + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionStateName() + "\nProduct Price List: " + BillingManager.getInstance().getProductIdList() + "\nIs User PRO: " + PremiumManager.getInstance().isPremium() + "\nIs User Online: " + isNetworkConnected(activity);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(str3));
        }
    }

    public static void reportPurchaseScreen(Activity activity, String str) {
        // Sends the same snapshot under a fixed screen name and utils label, with the message
        // inserted between the header and the billing fields.
        if (isActivityAlive(activity) && str != null && !str.isEmpty()) {
            String str2 = "\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n" + str + "\nis Billing Client Connected?: " + BillingManager.getInstance().isBillingClientConnected2() + "\nis Billing Client Process status: " + BillingManager.getInstance().flowInProgress + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionStateName() + "\nProduct Price List: " + BillingManager.getInstance().getProductIdList() + "\nIs User PRO: " + PremiumManager.getInstance().isPremium() + "\nIs User Online: " + isNetworkConnected(activity);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(str2));
        }
    }

    public static void reportPurchaseScreenIfNeeded(Activity activity, String str) {
        // Reports only when something looks off: the client is disconnected, the product list is
        // empty, or no flow is in progress. For example, a connected client with products and a
        // running flow sends nothing.
        if (isActivityAlive(activity) && str != null && !str.isEmpty() && (!BillingManager.getInstance().isBillingClientConnected2() || BillingManager.getInstance().getProductIdList().isEmpty() || !BillingManager.getInstance().flowInProgress)) {
            String str2 = "\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n" + str + "\nis Billing Client Connected?: " + BillingManager.getInstance().isBillingClientConnected2() + "\nis Billing Client Process status: " + BillingManager.getInstance().flowInProgress + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionStateName() + "\nProduct Price List: " + BillingManager.getInstance().getProductIdList() + "\nIs User PRO: " + PremiumManager.getInstance().isPremium() + "\nIs User Online: " + isNetworkConnected(activity);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(str2));
        }
    }

    public static void reportPurchaseFailure(Activity activity, String str) {
        // Builds the same fixed-screen snapshot as reportPurchaseScreen, with no billing-state
        // condition beyond liveness and a non-empty message.
        if (isActivityAlive(activity) && str != null && !str.isEmpty()) {
            String str2 = "\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n" + str + "\nis Billing Client Connected?: " + BillingManager.getInstance().isBillingClientConnected2() + "\nis Billing Client Process status: " + BillingManager.getInstance().flowInProgress + "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionStateName() + "\nProduct Price List: " + BillingManager.getInstance().getProductIdList() + "\nIs User PRO: " + PremiumManager.getInstance().isPremium() + "\nIs User Online: " + isNetworkConnected(activity);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(str2));
        }
    }

    /**
     * Builds a numbered device profile (model, maker, OS, pixel resolution, country, language,
     * time zone, phone or tablet) and places it between the screen name and the developer message,
     * uri and content values. uri and contentValues must be non-null, because toString is called
     * on both.
     */
    public static String buildDebugInfo(String screenName, Uri uri, ContentValues contentValues, String developerMessage) {
        StringBuilder sb = new StringBuilder("ScreenName : ");
        sb.append(screenName);
        sb.append("\nDevice Info : ");
        AppInfo appInfo = AppInfo.getInstance();
        appInfo.getClass();
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("\n1) Platform: Android");
        deviceInfo.append("\n2) getDeviceModelName: ");
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String osVersion = Build.VERSION.RELEASE;
        deviceInfo.append(model);
        deviceInfo.append("\n3) getDeviceVendorName: ");
        deviceInfo.append(manufacturer);
        deviceInfo.append("\n4) getOSVersion: ");
        deviceInfo.append(osVersion);
        deviceInfo.append("\n5) getResolution: ");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) appInfo.context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        deviceInfo.append(displayMetrics.widthPixels + "x" + displayMetrics.heightPixels);
        deviceInfo.append("\n6) getCountry: ");
        deviceInfo.append(appInfo.getCountry());
        deviceInfo.append("\n7) getLanguage: ");
        deviceInfo.append(Locale.getDefault().getLanguage());
        deviceInfo.append("\n8) getLocaleCode: NA");
        deviceInfo.append("\n9) getTimeZone: ");
        deviceInfo.append(TimeZone.getDefault().getID());
        deviceInfo.append("\n10) getDeviceType: ");
        // The low four bits of screenLayout give the screen size class. A value of 3 or more is
        // labelled tablet, and anything smaller phone.
        deviceInfo.append((appInfo.context.getResources().getConfiguration().screenLayout & 15) >= 3 ? "tablet" : "phone");
        sb.append(deviceInfo.toString());
        sb.append("\nDeveloperMessage : ");
        sb.append(developerMessage);
        sb.append("\nFile Uri : ");
        sb.append(uri.toString());
        sb.append("\nContentValues : ");
        sb.append(contentValues.toString());
        sb.append("\n");
        return sb.toString();
    }

    public static String withHashPrefix(String color) {
        // Adds a leading # only when it is missing, so ff0000 becomes #ff0000 and #ff0000 stays
        // the same. A null color throws.
        return color.startsWith("#") ? color : "#".concat(color);
    }
}
