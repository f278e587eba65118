/*
 * Shows one order saved on the device and lets the user upload it to the server, then removes the
 * local copy. onCreate loads the order row from the Room database on a background thread, fills
 * the text views and lists the order's fingerprint images in a horizontal list. Tapping the
 * place-order button sends the order fields first, then uploads each image against the order id
 * the server returns; the local row is deleted only once the image uploads finish. A second path,
 * started by the adapter through ImageDownloadCallback, asks for storage permission, downloads an
 * image with Picasso and writes it as a PNG, with a timer that reports a stalled download.
 */
package com.cyratec.infinitytouch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.FingerprintImageAdapterOrder;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.ImageDownloadCallback;
import com.cyratec.infinitytouch.rest.request.SaveOrderRequest;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.OfflineOrderDetails;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.CustomToast;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen for one locally stored order; also receives download requests from the image adapter
 * through ImageDownloadCallback.
 */
public class OfflineOrderDetailsActivity extends BaseActivity implements ImageDownloadCallback {

    /**
     * Last known storage-permission result, updated by the Dexter listener in getPermission;
     * startImageDownloadProcess reads it to decide whether to download now or store the request as
     * pending.
     */
    boolean permission = false;
    private final static int PERMISSION_REQUEST_CODE = 1000;
    @BindView(R.id.rv_offlineOrderDetails_fingerprintImages)
    RecyclerView rv_fingerprintImages;
    String imageName="";
    String imageBaseName ="";
    private String orderId;
    private int orderNo;
    @BindView(R.id.tv_savedFingerprint_firstName)
    TextView tv_firstName;
    @BindView(R.id.tv_savedFingerprint_middleName)
    TextView tv_middleName;
    @BindView(R.id.tv_savedFingerprint_lastName)
    TextView tv_lastName;
    @BindView(R.id.tv_savedFingerprint_dob)
    TextView tv_dateOfBirth;
    @BindView(R.id.tv_savedFingerprint_dod)
    TextView tv_dateOfDeath;
    @BindView(R.id.tv_savedFingerprint_tod)
    TextView tv_timeOfDeath;
    @BindView(R.id.tv_savedFingerprint_placeOfDeath)
    TextView tv_placeOfDeath;
    @BindView(R.id.tv_savedFingerprint_funeralHome)
    TextView tv_funeralHome;
    @BindView(R.id.tv_savedFringerPrint_caseNumber)
    TextView tv_savedFringerPrint_caseNumber;
    @BindView(R.id.tv_savedFingerprint_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_offlineOrderDetail_note)
    TextView tv_notes;
    @BindView(R.id.tv_savedFingerprint_fingerName)
    TextView tv_fingerName;
    @BindView(R.id.tv_savedFingerprint_date)
    TextView tv_date;
    @BindView(R.id.btn_savedFingerprint_placeOrder)
    Button btn_placeOrder;
    FingerprintImageAdapterOrder adapter;
    List<File> imageFileList;
    OfflineOrderDetails offlineOrderDetails;
    private UserDatabase appDatabase;
    Datamanger datamanger;
    ProgressDialog progressDialog;
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Milliseconds the download timer waits before reporting a failure if the PNG has not been
     * saved by then.
     */
    private final int PROGRESS_DELAY = 6500;
    private String imageURl ="";
    /**
     * URL and suffix of a download that was refused for lack of permission; the permission
     * listener uses them to start that download again once permission is granted.
     */
    private String pendingUrl;
    private String pendingSufix;
    /**
     * Keeps a strong reference to the Picasso target while the download runs, because Picasso
     * holds targets only weakly and an unreferenced target could be collected before its callback
     * fires.
     */
    private Target downloadTarget;
    Observable<UserResponse> userResponseObservable = null;
    RequestBody funeralHomeIdRequestBody = null;
    RequestBody dealerIdRequestBody = null;
    User user;
    APIInterface apiInterface;
    /**
     * totalFiles is the number of images being uploaded for the current order and counter is how
     * many of those uploads have succeeded; makeUploadImageRequest compares them to detect
     * completion.
     */
    private int totalFiles =0;
    private int counter =0;

    private String selectedGalleryImage ="";
    private boolean isFingerpint = false;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array counts as refused, so a cancelled request shows the
                // denied toast.
                boolean locationAccepted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (locationAccepted)
                    Toast.makeText
                            (this, "Permission Granted",
                                    Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText
                            (this, "Permission Denied ",
                                    Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offline_order_details);

        ButterKnife.bind(this);

        datamanger = new Datamanger(getApplicationContext());

        appDatabase = UserDatabase.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Order Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);

        // Must exist before the images are listed, since getFingerprintImagesImages appends to it.
        imageFileList = new ArrayList<>();

        // Primary key of the local order row; 0 is used when the intent carries no value, and then
        // the lookup finds no row and the screen stays empty.
        orderNo = getIntent().getIntExtra("orderNo",0);

        user = new User();

        apiInterface = createAPIInterface();

        user.setOrderId(orderId);
        if (checkIsFuneralHome())
            user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        else
            user.setDealerId(CyraTec.getUserDetails().getDealerId());

        // The query runs on a background thread and its result is posted to the main thread, so it
        // arrives after onCreate returns; by then setupRecyclerView below has created the adapter
        // that the image listing needs.
        getDataAndPopulateValue();
        setupRecyclerView();

        // Resets the shared flag that the download timer checks, so a value left by an earlier
        // screen cannot hide a failed download here.
        datamanger.setImageDownloaded(false);



        // The upload needs a network connection, so the check happens before the confirmation
        // dialog rather than after the user confirms.
        btn_placeOrder.setOnClickListener(v -> {

                if (isInternetAvailable()){

                    uploadOrderPopup();


                }else {

                    Toast.makeText(this, "No Internet. Check internet ionnection.", Toast.LENGTH_SHORT).show();
                }

        });

    }


    /**
     * Fills the image list for the loaded order: gallery orders have one stored file path, while
     * camera orders have every file in the OfflineOrders folder named after the case number. A
     * missing or empty folder leaves the list empty, and any exception is only printed.
     */
    private void getFingerprintImagesImages() {


        if (offlineOrderDetails.getFromGallery()){


            loadFingerprintFromGallery();

        }else {
            try {

                // listFiles returns null when the folder does not exist or cannot be read, which
                // the next check treats the same as an empty folder.
                File[] myImages = new File(Environment.getExternalStorageDirectory() + "/infinity/OfflineOrders/" + offlineOrderDetails.getCaseNumber()).listFiles();
                if (myImages != null && myImages.length != 0) {

                    for (int i = 0; i < myImages.length; i++) {

                        // Rebuilds each path from the folder and the file name, which points at
                        // the same file as the listed entry.
                        File f = new File(Environment.getExternalStorageDirectory() + "/infinity/OfflineOrders/" + offlineOrderDetails.getCaseNumber() + "/" + myImages[i].getName());

                        imageFileList.add(f);

                        adapter.addItem(f);

                        // The refresh fires once the adapter holds as many items as the folder has
                        // files; starting from an empty adapter with 4 files, that is right after
                        // the fourth add.
                        if (adapter.getItemCount() == myImages.length)
                        {

                            adapter.notifyDataSetChanged();

                        }

                    }

                }

            } catch (Exception e) {

                e.printStackTrace();
            }



        }
    }

    /**
     * A gallery order holds one image path, so the list gets exactly one entry; the file is not
     * checked here, and saveOrderToServer checks that it exists before uploading.
     */
    private void loadFingerprintFromGallery() {

        File f = new File(offlineOrderDetails.getFingerprintImageFile());

        imageFileList.add(f);

        adapter.addItem(f);

        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        adapter = new FingerprintImageAdapterOrder(this);
        // Horizontal layout, so the images scroll sideways in one row.
        rv_fingerprintImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_fingerprintImages.setAdapter(adapter);

    }

    /**
     * Looks up the order by orderNo and fills the screen only when a row exists; when no row is
     * found, the views stay blank and no images are listed.
     */
    private void getDataAndPopulateValue() {

        datamanger.getSelectedOrderId();

        offlineOrderDetails = new OfflineOrderDetails();
        // Room queries may not run on the main thread, so the lookup runs on the single-thread
        // scheduler and only a boolean crosses back to the main thread, where the views are
        // updated.
        Observable.create(emitter -> {
            try {

                // Assigns the field as a side effect, so populateValues and the image listing read
                // the row that was just fetched.
                if ((offlineOrderDetails = appDatabase.getOfflineOrdersDao().getOrderDetail(orderNo)) == null)
                {
                    emitter.onNext(false);
                }
                else {

                    emitter.onNext(true);
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( status -> {
                    // status is the boxed Boolean emitted above; a missing row emits false and the
                    // screen is left as it is.
                    if (status == Boolean.TRUE){
                        populateValues();
                        getFingerprintImagesImages();
                    }
                });

    }

    /**
     * Copies the loaded row into the text views. Optional fields (middle name, time and place of
     * death) are set only when non-empty, and date or time conversion errors are caught one field
     * at a time so a single bad value does not stop the rest from showing.
     */
    private void populateValues() {

        tv_orderNo.setText(String.valueOf(offlineOrderDetails.getOrderNo()));
        tv_savedFringerPrint_caseNumber.setText(offlineOrderDetails.getCaseNumber());
        // Creation date and time are shown together, both formatted from the same stored
        // timestamp.
        tv_date.setText(CustomDate.getInstance().getConvertedDate(offlineOrderDetails.getCreated_timestamp())+" "+CustomDate.getInstance().getTime(offlineOrderDetails.getCreated_timestamp()));
        tv_fingerName.setText(offlineOrderDetails.getFingerName());
        tv_firstName.setText(offlineOrderDetails.getDecedentFirstName());
        if (offlineOrderDetails.getDecedentMiddleName() != null && !offlineOrderDetails.getDecedentMiddleName().equals("")){
            tv_middleName.setText(offlineOrderDetails.getDecedentMiddleName());
        }
        tv_lastName.setText(offlineOrderDetails.getDecedentLastName());

        // A date that fails to convert leaves that view as it was and the remaining fields are
        // still filled.
        try {

            tv_dateOfBirth.setText(CustomDate.getInstance().getConvertedDate(offlineOrderDetails.getDateOfBirth()));
        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            tv_dateOfDeath.setText(CustomDate.getInstance().getConvertedDate(offlineOrderDetails.getDateOfDeath()));
        }catch (Exception e){
            e.printStackTrace();
        }

        if (offlineOrderDetails.getTimeOfDeath() != null && !offlineOrderDetails.getTimeOfDeath().equals("")){
            try {
                tv_timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(offlineOrderDetails.getTimeOfDeath()));


            }catch (Exception e){

                e.printStackTrace();
            }

        }
        if (offlineOrderDetails.getPlaceOfDeath() != null && !offlineOrderDetails.getPlaceOfDeath().equals("") ){
            tv_placeOfDeath.setText(offlineOrderDetails.getPlaceOfDeath());
        }
        tv_funeralHome.setText(offlineOrderDetails.getFuneralHome());
        tv_notes.setText(offlineOrderDetails.getNotes());



    }

    /**
     * Starts a Dexter check for external storage write permission and returns the permission field
     * as it stands when check() returns. If the grant is reported only later, the listener sets
     * the field and, when it was false before and a download is pending, restarts that download.
     */
    private boolean getPermission() {


        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        try {

                            // Comparing with the previous value makes the pending download restart
                            // only on a change from refused to granted, not on every repeated
                            // grant.
                            boolean wasGranted = OfflineOrderDetailsActivity.this.permission;
                            OfflineOrderDetailsActivity.this.permission = true;
                            if (!wasGranted && pendingUrl != null) {
                                startImageDownloadProcess(pendingUrl, pendingSufix);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        try {

                            // Leaves pendingUrl in place, so a later grant can still start the
                            // stored download.
                            permission = false;

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system request without showing any explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();

        // Returns the field, so the answer depends on whether the listener has already run by this
        // point.
        return permission;

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Dismisses the progress dialog if the image has not been saved within PROGRESS_DELAY ms.
    private void startProgressTimeDelay() {

        // Removes the callback from the previous download so that only the timer of the latest
        // download can report an error.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        progressHandler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {

                try {

                    // SavePngFile sets this flag after writing the file; if the flag is still
                    // false after PROGRESS_DELAY, the download counts as failed and the dialog is
                    // closed.
                    if (!datamanger.isImageDownloaded()) {

                        progressDialog.dismiss();
                        Toast.makeText(OfflineOrderDetailsActivity.this, "Error Downloading Image. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also clears the flag when the dialog or toast throws, so the next download
                    // starts from a known state.
                    datamanger.setImageDownloaded(false);
                    Toast.makeText(OfflineOrderDetailsActivity.this, "Error Downloading Image. Please try again.", Toast.LENGTH_SHORT).show();

                }
            }
        };
        progressHandler.postDelayed(progressRunnable, PROGRESS_DELAY);

    }

    /**
     * Picasso target that receives the downloaded bitmap and either saves it under the name given
     * at construction or, when the load fails, closes the dialog and shows an error.
     */
    private class downloadAndSaveImage implements Target {

        String imageName  = "";
        Activity activity;
        public downloadAndSaveImage(String imageName, Activity activity){

            this.imageName = imageName;
            this.activity = activity;
        }
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Runs on the main thread, so the PNG encoding and file write happen on the main
            // thread too.
            SavePngFile(bitmap,this.imageName);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Closes the dialog right away instead of waiting for the timer; the timer still runs,
            // but the flag is false, so it closes the dialog again and shows its own error toast.
            progressDialog.dismiss();
            datamanger.setImageDownloaded(false);
            Toast.makeText(activity, "Image download failed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }



    @Override
    public void downloadImage(final String url, String fileSuffix) {
        this.confirmDownload(url,fileSuffix);
    }



    private void confirmDownload(final String url, final String fileSufix) {


        new MaterialDialog.Builder(this)
                .title(R.string.title_downloadImage)
                .content(R.string.popupMessage_downloadImage)
                .positiveText(R.string.popupPositiveButtonText_download)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog1, which) -> {

                    // Download goes ahead only after the user confirms; cancel just closes the
                    // dialog.
                    startImageDownloadProcess(url,fileSufix);

                    dialog1.dismiss();

                })
                .onNegative((dialog1, which) -> dialog1.dismiss())
                .show();

    }


    /**
     * Starts a download when storage permission is held: it shows a progress dialog, starts the
     * failure timer and loads the URL into a new target. Without permission, it stores the URL and
     * suffix so the permission listener can run it later.
     */
    private void startImageDownloadProcess(String url, String fileSufix) {

        // Clears any earlier pending request first, so a stale URL cannot be restarted once this
        // call has either started its download or stored its own URL.
        pendingUrl = null;
        if (getPermission()) {

            datamanger.setImageDownloaded(false);
            progressDialog = new ProgressDialog(this);

            progressDialog.setMessage("Downloading... ");
            progressDialog.show();

            startProgressTimeDelay();

            // The saved file name is the base name followed by the suffix given by the adapter.
            String saveImageName = imageBaseName+fileSufix;

            // Each download gets its own target and replaces the field, so the field always refers
            // to the latest download.
            downloadTarget = new downloadAndSaveImage(saveImageName,this);
            CyraTec.getPicasso(getApplicationContext()).load(url).into(downloadTarget);

        } else {

            pendingUrl = url;
            pendingSufix = fileSufix;
            Toast.makeText(this, "Permission is required to download file", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Writes the bitmap as a PNG in the SavedFingerprint folder, replacing any file of the same
     * name. On success it closes the dialog and sets the flag the timer checks; on an IOException
     * the flag stays false, so the timer reports the failure after PROGRESS_DELAY.
     */
    public void SavePngFile(android.graphics.Bitmap finalBitmap, String saveImageName) {

        // Despite its name, myDir is the target file path, not a folder.
        File myDir = new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/SavedFingerprint/" + saveImageName);
        // An existing file with the same name is deleted before writing, so a repeated download
        // replaces the earlier one.
        if (myDir.exists()) {
            myDir.delete();
        }

        try (FileOutputStream out = new FileOutputStream(myDir)) {


            // PNG is lossless, so the quality argument has no effect on the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

            progressDialog.dismiss();
            // Setting this flag stops the pending timer from reporting an error once it fires.
            datamanger.setImageDownloaded(true);
            Toast.makeText(this, "Image Downloaded", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Confirmation before upload; only the positive button starts saveOrderToServer with the
     * currently loaded row.
     */
    private void uploadOrderPopup() {
        new MaterialDialog.Builder(this)
                .title(R.string.title_uploadOrder)
                .content(R.string.popupMessage_uploadOrder)
                .positiveText(R.string.popupPositiveButtonText_upload)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog1, which) -> {

                    saveOrderToServer(offlineOrderDetails);
                    dialog1.dismiss();

                })
                .onNegative((dialog1, which) -> dialog1.dismiss())
                .show();

    }

    /**
     * Builds the save request, choosing the funeral-home or dealer endpoint by role, and passes it
     * on for sending. A gallery order is sent only if its image file still exists, so no order is
     * created on the server without its image.
     */
    private void saveOrderToServer(OfflineOrderDetails offlineOrderDetails) {

        // Retrofit observables are cold, so creating the observable here does not send anything;
        // the request goes out only when saveFingerprint subscribes.
        if (checkIsFuneralHome()) {
            userResponseObservable = getApiInterface().saveOrder(getSaveOrderRequest(offlineOrderDetails));
        } else {
            userResponseObservable = getApiInterface().dealerSaveOrder(getSaveOrderRequest(offlineOrderDetails));
        }

        if (!offlineOrderDetails.getFromGallery()){

            saveFingerprint(userResponseObservable, offlineOrderDetails);

        }else {

            // When the file is missing, the observable is never subscribed, so nothing is sent to
            // the server and the local row stays.
            if(checkFilePath(offlineOrderDetails.getFingerprintImageFile())){

                saveFingerprint(userResponseObservable, offlineOrderDetails);

            }else {

                Toast.makeText(this, "Unable to fetch file. Please try again", Toast.LENGTH_SHORT).show();

            }

        }



    }

    /**
     * Sends the order and, when the server answers with error code 0, uploads the images under the
     * order id the server returned. Any other code shows a server-error toast, and network errors
     * go to ErrorUtil with this dialog.
     */
    private void saveFingerprint(Observable<UserResponse> userResponseObservable, OfflineOrderDetails offlineOrderDetails) {


        // A local dialog that hides the field of the same name; uploadFingerprint then opens its
        // own dialog stored in the field.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fingerprint scan is Saving..... ");
        progressDialog.show();


        userResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    progressDialog.dismiss();


                    // Error code 0 means the order was created; only then does the server's
                    // orderId exist to attach images to.
                    if (response.getError().getErrorData() == 0) {

                        // The local row is kept until every image upload has succeeded.

                        String orderId = String.valueOf(response.getOrderResult().getOrderId());
                        String caseNumber = String.valueOf(offlineOrderDetails.getCaseNumber());


                        uploadFingerprint(orderId, caseNumber);

                    } else {
                        // The toast is built from the current activity stored in CyraTec rather
                        // than from this instance.
                        new CustomToast(CyraTec.getCurrentActivity(), CyraTec.getCurrentActivity(), "Server Error", false).show();
                    }

                }, error -> ErrorUtil.handleRxError(error, progressDialog));

    }

    /**
     * Returns whether the stored gallery path points to an existing file.
     */
    private boolean checkFilePath(String fingerprintImageFile) {

        File f = new File(fingerprintImageFile);
        if(f.exists()){

            return true;
        }else
            return false;
    }

    /**
     * Copies the order fields from the local row into a request. Both roles send the funeral home
     * id, and only dealers also send the dealer id. If any getter throws, the exception is printed
     * and the partly filled request is still returned.
     */
    public SaveOrderRequest getSaveOrderRequest(OfflineOrderDetails offlineOrderDetails) {
        SaveOrderRequest saveOrderRequest = new SaveOrderRequest();
        try {

            saveOrderRequest.setCaseNumber(offlineOrderDetails.getCaseNumber());

            if (checkIsFuneralHome()) {

                saveOrderRequest.setFuneralHomeId(offlineOrderDetails.getFuneralHomeId());

            } else {
                saveOrderRequest.setFuneralHomeId(offlineOrderDetails.getFuneralHomeId());
                saveOrderRequest.setDealerId(offlineOrderDetails.getDealerId());
            }

            saveOrderRequest.setDecedentFirstName(offlineOrderDetails.getDecedentFirstName());
            saveOrderRequest.setDecedentMiddleName(offlineOrderDetails.getDecedentMiddleName());
            saveOrderRequest.setDecedentLastName(offlineOrderDetails.getDecedentLastName());
            saveOrderRequest.setGender(offlineOrderDetails.getGender());
            saveOrderRequest.setDateOfBirth(offlineOrderDetails.getDateOfBirth());
            saveOrderRequest.setDateOfDeath(offlineOrderDetails.getDateOfDeath());
            saveOrderRequest.setTimeOfDeath(offlineOrderDetails.getTimeOfDeath());
            saveOrderRequest.setFingerName(offlineOrderDetails.getFingerName());
            saveOrderRequest.setFuneralHome(offlineOrderDetails.getFuneralHome());
            saveOrderRequest.setPlaceOfDeath(offlineOrderDetails.getPlaceOfDeath());
            saveOrderRequest.setNote(offlineOrderDetails.getNotes());

        } catch (Exception e) {

            e.printStackTrace();
        }


        return saveOrderRequest;
    }



    /**
     * Uploads the order's images one request per file and counts the successes in
     * makeUploadImageRequest. Camera orders send every file in the case folder and gallery orders
     * send the single stored file; an empty case folder finishes at once, deleting the row and
     * showing the success popup.
     */
    private void uploadFingerprint(String orderId, String caseNumber) {

        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(" Uploading images to server.....  ");
        progressDialog.show();


        // Reset for each upload run so completion is measured only against this order's files.
        totalFiles = 0;
        counter = 0;

        if (!offlineOrderDetails.getFromGallery()){

            // Camera images are uploaded from OfflineOrders/<caseNumber>, the folder the list on
            // screen is read from.
            String pathCaptureImage = Environment.getExternalStorageDirectory() + "/infinity/OfflineOrders/" + caseNumber;
            File[] images = new File(pathCaptureImage).listFiles();
            // A missing or unreadable folder stops before any upload, and the local row is kept.
            if (images == null) {
                progressDialog.dismiss();
                Toast.makeText(this, "Unable to fetch file. Please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // With no images there is nothing to upload, so the order is finished at once, just as
            // when all uploads succeed.
            if (images.length == 0) {
                progressDialog.dismiss();
                deleteOrderFromDatabase(offlineOrderDetails.getOrderNo());
                saveOrderPopup();
                return;
            }

            // Set before any request starts, so each success is compared against the full count;
            // with 3 files, the third success finishes the order.
            totalFiles = images.length;
            for (int i = 0; i < images.length; i++) {

                // Each file gets its own order-id part and its own request, so the uploads run in
                // parallel and may finish in any order.
                RequestBody orderIdRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                // The part name adds .png to the file's name, even when that name already ends in
                // .png.
                MultipartBody.Part fingerPrintImagePart = MultipartBody.Part.createFormData("finger_print_image", images[i].getName() + ".png", RequestBody.create(MediaType.parse("image/*"), images[i]));

                makeUploadImageRequest(orderIdRequestBody, fingerPrintImagePart);
            }

        }else {

            // Gallery orders upload their single stored path, which saveOrderToServer has checked
            // exists.
            File file = new File(offlineOrderDetails.getFingerprintImageFile());
            totalFiles = 1;
                RequestBody orderIdRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                MultipartBody.Part fingerPrintImagePart = MultipartBody.Part.createFormData("finger_print_image", file.getName() + ".png", RequestBody.create(MediaType.parse("image/*"), file));

                makeUploadImageRequest(orderIdRequestBody, fingerPrintImagePart);

        }



    }

    /**
     * Sends one image and tracks the upload run in the shared fields. A success increments
     * counter, and when it equals totalFiles the row is deleted and the success popup shown. A
     * failure or error closes the dialog and keeps the row.
     */
    private void makeUploadImageRequest(RequestBody orderIdRequestBody, MultipartBody.Part fingerPrintImagePart) {
        getApiInterface().uploadImage(orderIdRequestBody, fingerPrintImagePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                if (response.getError().getErrorData() == 0) {
                    // Results arrive on the main thread, so this increment is not raced by the
                    // other uploads.
                    counter++;

                    // Only an exact match completes the run; with 3 files where one fails, counter
                    // stops at 2, the row stays and the order can be retried from this screen.
                    if (counter == totalFiles)
                    {

                        progressDialog.dismiss();
                        deleteOrderFromDatabase(offlineOrderDetails.getOrderNo());
                        saveOrderPopup();

                    }

                } else {
                    // Other uploads may still be in flight and keep counting, but the run can no
                    // longer reach totalFiles.
                    progressDialog.dismiss();
                    Toast.makeText(this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                }
            }, error -> {
                error.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(this, "Something went Wrong", Toast.LENGTH_SHORT).show();

            });


    }


    /**
     * Success popup shown once the order and its images are sent; it cannot be dismissed by
     * touching outside, so the user must press OK.
     */
    private void saveOrderPopup() {

        new MaterialDialog.Builder(this)
                .title(R.string.popupTitle_success)
                .content(R.string.popupMessage_orderSaved)
                .canceledOnTouchOutside(false)
                .positiveText(R.string.popupPositiveButtonText_okey)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog1, which) -> {
                    dialog1.dismiss();
                    // Moves to the saved orders list and finishes this screen, so going back does
                    // not return to an order that was already uploaded.
                    startActivity(new Intent(this, SavedOrderActivity.class));
                    finish();

                })
                .show();
    }

    /**
     * Deletes the local row on the same single-thread scheduler used for the lookup, so the delete
     * does not run on the main thread and cannot overlap with that query. The result is ignored,
     * and the success popup does not wait for the delete to finish.
     */
    private void deleteOrderFromDatabase(int orderNo) {

        try {
            Observable.create(emitter -> {
                appDatabase.getOfflineOrdersDao().deleteOfflineOrder(orderNo);
                emitter.onNext(true);
            }).subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds a new API interface with createAPIInterface on each call instead of returning the
     * apiInterface field set in onCreate.
     */
    public APIInterface getApiInterface() {
        return createAPIInterface();
    }


}
