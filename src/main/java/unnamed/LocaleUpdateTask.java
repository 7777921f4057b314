/*
 * Runnable whose mode selects one of three jobs. Mode 0 syncs app locales on API 33 and later. If
 * the component is not yet enabled, it reads the application locales from the first live
 * delegate's locale service. When those are empty, it pushes the stored locale tags to the system,
 * then enables the component so later runs skip this step. Mode 0 always sets
 * AppDelegate.localesSynced. Mode 1 runs mode 2 on a new one-thread executor, and mode 2 installs
 * DebugLog with an InstallExecutor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleUpdateTask implements Runnable {
    public final int mode;
    public final Context context;

    public LocaleUpdateTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33 nothing is synced, but localesSynced is still set.
                if (sdkInt >= 33) {
                    Context context = this.context;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Enabled state 1 marks the sync as already done. Any other state, including
                    // the default, runs it.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        AppLocaleList locales;
                        resolved: {
                            if (sdkInt >= 33) {
                                Iterator iterator = AppDelegate.activeDelegates.iterator();
                                // Only the first live delegate that has a context is asked for its locale service.
                                while (true) {
                                    SetIterator setIterator = (SetIterator) iterator;
                                    Object localeManager;
                                    if (setIterator.hasNext()) {
                                        AppDelegate delegate = (AppDelegate) ((WeakReference) setIterator.next()).get();
                                        // Delegates whose weak reference was cleared, or whose
                                        // context is null, are skipped.
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((AppDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        // With no usable delegate left, localeManager is null and
                                        // locales falls back to EMPTY.
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList localeList = LocaleManagerHelper.getApplicationLocales(localeManager);
                                        locales = new AppLocaleList(new PlatformLocaleList(localeList));
                                        break resolved;
                                    }
                                    break;
                                }
                                locales = AppLocaleList.EMPTY;
                            } else {
                                locales = AppDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = AppLocaleList.EMPTY;
                                }
                            }
                        }
                        // Stored tags are written only when the system reports no app locales, so
                        // a choice already made there is kept.
                        if (locales.list.isEmpty()) {
                            String tags = AbstractHelper.readLocaleTags(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleManagerHelper.setApplicationLocales(localeManager, LocaleListHelper.forLanguageTags(tags));
                            }
                        }
                        // Enables the component with flag 1 (DONT_KILL_APP), so the process keeps
                        // running and later runs skip the sync.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every mode-0 run, whatever the API level or outcome.
                AppDelegate.localesSynced = true;
                return;
            }
            case 1:
                // The executor has zero core threads, at most one thread and an unbounded queue.
                // Its single worker runs mode 2 off the calling thread and exits once idle,
                // because keep-alive is 0.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new LocaleUpdateTask(this.context, 2));
                return;
            default:
                DebugLog.install(this.context, new InstallExecutor(2), DebugLog.defaultCallback, false);
                return;
        }
    }
}
