/* Stand-in for the device's media store (authority "media"): host part that Robolectric lacks.
 * Registered only by tests and the start (see MediaStoreStandIn), never by the app manifest. */
package com.norlero.jpgpng.converter.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves content://media/external/images/media, content://media/external_primary/images/media and
 * content://media/external/file (each also with "/<id>") over one SQLite table "files", whose
 * _data points at real files under the context's files dir ("media-root"). The images uris only
 * see rows whose mime_type starts with "image/". content://media/external/images/thumbnails answers
 * with no rows.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final int IMAGES = 1;
    private static final int IMAGES_ID = 2;
    private static final int FILES = 3;
    private static final int FILES_ID = 4;
    private static final int THUMBNAILS = 5;
    private static final String TABLE = "files";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media", IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media/#", IMAGES_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external_primary/images/media", IMAGES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external_primary/images/media/#", IMAGES_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/file", FILES);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/file/#", FILES_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/images/thumbnails", THUMBNAILS);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media-stand-in.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only these columns exist, so an insert or update naming any other media column,
                // such as is_pending, throws, where the device media store accepts it.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, _size INTEGER, mime_type TEXT, date_added INTEGER,"
                        + " date_modified INTEGER, datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                        + " relative_path TEXT, width INTEGER, height INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The folder that stands for the shared storage: _data paths are <root>/<relative_path>/<_display_name>. */
    public static File getRoot(Context context) {
        return new File(context.getFilesDir(), "media-root");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (match(uri) == THUMBNAILS) {
            // No thumbnails are kept; readers such as Glide then open the image itself.
            return new MatrixCursor(projection);
        }
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        SQLiteDatabase db = helper.getWritableDatabase();
        refreshSizes(db);
        // The cursor gets no notification uri, and no insert, update or delete here calls
        // notifyChange, so content observers never hear of changes, unlike on a device.
        return db.query(TABLE, projection, where, args.toArray(new String[0]), null, null,
                TextUtils.isEmpty(sortOrder) ? null : sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        match(uri);
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, now);
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        }
        File file;
        if (row.getAsString(MediaStore.MediaColumns.DATA) != null) {
            file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        } else {
            String relativePath = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            if (relativePath == null) {
                relativePath = "Pictures/";
                row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            }
            // Names stay unique within a folder: a taken "name.ext" becomes "name (1).ext", then " (2)", ...
            File dir = new File(getRoot(getContext()), relativePath);
            String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
            file = new File(dir, name);
            for (int n = 1; file.exists(); n++) {
                file = new File(dir, name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
            }
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        File folder = file.getParentFile();
        if (!row.containsKey(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)) {
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
        }
        if (!row.containsKey(MediaStore.MediaColumns.BUCKET_ID)) {
            row.put(MediaStore.MediaColumns.BUCKET_ID, folder.getAbsolutePath().toLowerCase().hashCode());
        }
        try {
            folder.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("cannot create " + file, e);
        }
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        long id = helper.getWritableDatabase().insertOrThrow(TABLE, null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Deletes the matching rows and their files; returns how many rows went. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        String[] whereArgs = args.toArray(new String[0]);
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.query(TABLE, new String[]{MediaStore.MediaColumns.DATA}, where, whereArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    new File(cursor.getString(0)).delete();
                }
            }
        }
        return db.delete(TABLE, where, whereArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        // Only the row changes: a new display name or relative path leaves the file where it is,
        // while the device media store moves the file to match.
        return helper.getWritableDatabase().update(TABLE, values, where, args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String data = column(uri, MediaStore.MediaColumns.DATA);
        if (data == null) {
            throw new FileNotFoundException("no media row for " + uri);
        }
        return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, MediaStore.MediaColumns.MIME_TYPE);
    }

    /** One column of the row an item uri names, or null. */
    private String column(Uri uri, String column) {
        int code = match(uri);
        if (code != IMAGES_ID && code != FILES_ID) {
            return null;
        }
        List<String> args = new ArrayList<>();
        String where = where(uri, null, null, args);
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{column}, where,
                args.toArray(new String[0]), null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The WHERE clause for a uri: the uri's own conditions (image rows, the item's _id) first, then
     * the caller's selection as given; args collects their values in the same order.
     */
    private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        int code = match(uri);
        List<String> parts = new ArrayList<>();
        if (code == IMAGES || code == IMAGES_ID) {
            parts.add(MediaStore.MediaColumns.MIME_TYPE + " LIKE ?");
            args.add("image/%");
        }
        if (code == IMAGES_ID || code == FILES_ID) {
            parts.add(MediaStore.MediaColumns._ID + "=?");
            args.add(uri.getLastPathSegment());
        }
        if (!TextUtils.isEmpty(selection)) {
            parts.add("(" + selection + ")");
            if (selectionArgs != null) {
                for (String arg : selectionArgs) {
                    args.add(arg);
                }
            }
        }
        return parts.isEmpty() ? null : TextUtils.join(" AND ", parts);
    }

    private int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown media uri " + uri);
        }
        return code;
    }

    /** Sizes follow the files: _size is read again from each file before a query. */
    private void refreshSizes(SQLiteDatabase db) {
        try (Cursor cursor = db.query(TABLE, new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                ContentValues size = new ContentValues();
                size.put(MediaStore.MediaColumns.SIZE, cursor.getString(1) == null ? 0 : new File(cursor.getString(1)).length());
                db.update(TABLE, size, MediaStore.MediaColumns._ID + "=?", new String[]{cursor.getString(0)});
            }
        }
    }
}
