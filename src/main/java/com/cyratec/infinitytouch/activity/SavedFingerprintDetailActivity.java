/*
 * Shows one saved order read from the local Room database, loads that order's fingerprint images
 * from the server into a horizontal list, and lets the user save an image to external storage or
 * reuse the order to start a new one. onCreate binds the views and sets up the list, then reads
 * the selected order id from Datamanger. It looks that id up on a background thread, and
 * populateValues fills the views and requests the images on the main thread. A download request
 * from the adapter goes through downloadImage, confirmDownload and startImageDownloadProcess into
 * a Picasso target that calls SavePngFile. Meanwhile a 6500 ms timer checks Datamanger's
 * image-downloaded flag and dismisses the shared progressDialog if the flag is still false.
 */
package com.cyratec.infinitytouch.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.cyratec.infinitytouch.adapter.FingerprintImageAdapterServer;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.ImageDownloadCallback;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.util.CustomDate;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implementing ImageDownloadCallback lets the adapter, whose callback is set to this activity,
 * forward image download taps to downloadImage.
 */
public class SavedFingerprintDetailActivity extends BaseActivity implements ImageDownloadCallback
{
    @BindView(R.id.tv_savedFingerprint_orderNo)
    TextView tv_orderNo;

    @BindView(R.id.tv_savedFingerprint_date)
    TextView tv_date;

    @BindView(R.id.tv_savedFingerprint_fingerName)
    TextView tv_fingerName;

    @BindView(R.id.tv_savedFingerprint_placeOfDeath)
    TextView tv_placeOfDeath;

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

    @BindView(R.id.tv_savedFingerprint_funeralHome)
    TextView tv_funeralHome;

    @BindView(R.id.tv_savedFingerprint_note)
    TextView tv_note;

    @BindView(R.id.rv_saveFingerprintDetails_fingerprintImages)
    RecyclerView rv_fingerprintImages;

    @BindView(R.id.btn_savedFingerprint_placeOrder)
    Button btn_placeOrder;

    @BindView(R.id.tv_savedFringerPrint_caseNumber)
    TextView tv_savedFringerPrint_caseNumber;


    /**
     * Created in setupRecyclerView and given image lists by the server responses in
     * getFingerprintImages and getOrderDetail.
     */
    FingerprintImageAdapterServer adapter;
    /**
     * Filled from the "orderId" intent extra and copied into user. The database lookup and the
     * place-order button read Datamanger's selected order id instead.
     */
    private String orderId;
    Datamanger datamanger;
    /**
     * The background lookup replaces this object with the DAO result. populateValues reads it only
     * after that lookup has emitted true, so it is non-null there.
     */
    SavedOrders savedOrderDetails;
    UserDatabase userDatabase;
    /**
     * Written by the Dexter listener in getPermission and read in that method's return expression.
     */
    boolean permission = false;
    String imageName = "";
    /**
     * Prefix for saved image file names, set in populateValues, for example "AnnLee_42";
     * startImageDownloadProcess appends the adapter's suffix to it.
     */
    String imageBaseName = "";

    public SavedFingerprintDetailActivity() {
    }

    /**
     * Reacts only to request code 1000. An empty grantResults array counts as denied, so the
     * length check keeps index 0 from being read out of range.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Permission Denied ", Toast.LENGTH_SHORT).show();
                }


        }
    }


    private static final int PERMISSION_REQUEST_CODE = 1000;
    APIInterface apiInterface;
    /**
     * Holds the order id plus either the funeral home id or the dealer id, set in onCreate.
     */
    User user;
    /**
     * Shared by startImageDownloadProcess, the timeout runnable, SavePngFile and onBitmapFailed.
     * Each new download replaces it with a fresh dialog.
     */
    ProgressDialog progressDialog;
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Milliseconds the timeout runnable waits before checking whether the image was saved.
     */
    private final int PROGRESS_DELAY = 6500;
    /**
     * Picasso holds Target objects weakly, so this field keeps the current target reachable until
     * its load finishes.
     */
    private downloadAndSaveImage downloadTarget;
    /**
     * Collects the network subscriptions so onDestroy can stop them from delivering results to a
     * destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_fingerprint_detail);
        // Binding must come before setupRecyclerView, which uses rv_fingerprintImages.
        ButterKnife.bind(this);

        this.datamanger = new Datamanger(getApplicationContext());
        // datamanger and userDatabase must be set before getDataAndPopulateValue, which uses both.
        this.userDatabase = UserDatabase.getInstance(this);
        setupRecyclerView();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle("");
        setSupportActionBar(myToolbar);

        // setSupportActionBar has just been called, so getSupportActionBar returns the toolbar
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
        orderId = getIntent().getStringExtra("orderId");
        user = new User();
        this.apiInterface = createAPIInterface();
        user.setOrderId(orderId);
        // Exactly one of the two owner ids is set on user, chosen by checkIsFuneralHome.
        if (checkIsFuneralHome()) {
            user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        } else {
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
        }


        getDataAndPopulateValue();

        setImageDownloading();
        // Clears a true flag left over from an earlier download, so the timeout check starts from
        // "not downloaded".
        this.datamanger.setImageDownloaded(false);

        // The button uses Datamanger's selected order id, not the intent's orderId. A null id only
        // logs and shows no dialog.
        btn_placeOrder.setOnClickListener(v -> {
            String selectedOrderID = datamanger.getSelectedOrderId();
            if (selectedOrderID != null) {
                placeOrderPopup(selectedOrderID);
            } else {
                Timber.d("ClickFailure: SaveFingerprintDetailActivity - selected order id null in datamanager");
            }

        });

    }

    /**
     * Builds a new User that carries only the order id, for example 42 becomes "42", so no owner
     * id is sent with this request.
     */
    private void getFingerprintImagesFromServer(int orderID) {
        User user = new User();
        user.setOrderId(String.valueOf(orderID));
        getFingerprintImages(user);
    }

    private void setupRecyclerView() {
        adapter = new FingerprintImageAdapterServer(this);
        adapter.setCallback(this);
        // Horizontal, non-reversed layout, so the fingerprint images scroll side by side.
        rv_fingerprintImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_fingerprintImages.setAdapter(adapter);
    }

    /**
     * The DAO call runs on Schedulers.single to keep database access off the main thread. Views
     * are touched only in the main-thread subscriber, and only when a row was found.
     */
    private void getDataAndPopulateValue() {
        String selectedOrderID = this.datamanger.getSelectedOrderId();
        savedOrderDetails = new SavedOrders();
        Observable.create(emitter -> {
            try {
                savedOrderDetails = userDatabase.getSavedOrderDao().getOrderDetail(Integer.parseInt(selectedOrderID));
                if (savedOrderDetails == null) {
                    emitter.onNext(false);
                } else {
                    emitter.onNext(true);
                }


            } catch (NullPointerException | NumberFormatException e) {
                // A null or non-numeric id is caught here; the emitter then emits nothing.
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The identity comparison works because onNext(true) autoboxes through
                    // Boolean.valueOf, which returns the cached Boolean.TRUE instance.
                    if (result == Boolean.TRUE) {
                        populateValues();

                    }

                });


    }

    /**
     * Relative image path built in populateValues, for example "42/finger_print_image/" followed
     * by the stored image file name.
     */
    private String imageURl = "";

    /**
     * Runs on the main thread after the order row was found. Optional fields (middle name, time of
     * death, place of death) are set only when non-null and non-empty, so otherwise those views
     * keep their layout text.
     */
    @SuppressLint("CheckResult")
    private void populateValues() {
        tv_orderNo.setText(String.valueOf(savedOrderDetails.getOrderId()));
        tv_savedFringerPrint_caseNumber.setText(savedOrderDetails.getCaseNumber());
        // Date and time are both derived from the same created timestamp and joined with one
        // space.
        tv_date.setText(CustomDate.getInstance().getConvertedDate(savedOrderDetails.getCreatedTimestamp()) + " " + CustomDate.getInstance().getTime(savedOrderDetails.getCreatedTimestamp()));
        tv_fingerName.setText(savedOrderDetails.getFingerName());
        tv_firstName.setText(savedOrderDetails.getDecedentFirstName());
        if (!(savedOrderDetails.getDecedentMiddleName() == null || savedOrderDetails.getDecedentMiddleName().equals(""))) {
            tv_middleName.setText(savedOrderDetails.getDecedentMiddleName());
        }

        tv_lastName.setText(savedOrderDetails.getDecedentLastName());
        // Each date conversion has its own try, so an unparsable birth date still lets the death
        // date and the rest of the fields be filled.
        try {
            tv_dateOfBirth.setText(CustomDate.getInstance().getConvertedDate(savedOrderDetails.getDateOfBirth()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            tv_dateOfDeath.setText(CustomDate.getInstance().getConvertedDate(savedOrderDetails.getDateOfDeath()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!(savedOrderDetails.getTimeOfDeath() == null || savedOrderDetails.getTimeOfDeath().equals(""))) {
            try {
                tv_timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(savedOrderDetails.getTimeOfDeath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!(savedOrderDetails.getPlaceOfDeath() == null || savedOrderDetails.getPlaceOfDeath().equals(""))) {
            tv_placeOfDeath.setText(savedOrderDetails.getPlaceOfDeath());
        }


        tv_funeralHome.setText(savedOrderDetails.getFuneralHome());

        // Only null is skipped here, so an empty note still replaces the view's text.
        if (savedOrderDetails.getNote() != null) {
            tv_note.setText(savedOrderDetails.getNote());
        }

        imageURl = savedOrderDetails.getOrderId() + "/finger_print_image/" + savedOrderDetails.getFingerPrintImage();

        // A null middle name becomes "" so the concatenation does not insert "null". For example,
        // "Ann", null, "Lee" and order 42 give "AnnLee_42".
        String middleName = savedOrderDetails.getDecedentMiddleName() == null ? "" : savedOrderDetails.getDecedentMiddleName();
        imageName = savedOrderDetails.getDecedentFirstName() + middleName + savedOrderDetails.getDecedentLastName() + "_" + savedOrderDetails.getOrderId();
        imageBaseName = savedOrderDetails.getDecedentFirstName() + middleName + savedOrderDetails.getDecedentLastName() + "_" + savedOrderDetails.getOrderId();
        // Image loading starts only after the order row is known, because it needs the database
        // order id.
        getFingerprintImagesFromServer(savedOrderDetails.getOrderId());
        setImageDownloaded();

    }

    /**
     * The listener writes the permission field, and the method returns true when that field is set
     * or the permission is already granted. Otherwise the caller shows the permission toast.
     */
    private boolean getPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            permission = true;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        try {
                            permission = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing when a rationale would be shown lets the system permission
                        // prompt appear without a custom explanation.
                        token.continuePermissionRequest();
                    }
                }).check();
        return permission || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    protected void onDestroy() {
        // Clearing disposes every pending subscription before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Cancels any pending check from an earlier download, so only the latest download's check
     * fires. It does not cancel the Picasso load. For example, a save that finishes at 3 s sets
     * the flag true, and the check at 6.5 s then does nothing.
     */
    private void startProgressTimeDelay() {
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        progressHandler = new Handler();
        progressRunnable = new Runnable() {

            public void run() {
                try {
                    // A false flag after the delay means neither SavePngFile succeeded nor the
                    // bitmap arrived in time, so the dialog is closed and the user is told.
                    if (!datamanger.isImageDownloaded()) {
                        progressDialog.dismiss();
                        Toast.makeText(SavedFingerprintDetailActivity.this, "Error Downloading Image. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // If dismissing or toasting throws, the flag is still reset and the error
                    // toast is still attempted.
                    datamanger.setImageDownloaded(false);
                    Toast.makeText(SavedFingerprintDetailActivity.this, "Error Downloading Image. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        };

        progressHandler.postDelayed(progressRunnable, PROGRESS_DELAY);
    }

    /**
     * The adapter's first argument is the image URL passed to the download, and the second is the
     * file-name suffix. When offline, no dialog is shown.
     */
    @Override
    public void downloadImage(String imageName, String fileName) {
        if (isInternetAvailable()) {
            confirmDownload(imageName, fileName);
        } else {
            Toast.makeText(this, "Unable to download Image. Check internet connection", Toast.LENGTH_SHORT).show();
        }


    }

    public void SavePngFile(Bitmap inputBitmap, String name) {
        // Target path is the external storage root, then "/infinity/MyImages/SavedFingerprint/",
        // then the given name. The parent directories are created first so the stream can open.
        File sampleDir = new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/SavedFingerprint/" + name);
        sampleDir.getParentFile().mkdirs();

        // An existing file with the same name is deleted, so saving the same image again
        // overwrites it.
        if (sampleDir.exists()) {
            sampleDir.delete();
        }


        try (FileOutputStream out = new FileOutputStream(sampleDir)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            inputBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            progressDialog.dismiss();
            // Setting the flag true makes the pending timeout check do nothing. On IOException the
            // flag stays false, so that check later dismisses the dialog and shows the error
            // toast.
            datamanger.setImageDownloaded(true);

            Toast.makeText(this, "Image Downloaded", Toast.LENGTH_SHORT).show();


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Confirming stores the id back into Datamanger and opens CreateOrderActivity. Cancelling only
     * closes the dialog.
     */
    private void placeOrderPopup(String id) {
        new MaterialDialog.Builder(this)
                .title(R.string.title_placeOrder)
                .content(R.string.popupMessage_placeOrder)
                .positiveText(R.string.popupPositiveButtonText_placeOrder)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    datamanger.setSelectedOrderId(id);
                    goToCreateOrder();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void goToCreateOrder() {
        Intent intent = new Intent(this, CreateOrderActivity.class);
        // The "isSavedOrder" extra tells CreateOrderActivity it starts from a saved order. finish
        // removes this screen from the back stack.
        intent.putExtra("isSavedOrder", true);
        startActivity(intent);
        finish();

    }


    /**
     * Uses its own local progress dialog, not the shared field. Images are added only when
     * errorData is 0 and the list is non-empty, and failures go to ErrorUtil, which receives the
     * dialog.
     */
    private void getOrderDetail(User user) {
        this.apiInterface = createAPIInterface();
        Observable<UserResponse> orderObservable = apiInterface.getOrderDetail(user);

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.progressDialogMessage_fetchingDetails));
        progressDialog.show();

        disposables.add(orderObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            progressDialog.dismiss();

                            if (response.getError().getErrorData() == 0) {
                                List<Object> fingerprintList = new ArrayList<>();
                                fingerprintList.addAll(response.getFingerprintList());

                                if (response.getFingerprintList() != null && response.getFingerprintList().size() != 0) {
                                    adapter.addImageList(response.getFingerprintList());
                                    adapter.notifyDataSetChanged();


                                }

                            }

                        },
                        error -> ErrorUtil.handleRxError(error, progressDialog)
                ));




    }


    /**
     * Shows no progress dialog. When errorData is 0, a null or empty list shows the server's
     * message instead of images, and a non-zero errorData shows that message too. A thrown error
     * is swallowed without any message.
     */
    public void getFingerprintImages(User user) {
        this.apiInterface = createAPIInterface();
        Observable<UserResponse> orderObservable = apiInterface.getFingerprintImages(user);

        disposables.add(orderObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {

                            if (response.getError().getErrorData() == 0) {
                                if (response.getFingerprintList() == null || response.getFingerprintList().size() == 0) {
                                    Toast.makeText(this, response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    adapter.addImageList(response.getFingerprintList());
                                    adapter.notifyDataSetChanged();

                                }
                            } else {
                                Toast.makeText(this, response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }


                        },
                        throwable -> {
                        }
                ));




    }

    private void setImageDownloading() {
    }

    private void setImageDownloaded() {
    }

    /**
     * The parameters are the image URL and the file-name suffix from downloadImage. Confirming
     * starts the download before closing the dialog.
     */
    private void confirmDownload(String imageURl, String Suffix) {
        new MaterialDialog.Builder(this)
                .title(R.string.title_downloadImage)
                .content(R.string.popupMessage_downloadImage)
                .positiveText(R.string.popupPositiveButtonText_download)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    startImageDownloadProcess(imageURl, Suffix);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The flag is reset and the dialog created before the timer starts, because the timer's
     * runnable reads both. The saved file is named imageBaseName plus Suffix, and the result
     * arrives through downloadTarget's callbacks.
     */
    private void startImageDownloadProcess(String imageURL, String Suffix) {
        if (getPermission()) {

            datamanger.setImageDownloaded(false);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Downloading... ");
            progressDialog.show();
            startProgressTimeDelay();
            String name = imageBaseName + Suffix;
            downloadTarget = new downloadAndSaveImage(name, this);
            CyraTec.getPicasso(getApplicationContext()).load(imageURL)
                    .into(downloadTarget);
        } else {


            Toast.makeText(this, "Permission is required to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner Picasso target that remembers the file name and context for one download. It uses the
     * outer activity's progressDialog, datamanger and SavePngFile.
     */
    private class downloadAndSaveImage implements Target {

        String imageName = "";
        Activity activity;

        public downloadAndSaveImage(String imgname, Activity activity) {
            this.imageName = imgname;
            this.activity = activity;
        }


        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            // The decoded bitmap is written under the name given when the target was created.
            SavePngFile(bitmap, imageName);

        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Closes the shared dialog, keeps the flag false and reports the failure to the user.
            progressDialog.dismiss();
            datamanger.setImageDownloaded(false);

            Toast.makeText(activity, "Image download failed", Toast.LENGTH_SHORT).show();
        }

        /**
         * Nothing has to be shown before the load starts.
         */
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }
}
