/*
 * Records an image's name, path, type, and sizes before and after processing, and makes them
 * Parcelable. The four-argument constructor leaves NewSize at 0 until setNewSize is called. The
 * no-argument constructor leaves every field at its default, null or 0. The Parcel constructor
 * reads name, path, old size, new size and type in the same order writeToParcel writes them, so a
 * field added to one must be added at the same place in the other.
 */
package com.norlero.jpgpng.converter.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class NewImageModal implements Parcelable {
    String name;
    String path;
    long OldSize;
    long NewSize;
    String type;

    public NewImageModal(String name, long oldSize, String type, String path) {
        this.name = name;
        OldSize = oldSize;
        this.type = type;
        this.path = path;
    }

    public NewImageModal() {
    }

    protected NewImageModal(Parcel in) {
        name = in.readString();
        path = in.readString();
        OldSize = in.readLong();
        NewSize = in.readLong();
        type = in.readString();
    }

    public static final Creator<NewImageModal> CREATOR = new Creator<NewImageModal>() {
        @Override
        public NewImageModal createFromParcel(Parcel in) {
            return new NewImageModal(in);
        }

        @Override
        public NewImageModal[] newArray(int size) {
            return new NewImageModal[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getOldSize() {
        return OldSize;
    }

    public void setOldSize(long oldSize) {
        OldSize = oldSize;
    }

    public long getNewSize() {
        return NewSize;
    }

    public void setNewSize(long newSize) {
        NewSize = newSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeLong(OldSize);
        parcel.writeLong(NewSize);
        parcel.writeString(type);
    }
}
