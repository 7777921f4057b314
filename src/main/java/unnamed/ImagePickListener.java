/*
 * Callbacks for an image pick: start, selection with the chosen Uri, and cancel.
 */
package unnamed;

import android.net.Uri;

public interface ImagePickListener {
    void onCancel2();

    void onImageSelected(Uri uri);

    void onStart();
}
