/*
 * Acts as a Picasso Target that writes a loaded bitmap as a PNG file, named by name, into a folder
 * under the external storage root. The inInternalDirectory flag picks both folder and reporting.
 * When it is false, the file goes to infinity and any old copy is removed first; the outcome then
 * dismisses the progress dialog, records a downloaded flag through Datamanger and shows a toast.
 * When it is true, the file goes to infinityPendant and errors are only printed. Load failures and
 * the preparation callback do nothing. deleteDirFiles is a separate static helper that empties a
 * folder.
 */
package com.cyratec.infinitytouch.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.Toast;

import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class saveImageHelper implements Target {
    private ProgressDialog progressDialog;
    private String name,DOD,DOB,desc;
    private Activity activity;
    private Context context;
    private Datamanger datamanger;
    /**
     * Selects the folder and the reporting path in onBitmapLoaded. Every constructor overwrites
     * the default, and a null Boolean argument throws on unboxing into this primitive.
     */
    private boolean inInternalDirectory = false;
    private Integer totalFiles,donloadedFiles;
    private WeakReference<ContentResolver> contentResolverWeakReference;


    public saveImageHelper(ContentResolver contentResolver, String name,Boolean inInternalDirectory, int totalfiles) {
        this.contentResolverWeakReference = new WeakReference<ContentResolver>(contentResolver);
        this.name = name;
        this.desc = desc;
        this.context = context;
        this.activity = activity;
        this.totalFiles = totalfiles;
        this.inInternalDirectory = inInternalDirectory;
        datamanger = activity != null ? new Datamanger(activity.getApplicationContext()) : null;
    }

    public saveImageHelper(Context context, Activity activity, ContentResolver contentResolver, String name, String desc, Boolean inInternalDirectory) {
        this.contentResolverWeakReference = new WeakReference<ContentResolver>(contentResolver);
        this.name = name;
        this.desc = desc;
        this.context = context;
        this.activity = activity;
        this.inInternalDirectory = inInternalDirectory;
        datamanger = new Datamanger(activity.getApplicationContext());
    }

    /**
     * Only this constructor sets progressDialog, context and datamanger together, and the
     * false-flag save path in onBitmapLoaded uses all three.
     */
    public saveImageHelper(Context context, Activity activity, ProgressDialog progressDialog, ContentResolver contentResolver, String name, String desc, Boolean inInternalDirectory) {
        this.progressDialog = progressDialog;
        this.contentResolverWeakReference = new WeakReference<ContentResolver>(contentResolver);
        this.name = name;
        this.desc = desc;
        this.context = context;
        this.activity = activity;
        this.inInternalDirectory = inInternalDirectory;
        datamanger = new Datamanger(activity.getApplicationContext());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if(!inInternalDirectory) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/infinity", name);
            if (file.exists()) file.delete();
            FileOutputStream out = null;
            try {

                // FileOutputStream throws if the infinity folder does not exist; that exception
                // reaches the catch below, so the user sees the failure toast.
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                // Closed inside the try so the file is complete before success is reported; the
                // second close in finally then has no further effect.
                out.close();

                progressDialog.dismiss();
                datamanger.setImageDownloaded(true);
                Toast.makeText(context, "Image Downloaded", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                // Records false so later reads of the downloaded flag reflect this failed write.
                datamanger.setImageDownloaded(false);
                Toast.makeText(context, "Image download failed", Toast.LENGTH_SHORT).show();
            } finally {
                if (out != null) try { out.close(); } catch (IOException ignored) {}
            }
        }
        else if (inInternalDirectory) {
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/infinityPendant", name);
            FileOutputStream out = null;
            // On this path errors are only printed: no dialog, flag or toast reports whether the
            // pendant image was saved.
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                out.flush();
                out.close();

            } catch (Exception e) {       e.printStackTrace();}
            finally {
                if (out != null) try { out.close(); } catch (IOException ignored) {}
            }
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    /**
     * Deletes only the direct children of dir and ignores each delete result. A plain file or a
     * missing path is left alone, and a subdirectory that still holds files survives because
     * File.delete fails on a non-empty directory.
     */
    public static void deleteDirFiles(File dir) {
        if (dir.isDirectory()) {
            try {
                // list() returns null when the directory cannot be read, and in that case the loop
                // is skipped.
                if (dir.list() != null) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();

                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }
}
