/*
 * Describes one picked image, which travels between screens either by Parcel or by Java
 * serialization. The uri is kept as a string so both routes carry it. The parsed Uri is cached in
 * a transient field that getUri rebuilds on demand after either kind of unmarshalling.
 * writeToParcel and the Parcel constructor must handle the same five fields in the same order.
 * Selection state travels with the object, so a copy read from a parcel keeps isSelected.
 */
package com.norlero.jpgpng.converter.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

/**
 * One picked image: a MediaStore row or a camera capture. Two objects are equal when their uris
 * are, so a copy matches its original in contains, indexOf and remove. It is Parcelable and also
 * Serializable (putExtra of a list writes it as Serializable), so the uri is kept as a string.
 */
public class ImageInfo implements Parcelable, Serializable {
    private String uri;
    /**
     * Java serialization skips this field, and the Parcel constructor leaves it null; getUri fills
     * it lazily.
     */
    private transient Uri parsedUri;
    private String path;
    private boolean isUri;
    private long size;
    private boolean isSelected;

    /**
     * A MediaStore row.
     */
    public ImageInfo(Uri uri, long size, long date) {
        setUri(uri);
        // Path stays null for media-store rows; the size comes from the caller.
        this.size = size;
        this.isUri = true;
    }

    /**
     * A file on disk, such as a camera capture; the size is the file's length.
     */
    public ImageInfo(Uri uri, String path, boolean isUri) {
        setUri(uri);
        this.path = path;
        this.isUri = isUri;
        // File.length returns 0 for a missing file, so a bad path gives size 0 rather than an
        // error.
        this.size = new File(path).length();
    }

    protected ImageInfo(Parcel in) {
        // The order must match writeToParcel exactly: uri, path, isUri, size, isSelected.
        uri = in.readString();
        path = in.readString();
        isUri = in.readByte() != 0;
        size = in.readLong();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public Uri getUri() {
        // Parses only on the first call after unmarshalling; later calls return the cached Uri.
        // The result is null when no uri was ever set.
        if (parsedUri == null && uri != null) {
            parsedUri = Uri.parse(uri);
        }
        return parsedUri;
    }

    public void setUri(Uri uri) {
        // Keeps the string and the parsed form in step, so getUri never has to reparse after
        // setUri.
        this.uri = uri == null ? null : uri.toString();
        this.parsedUri = uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isUri() {
        return isUri;
    }

    public long getSize() {
        return size;
    }

    /**
     * The size, as the picker grid shows it.
     */
    public long getDuration() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageInfo)) return false;
        // Only the uri counts; path, size and selection are ignored, so a selected copy equals its
        // unselected original.
        return Objects.equals(uri, ((ImageInfo) o).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(uri);
        parcel.writeString(path);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isUri ? 1 : 0));
        parcel.writeLong(size);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
