/*
 * Tracks the current non-cancelable progress dialog in a static field. Showing a message replaces
 * that field with a new dialog, and dismissing clears it. Both static methods lock on the class,
 * so show and dismiss calls on different threads cannot interleave.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public final class SingleProgressDialog extends ProgressDialog implements DialogInterface.OnCancelListener {

    public static volatile SingleProgressDialog instance;
    public WeakReference contextRef;

    public SingleProgressDialog(Context context, int i4) {
        super(context, i4);
    }

    public static synchronized void showProgress(Context context, String str) {
        synchronized (SingleProgressDialog.class) {
            try {
                SingleProgressDialog sxd = instance;
                if (sxd != null && sxd.isShowing()) {
                    // The context is cast to Activity unconditionally; if that activity is
                    // finishing, the old dialog is not dismissed before it is replaced.
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing()) {
                        instance.dismiss();
                    }
                }
                SingleProgressDialog sxd2 = new SingleProgressDialog(context, -1);
                sxd2.contextRef = new WeakReference(context);
                sxd2.setOnCancelListener(sxd2);
                instance = sxd2;
                sxd2.setMessage(str);
                instance.setCancelable(false);
                SingleProgressDialog sxd3 = instance;
                // Showing needs a non-null Activity that is not finishing; otherwise the new
                // dialog is still stored in the field but never shown.
                if (sxd3 != null && !sxd3.isShowing() && context != null) {
                    Activity activity2 = (Activity) context;
                    if (!activity2.isFinishing()) {
                        instance.show();
                    }
                }
            } catch (IllegalArgumentException e6) {
                e6.printStackTrace();
            }
        }
    }

    public static synchronized void dismissProgress() {
        synchronized (SingleProgressDialog.class) {
            try {
                SingleProgressDialog sxd = instance;
                if (sxd != null && sxd.isShowing()) {
                    instance.dismiss();
                }
                // Cleared even when the dialog was not showing, so the next show always builds a
                // fresh dialog.
                instance = null;
            } catch (IllegalArgumentException e6) {
                e6.printStackTrace();
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Context context = (Context) this.contextRef.get();
    }
}
