/*
 * Loads the images found in the CaptureImage folder on external storage into five image views, at
 * most one file per view. onCreateView binds the views. initField then puts them into ivList in
 * display order, setupOnclick attaches long-press handlers, and getAllImages decodes the files.
 * initField must run before getAllImages, because the image loop reads ivList to know how many
 * views it can fill.
 */
package com.cyratec.infinitytouch.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentDisplayImage extends BaseFragment {

    @BindView(R.id.captureImage1) ImageView image1;
    @BindView(R.id.captureImage2) ImageView image2;
    @BindView(R.id.captureImage3) ImageView image3;
    @BindView(R.id.captureImage4) ImageView image4;
    @BindView(R.id.captureImage5) ImageView image5;

    View parentView;
    /**
     * Index i in this list receives the i-th file returned by the folder listing.
     */
    List<ImageView> ivList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView =  inflater.inflate(R.layout.fragment_display_image, container, false);
        ButterKnife.bind(this, parentView);

        initField();
        setupOnclick();
        getAllImages();
        return parentView;
    }

    @Override
    public void initField() {
        ivList = new ArrayList<>();

        ivList.add(image1);
        ivList.add(image2);
        ivList.add(image3);
        ivList.add(image4);
        ivList.add(image5);
    }

    private void getAllImages() {
        String DirectoryName = Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage";
        File[] listofFiles = new File(DirectoryName).listFiles();
        // Stops at whichever is smaller, the file count or the five views. A folder that is
        // missing or unreadable makes listFiles return null, and then nothing loads. listFiles
        // does not guarantee any order, so which file lands in which view can vary.
        for (int i =0; listofFiles != null && i < listofFiles.length && i < ivList.size(); i++){

            // decodeFile returns null for a file it cannot decode, and setting a null bitmap
            // leaves that view blank.
            Bitmap bitmap = BitmapFactory.decodeFile(listofFiles[i].getAbsolutePath());
            ivList.get(i).setImageBitmap(bitmap);
        }
    }

    private void callForEdit(String s) {

    }

    /**
     * Each handler passes its view's position from "1" to "5" and returns true, which consumes the
     * long press so no click event follows.
     */
    @Override
    public void setupOnclick() {
        image1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callForEdit("1");
                return true;
            }
        });
        image2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callForEdit("2");
                return true;
            }
        });
        image3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callForEdit("3");
                return true;
            }
        });
        image4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callForEdit("4");
                return true;
            }
        });
        image5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callForEdit("5");
                return true;
            }
        });
    }
}
