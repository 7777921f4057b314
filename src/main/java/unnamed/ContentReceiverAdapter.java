/*
 * Adapts the platform content-receive callback to a delegate that works on ContentInfo2 wrappers.
 * The delegate's result decides what goes back to the platform: none, the original unchanged, or a
 * converted replacement.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ContentReceiverAdapter implements OnReceiveContentListener {
    public final OnReceiveContentListener2 delegate;

    public ContentReceiverAdapter(OnReceiveContentListener2 onReceiveContentListener) {
        this.delegate = onReceiveContentListener;
    }

    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ContentInfo2 wrapper = new ContentInfo2(new RefreshListener(contentInfo));
        // The delegate must be a ContentReceiveHandler, or this cast throws.
        ContentInfo2 result = ((ContentReceiveHandler) this.delegate).onReceive(view, wrapper);
        // A null result means the delegate took all of the content, so nothing is passed on.
        if (result == null) {
            return null;
        }
        // If the delegate returned the same wrapper, the untouched original is returned with no
        // conversion.
        if (result == wrapper) {
            return contentInfo;
        }
        ContentInfo unwrapped = result.compat.toContentInfo();
        Objects.requireNonNull((ContentInfo) unwrapped);
        return (ContentInfo) unwrapped;
    }
}
