/*
 * Holds one picker folder and the images found in it. Callers fill the list through addInfoVideo
 * or directly through the list reference, while the count is kept on its own and is never derived
 * from the list size. Equality and hashing use only bucketId, so any two folders built with the
 * one-argument constructor, whose bucket id stays null, are equal.
 */
package com.norlero.jpgpng.converter.models;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One folder (MediaStore bucket) in the picker: name, cover uri, image count and its images. Two
 * folders are equal when their bucket ids are. A folder is made for its first image, so the count
 * starts at one; "All Images" sets its count once filled.
 */
public class ImageDir {
    private String dirName;
    private String bucketId;
    private Uri uri;
    /**
     * Starts at one for the image that created the folder; after two calls to setCount() a folder
     * holding three images reads 3.
     */
    private int count = 1;
    private final ArrayList<ImageInfo> arrayList = new ArrayList<>();

    public ImageDir(String name) {
        this.dirName = name;
    }

    public ImageDir(String name, String bucketId) {
        this.dirName = name;
        this.bucketId = bucketId;
    }

    public String getDirName() {
        return dirName;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public ArrayList<ImageInfo> getArrayList() {
        // Returns the live list, not a copy, so changes made by the caller show in this folder.
        return arrayList;
    }

    public void addInfoVideo(ImageInfo info) {
        arrayList.add(info);
    }

    /**
     * Counts one more image.
     */
    public void setCount() {
        count++;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The count as text for display, for example "12".
     */
    public String getCountS() {
        return String.valueOf(count);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageDir)) return false;
        // Objects.equals treats two null bucket ids as equal.
        return Objects.equals(bucketId, ((ImageDir) o).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketId);
    }
}
