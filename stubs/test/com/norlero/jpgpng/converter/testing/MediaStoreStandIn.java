/* Helper for tests and the start: registers the media store stand-in (MediaStoreProvider) and fills it. */
package com.norlero.jpgpng.converter.testing;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.OutputStream;

public final class MediaStoreStandIn {

    private MediaStoreStandIn() {
    }

    /** Registers the provider for authority "media" with Robolectric's ContentResolver; call once a test. */
    public static MediaStoreProvider register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(info).get();
    }

    /**
     * Adds an image row under MediaStore.Images.Media.EXTERNAL_CONTENT_URI and writes its bytes.
     *
     * @param relativePath e.g. "Pictures/Holiday/" (its last folder becomes the bucket)
     * @param dateSeconds  date_added and date_modified in seconds; datetaken gets it in milliseconds
     * @return the row's uri, content://media/external/images/media/<id>
     */
    public static Uri addImage(Context context, String relativePath, String displayName, byte[] data,
                               String mimeType, long dateSeconds) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, dateSeconds * 1000);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            values.put(MediaStore.MediaColumns.WIDTH, bounds.outWidth);
            values.put(MediaStore.MediaColumns.HEIGHT, bounds.outHeight);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(data);
        }
        return uri;
    }
}
