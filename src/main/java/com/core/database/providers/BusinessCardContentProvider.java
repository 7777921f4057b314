/*
 * Maps each content URI to a ContentTable constant and runs queries, inserts, updates, deletes and
 * type lookups straight against Tracker's writable SQLiteDatabase, with the table's uriBasePath
 * used as the table name. onCreate fills the static URIs, initialises Tracker and registers one
 * matcher entry per table, so every other method relies on it having run first.
 */
package com.core.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.invitationcardmaker.videomaker.R;

import unnamed.AppUtils2;
import unnamed.ContentTable;
import unnamed.Tracker;

/**
 * Content provider over the app database (Tracker): one path per table of ContentTable, e.g.
 * content://AUTHORITY/tbl_re_edit. The URIs are set when the provider is created.
 */
public class BusinessCardContentProvider extends ContentProvider {
    public static Uri CARD_CONTENT_URI;
    public static Uri SYNC_CONTENT_URI;
    public static Uri RE_EDIT_URI;
    public static Uri PURCHASE_ITEM_URI;
    /**
     * Empty until onCreate registers the table paths, so before that no URI matches a table.
     */
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Builds the table URIs for this app's authority.
     */
    public static void initUris(Context context) {
        CARD_CONTENT_URI = AppUtils2.buildContentUri(context, ContentTable.SAMPLE.uriBasePath);
        SYNC_CONTENT_URI = AppUtils2.buildContentUri(context, ContentTable.SYNC.uriBasePath);
        RE_EDIT_URI = AppUtils2.buildContentUri(context, ContentTable.RE_EDIT.uriBasePath);
        PURCHASE_ITEM_URI = AppUtils2.buildContentUri(context, ContentTable.PURCHASE_ITEM.uriBasePath);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        initUris(context);
        // Must run before any request, since db() reaches the database through
        // Tracker.getInstance().
        Tracker.init(context);
        String authority = context.getString(R.string.app_content_provider);
        // Every ContentTable constant gets an entry, so a new constant with its own path and code
        // is served with no other change here.
        for (ContentTable table : ContentTable.values()) {
            this.matcher.addURI(authority, table.uriBasePath, table.uriCode);
        }
        return true;
    }

    private ContentTable table(Uri uri) {
        int code = this.matcher.match(uri);
        // Reverse lookup from match code to table: the first constant with that code wins, so
        // uriCode values must differ between tables.
        for (ContentTable table : ContentTable.values()) {
            if (table.uriCode == code) {
                return table;
            }
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private SQLiteDatabase db() {
        return Tracker.getInstance().getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db().query(table(uri).uriBasePath, projection, selection, selectionArgs, null, null, sortOrder);
        // Lets the cursor report changes notified on this exact URI to its observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return table(uri).contentType;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db().insert(table(uri).uriBasePath, null, values);
        // SQLiteDatabase.insert gives -1 on failure, which becomes null; otherwise row 7 inserted
        // via .../tbl_re_edit returns .../tbl_re_edit/7.
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db().delete(table(uri).uriBasePath, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db().update(table(uri).uriBasePath, values, selection, selectionArgs);
    }
}
