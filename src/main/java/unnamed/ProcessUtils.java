/*
 * Finds the name of the running process and compares it with the application's default process
 * name to tell whether the code runs in the main process. The name is looked up in three tiers,
 * from cheapest to most expensive: the public API on newer platforms, then a reflective call, then
 * a scan of running processes by pid. It returns null when every tier fails.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.Configuration;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {
    static {
        Logger2.createTag("ProcessUtils");
    }

    private static String getCurrentProcessName(Context context) {
        // API 28 and later expose the process name directly, so reflection is skipped there.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            // On older releases the hidden static ActivityThread.currentProcessName is called
            // reflectively. Any failure is logged and the code falls through to the process scan.
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName", null);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable th2) {
            Logger2.getInstance().logError(th2);
        }
        // Last resort: the process whose pid matches this one supplies the name. An empty or null
        // process list leads to a null result.
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    if (runningAppProcessInfo.pid == myPid) {
                        return runningAppProcessInfo.processName;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context, Configuration processProvider) {
        String currentProcessName = getCurrentProcessName(context);
        processProvider.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(currentProcessName, null);
        }
        // The default process name comes from ApplicationInfo. A null current name never equals
        // it, so an unresolved name counts as not the main process.
        return TextUtils.equals(currentProcessName, context.getApplicationInfo().processName);
    }
}
