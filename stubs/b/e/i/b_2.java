// Stand-in for androidx core's downloadable-font fetcher (shrunk name b_2): k asks the fonts provider on the
// given handler's thread and answers through h on the caller's thread.
package b.e.i;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract.Columns;

import java.io.IOException;

public final class b_2 {
    public interface h {
        void a(int reason);

        void b(Typeface typeface);
    }

    public static void k(Context context, a_2 request, h callback, Handler handler) {
        Handler caller = new Handler();
        handler.post(() -> {
            ContentResolver resolver = context.getContentResolver();
            // androidx first resolves the provider through the package manager and checks its
            // package and signing certificates against the request, while this stub skips that and
            // queries the authority directly.
            Uri uri = new Uri.Builder().scheme("content").authority(request.a).build();
            Typeface typeface = null;
            int reason;
            try (Cursor cursor = resolver.query(uri, new String[]{Columns.FILE_ID, Columns.RESULT_CODE},
                    "query = ?", new String[]{request.c}, null)) {
                if (cursor == null) {
                    reason = -1;
                } else if (!cursor.moveToFirst()) {
                    reason = Columns.RESULT_CODE_FONT_NOT_FOUND;
                } else if ((reason = cursor.getInt(1)) == Columns.RESULT_CODE_OK) {
                    Uri file = ContentUris.withAppendedId(Uri.withAppendedPath(uri, "file"), cursor.getLong(0));
                    try (ParcelFileDescriptor fd = resolver.openFileDescriptor(file, "r")) {
                        typeface = new Typeface.Builder(fd.getFileDescriptor()).build();
                    }
                }
            } catch (IOException e) {
                reason = -3;
            }
            Typeface result = typeface;
            int failure = reason;
            caller.post(() -> {
                if (result != null) {
                    callback.b(result);
                } else {
                    callback.a(failure);
                }
            });
        });
    }
}
