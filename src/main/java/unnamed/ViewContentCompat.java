/*
 * Thin bridges from the wrapped content types to the platform View content-receiving calls.
 * performReceiveContent unwraps the payload, lets the view handle it, and wraps the result again.
 * It returns null when the platform returns null, the caller's own wrapper when the platform
 * returns its input object, and a new wrapper otherwise.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {

    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfo2 performReceiveContent(View view, ContentInfo2 payload) {
        ContentInfo platformInput = payload.wrapped.getContentInfo();
        Objects.requireNonNull(platformInput);
        ContentInfo platformInfo =
                view.performReceiveContent(platformInput);
        if (platformInfo == null) {
            return null;
        } else if (platformInfo == platformInput) {
            return payload;
        } else {
            return new ContentInfo2(new RefreshListener(platformInfo));
        }
    }

    public static void setReceiveContentListener(
            View view,
            String[] mimeTypes,
            final OnReceiveContentListener2 listener) {
        // A null listener clears the receiver for these MIME types; otherwise the listener is
        // adapted to the platform interface.
        if (listener == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            view.setOnReceiveContentListener(mimeTypes, new ContentReceiverAdapter(listener));
        }
    }
}
