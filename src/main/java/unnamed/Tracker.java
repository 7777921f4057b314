/*
 * SQLiteOpenHelper whose schema depends on variant. Variant 0 is the main database, named after
 * the package, at version 3 with six tables; 1 holds a single ads table; and 2 is REC.db at
 * version 1 with a recordings table. init builds the main helper once into instance, which
 * getInstance then returns. onCreate builds the tables for the variant. onUpgrade migrates variant
 * 0 step by step where it can, while the other variants drop and rebuild.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class Tracker extends SQLiteOpenHelper {
    /**
     * Set by init on its first call; null before that.
     */
    public static Tracker instance;
    public static Tracker secondaryInstance;
    /**
     * Chooses the schema in onCreate and the upgrade path in onUpgrade, and is fixed at
     * construction.
     */
    public final int variant;

    public Tracker(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, int variant) {
        super(context, name, cursorFactory, version);
        this.variant = variant;
    }

    public static Tracker getInstance() {
        // getClass() on a null instance throws NullPointerException, so calling this before init
        // fails at once instead of returning null.
        instance.getClass();
        return instance;
    }

    public static void init(Context context) {
        // Later calls keep the first helper, so a different context passed afterwards is ignored.
        if (instance == null) {
            String dbName = FontListUtils.appendTwoStrings(new StringBuilder(), context.getApplicationInfo().packageName, ".db");
            // Version 3 here is the target that onUpgrade's variant-0 path migrates toward.
            Tracker tracker = new Tracker(context, dbName, null, 3, 0);
            context.getDatabasePath(context.getApplicationInfo().packageName + ".db");
            instance = tracker;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.variant) {
            case 0:
                sQLiteDatabase.execSQL("CREATE TABLE user_master(id INTEGER PRIMARY KEY AUTOINCREMENT,company_logo TEXT,company_name TEXT,company_slogan TEXT,name TEXT,email_id TEXT,designation TEXT,phone_no1 TEXT,phone_no2 TEXT,fax_no TEXT,website1 TEXT,website2 TEXT,address TEXT,qr_list TEXT,create_time DATETIME,update_time DATETIME)");
                sQLiteDatabase.execSQL("CREATE TABLE Tbl_sample_master(catalog_id INTEGER,catalog_name TEXT,sample_image TEXT,json_data TEXT,json_id INTEGER PRIMARY KEY,is_cache INTEGER,is_featured INTEGER,is_free INTEGER,is_offline INTEGER,created_time DATETIME,updated_time DATETIME)");
                sQLiteDatabase.execSQL("CREATE TABLE tbl_purchase_items(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,item_type INTEGER,catalog_id INTEGER,sample_id INTEGER,create_time DATETIME,update_time DATETIME)");
                sQLiteDatabase.execSQL("CREATE TABLE sync_history(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,sync_catalog_id INTEGER,sync_catalog_name VARCHAR,is_offline INTEGER,offline_json TEXT,last_sync_time DATETIME DEFAULT 0,created_at DATETIME,updated_time DATETIME)");
                sQLiteDatabase.execSQL("CREATE TABLE tbl_re_edit(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,json_data VARCHAR,created_time DATETIME,updated_time DATETIME)");
                sQLiteDatabase.execSQL("CREATE TABLE tbl_advertise_master(adv_id INTEGER PRIMARY KEY,adv_name TEXT,adv_description TEXT,play_url TEXT,banner_image TEXT,logo_image TEXT,is_banner_cache INTEGER,is_logo_cache INTEGER,created_time DATETIME,updated_time DATETIME)");
                break;
            case 1:
                DebugLog.log();
                sQLiteDatabase.execSQL("CREATE TABLE tbl_ob_ads_master(adv_id INTEGER PRIMARY KEY,adv_name TEXT,adv_description TEXT,adv_rating TEXT,adv_call_to_action_text TEXT,adv_call_to_action_background TEXT,adv_call_to_action_text_color TEXT,adv_call_to_action_is_visible INTEGER,adv_play_url TEXT,adv_banner_image TEXT,adv_banner_gif_image TEXT,adv_logo_image TEXT,adv_is_banner_cache INTEGER,adv_is_logo_cache INTEGER,adv_is_content_type INTEGER,display_order_time DATETIME,created_time DATETIME," +
                        "updated_time DATETIME)");
                break;
            default:
                DebugLog.trace();
                sQLiteDatabase.execSQL("CREATE TABLE Recording_table(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,TITLE TEXT,PATH TEXT,DURATION TEXT,CREATE_TIME DATETIME)");
                DebugLog.trace();
                break;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        switch (this.variant) {
            case 0:
                // Version 1 gets tbl_advertise_master and a freshly recreated tbl_purchase_items,
                // which drops its rows. Version 2 only gains the item_type column, defaulting to
                // 1.
                switch (oldVersion) {
                    case 1:
                        sQLiteDatabase.execSQL("CREATE TABLE tbl_advertise_master(adv_id INTEGER PRIMARY KEY,adv_name TEXT,adv_description TEXT,play_url TEXT,banner_image TEXT,logo_image TEXT,is_banner_cache INTEGER,is_logo_cache INTEGER,created_time DATETIME,updated_time DATETIME)");
                        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_purchase_items");
                        sQLiteDatabase.execSQL("CREATE TABLE tbl_purchase_items(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,item_type INTEGER,catalog_id INTEGER,sample_id INTEGER,create_time DATETIME,update_time DATETIME)");
                        // falls through: version 1 also gets the item_type column step
                    case 2:
                        // After the version-1 path, the recreated table already has item_type, so
                        // this ALTER throws. Catching SQLiteException lets the upgrade still
                        // finish at version 3.
                        try {
                            sQLiteDatabase.execSQL("ALTER TABLE tbl_purchase_items ADD COLUMN item_type INTEGER DEFAULT " + String.valueOf(1));
                        } catch (SQLiteException e) {
                            e.toString();
                            e.printStackTrace();
                        }
                        // Setting 3 marks the migration as done, so the rebuild below is skipped.
                        oldVersion = 3;
                        break;
                }
                // any other old version is rebuilt from scratch
                if (oldVersion != 3) {
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS user_master");
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS Tbl_sample_master");
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_purchase_items");
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS sync_history");
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_re_edit");
                    sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_advertise_master");
                    onCreate(sQLiteDatabase);
                }
                break;
            case 1:
                // Upgrades of variants 1 and 2 drop their table and rebuild it, so stored rows are
                // lost on any version change.
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tbl_ob_ads_master");
                onCreate(sQLiteDatabase);
                break;
            default:
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS Recording_table");
                onCreate(sQLiteDatabase);
                break;
        }
    }

    /**
     * Recording variant with the fixed name REC.db, version 1 and variant 2. This constructor does
     * not store the helper in instance.
     */
    public Tracker(Context context) {
        super(context, "REC.db", null, 1);
        this.variant = 2;
        DebugLog.trace();
    }
}
