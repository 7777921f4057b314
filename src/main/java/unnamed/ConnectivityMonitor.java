/*
 * Tracks network connectivity for a start/stop lifecycle: onStart reads the current state, posts a
 * task to the main thread and registers a receiver for connectivity-change broadcasts, and onStop
 * unregisters it. The registered flag makes repeated starts or stops do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

public final class ConnectivityMonitor implements StartStopListener {
  public final ConnectivityListener listener;
  public final ConnectivityReceiver connectivityReceiver;
  public final Context context;
  public final int networkType;
  public boolean connected;

  public boolean registered;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public ConnectivityMonitor(Context context, ConnectivityListener listener) {
    this.connectivityReceiver = new ConnectivityReceiver(this, 3);
    this.context = context;
    this.listener = listener;
    this.networkType = -1;
  }

  @Override
  public void onStart() {
    if (registered) {
      return;
    }

    DebugLog.trace();
    connected = ContextUtils.isNetworkConnected(context, networkType);
    DebugLog.trace();
    handler.post(new IndexedRunnable(this, 6));

    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    context.registerReceiver(connectivityReceiver, filter);
    registered = true;
  }

  @Override
  public void onStop() {
    // Unregistering a receiver that is not registered makes Android throw
    // IllegalArgumentException, so this guard matters when onStop is called without an earlier
    // onStart.
    if (!registered) {
      return;
    }

    DebugLog.trace();
    context.unregisterReceiver(connectivityReceiver);
    registered = false;
  }
}
