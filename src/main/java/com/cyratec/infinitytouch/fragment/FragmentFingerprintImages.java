/*
 * Shows fingerprint images in a horizontal list, taking them from a source chosen by the "mode"
 * argument. GALLERY and CAMERA show the single file named by "filePath", FINGERPRINT shows every
 * file in the local CaptureImage folder, and SAVE_ORDER fetches the images of "order_id" from the
 * server. onCreateView creates both adapters through setupRecyclerView, and getData then attaches
 * one of them and fills it. The "process" argument tells which host activity (create order, save
 * order or offline) the fragment casts to when the recapture text is tapped. The pending server
 * request is held in mDisposable and disposed with the view.
 */
package com.cyratec.infinitytouch.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.CreateOrderActivity;
import com.cyratec.infinitytouch.activity.OfflineFingerprintActivity;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.activity.dialog.CaptureFingerInstructionNewDialog;
import com.cyratec.infinitytouch.adapter.FingerprintImageAdapterOrder;
import com.cyratec.infinitytouch.adapter.FingerprintImageAdapterServer;
import com.cyratec.infinitytouch.base.BaseFragment;
import com.cyratec.infinitytouch.callback.CallbackSelectFinger;
import com.cyratec.infinitytouch.model.pojo.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class FragmentFingerprintImages extends BaseFragment {
    /**
     * Values compared against the "process" argument to decide which host activity type the
     * fragment is running in.
     */
    private static final String PROCESS_CREATE_ORDER = "CreateOrder";
    private static final String PROCESS_SAVE_ORDER = "SaveOrder";
    private static final String PROCESS_OFFLINE_ORDER = "OfflineOrder";

    /**
     * Codes for addAdapter: order mode shows local files, server mode shows images from the API.
     */
    private static final int MODE_ORDER = 1;
    private static final int MODE_SERVER = 2;

    @BindView(R.id.rv_createOrder_fingerprintImages)    RecyclerView rv_fingerprintImages;
    @BindView(R.id.tv_createOrder_recaptureImages)      TextView tv_createOrder_recaptureImage;

    private View rootView;
    private CaptureFingerInstructionNewDialog mInstructDialog;
    /**
     * Holds only the most recent server request, and that request is disposed in onDestroyView.
     */
    private Disposable mDisposable;

    /**
     * Both adapters are created in setupRecyclerView, but only the one chosen in getData is
     * attached.
     */
    FingerprintImageAdapterOrder adapterOrder;
    FingerprintImageAdapterServer adapterServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fingerprint_images, container, false);
        ButterKnife.bind(this, rootView);

        setupRecyclerView();

        getData();
        return rootView;
    }

    private void getData() {

        // "mode" must be present, because a switch on a null String throws NullPointerException.
        // An unknown value maps to -1, which no case of the second switch handles, so the list
        // gets no adapter and the recapture text keeps its layout state.
        String mode = getArguments().getString("mode");
        int modeInt;
        switch (mode){
            default:
                modeInt = -1;
                break;
            case "GALLERY":
                modeInt = 0;
                break;
            case "CAMERA":
                modeInt = 1;
                break;
            case "FINGERPRINT":
                modeInt = 2;
                break;
            case "SAVE_ORDER":
                modeInt = 3;
                break;
        }

        switch (modeInt){
            case 0:
                addAdapter(MODE_ORDER);
                // A missing "filePath" would make new File throw NullPointerException.
                String filePath = getArguments().getString("filePath");
                File file = new File(filePath);
                adapterOrder.addItem(file);
                adapterOrder.notifyDataSetChanged();
                tv_createOrder_recaptureImage.setVisibility(View.VISIBLE);
                // In gallery mode, recapture reopens the gallery in the host that matches the
                // process. If the process matches none of the three, the tap does nothing.
                tv_createOrder_recaptureImage.setOnClickListener(v -> {
                    if(isCreateOrder()){
                        ((CreateOrderActivity)getLifecycleActivity()).openGallery();
                    }else if(isSaveOrder()){
                        ((SaveFingerprintActivity)getLifecycleActivity()).openGallery();
                    }else if (isOfflineOrder()){
                        ((OfflineFingerprintActivity)getLifecycleActivity()).openGallery();
                    }
                });
                break;
            case 1:
                addAdapter(MODE_ORDER);
                String filePathCam = getArguments().getString("filePath");
                File fileCam = new File(filePathCam);
                adapterOrder.addItem(fileCam);
                adapterOrder.notifyDataSetChanged();
                tv_createOrder_recaptureImage.setVisibility(View.VISIBLE);
                // In camera mode, recapture goes through the instruction dialog, which handles
                // only the create and save processes.
                tv_createOrder_recaptureImage.setOnClickListener(v -> {
                    showInstDialog();
                });
                break;
            case 2:
                //  GET ALL IMAGES
                addAdapter(MODE_ORDER);
                String DirectoryName = Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage";
                File[] listofFiles = new File(DirectoryName).listFiles();
                // A missing or unreadable folder is treated as empty.
                if (listofFiles == null) listofFiles = new File[0];

                // counter equals totalRead only on the last file, so the adapter is refreshed once
                // after all files are added. With 3 files, counter goes 1, 2, 3 and notifies at 3.
                // With 0 files, no refresh is issued.
                int totalRead = listofFiles.length, counter = 0;
                for (int i =0; i < listofFiles.length; i++){
                    counter++;

                    adapterOrder.addItem(listofFiles[i]);

                    if(counter == totalRead){
                        adapterOrder.notifyDataSetChanged();
                    }
                }

                tv_createOrder_recaptureImage.setVisibility(View.VISIBLE);
                tv_createOrder_recaptureImage.setOnClickListener(v -> {
                    // The stored captures are deleted before the host's Bluetooth capture starts,
                    // so the next capture does not find the old files still in the folder.
                    deleteFilesIndirectory();
                    if(isCreateOrder()){
                        ((CreateOrderActivity)getLifecycleActivity()).startActivity_Bluetooth();
                    }else if(isSaveOrder()){
                        ((SaveFingerprintActivity)getLifecycleActivity()).startActivity_Bluetooth();
                    }else if (isOfflineOrder()){
                        ((OfflineFingerprintActivity)getLifecycleActivity()).startActivity_Bluetooth();
                    }
                });
                break;

            case 3:
                // The order id is wrapped in a User object that serves as the request body.
                // Recapture is hidden because these images come from the server.
                addAdapter(MODE_SERVER);
                String orderId = getArguments().getString("order_id");
                User user = new User();
                user.setOrderId(orderId);
                getFingerprintImages(user);
                tv_createOrder_recaptureImage.setVisibility(View.GONE);
                break;
        }
    }

    private void setupRecyclerView() {
        adapterOrder = new FingerprintImageAdapterOrder(getLifecycleActivity());
        adapterServer = new FingerprintImageAdapterServer(getLifecycleActivity());

        // The list scrolls horizontally and is not reversed, so the first item added appears at
        // the left.
        rv_fingerprintImages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
    }

    /**
     * Any code other than the two modes leaves the current adapter unchanged.
     */
    private void addAdapter(int mode){
        switch (mode){
            case MODE_ORDER:
                rv_fingerprintImages.setAdapter(adapterOrder);
                break;
            case MODE_SERVER:
                rv_fingerprintImages.setAdapter(adapterServer);
                break;
        }
    }
    //  CALL API TO GET ALL IMAGES FROM SERVER
    public void getFingerprintImages(User user){
        // The request runs on the io scheduler and its result is handled on the main thread. An
        // error code of 0 with a non-empty list fills the server adapter. Any other response shows
        // the server's error message as a toast. Errors that reach the error consumer show
        // nothing, and providing that consumer keeps RxJava from raising an unhandled-error
        // exception.
        mDisposable = getAPIInterface().getFingerprintImages(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response.getError().getErrorData().intValue() == 0){
                        //  SETUP ADAPTER
                        if(response.getFingerprintList() != null && response.getFingerprintList().size() != 0){
                            adapterServer.addImageList(response.getFingerprintList());
                            adapterServer.notifyDataSetChanged();
                        }else{
                            Toast.makeText(getLifecycleActivity(), response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getLifecycleActivity(), response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                },e->{

                });
    }

    @Override
    public void onDestroyView() {
        // Disposing the request before the view is torn down keeps a late response from reaching
        // the adapter or showing a toast.
        if (mDisposable != null) mDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void initField() {

    }

    @Override
    public void setupOnclick() {

    }

    /**
     * The "process" argument must be set, because equals is called on it and a null value throws
     * NullPointerException. The same rule holds for the two checks below.
     */
    private boolean isSaveOrder(){
        if(getArguments().getString("process").equals(PROCESS_SAVE_ORDER))
            return true;

        return false;
    }

    private boolean isCreateOrder(){
        if(getArguments().getString("process").equals(PROCESS_CREATE_ORDER))
            return true;

        return false;
    }

    private boolean isOfflineOrder(){
        if(getArguments().getString("process").equals(PROCESS_OFFLINE_ORDER))
            return true;

        return false;
    }

    /**
     * Only entries directly in the folder are deleted. File.delete fails on a non-empty subfolder,
     * and its result is not checked here.
     */
    private void deleteFilesIndirectory() {
        String DirectoryName = Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage";
        File[] listofFiles = new File(DirectoryName).listFiles();
        if (listofFiles == null) return;
        for (int i =0; i < listofFiles.length; i++){
            listofFiles[i].delete();
        }
    }

    /**
     * Reads the host's selected finger id to build the dialog. On continue, the host's openCamera
     * gets the checkbox state. Processes other than create and save return without showing any
     * dialog.
     */
    private void showInstDialog(){
        if(isCreateOrder()) {
            String fingerprintSelectedId =  ((CreateOrderActivity) getLifecycleActivity()).getFingerprintSelected();
            mInstructDialog = new CaptureFingerInstructionNewDialog(getLifecycleActivity(), fingerprintSelectedId, new CallbackSelectFinger() {
                @Override
                public void onContinueClicked(Boolean ischeckBox) {
                    ((CreateOrderActivity) getLifecycleActivity()).openCamera(ischeckBox);
                }
            });
        } else if(isSaveOrder()){
            String fingerprintSelectedId = ((SaveFingerprintActivity) getLifecycleActivity()).getFingerprintSelected();
            mInstructDialog = new CaptureFingerInstructionNewDialog(getLifecycleActivity(), fingerprintSelectedId, new CallbackSelectFinger() {
                @Override
                public void onContinueClicked(Boolean ischeckBox) {
                    ((SaveFingerprintActivity) getLifecycleActivity()).openCamera(ischeckBox);
                }
            });
        } else {
            return;
        }
        mInstructDialog.show();
    }
}
