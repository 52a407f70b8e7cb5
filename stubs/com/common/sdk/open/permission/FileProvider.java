/*
 * Stands in for the FileProvider the SDK shades beside AndPermission (the support library's), which no
 * registry serves. It hands out content:// URIs for files under the folders that the provider's paths XML
 * (xml/common_sdk_file_paths) names, and opens them read-only for the app the URI is granted to.
 * The manifest registers none: its authority is built from a hidden string (see StringDecoder).
 */
package com.common.sdk.open.permission;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file);
        for (Map.Entry<String, String> folder : folders(context, authority).entrySet()) {
            // The support library picks the shared folder with the longest matching path, but this
            // picks the first match in the XML's order.
            if (path.startsWith(folder.getValue() + "/")) {
                return new Uri.Builder().scheme("content").authority(authority).appendPath(folder.getKey())
                        .appendEncodedPath(Uri.encode(path.substring(folder.getValue().length() + 1), "/")).build();
            }
        }
        throw new IllegalArgumentException(file + " is in no folder that " + authority + " shares");
    }

    /** Name in the URI -> shared folder, as the paths XML of the provider lists them. */
    private static Map<String, String> folders(Context context, String authority) {
        Map<String, String> folders = new LinkedHashMap<>();
        PackageManager pm = context.getPackageManager();
        XmlResourceParser xml = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        try {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                // Only files-path and external-path count here, while the support library also
                // maps cache-path, external-files-path and external-cache-path.
                File base = event != XmlPullParser.START_TAG ? null
                        : "files-path".equals(xml.getName()) ? context.getFilesDir()
                        : "external-path".equals(xml.getName()) ? Environment.getExternalStorageDirectory() : null;
                if (base != null) {
                    folders.put(xml.getAttributeValue(null, "name"), canonical(new File(base, xml.getAttributeValue(null, "path"))));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable paths of " + authority, e);
        } finally {
            xml.close();
        }
        return folders;
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (java.io.IOException e) {
            return file.getAbsolutePath();
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        String folder = folders(getContext(), uri.getAuthority()).get(segments.get(0));
        File file = new File(folder, TextUtils.join("/", segments.subList(1, segments.size())));
        // The mode is ignored here, unlike the support library, which opens the file in the mode
        // asked.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // An unknown extension gives null here, not the support library's
        // "application/octet-stream".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
