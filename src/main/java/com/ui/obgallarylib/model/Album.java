/*
 * Immutable album record, all fields final, that can be flattened into an Android Parcel and
 * rebuilt from one.
 */
package com.ui.obgallarylib.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

public class Album implements Parcelable {

    public static final Parcelable.Creator<Album> CREATOR = new ParcelCreator(1);
    /**
     * Text form of -1, the same number the two-argument constructor stores in albumId.
     */
    public static final String INVALID_ID = String.valueOf(-1);
    public final String album;
    public final long albumId;

    public final String cover;
    public final long count;

    public final String title;

    /**
     * Builds an album from only a name and a cover: albumId becomes -1, count 0 and title empty.
     */
    public Album(String album, String cover) {
        this.album = album;
        albumId = -1;
        this.cover = cover;
        count = 0;
        title = "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later field into the wrong slot.
     */
    public Album(Parcel in) {
        album = in.readString();
        albumId = in.readLong();
        cover = in.readString();
        count = in.readLong();
        title = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(album);
        dest.writeLong(albumId);
        dest.writeString(cover);
        dest.writeLong(count);
        dest.writeString(title);
    }
}
