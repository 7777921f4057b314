/*
 * A value object that Android can write to and rebuild from a Parcel; writeToParcel and the Parcel
 * constructor must handle the three fields in the same order.
 */
package com.ui.obgallarylib.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * A gallery photo: display name, media id and file path.
 */
public class Photo implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Photo from a Parcel.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new ParcelCreator(8);
    public final String name;
    public final long id;
    public final String path;

    public Photo(String name, long id, String path) {
        this.name = name;
        this.id = id;
        this.path = path;
    }

    /**
     * Reads the fields in the order writeToParcel writes them (name, then id, then path), since a
     * Parcel has no field names.
     */
    public Photo(Parcel in) {
        name = in.readString();
        id = in.readLong();
        path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(id);
        dest.writeString(path);
    }
}
