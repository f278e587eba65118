/*
 * Dialog that shows a captured fingerprint image and closes when its OK button is tapped. The file
 * name comes from Datamanger.getCapturedImage and is looked up in a FingerprintReader folder at
 * the root of external storage.
 */
package com.cyratec.infinitytouch.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.util.Datamanger;

import java.io.File;

public class FragmentViewImage extends DialogFragment {

    @BindView(R.id.btn_okey)
    Button btn_okey;
    @BindView(R.id.iv_fingeprint_image)
    ImageView iv_fingerprintImage;
    View parentView;
    String directoryName;
    Datamanger datamanger;


    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_view_image, container, false);
        ButterKnife.bind(this, parentView);
        datamanger = new Datamanger(getActivity().getApplicationContext());

        // Built by string concatenation, so the stored name is treated as a path relative to that
        // folder.
        File imgFile = new File(Environment.getExternalStorageDirectory() + "/FingerprintReader/" + datamanger.getCapturedImage());
        Bitmap myBitmap;
        // If the file is absent, the image view keeps whatever the layout gives it; decodeFile
        // returns null for data it cannot decode.
        if (imgFile.exists()) {
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            iv_fingerprintImage.setImageBitmap(myBitmap);
        }
        btn_okey.setOnClickListener(view -> dismiss());
        return parentView;
    }
}
