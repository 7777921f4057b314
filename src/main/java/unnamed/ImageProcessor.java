package unnamed;

/**
 * Request listener of an image loaded ahead of time into the image cache (template feeds, in-house
 * banners, offline sync); kind tells the caller in the log.
 */
public final class ImageProcessor implements ResultCallback {
    public final int kind;

    public ImageProcessor(int kind) {
        this.kind = kind;
    }

    /**
     * This only logs; success and failure change nothing else.
     */
    @Override
    public void onResult(Object obj) {
        Logger3.debugLog("ImageProcessor", "image " + kind + " cached");
    }

    @Override
    public void onFinished() {
        Logger3.debugLog("ImageProcessor", "image " + kind + " failed to load");
    }
}
