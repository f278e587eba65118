/*
 * Shows the finger chosen earlier and lets the user supply its print from the gallery, a Bluetooth
 * capture or the camera, handing each choice to the host activity. The "activity" argument selects
 * the host: each handler switches on "SAVE_FINGERPRINT", "CREATE_ORDER" or "OFFLINE_ORDER" and
 * casts the activity to the matching class before calling it. The arguments also carry the finger
 * name and number shown at the top. Without a connection the gallery and camera areas and their
 * separators are hidden, and the capture button's visibility is left unchanged.
 */
package com.cyratec.infinitytouch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.CreateOrderActivity;
import com.cyratec.infinitytouch.activity.OfflineFingerprintActivity;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.activity.dialog.CaptureFingerInstructionNewDialog;
import com.cyratec.infinitytouch.base.BaseFragment;
import com.cyratec.infinitytouch.callback.CallbackSelectFinger;

import java.io.File;

public class FragmentCaptureFingerprint extends BaseFragment {
    View parentView;

    @BindView(R.id.tv_placeOrder_selectedFinger)
    TextView tv_selectedFinger;
    @BindView(R.id.tv_placeOrder_fingerNumber)
    TextView tv_selectedFingerNo;

    @BindView(R.id.tvBtn_editSelectedFinger)
    TextView tvBtn_editFinger;
    @BindView(R.id.ivBtn_selectFromGallery)
    ImageView ivBtn_selectFromGalley;
    @BindView(R.id.ivBtn_captureFingerprint)
    ImageView ivBtn_captureFingerprint;

    @BindView(R.id.tv_or)
    TextView tv_or;
    @BindView(R.id.tv_or2)
    TextView tv_or2;

    String selectedFingerNo;
    String selectedFingerName;

    @BindView(R.id.layout_gallery)
    LinearLayout layout_gallery;

    @BindView(R.id.layout_camera)
    LinearLayout layout_camera;

    private String mode;

    private CaptureFingerInstructionNewDialog mInstructDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.layout_fragment_capture_fingerprint, container, false);
        ButterKnife.bind(this, parentView);

        // initField uses the bound views, so it must run after ButterKnife.bind. getData sets mode
        // before setupOnclick installs the handlers that switch on it.
        initField();
        getData();
        setupOnclick();

        return parentView;
    }

    private void getData() {
        // mode must not be null: a switch on a null String throws NullPointerException, so every
        // click handler would fail without this argument.
        mode =getArguments().getString("activity");
    }

    @Override
    public void setupOnclick() {
        tvBtn_editFinger.setOnClickListener(view-> gotToSelectFingerFragment());
        ivBtn_captureFingerprint.setOnClickListener(view-> goToBluetoothActivity());
        ivBtn_selectFromGalley.setOnClickListener(view-> openGallery());
        // The camera option is the whole camera area, and it shows an instruction dialog before
        // the camera opens.
        layout_camera.setOnClickListener(someView -> showInstDialog());
    }

    private void openGallery() {
        // An unknown mode matches no case, and the click then does nothing.
        switch (mode){
            case "SAVE_FINGERPRINT":
                ((SaveFingerprintActivity) getLifecycleActivity()).openGallery();
                break;

            case "CREATE_ORDER":
                ((CreateOrderActivity) getLifecycleActivity()).openGallery();
                break;

            case "OFFLINE_ORDER":
                ((OfflineFingerprintActivity) getLifecycleActivity()).openGallery();
                break;
        }
    }

    @Override
    public void initField() {
        // Finger name and number come from the arguments as strings and are only displayed here.
        selectedFingerName =getArguments().getString("selectedFingerName");
        selectedFingerNo=getArguments().getString("selectedFingerNo");

        tv_selectedFinger.setText(selectedFingerName);
        tv_selectedFingerNo.setText(selectedFingerNo);

        // The connection is checked once, when the view is created; the hidden options do not come
        // back while the fragment stays on screen.
        if(isInternetAvailable()){
            layout_gallery.setVisibility(View.VISIBLE);
            tv_or.setVisibility(View.VISIBLE);
            layout_camera.setVisibility(View.VISIBLE);
            tv_or2.setVisibility(View.VISIBLE);
        }else{
            layout_gallery.setVisibility(View.GONE);
            tv_or.setVisibility(View.GONE);
            layout_camera.setVisibility(View.GONE);
            tv_or2.setVisibility(View.GONE);

        }
    }

    private void gotToSelectFingerFragment() {
        // Editing the finger is done by going back through the activity's back handling.
        getLifecycleActivity().onBackPressed();
    }

    private void goToBluetoothActivity() {
        // Same mode dispatch as openGallery, here to start the Bluetooth capture in the host
        // activity.
        switch (mode){
            case "SAVE_FINGERPRINT":
                (( SaveFingerprintActivity) getLifecycleActivity()).startActivity_Bluetooth();
                break;

            case "CREATE_ORDER":
                ((CreateOrderActivity) getLifecycleActivity()).startActivity_Bluetooth();
                break;

            case "OFFLINE_ORDER":
                ((OfflineFingerprintActivity) getLifecycleActivity()).startActivity_Bluetooth();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 345) {
                Uri imageUri = imageReturnedIntent.getData();
                File finalFile = new File(imageUri.getPath());
            }
        }
    }

    private void showInstDialog() {

        // Only CREATE_ORDER and SAVE_FINGERPRINT show the dialog; any other mode, including
        // OFFLINE_ORDER, returns before show. Continue passes the dialog's Boolean straight to the
        // host's openCamera.
        switch (mode) {

            case "CREATE_ORDER":
                String nameSelectedFinger = ((CreateOrderActivity) getLifecycleActivity()).getFingerprintSelected();

                mInstructDialog = new CaptureFingerInstructionNewDialog(getLifecycleActivity(), nameSelectedFinger,
                        new CallbackSelectFinger() {
                            @Override
                            public void onContinueClicked(Boolean aBoolean) {
                                ((CreateOrderActivity) getLifecycleActivity()).openCamera(aBoolean);
                            }
                        });
                break;

            case "SAVE_FINGERPRINT":
                nameSelectedFinger = ((SaveFingerprintActivity) getLifecycleActivity()).getFingerprintSelected();

                mInstructDialog = new CaptureFingerInstructionNewDialog(getLifecycleActivity(), nameSelectedFinger,
                        new CallbackSelectFinger() {
                            @Override
                            public void onContinueClicked(Boolean aBoolean) {
                                ((SaveFingerprintActivity) getLifecycleActivity()).openCamera(aBoolean);
                            }
                        });
                break;

            default:
                return;
        }

        // Reached only after one of the cases above has assigned mInstructDialog.
        mInstructDialog.show();
    }
}
