/*
 * Turns a Uri into a file system path where one can be found, else returns null. Document Uris
 * from the external storage provider are mapped straight to a path from their id. Downloads and
 * media document Uris are first rewritten into a content Uri, with a row selection for media. Any
 * content Uri is then queried for its data column, and a file Uri returns its own path.
 */
package com.cyratec.infinitytouch.helper;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public class PathUtils {

    public static String getPath(Context context, Uri uri) throws URISyntaxException {

        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        String selection = null;
        String[] selectionArgs = null;
        // Document Uris exist from KITKAT (Android 4.4) on and are resolved to a content Uri first
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids look like "primary:DCIM/a.jpg", which yields <external
                // storage>/DCIM/a.jpg; another volume's id gives /storage/<volume>/DCIM/a.jpg. An id
                // without a colon yields null.
                final String[] split = docId.split(":", 2);
                if (split.length < 2) {
                    return null;
                }
                if (!"primary".equalsIgnoreCase(split[0])) {
                    return "/storage/" + split[0] + "/" + split[1];
                }
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The id must be numeric; Long.valueOf otherwise throws NumberFormatException,
                // and the method returns null.
                try {
                    uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A media id such as image:42 gives the type image and the row id 42, which
                // becomes the _id=? argument against the images table; a type other than image,
                // video or audio leaves uri as the document Uri while the selection is still set.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                // Images.Media.DATA is the shared MediaColumns data column, so the same projection
                // serves video and audio rows too.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // No matching row falls through to return null; a null cursor or missing column
                // throws, is caught and printed, and also ends in null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // These checks compare only the Uri authority with fixed provider names, exactly and
        // case-sensitively.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }



}
