/*
 * Reads and writes the tbl_ob_ads_master rows through one SQLiteOpenHelper shared by every
 * instance. save inserts or replaces a whole row, delete drops one by id, and setImageCached flips
 * a single cache flag. getAdvertiseList rebuilds AdsAdvertise objects from the columns that save
 * writes. Every instance holds the writable database it opened in its constructor.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The in-house ads kept on the device: table tbl_ob_ads_master of the ads database (Tracker
 * variant 1), filled by the link sync and read by the ads screens.
 */
public final class AdvertiseDao {
    public static final String DB_NAME = "ob_ads.db", TABLE = "tbl_ob_ads_master";
    /**
     * Shared by every instance and created once under the class lock. It is built from the
     * application context so it does not keep an activity alive.
     */
    private static Tracker helper;

    private final SQLiteDatabase db;

    public AdvertiseDao(Context context) {
        synchronized (AdvertiseDao.class) {
            if (helper == null) {
                helper = new Tracker(context.getApplicationContext(), DB_NAME, null, 1, 1);
            }
        }
        // Opens the database on the calling thread, creating or upgrading it on first use.
        this.db = helper.getWritableDatabase();
    }

    /** Every stored ad, newest display order first. */
    public ArrayList<AdsAdvertise> getAdvertiseList() {
        ArrayList<AdsAdvertise> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a column lookup throws. Rows with the same
        // display_order_time come out highest adv_id first.
        try (Cursor c = db.query(TABLE, null, null, null, null, null, "display_order_time DESC, adv_id DESC")) {
            while (c.moveToNext()) {
                AdsAdvertise ad = new AdsAdvertise();
                ad.setAdsId(c.getInt(c.getColumnIndexOrThrow("adv_id")));
                ad.setName(c.getString(c.getColumnIndexOrThrow("adv_name")));
                ad.setAppDescription(c.getString(c.getColumnIndexOrThrow("adv_description")));
                // save stores the rating as text: 4.5f becomes "4.5" and parses back to 4.5. Null
                // or empty text reads as 0, while any other non-numeric text makes parseFloat
                // throw.
                String rating = c.getString(c.getColumnIndexOrThrow("adv_rating"));
                ad.setRating(rating == null || rating.isEmpty() ? 0f : Float.parseFloat(rating));
                ad.setCtaText(c.getString(c.getColumnIndexOrThrow("adv_call_to_action_text")));
                ad.setCtaBgColor(c.getString(c.getColumnIndexOrThrow("adv_call_to_action_background")));
                ad.setCtaTextColor(c.getString(c.getColumnIndexOrThrow("adv_call_to_action_text_color")));
                ad.setCtaIsVisible(c.getInt(c.getColumnIndexOrThrow("adv_call_to_action_is_visible")));
                ad.setUrl(c.getString(c.getColumnIndexOrThrow("adv_play_url")));
                ad.setFgCompressedImg(c.getString(c.getColumnIndexOrThrow("adv_banner_image")));
                ad.setFgGifImg(c.getString(c.getColumnIndexOrThrow("adv_banner_gif_image")));
                ad.setAppLogoThumbnailImg(c.getString(c.getColumnIndexOrThrow("adv_logo_image")));
                ad.setIsBannerCache(c.getInt(c.getColumnIndexOrThrow("adv_is_banner_cache")));
                ad.setIsLogoCache(c.getInt(c.getColumnIndexOrThrow("adv_is_logo_cache")));
                ad.setContentType(c.getInt(c.getColumnIndexOrThrow("adv_is_content_type")));
                ad.setUpdateTime(c.getString(c.getColumnIndexOrThrow("display_order_time")));
                list.add(ad);
            }
        }
        return list;
    }

    /** Stores an ad from the server, replacing the row of the same id (its images are cached anew). */
    public void save(AdsAdvertise ad) {
        // One timestamp is taken, so the display fallback, created_time and updated_time of a save
        // all match.
        String now = LayerStore.currentTimestamp();
        ContentValues v = new ContentValues();
        v.put("adv_id", ad.getAdsId());
        v.put("adv_name", ad.getName());
        v.put("adv_description", ad.getAppDescription());
        v.put("adv_rating", String.valueOf(ad.getRating()));
        v.put("adv_call_to_action_text", ad.getCtaText());
        v.put("adv_call_to_action_background", ad.getCtaBgColor());
        v.put("adv_call_to_action_text_color", ad.getCtaTextColor());
        v.put("adv_call_to_action_is_visible", ad.getCtaIsVisible());
        v.put("adv_play_url", ad.getUrl());
        v.put("adv_banner_image", ad.getFgCompressedImg());
        v.put("adv_banner_gif_image", ad.getFeatureGraphicGif());
        v.put("adv_logo_image", ad.getAppLogoThumbnailImg());
        v.put("adv_is_banner_cache", ad.getIsBannerCache());
        v.put("adv_is_logo_cache", ad.getIsLogoCache());
        v.put("adv_is_content_type", ad.getContentType());
        // An ad without an update time gets the save time, which puts it at the top of the DESC
        // listing.
        v.put("display_order_time", ad.getUpdateTime() != null ? ad.getUpdateTime() : now);
        v.put("created_time", now);
        v.put("updated_time", now);
        // A replace removes the conflicting row and inserts a new one. created_time and both cache
        // flags are therefore reset to this save's values.
        db.insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Removes the ad the server no longer lists. */
    public int delete(int advId) {
        // Returns the number of rows removed: 0 when the id is not stored.
        return db.delete(TABLE, "adv_id = ?", new String[]{String.valueOf(advId)});
    }

    /** Records that the ad's banner (banner true) or logo image is in the image cache. */
    public void setImageCached(int advId, boolean banner) {
        ContentValues v = new ContentValues();
        // Only the chosen flag changes; the other keeps its value. An id with no row updates
        // nothing.
        v.put(banner ? "adv_is_banner_cache" : "adv_is_logo_cache", 1);
        v.put("updated_time", LayerStore.currentTimestamp());
        db.update(TABLE, v, "adv_id = ?", new String[]{String.valueOf(advId)});
    }
}
