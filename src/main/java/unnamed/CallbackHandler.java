/*
 * A Handler whose dispatch is fixed at construction by mode. In modes 0 and 1 it runs a message's
 * Runnable callback and then counts down the CallbackRecord carried in message.obj, under the lock
 * of the shared CallbackRegistry.pending map. Messages without a callback fall back to the default
 * Handler dispatch. Any other mode, including the 2 set by the no-argument constructor, does
 * nothing with the message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public final class CallbackHandler extends Handler {

    /**
     * Final and read on every message, so a handler's behaviour never changes after construction.
     */
    public final int mode;

    public CallbackHandler() {
        this.mode = 2;
    }

    private void runCallback(Message message) {
        Runnable callback = message.getCallback();

        if (callback != null) {
            callback.run();
            // Whenever a callback is set, message.obj must be a CallbackRecord, or this cast
            // throws ClassCastException.
            CallbackRecord token = (CallbackRecord) message.obj;
            HashMap hashMap = CallbackRegistry.pending;

            synchronized (hashMap) {
                // The count is read and then decremented; i == 1 means this run brought it to
                // zero. Holding the map's lock keeps the decrement and the map update together
                // across threads.
                int i = token.pendingCount;
                token.pendingCount = i - 1;
                if (i == 1) {
                    CallbackRecord removed = (CallbackRecord) hashMap.remove(null);
                    if (removed != token) {
                        hashMap.put(null, removed);
                    }
                }
            }
        } else {
            super.handleMessage(message);
        }
    }

    private void handleOther(Message message) {
    }


    public CallbackHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                Runnable callback = message.getCallback();
                if (callback != null) {
                    callback.run();
                    // Same countdown as runCallback, which mode 1 calls.
                    CallbackRecord handler = (CallbackRecord) message.obj;
                    HashMap hashMap = CallbackRegistry.pending;
                    synchronized (hashMap) {
                        int i = handler.pendingCount;
                        handler.pendingCount = i - 1;
                        if (i == 1) {
                            CallbackRecord handler2 = (CallbackRecord) hashMap.remove(null);
                            if (handler2 != handler) {
                                hashMap.put(null, handler2);
                            }
                        }
                    }
                } else {
                    super.handleMessage(message);
                }
                break;
            case 1:
                runCallback(message);
                break;
            default:
                handleOther(message);
        }
    }
}
