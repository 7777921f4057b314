package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.ui.BusinessCardApplication;

import java.util.Locale;

/**
 * The application's context and the app/device facts put into support mails and reports.
 */
public final class AppInfo {
    private static AppInfo instance;
    public final Context context;

    private AppInfo(Context context) {
        this.context = context;
    }

    /**
     * Created lazily from BusinessCardApplication.instance. If that field is still null on the
     * first call, the cached instance keeps a null context for good.
     */
    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo(BusinessCardApplication.instance);
        }
        return instance;
    }

    /** The installed version name, or "" when the package is not found. */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The network's country code, else the default locale's country. */
    public String getCountry() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkCountryIso returns lowercase codes such as "in". It is empty when no network
        // is registered, so the locale fallback below covers that case as well.
        String country = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
        // Upper-cased so both branches return the same form, e.g. "IN".
        return country == null || country.isEmpty() ? Locale.getDefault().getCountry() : country.toUpperCase(Locale.ROOT);
    }
}
