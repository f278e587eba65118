package com.cyratec.infinitytouch.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

/**
 * Takes one picture of the finger named by the "FingerName" extra, with the light on when
 * "IsFlashOn" is true. The picture goes back through CyraTec's result, not the result Intent.
 */
public class CameraActivity extends BaseActivity {

    CameraView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        cameraView = findViewById(R.id.camera);
        cameraView.setLifecycleOwner(this);
        cameraView.setFlash(getIntent().getBooleanExtra("IsFlashOn", false) ? Flash.TORCH : Flash.OFF);
        ((TextView) findViewById(R.id.tv_camera_fingerName)).setText(getIntent().getStringExtra("FingerName"));

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                ((CyraTec) getApplicationContext()).result = result;
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.btn_camera_capture).setOnClickListener(view -> cameraView.takePicture());
    }
}
