/* Stand-in for androidx FileProvider: reads its roots from the manifest meta-data
   android.support.FILE_PROVIDER_PATHS and serves the files under them. */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * Unlike androidx, which throws in attachInfo when the provider is exported or grants no URI
 * permissions, this stub checks neither.
 */
public class FileProvider extends ContentProvider {

    /** The authority and the configured roots, name to folder. */
    public static class SimplePathStrategy {
        public final String mAuthority;
        public final HashMap<String, File> mRoots = new HashMap<>();

        public SimplePathStrategy(String authority) {
            mAuthority = authority;
        }

        /** Whether the canonical path lies in the root folder. */
        public static boolean belongsToRoot(String path, String rootPath) {
            String root = rootPath.endsWith("/") ? rootPath : rootPath + "/";
            return path.equals(rootPath) || path.startsWith(root);
        }
    }

    /** The roots of the provider registered under the authority. */
    public static SimplePathStrategy getPathStrategy(Context context, String authority) {
        SimplePathStrategy strategy = new SimplePathStrategy(authority);
        try {
            ProviderInfo info = context.getPackageManager()
                    .resolveContentProvider(authority, PackageManager.GET_META_DATA);
            XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(),
                    "android.support.FILE_PROVIDER_PATHS");
            int type;
            while ((type = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                if (type != XmlResourceParser.START_TAG) continue;
                String name = parser.getAttributeValue(null, "name");
                String path = parser.getAttributeValue(null, "path");
                File base = null;
                switch (parser.getName()) {
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-path": base = Environment.getExternalStorageDirectory(); break;
                    case "external-files-path": base = context.getExternalFilesDir(null); break;
                    case "external-cache-path": base = context.getExternalCacheDir(); break;
                }
                if (base != null && name != null) {
                    File root = path == null ? base : new File(base, path);
                    strategy.mRoots.put(name, root.getCanonicalFile());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return strategy;
    }

    /** This provider's roots, read from its meta-data once. */
    private SimplePathStrategy strategy;

    /** The file a content URI names: its first segment is the root's name. */
    private File file(Uri uri) {
        if (strategy == null) {
            strategy = getPathStrategy(getContext(), uri.getAuthority());
        }
        String path = uri.getEncodedPath().substring(1);
        int split = path.indexOf('/');
        File root = strategy.mRoots.get(Uri.decode(path.substring(0, split)));
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        // androidx canonicalizes this file and throws SecurityException when it leaves the root;
        // here it comes back unchecked.
        return new File(root, Uri.decode(path.substring(split + 1)));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(uri);
        // androidx opens the file as is; here write modes also create missing parent folders.
        if (mode.contains("w")) {
            file.getParentFile().mkdirs();
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = file(uri);
        // Ignores the projection and always returns both columns, where androidx returns only
        // those requested.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = file(uri).getName();
        // androidx finds the type by extension via MimeTypeMap; here only .png and .jpg are known.
        return name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
