/*
 * Handler callback that recycles the ImageBuffer carried by messages whose what is 1; other
 * messages return false and go to the handler's own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class RecycleCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((ImageBuffer) message.obj).recycle();
        return true;
    }
}
