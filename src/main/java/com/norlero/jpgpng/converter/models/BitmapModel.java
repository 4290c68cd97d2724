/*
 * Holds a working bitmap, an original bitmap, a source Uri and a selection flag, and makes them
 * Parcelable so they can travel in an Intent or Bundle. The Parcel constructor reads the fields in
 * the same order writeToParcel writes them: bitmap, original bitmap, Uri, then the flag. Adding a
 * field means adding it at the same place in both methods, or every later field is read as the
 * wrong value. Keeping a separate original next to the working bitmap lets the working copy be
 * replaced through setBitmap while the original stays reachable.
 */
package com.norlero.jpgpng.converter.models;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BitmapModel implements Parcelable {
    Bitmap bitmap;
    Bitmap originalBitmap;
    Uri uri;
    boolean isSelected;

    public BitmapModel(Bitmap bitmap, Bitmap originalBitmap, Uri uri) {
        this.bitmap = bitmap;
        this.originalBitmap = originalBitmap;
        this.uri = uri;
    }

    protected BitmapModel(Parcel in) {
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        originalBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        uri = in.readParcelable(Uri.class.getClassLoader());
        // The flag travels as a byte: 1 for true, 0 for false, and any nonzero byte reads back as
        // true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<BitmapModel> CREATOR = new Creator<BitmapModel>() {
        @Override
        public BitmapModel createFromParcel(Parcel in) {
            return new BitmapModel(in);
        }

        @Override
        public BitmapModel[] newArray(int size) {
            return new BitmapModel[size];
        }
    };

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeParcelable(bitmap, i);
        parcel.writeParcelable(originalBitmap, i);
        parcel.writeParcelable(uri, i);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
