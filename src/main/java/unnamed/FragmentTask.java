/*
 * The AsyncTask shows the fragment's progress bar, does the decode or save on a worker thread, and
 * hides the bar on the main thread. The activity is captured when the task is built. The result is
 * delivered only if that activity exists and is not finishing, and a failed save (null path)
 * leaves the eraser open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Eraser file work off the UI thread: mode 0 loads the image (at most MAX_SIDE pixels a side),
 * mode 1 saves the erased image as PNG and closes the eraser with its path (img_path).
 */
public final class FragmentTask extends AsyncTask<Void, Void, Object> {
    public static final int MAX_SIDE = 2048;
    public final EditorFragment2 fragment;
    public final int mode;
    public final Activity activity;

    public FragmentTask(EditorFragment2 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
        this.activity = fragment.getActivity();
    }

    @Override
    public void onPreExecute() {
        fragment.showDefaultProgressBar();
    }

    @Override
    public Object doInBackground(Void... voids) {
        if (mode == 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image's size and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fragment.imagePath, options);
            int sample = 1;
            // Halves the sample size until the longer side fits. For 5000x3000: 5000/1 and 5000/2
            // exceed 2048, but 5000/4 = 1250 does not, so inSampleSize is 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // Asks the decoder for a bitmap that can be modified in place.
            options.inMutable = true;
            return BitmapFactory.decodeFile(fragment.imagePath, options);
        }
        Bitmap result = fragment.resultBitmap;
        // The current time in milliseconds makes each saved file name new. With no result bitmap,
        // nothing is saved and onPostExecute does nothing for this mode.
        return result == null ? null : FileUtils.saveBitmap(activity, result, "eraser", "eraser_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG);
    }

    @Override
    public void onPostExecute(Object value) {
        // The bar is hidden before the liveness check, so it is taken down even when the result is
        // dropped.
        fragment.hideDefaultProgressBar();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mode == 0) {
            fragment.onImageLoaded((Bitmap) value);
            return;
        }
        if (value != null) {
            // Cleared before finishing, since the erased image is now saved.
            fragment.dirty = false;
            Intent intent = new Intent();
            intent.putExtra("img_path", (String) value);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
