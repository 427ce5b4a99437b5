package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the platform's media provider (authority "media"), which Robolectric lacks. The
 * start and the tests register it with Robolectric.setupContentProvider; the manifest never
 * declares it. Rows of every media Uri live in one in-memory table. A row inserted without _data
 * gets a file of its own under Pictures, a row Uri opens its file, and deleting a row deletes its
 * file, as the platform does.
 */
public class MediaProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Every media Uri reads and writes this one table, so an images query also sees rows added
        // under other media Uris, unlike the platform, which keeps them apart by media type.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " description TEXT, datetaken INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("files", "_data", values);
        if (values.getAsString("_data") == null) {
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            ContentValues data = new ContentValues();
            data.put("_data", new File(dir, "IMG_" + id + ".jpg").getAbsolutePath());
            db.update("files", data, "_id=?", new String[] { String.valueOf(id) });
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isRow(uri))
            return db.query("files", projection, "_id=?", new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isRow(uri))
            return db.update("files", values, "_id=?", new String[] { uri.getLastPathSegment() });
        return db.update("files", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        Cursor rows = query(uri, new String[] { "_id", "_data" }, selection, selectionArgs, null);
        while (rows.moveToNext()) {
            new File(rows.getString(1)).delete();
            count += db.delete("files", "_id=?", new String[] { rows.getString(0) });
        }
        rows.close();
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor row = query(uri, new String[] { "_data" }, null, null, null);
        try {
            if (!row.moveToFirst())
                throw new FileNotFoundException("No media row for " + uri);
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        } finally {
            row.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null, where the platform returns the row's MIME type.
        return null;
    }

    private static boolean isRow(Uri uri) {
        return TextUtils.isDigitsOnly(uri.getLastPathSegment());
    }
}
