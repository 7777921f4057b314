/*
 * Tracks network connectivity for a listener. register and unregister each queue a
 * RegistrationTask on AsyncTask's serial executor, so these tasks run one at a time, in submission
 * order, off the caller's thread. isNetworkConnected reads the active network from the
 * ConnectivityManager supplier. registered and connected are volatile, so a change made on one
 * thread is seen by the others.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class NetworkStateReceiver implements NetworkMonitor {
    public static final Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;
    public final StateListener listener;
    public final ValueProvider connectivityManager;
    public volatile boolean registered;
    public volatile boolean connected;
    public final Context appContext;
    public final ReceiverTask updateRunnable = new ReceiverTask(this, 4);

    public NetworkStateReceiver(Context context, Config2 config2, NetworkStateListener networkStateListener) {
        // The application context is kept so that the receiver does not hold on to an activity.
        this.appContext = context.getApplicationContext();
        this.connectivityManager = config2;
        this.listener = networkStateListener;
    }

    @Override
    public final boolean register() {
        serialExecutor.execute(new RegistrationTask(this, 0));
        // Always reports success, because the registration itself happens later on the executor.
        return true;
    }

    public final boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = ((ConnectivityManager) this.connectivityManager.get()).getActiveNetworkInfo();
        } catch (RuntimeException unused) {
            return true;
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final void unregister() {
        serialExecutor.execute(new RegistrationTask(this, 1));
    }
}
