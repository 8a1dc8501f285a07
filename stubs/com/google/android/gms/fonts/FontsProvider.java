// Stand-in for Google Play services' fonts provider: serves the fonts in stubs/fonts/ by name, file id = index in that folder.
package com.google.android.gms.fonts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public class FontsProvider extends ContentProvider {
    private static final File DIR = new File("stubs/fonts");

    private static List<String> names() {
        String[] names = DIR.list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Takes the whole query as a font file name with .ttf added, ignoring the uri, projection
        // and selection; the Google Play services fonts provider parses name and weight parameters
        // from the query.
        int id = names().indexOf(selectionArgs[0] + ".ttf");
        MatrixCursor cursor = new MatrixCursor(new String[]{Columns.FILE_ID, Columns.RESULT_CODE});
        cursor.addRow(new Object[]{id, id < 0 ? Columns.RESULT_CODE_FONT_NOT_FOUND : Columns.RESULT_CODE_OK});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(DIR, names().get((int) ContentUris.parseId(uri)));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
