/*
 * Saves pendant images to app-specific external storage as local PNG files. startDownload walks
 * the list given to the two-argument constructor. For each pendant whose PNG is not yet on disk,
 * Picasso loads the image from a URL built from its image path into a Target. The Targets are kept
 * in a list until Picasso calls back, because Picasso holds Targets only weakly and an
 * unreferenced one could be collected before it fires. A loaded bitmap is written to disk on a new
 * thread by loadImage, while deleteDirFiles is a separate static helper that empties a folder.
 */
package com.cyratec.infinitytouch.helper;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.IBinder;

import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class DownloadService extends Service {


    private ArrayList<PendantType> pendantList;
    private Activity activity;
    private int totalFiles = 0;
    private int downloadedFiles = 0;
    private final ArrayList<Target> targets = new ArrayList<>();
    public DownloadService() {
    }
    public DownloadService(final ArrayList<PendantType> pendantList,Activity activity){
        this.pendantList = new ArrayList<>();
        this.pendantList=pendantList;
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        // The service is being created
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
     return null;
    }

    public void startDownload(){
        putImageInDirectory(pendantList);
    }
    private void putImageInDirectory(ArrayList<PendantType> pendantList){
        String location = String.valueOf(Environment.getExternalStorageDirectory());
        // The folder is getExternalFilesDir with the external storage path string as its type,
        // plus /infinityPendant; loadImage rebuilds the same path, so both places must change
        // together.
        File pendantImageFolder = new File(activity.getExternalFilesDir(location) +  "/infinityPendant");
        pendantImageFolder.mkdirs();
        for(int i=0;i<pendantList.size();i++){
            // The file name is the pendant type name plus .png, e.g. type Oval gives Oval.png;
            // pendants with the same name share one file, and an existing file skips the download.
            String fileName = pendantList.get(i).getPendantTypeName() + ".png";
            File file = new File(activity.getExternalFilesDir(location) + "/infinityPendant/" + fileName);
            if(!file.exists()){
                try {
                    String imgPath = pendantList.get(i).getPendantImagePath();
                    String vespacUrl = "https://shop.example/app/dev/admin/" + imgPath;
                    Target target = saveImage(fileName,pendantList.size());
                    targets.add(target);
                    // Picasso loads asynchronously, and the Target callbacks arrive later on the
                    // main thread.
                    CyraTec.getPicasso(activity.getApplicationContext()).load(vespacUrl).into(target);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(i==pendantList.size()-1){
                stopSelf();

            }


        }


    }


    private Target saveImage(String fileName,Integer size){
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removing the Target drops the strong reference once Picasso has delivered a
                // result; the failure callback does the same.
                targets.remove(this);
                // Encoding and writing the PNG run on a new thread, away from the main thread that
                // delivers this callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadImage(fileName,size,bitmap);

                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        return target;
    }

    private void loadImage(String fileName,Integer listSize,Bitmap bitmap) {

        String location = String.valueOf(Environment.getExternalStorageDirectory());
        File file = new File(activity.getExternalFilesDir(location) + "/infinityPendant/", fileName);
        try {
            try (FileOutputStream ostream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 50 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, ostream);
                ostream.flush();
            }

            downloadedFiles++;
            if (downloadedFiles == totalFiles) {
                stopSelf();
                //download complete
            }

        } catch (Exception e) {
            // A failure while writing any one file stops the service.
            e.printStackTrace();
            stopSelf();
        }
    }

    public  static void deleteDirFiles(File dir) {
        // Deletes only the direct entries of dir; a subdirectory that still holds files is not
        // removed, and a path that is not a directory is left untouched.
        if (dir.isDirectory()) {
            try {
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
