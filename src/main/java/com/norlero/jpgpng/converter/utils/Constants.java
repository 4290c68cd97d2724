/*
 * Collects constants and static helpers shared by the converter screens. These cover the three
 * output types with their extensions, quality presets, the private output folder, public save
 * paths, media-store inserts and scans, share intents and the rating dialog. A size comes from the
 * content provider or from the file system, depending on the uri's scheme, and is formatted
 * through File_Size_Info. Saving takes one of two routes. saveImage inserts a MediaStore row that
 * the caller then writes into, while refreshGallery asks the media scanner to index a file already
 * written to an absolute path.
 */
package com.norlero.jpgpng.converter.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.norlero.jpgpng.converter.models.ImageModal;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shared values and helpers: formats, qualities, folders, sizes, media-store saving, sharing and
 * the rating prompt.
 */
public class Constants {
    /**
     * Result code the picker returns its selection with (not RESULT_OK).
     */
    public static final int GET_IMAGES = 101;

    /**
     * Output types; each is also the word shown as "Successfully <type> Converted".
     */
    public static final String JPEG_CONVERTER = "JPG";
    /**
     * saveImage compares its type argument against these exact strings to pick the mime type.
     */
    public static final String PNG_CONVERTER = "PNG";
    public static final String WEBP_CONVERTER = "WEBP";

    /**
     * Each extension pairs with the converter type above it.
     */
    public static final String JPG_EXTENSION = ".jpg";
    public static final String PNG_EXTENSION = ".png";
    public static final String WEBP_EXTENSION = ".webp";

    /**
     * The app's folder name: under the files folder for outputs, under Pictures for saved images.
     */
    public static final String JPG_TO_PNG = "ImageConverter";

    /**
     * Presets on the 0 to 100 quality scale, from best to smallest file.
     */
    public static final int QUALITY_MAX = 100;
    public static final int QUALITY_HIGH = 80;
    public static final int QUALITY_MEDIUM = 60;
    public static final int QUALITY_LOW = 40;

    public static String formatSize(long size) {
        // Delegates to File_Size_Info; for example, 1536 gives "1.5 KB".
        return File_Size_Info.getFileSize(size);
    }

    /**
     * The size of a content uri from its provider, or the length of a file uri's file; 0 when
     * unknown.
     */
    public static long getFileSizeUsingUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        long size = 0;
        // try-with-resources closes the cursor, and it also accepts a null cursor from query,
        // which leaves size at 0.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is the only one requested, OpenableColumns.SIZE.
                size = cursor.getLong(0);
            }
        }
        return size;
    }

    public static long getFileSizeUsingPath(String path) {
        return new File(path).length();
    }

    /**
     * The EXIF rotation of the image in degrees (0, 90, 180 or 270); 0 when it cannot be read.
     */
    public static int getPhotoOrientation(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The stream is opened fresh on each call and closed by the try.
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            // Any failure, whether an unreadable stream or bad EXIF data, falls back to no
            // rotation.
            return 0;
        }
    }

    /**
     * The app's own output folder, created when missing.
     */
    public static File getRootFile(Context context) {
        File root = new File(context.getFilesDir(), JPG_TO_PNG);
        if (!root.exists()) {
            // Created on every lookup when missing, so callers can write straight into the
            // returned folder.
            root.mkdirs();
        }
        return root;
    }

    /**
     * Empties the output folder.
     */
    public static void deleteRootFolder(Context context) {
        // listFiles returns null when the path is not a readable directory. Only direct children
        // are deleted, and File.delete leaves a subfolder that still has entries.
        File[] files = getRootFile(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * The public folder saved images go to: on API 30 and above the media store's relative path
     * ("Pictures/<folder>"), below it the absolute folder, created when missing.
     */
    public static String getPublicImageRootPath() {
        // SDK_INT greater than Q means API 30 and above. The two branches return different kinds
        // of path, relative and absolute, so each must go with the matching save route.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Environment.DIRECTORY_PICTURES + "/" + JPG_TO_PNG;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), JPG_TO_PNG);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Inserts an image row named name, with the mime type of type (a converter type) under
     * relativePath, and returns its uri for the caller to write the bytes to.
     */
    public static Uri saveImage(Context context, String name, String type, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // Any type other than PNG or WEBP, including JPG and null, is saved as image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, PNG_CONVERTER.equals(type) ? "image/png"
                : WEBP_CONVERTER.equals(type) ? "image/webp" : "image/jpeg");
        // Expects the relative form that getPublicImageRootPath returns on API 30 and above.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        // ContentResolver.insert can return null when the row cannot be created, so callers must
        // check before writing.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static void refreshGallery(Context context, File file) {
        refreshGallery(context, file.getAbsolutePath());
    }

    public static void refreshGallery(Context context, String path) {
        // The scan runs asynchronously with no callback, so it may finish after this returns.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The rating prompt: "Rate" opens this app's store page, "Later" closes it. With finish set,
     * the activity finishes once the prompt closes.
     */
    public static void showDialogAction(Activity activity, boolean finish) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("Enjoying the app? Please take a moment to rate it.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    // The package name selects this app's own store page.
                    String id = activity.getPackageName();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                    }
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    if (finish) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Shares the images by their media-store uris.
     */
    public static void shareMultipleImage(Context context, ArrayList<ImageModal> list) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (ImageModal image : list) {
            // These uris are passed on as they are, so they must already be content uris.
            uris.add(image.getUri());
        }
        share(context, uris);
    }

    /**
     * Shares the images by FileProvider uris of their files; the pre-API-30 list keeps the path as
     * the name.
     */
    public static void shareMultipleImageProvider(Context context, ArrayList<ImageModal> list) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (ImageModal image : list) {
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(image.getName())));
        }
        share(context, uris);
    }

    private static void share(Context context, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the passed uris for this send only.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Started directly without a chooser, so it throws ActivityNotFoundException when no app
        // handles the send.
        context.startActivity(intent);
    }
}
