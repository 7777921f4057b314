package unnamed;

/** Records off the main thread that an in-house ad's banner (mode 0) or logo (else) image is cached. */
public final class CacheUpdateTask implements Runnable {
    public final AdvertiseDao dao;
    public final AdsAdvertise ad;
    public final int mode;

    public CacheUpdateTask(AdvertiseDao dao, AdsAdvertise ad, int mode) {
        this.dao = dao;
        this.ad = ad;
        this.mode = mode;
    }

    @Override
    public void run() {
        // mode 0 passes true; every other mode passes false.
        dao.setImageCached(ad.getAdsId(), mode == 0);
    }
}
