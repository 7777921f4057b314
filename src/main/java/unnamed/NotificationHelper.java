/*
 * Answers whether the app may post notifications. API 24 and above delegate to NotificationApi24,
 * while older releases ask AppOpsManager through reflection. Any failure in that lookup counts as
 * enabled.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class NotificationHelper {
    public static NotificationState notificationState;
    public static final Object lock = new Object();
    public static String channelId;
    public static HashSet channelSet = new HashSet();
    public static final Object groupLock = new Object();
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 24) {
            return NotificationApi24.areNotificationsEnabled(this.notificationManager);
        }
        Context context = this.context;
        // "appops" is the system service name under which AppOpsManager is registered.
        AppOpsManager appOpsManager = (AppOpsManager) context
                .getSystemService("appops");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            // The method and the op constant are looked up by name at runtime, so any lookup or
            // invocation failure lands in the catch below.
            Class clazz = Class.forName(AppOpsManager.class.getName());
            Method checkOp = clazz.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE,
                    String.class});
            // OP_POST_NOTIFICATION is static, so Field.get ignores the object passed to it.
            int opPostNotification = (Integer) clazz.getDeclaredField("OP_POST_NOTIFICATION").get(
                    Integer.class);
            // Mode 0 is AppOpsManager.MODE_ALLOWED and means enabled; every other mode reports
            // false.
            return ((Integer) checkOp.invoke(appOpsManager, new Object[]{opPostNotification, uid, packageName}))
                    .intValue() == 0;
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                | InvocationTargetException | IllegalAccessException | RuntimeException e) {
            // When the check cannot be performed, notifications are reported as enabled.
            return true;
        }
    }
}
