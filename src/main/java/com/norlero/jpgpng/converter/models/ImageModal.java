/*
 * Describes one image: its name, file path, date, size, content Uri, exe string, height and width.
 * It is Parcelable so lists of it can be passed between screens. One constructor fills the file
 * path and no Uri; the other fills the Uri and no file, so either can be null depending on which
 * was used. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * both must change together. equals is not overridden, so list lookups match the same object, and
 * an instance rebuilt from a Parcel is a different object from its source.
 */
package com.norlero.jpgpng.converter.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageModal implements Parcelable {
    public String name;
    public String file;
    public long dateAndTime;
    public long size;
    Uri uri;
    String exe;
    int height;
    int width;

    public ImageModal() {
    }


    /**
     * Argument order differs from the Uri constructor: here size comes before dateAndTime and
     * width before height. Swapped values still compile, because the types match.
     */
    public ImageModal(String name, String file, long size, long dateAndTime, String exe, int width, int height) {
        this.name = name;
        this.file = file;
        this.dateAndTime = dateAndTime;
        this.size = size;
        this.exe = exe;
        this.width = width;
        this.height = height;
    }

    /**
     * Takes dateAndTime before size and height before width, the reverse of the file-path
     * constructor.
     */
    public ImageModal(Uri uri, String name, long dateAndTime, long size, String exe, int height, int width) {
        this.name = name;
        this.dateAndTime = dateAndTime;
        this.size = size;
        this.uri = uri;
        this.exe = exe;
        this.height = height;
        this.width = width;
    }

    protected ImageModal(Parcel in) {
        name = in.readString();
        file = in.readString();
        dateAndTime = in.readLong();
        size = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
        exe = in.readString();
        height = in.readInt();
        width = in.readInt();
    }

    public static final Creator<ImageModal> CREATOR = new Creator<ImageModal>() {
        @Override
        public ImageModal createFromParcel(Parcel in) {
            return new ImageModal(in);
        }

        @Override
        public ImageModal[] newArray(int size) {
            return new ImageModal[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public long getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(long dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    /**
     * Returns the same value as getDateAndTime. The fragment's newest-first sorting compares
     * entries through this getter.
     */
    public long getLongDateAndTime() {
        return dateAndTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getExe() {
        return exe;
    }

    public void setExe(String exe) {
        this.exe = exe;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(file);
        parcel.writeLong(dateAndTime);
        parcel.writeLong(size);
        parcel.writeParcelable(uri, i);
        parcel.writeString(exe);
        parcel.writeInt(height);
        parcel.writeInt(width);
    }
}
