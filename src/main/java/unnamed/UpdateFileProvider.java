/*
 * Serves files from the updates folder under the app's files directory through content Uris, so
 * another app can read a package without being given a file path. uriFor builds the Uri from the
 * file's name alone, and openFile turns such a Uri back into that folder's file and opens it
 * read-only. Only reading and the type are supported: query returns null and every write throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the downloaded update packages (app storage, folder "updates") to the system installer as
 * content Uris; read only, by grant.
 */
public final class UpdateFileProvider extends ContentProvider {
    public static final String PACKAGE_TYPE = "application/vnd.android.package-archive";

    public static File folder(Context context) {
        return new File(context.getFilesDir(), "updates");
    }

    public static Uri uriFor(Context context, File file) {
        // The authority is the package name followed by .updates. Only the file's name becomes the
        // path, so openFile has to supply the folder again.
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".updates")
                .appendPath(file.getName()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // getName keeps only the last name part, so the opened file is always a direct child of
        // the updates folder. A Uri with no path segment passes null, and new File throws
        // NullPointerException.
        File file = new File(folder(getContext()), new File(uri.getLastPathSegment()).getName());
        // mode is ignored and the file always opens read-only; a file that does not exist raises
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports the package-archive type, whatever file it names.
        return PACKAGE_TYPE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
