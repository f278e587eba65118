/*
 * Shows one order's details. On creation it reads the order id from the intent, requests the
 * order's fingerprint images and its details, and fills the text views and pendant list from the
 * first order in the reply. Fingerprint thumbnails come through FingerprintImageAdapterServer,
 * which calls back downloadImage. After a connectivity check and a confirm dialog, Picasso loads
 * the image into a Target, and the bitmap is written as a PNG under the external storage folder
 * infinity. A downloaded flag in Datamanger is cleared when a download starts, set by the save and
 * read by a 6500 ms watchdog that decides whether to close the dialog with an error. Server calls
 * run on the io scheduler, deliver on the main thread and sit in one CompositeDisposable cleared
 * in onDestroy.
 */
package com.cyratec.infinitytouch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.FingerprintImageAdapterServer;
import com.cyratec.infinitytouch.adapter.PendantOrderListAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.OrderDetail;
import com.cyratec.infinitytouch.model.pojo.PendantOrderList;
import com.cyratec.infinitytouch.model.pojo.PendantReponseItem;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.ImageDownloadCallback;
import com.cyratec.infinitytouch.rest.request.UserRequest;
import com.cyratec.infinitytouch.rest.response.UserResponse;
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
 * Displays the pendant details - images, order details
 */

public class OrderDetailActvity extends BaseActivity implements ImageDownloadCallback {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until then, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.rv_orderSummary_pendantList)
    RecyclerView rv_pendantList;
    @BindView(R.id.rv_engravingDetailList)
    RecyclerView rv_engravingDetailList;
    @BindView(R.id.tv_orderNo)
    TextView orderNo;
    @BindView(R.id.tv_date)
    TextView orderDate;
    @BindView(R.id.tv_caseNumber)
    TextView caseNumber;
    @BindView(R.id.tv_orderStatus)
    TextView orderStatus;
    @BindView(R.id.tv_fingerName)
    TextView fingerName;
    @BindView(R.id.tv_firstName)
    TextView firstName;
    @BindView(R.id.tv_middleName)
    TextView middleName;
    @BindView(R.id.tv_lastName)
    TextView lastName;
    @BindView(R.id.tv_gender)
    TextView gender;
    @BindView(R.id.tv_dod)
    TextView dateOfDeath;
    @BindView(R.id.tv_dob)
    TextView dateOfBirth;
    @BindView(R.id.tv_tod)
    TextView timeOfDeath;
    @BindView(R.id.tv_placeOfDeath_line1)
    TextView placeofDeath_line1;
    @BindView(R.id.tv_placeOfDeath_line2)
    TextView placeofDeath_line2;
    @BindView(R.id.tv_funeralHome)
    TextView funeralHome;
    @BindView(R.id.tv_orderSummary_engravingDetail_totalprice)
    TextView totalPrice;
    @BindView(R.id.tv_orderDetail_note)
    TextView note;
    @BindView(R.id.rv_orderDetails_fingerprintImages)
    RecyclerView rv_fingerprintImages;
    @BindView(R.id.layout_orderDetail_engravingDetails)
    LinearLayout layoutEngravingDetails;
    @BindView(R.id.layout_orderDetails_shippingAddress)
    LinearLayout layout_shippingAddress;
    @BindView(R.id.tv_orderDetails_shippingAddress)
    TextView tv_shippingAddress;
    /**
     * Filled once in onCreate from the ash chamber charge held in the shared preferences.
     */
    @BindView(R.id.tv_orderSummary_ashChamberDetails_unitPrice)
    TextView messageUnitPrice;

    /**
     * Filled by getOrderDetail with the reply's pendant order list, and cleared before each fill
     * so a reload after submitOrder replaces the rows rather than adding to them.
     */
    PendantOrderListAdapter pendantAdapter;
    /**
     * Created anew by setupRecyclerView_engravingDetail; it keeps no list of its own and reads
     * engravingList from the activity on every bind.
     */
    EngravingDetailAdapter engravingDetailAdapter;

    /**
     * Fingerprint thumbnail adapter whose callback is this activity, so a download request from a
     * row arrives in downloadImage.
     */
    FingerprintImageAdapterServer adapter;

    /**
     * Dialog for the current image download, created in startImageDownloadProcess and dismissed by
     * the watchdog, the save routine or the failed-load callback; all of those expect a download
     * to have been started.
     */
    ProgressDialog progressDialog;
    /**
     * Both lists are read directly by the inner adapters; engravingList holds the pendantList
     * entries whose engraving value is 0 and is rebuilt by createPendantData.
     */
    List<PendantReponseItem> pendantList;
    List<PendantReponseItem> engravingList;
    /**
     * Replaced with a fresh instance by submitOrder and getFingerprintImages before each of their
     * calls.
     */
    APIInterface apiInterface;
    Datamanger datamanger;
    //this URL can be path or image name
    private String imageURl = "";
    /**
     * Request body for the order detail call, carrying the order id plus either the funeral home
     * id or the dealer id, depending on checkIsFuneralHome.
     */
    User user;
    /**
     * Written from the Dexter listener in getPermission; it stays true after a grant until a later
     * denial sets it false.
     */
    boolean permission = false;
    private static final int PERMISSION_REQUEST_CODE = 1000;
    /**
     * Both names are built from the decedent name, order id and dates. imageBaseName is the prefix
     * for saved fingerprint files, and the image number is appended to it. Only getOrderDetail
     * sets imageBaseName, so until that reply arrives it is empty and a saved file is named by the
     * image number alone.
     */
    String imageName = "";
    String imageBaseName = "";
    private String orderId;
    /**
     * Kept so the next download can cancel a watchdog still pending from the previous one.
     */
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Picasso keeps only a weak reference to a Target, so the target is held here to stop it being
     * collected before onBitmapLoaded or onBitmapFailed runs.
     */
    private Target downloadTarget;
    /**
     * Every server subscription is added here so that onDestroy can cancel them and no reply
     * updates the views of a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final int PROGRESS_DELAY = 6500;
    /**
     * Raw status code text from the last load, e.g. "4"; distinct from the orderStatus view.
     */
    String OrderStatus = "";
    /**
     * Sum of the engravingList prices, reset to 0 at the start of each getEngravingTotal.
     */
    private Double grandTotal = 0.0;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only PERMISSION_REQUEST_CODE is handled, and other codes pass through after the
        // superclass call. An empty grantResults array, as when the request is interrupted, counts
        // as denied.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Permission Denied ", Toast.LENGTH_SHORT).show();
                }
            break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView because the bound views are looked up in that layout;
        // setupRecyclerView and later steps use them.
        ButterKnife.bind(this);
        datamanger = new Datamanger(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);

        // Adapters are attached before any request starts, so replies always find an adapter to
        // fill.
        setupRecyclerView();

        pendantList = new ArrayList<>();
        engravingList = new ArrayList<>();

        // Order id passed by the launching screen under the key "orderId"; if the extra is absent,
        // both requests go out with a null id.
        orderId = getIntent().getStringExtra("orderId");
        user = new User();


        apiInterface = createAPIInterface();

        // The field user gets the order id plus the funeral home or dealer id for the detail
        // request. The fingerprint request uses a separate local User that carries only the order
        // id.
        user.setOrderId(orderId);
        User user = new User();
        user.setOrderId(orderId);
        getFingerprintImages(user);
        if (checkIsFuneralHome()) {
            this.user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        } else {
            this.user.setDealerId(CyraTec.getUserDetails().getDealerId());
        }
        getOrderDetail(apiInterface, this.user);

        setImageDownloading();

        // Clears the shared downloaded flag so a value left from another screen cannot make the
        // watchdog treat a download here as finished.
        datamanger.setImageDownloaded(false);

        // Creates the infinity folder on external storage before any image is saved beneath it.
        createDirectory();

        // For example, a stored charge of "25" gives "(Ash Chamber charge is $25 per unit)"; the
        // value is concatenated as stored, without number formatting.
        messageUnitPrice.setText("(Ash Chamber charge is $".concat(CyraTec.getAppSharedPreference().getAshChamberCharges()).concat(" per unit)"));
    }

    /**
     * Sends a status change for one pendant order: the order id and pendant order number from the
     * row, plus status 4, which the status display labels "Order Submitted".
     */
    public void submitOrder(PendantOrderList pendantOrderList, int position) {
        UserRequest userRequest = new UserRequest();
        userRequest.setOrderId(String.valueOf(pendantOrderList.getOrderId()));
        userRequest.setPendantOrderNo(String.valueOf(pendantOrderList.getPendantOrderNo()));
        userRequest.setStatus(String.valueOf(4));
        userRequest.setRemarks("Updated from application");

        apiInterface = createAPIInterface();

        disposables.add(apiInterface.submitOrder(userRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    // errorData 0 means success. The screen is then reloaded with the same
                    // fingerprint and detail requests as onCreate, so the new status and pendant
                    // list appear.
                    if (userResponse.getError().getErrorData() == 0) {
                        Toast.makeText(this, "Order Submitted Successfully", Toast.LENGTH_SHORT).show();
                        User user = new User();
                        user.setOrderId(orderId);
                        getFingerprintImages(user);
                        if (checkIsFuneralHome()) {
                            this.user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
                        } else {
                            this.user.setDealerId(CyraTec.getUserDetails().getDealerId());
                        }
                        getOrderDetail(apiInterface, this.user);
                    } else {
                        // Any non-zero errorData shows the server's message and leaves the screen
                        // as it was.
                        Toast.makeText(this, userResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // A failed submit is logged and the user is told it did not go through.
                    Timber.d("Exception changing status for pendant");
                    Toast.makeText(this, "Unable to submit order. Please try again.", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Shows the address section only for a non-null, non-empty address; otherwise the whole
     * section is hidden rather than left blank.
     */
    private void populateShippingAddress(String address) {
        if (address != null && !address.equals("")) {
            layout_shippingAddress.setVisibility(View.VISIBLE);
            tv_shippingAddress.setText(address);
        } else {
            layout_shippingAddress.setVisibility(View.GONE);
        }
    }
    //set up the pendant list and the fingerprint image list
    private void setupRecyclerView() {
        pendantAdapter = new PendantOrderListAdapter(this);
        rv_pendantList.setLayoutManager(new LinearLayoutManager(this));
        rv_pendantList.setAdapter(pendantAdapter);

        adapter = new FingerprintImageAdapterServer(this);
        adapter.setCallback(this);
        // Horizontal layout so the fingerprint thumbnails scroll sideways.
        rv_fingerprintImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_fingerprintImages.setAdapter(adapter);
    }

    /**
     * Builds a fresh adapter on each call and attaches it, which redraws the engraving rows from
     * the current engravingList.
     */
    private void setupRecyclerView_engravingDetail() {
        engravingDetailAdapter = new EngravingDetailAdapter();
        rv_engravingDetailList.setLayoutManager(new LinearLayoutManager(this));
        rv_engravingDetailList.setAdapter(engravingDetailAdapter);

    }

    /**
     * Fetches the order and fills the screen from the first entry of the orders list. The progress
     * dialog here is a local, separate from the download dialog field, so a detail load never
     * closes a running download's dialog.
     */
    private void getOrderDetail(APIInterface apiInterface, User user) {
        Observable<UserResponse> orderDetail = apiInterface.getOrderDetail(user);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.progressDialogMessage_fetchingDetails));
        progressDialog.show();
        disposables.add(orderDetail.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        orderDetailReponse -> {
                            // The dialog is dismissed before errorData is checked, so it closes on
                            // both success and server error; a non-zero errorData leaves the views
                            // untouched and shows no message.
                            progressDialog.dismiss();
                            if (orderDetailReponse.getError().getErrorData() == 0) {
                                // Every value is read from element 0. An empty orders list throws
                                // at the first read and no view is updated; a failure further down
                                // stops the filling at that point, leaving earlier views set.
                                try {
                                    caseNumber.setText(orderDetailReponse.getOrdersList().get(0).getCaseNumber());
                                    orderNo.setText(String.valueOf(orderDetailReponse.getOrdersList().get(0).getOrderId()));
                                    // The last order timestamp is preferred; when it is null or
                                    // empty, the created timestamp is shown instead, as the date
                                    // then the time separated by a space.
                                    if (orderDetailReponse.getOrdersList().get(0).getLastOrderTimestamp() != null && !orderDetailReponse.getOrdersList().get(0).getLastOrderTimestamp().equals("")) {
                                        orderDate.setText(CustomDate.getInstance().getConvertedDate(orderDetailReponse.getOrdersList().get(0).getLastOrderTimestamp()) + " " +
                                                CustomDate.getInstance().getTime(orderDetailReponse.getOrdersList().get(0).getLastOrderTimestamp()));
                                    } else {
                                        orderDate.setText(CustomDate.getInstance().getConvertedDate(orderDetailReponse.getOrdersList().get(0).getCreatedTimestamp()) + " " +
                                                CustomDate.getInstance().getTime(orderDetailReponse.getOrdersList().get(0).getCreatedTimestamp()));
                                    }

                                    fingerName.setText(orderDetailReponse.getOrdersList().get(0).getFingerName());
                                    firstName.setText(orderDetailReponse.getOrdersList().get(0).getDecedentFirstName());
                                    middleName.setText(orderDetailReponse.getOrdersList().get(0).getDecedentMiddleName());
                                    lastName.setText(orderDetailReponse.getOrdersList().get(0).getDecedentLastName());
                                    gender.setText(orderDetailReponse.getOrdersList().get(0).getGender());
                                    dateOfBirth.setText(CustomDate.getInstance().getConvertedDate(orderDetailReponse.getOrdersList().get(0).getDateOfBirth()));
                                    dateOfDeath.setText(CustomDate.getInstance().getConvertedDate(orderDetailReponse.getOrdersList().get(0).getDateOfDeath()));
                                    timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(orderDetailReponse.getOrdersList().get(0).getTimeOfDeath()));

                                    placeofDeath_line1.setText(orderDetailReponse.getOrdersList().get(0).getPlaceOfDeath());
                                    funeralHome.setText(orderDetailReponse.getOrdersList().get(0).getFuneralHome());
                                    // A null note keeps whatever the view already showed.
                                    if (orderDetailReponse.getOrdersList().get(0).getNote() != null) {
                                        note.setText(orderDetailReponse.getOrdersList().get(0).getNote());
                                    }
                                    // This has its own try, so a missing or empty pendant order
                                    // list skips only the address, not the status, image names and
                                    // pendant list below.
                                    try {
                                        populateShippingAddress(orderDetailReponse.getPendantOrderLists().get(0).getDeliveryAddress());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // String.valueOf turns the status into text for the switch.
                                    // For example, 5 gives "5" and shows a green "Order Shipped",
                                    // while any value other than 3, 4 or 5 is shown like 3, as
                                    // "Order Placed".
                                    String status = String.valueOf(orderDetailReponse.getOrdersList().get(0).getLastOrderStatus());
                                    OrderStatus = status;

                                    try {
                                        switch (status) {
                                            case "3":
                                                orderStatus.setText("Order Placed");
                                                orderStatus.setTextColor(getResources().getColor(R.color.editText_error));
                                                break;
                                            case "4":
                                                orderStatus.setText("Order Submitted");
                                                orderStatus.setTextColor(getResources().getColor(R.color.light_yellow_border_color));
                                                break;
                                            case "5":
                                                orderStatus.setText("Order Shipped");
                                                orderStatus.setTextColor(getResources().getColor(R.color.green_accent_color));
                                                break;

                                            default:
                                                orderStatus.setText("Order Placed");
                                                orderStatus.setTextColor(getResources().getColor(R.color.editText_error));
                                                break;
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                    // Server path of the fingerprint image: order id,
                                    // "/finger_print_image/", then the image name; order 12 with
                                    // image "f.png" gives "12/finger_print_image/f.png".
                                    imageURl = orderDetailReponse.getOrdersList().get(0).getOrderId() + "/finger_print_image/" + orderDetailReponse.getOrdersList().get(0).getFingerPrintImage();

                                    // A null middle name becomes empty so the text "null" does not
                                    // enter the file name; the first and last names are used as
                                    // they come.
                                    String decedentMiddleName = orderDetailReponse.getOrdersList().get(0).getDecedentMiddleName() == null ? "" : orderDetailReponse.getOrdersList().get(0).getDecedentMiddleName();
                                    // Example: first name A, no middle name, last name B and order
                                    // 12 give "AB_12_", then the birth date, "_", the death date
                                    // and a trailing "_", ready for an image number to be
                                    // appended.
                                    imageName = orderDetailReponse.getOrdersList().get(0).getDecedentFirstName() +
                                            decedentMiddleName +
                                            orderDetailReponse.getOrdersList().get(0).getDecedentLastName() + "_" +
                                            orderDetailReponse.getOrdersList().get(0).getOrderId() + "_" +
                                            orderDetailReponse.getOrdersList().get(0).getDateOfBirth() + "_" +
                                            orderDetailReponse.getOrdersList().get(0).getDateOfDeath() + "_";

                                    imageBaseName = orderDetailReponse.getOrdersList().get(0).getDecedentFirstName() +
                                            decedentMiddleName +
                                            orderDetailReponse.getOrdersList().get(0).getDecedentLastName() + "_" +
                                            orderDetailReponse.getOrdersList().get(0).getOrderId() + "_" +
                                            orderDetailReponse.getOrdersList().get(0).getDateOfBirth() + "_" +
                                            orderDetailReponse.getOrdersList().get(0).getDateOfDeath() + "_";
                                    setImageDownloaded();

                                    // Clear, add, then notify; without the clear, a reload after
                                    // submitOrder would add the same pendants again.
                                    pendantAdapter.clearList();
                                    pendantAdapter.addPendantOrderList(orderDetailReponse.getPendantOrderLists());
                                    pendantAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }, throwable -> ErrorUtil.handleRxError(throwable, progressDialog)));
    }

    //from orderSummary_pendantlist, populate engraving_detail_list by filtering according to engraving availability
    private void createPendantData() {
        engravingList.clear();

        // Visibility, the total and the adapter are set on the last pass of the loop, after every
        // entry has been filtered. An empty pendantList runs no pass, so all three stay as they
        // were.
        for (int i = 0; i < pendantList.size(); i++) {
            // An engraving value of 0 selects the pendant, matching the "Applied" label in
            // PendantAdapter.
            if (pendantList.get(i).getEngraving() == 0) {
                engravingList.add(pendantList.get(i));
            }
            if (i == pendantList.size() - 1) {
                if (pendantList.size() > 0) {
                    setLayoutEngravingDetailVisible();
                    getEngravingTotal();
                    setupRecyclerView_engravingDetail();
                } else {
                    setLayoutEngravingDetailGone();
                }
            }
        }

    }

    /**
     * Dexter reports the result through the listener, which sets the permission field. This method
     * returns true when that field is set or the permission is already granted.
     */
    private boolean getPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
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
                // Continuing the request lets the system prompt appear without a separate
                // explanation screen first.
                token.continuePermissionRequest();
            }
        }).check();

        return permission || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending server calls before the views are torn down.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Fills the same views as getOrderDetail, but from an OrderDetail model. Unlike
     * getOrderDetail, it shows the time of death unconverted, takes the date only from the created
     * value, sets imageURl to the bare image name and leaves imageBaseName as it was.
     */
    private void setupUI(OrderDetail orderDetail) {
        orderNo.setText(orderDetail.getOrderId());
        orderDate.setText(CustomDate.getInstance().getConvertedDate(orderDetail.getCreated()) + " " +
                CustomDate.getInstance().getTime(orderDetail.getCreated()));

        fingerName.setText(orderDetail.getFingerName());
        firstName.setText(orderDetail.getDecedentFirstName());
        middleName.setText(orderDetail.getDecedentMiddleName());
        lastName.setText(orderDetail.getDecedentLastName());
        dateOfBirth.setText(CustomDate.getInstance().getConvertedDate(orderDetail.getDateOfBirth()));
        dateOfDeath.setText(CustomDate.getInstance().getConvertedDate(orderDetail.getDateOfDeath()));
        timeOfDeath.setText(orderDetail.getTimeOfDeath());

        placeofDeath_line1.setText(orderDetail.getPlaceOfDeath());
        funeralHome.setText(orderDetail.getFuneralHome());
        if (orderDetail.getNote() != null) {
            note.setText(orderDetail.getNote());
        }
        // The switch below runs on this string directly. A null status makes the switch throw
        // NullPointerException, which the catch absorbs, leaving the status view unchanged.
        OrderStatus = orderDetail.getStatus();

        try {
            switch (orderDetail.getStatus()) {
                case "3":
                    orderStatus.setText("Order Placed");
                    orderStatus.setTextColor(getResources().getColor(R.color.editText_error));
                    break;
                case "4":
                    orderStatus.setText("Order Submitted");
                    orderStatus.setTextColor(getResources().getColor(R.color.light_yellow_border_color));
                    break;
                case "5":
                    orderStatus.setText("Order Shipped");
                    orderStatus.setTextColor(getResources().getColor(R.color.green_accent_color));
                    break;
                default:
                    orderStatus.setText("Order Placed");
                    orderStatus.setTextColor(getResources().getColor(R.color.editText_error));
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        imageURl = orderDetail.getFingerPrintImage();

        String decedentMiddleName = orderDetail.getDecedentMiddleName() == null ? "" : orderDetail.getDecedentMiddleName();
        imageName = orderDetail.getDecedentFirstName() +
                decedentMiddleName +
                orderDetail.getDecedentLastName() + "_" +
                orderDetail.getOrderId() + "_" +
                orderDetail.getDateOfBirth() + "_" +
                orderDetail.getDateOfDeath() + "_";
    }

    private void createDirectory() {
        // mkdir creates only the last level, so this needs the external storage root to exist; the
        // exists check skips the call when the folder is already there, and the result is only
        // printed to standard output.
        if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/infinity").exists()) {
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/infinity");
            try {
                boolean isCreated = f.mkdir();
                if (isCreated) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Image Download

    private void setImageDownloading() {
    }

    private void setImageDownloaded() {
    }

    /**
     * Starts a 6500 ms watchdog for the download. If the downloaded flag is still false when it
     * fires, the dialog is closed and an error toast is shown. A pending runnable is removed only
     * when the next download starts, so after a successful download it fires and finds the flag true.
     */
    private void startProgressTimeDelay() {
        // Cancels a watchdog still pending from an earlier download so it cannot judge the new
        // download.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        progressHandler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The flag is read when the timer fires; a save that finished after 2000 ms
                    // has already set it true, so nothing is shown at 6500 ms.
                    if (!datamanger.isImageDownloaded()) {
                        progressDialog.dismiss();
                        Toast.makeText(OrderDetailActvity.this, "Error Downloading Image. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    datamanger.setImageDownloaded(false);
                    Toast.makeText(OrderDetailActvity.this, "Error Downloading Image. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The Handler was created on the main thread, so the runnable runs there and may touch the
        // dialog and show toasts.
        progressHandler.postDelayed(progressRunnable, PROGRESS_DELAY);
    }

//---------------------------------------------------------------------------------------------------------------------------------------
// Download and Save image

    @Override
    public void downloadImage(String imageURl, String imageNo) {
        // Reached from FingerprintImageAdapterServer through ImageDownloadCallback; with no
        // connection only a toast appears and no dialog is opened.
        if (isInternetAvailable()) {
            confirmDownload(imageURl, imageNo);
        } else {
            Toast.makeText(this, "Unable to download Image. Check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picasso target that saves the loaded bitmap under the name given at construction; as an
     * inner class it uses the activity's progressDialog and datamanger.
     */
    private class downloadAndSaveImage implements Target {
        String imageName = "";
        Activity activity;

        public downloadAndSaveImage(String imageName, Activity activity) {
            this.imageName = imageName;
            this.activity = activity;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Picasso calls Target methods on the main thread, so the PNG encoding and the file
            // write run there too.
            SavePngFile(bitmap, imageName);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // On failure the dialog closes and the downloaded flag stays false.
            progressDialog.dismiss();
            datamanger.setImageDownloaded(false);
            Toast.makeText(activity, "Image download failed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }

    /**
     * Writes the bitmap as a PNG to infinity/MyImages/OrderFingerprint/ plus imageName on external
     * storage, replacing any older file of that name. Success is signalled only by the downloaded
     * flag, which the watchdog reads.
     */
    public void SavePngFile(Bitmap myBitmap, String imageName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/OrderFingerprint/" + imageName);
        // mkdirs creates every missing folder level, unlike the single-level mkdir in
        // createDirectory.
        file.getParentFile().mkdirs();
        if (file.exists())
            file.delete();

        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 90 has no effect on the output.
            myBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            progressDialog.dismiss();
            datamanger.setImageDownloaded(true);
            Toast.makeText(this, "Image Downloaded", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }


//------------------------------------------------------------------------------------------------------------------------------------------------

    private void getEngravingTotal() {
        // The text is set only on the last pass, so an empty list leaves totalPrice showing its
        // earlier value. Example: prices 10.0 and 5.5 give grandTotal 15.5, shown as "15.50" in
        // the default locale's number format.
        grandTotal = 0.0;
        for (int i = 0; i < engravingList.size(); i++) {
            grandTotal = grandTotal + engravingList.get(i).getEngravingPrice();
            if (i == engravingList.size() - 1) {
                totalPrice.setText(String.valueOf(String.format("%.2f", grandTotal)));
            }
        }
    }

    private void setLayoutEngravingDetailVisible() {
        layoutEngravingDetails.setVisibility(View.VISIBLE);
    }

    private void setLayoutEngravingDetailGone() {
        layoutEngravingDetails.setVisibility(View.GONE);
    }

    /**
     * Fetches thumbnails for the order id in user and hands them to the image adapter.
     */
    public void getFingerprintImages(User user) {
        apiInterface = createAPIInterface();

        disposables.add(apiInterface.getFingerprintImages(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    if (userResponse.getError().getErrorData() == 0) {
                        // A null or empty image list is treated like an error: the server message
                        // is shown and the adapter is left as it was.
                        if ((userResponse.getFingerprintList() != null) && (userResponse.getFingerprintList().size() != 0)) {
                            adapter.addImageList(userResponse.getFingerprintList());
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(this, userResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, userResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    // A failed call, such as a network error, shows a fixed message instead of a
                    // server one.
                    Toast.makeText(this, "Unable to load fingerprint images", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Lists engraved pendants straight from the activity's engravingList without a copy, so that
     * list has to be updated before the adapter is notified or recreated.
     */
    public class EngravingDetailAdapter extends RecyclerView.Adapter<EngravingDetailAdapter.EngravingDetailViewHolder> {

        @NonNull
        @Override
        public EngravingDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.layout_engraving_detail, parent, false);

            return new EngravingDetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EngravingDetailViewHolder holder, int position) {
            holder.pendantName.setText(engravingList.get(position).getPendant_name());
            holder.pendantQuantity.setText(String.valueOf(engravingList.get(position).getQuantity()));
            holder.pendantColor.setText("-");
            // Unit charge is the engraving price divided by the quantity; 30.0 over 3 gives
            // "10.0". The cast makes this a floating-point division, so a quantity of 0 gives
            // Infinity (or NaN when the price is also 0) instead of an exception.
            holder.charges.setText(String.valueOf(engravingList.get(position).getEngravingPrice() / (double) engravingList.get(position).getQuantity()));

            holder.total.setText(String.valueOf(engravingList.get(position).getEngravingPrice()));


        }


        @Override
        public int getItemCount() {
            return engravingList.size();
        }

        public class EngravingDetailViewHolder extends RecyclerView.ViewHolder {
            TextView pendantName;
            TextView pendantQuantity;
            TextView pendantColor;
            TextView charges;
            TextView total;

            public EngravingDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                pendantName = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantName);
                pendantQuantity = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantQuantity);
                charges = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_unitPrice);
                pendantColor = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantColor);
                total = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_total);

            }
        }
    }

    /**
     * Row adapter over pendantList that shows the name, quantity, ash chamber count and engraving
     * state of each pendant.
     */
    public class PendantAdapter extends RecyclerView.Adapter<PendantAdapter.PendantViewHolder> {

        @NonNull
        @Override
        public PendantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.layout_pendant_detail, parent, false);

            return new PendantViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PendantViewHolder holder, int position) {
            holder.pendantName.setText(pendantList.get(position).getPendant_name());
            holder.pendantQuantity.setText(String.valueOf(pendantList.get(position).getQuantity()));
            holder.pendantColor.setText("-");
            // The ash chamber count appears only when the pendant color field holds the marker
            // "ashChamberAvailable"; otherwise a dash is shown.
            if (pendantList.get(position).getPendantColor().equals("ashChamberAvailable")) {
                holder.withAshChamber.setText(String.valueOf(pendantList.get(position).getAsh_chamber()));
            } else {
                holder.withAshChamber.setText("-");
            }
            // 0 means engraving is applied, the same test createPendantData uses to build the
            // engraving list.
            if (pendantList.get(position).getEngraving() == 0) {
                holder.engraving.setText("Applied");
                holder.engraving.setTextColor(getResources().getColor(R.color.green_accent_color));
            } else {
                holder.engraving.setText("Not Applied");
                holder.engraving.setTextColor(getResources().getColor(R.color.color_note));

            }
        }

        @Override
        public int getItemCount() {
            return pendantList.size();
        }

        public class PendantViewHolder extends RecyclerView.ViewHolder {
            TextView pendantName;
            TextView pendantQuantity;
            TextView pendantColor;
            TextView withAshChamber;
            TextView engraving;


            public PendantViewHolder(@NonNull View itemView) {
                super(itemView);
                pendantName = itemView.findViewById(R.id.tv_orderSummary_pendantName);
                pendantQuantity = itemView.findViewById(R.id.tv_orderSummary_pendantQuantity);
                withAshChamber = itemView.findViewById(R.id.tv_orderSummary_withAshChamber);
                pendantColor = itemView.findViewById(R.id.tv_orderSummary_pendantColor);
                engraving = itemView.findViewById(R.id.tv_orderSummary_engraving);

            }
        }
    }

    /**
     * Asks before downloading; only the positive button calls startImageDownloadProcess, and
     * cancel just closes the dialog.
     */
    private void confirmDownload(String imageURL, String imageNo) {
        new MaterialDialog.Builder(this)
                .title(R.string.title_downloadImage)
                .content(R.string.popupMessage_downloadImage)
                .positiveText(R.string.popupPositiveButtonText_download)
                .negativeText(R.string.popupPositiveButtonText_cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    startImageDownloadProcess(imageURL, imageNo);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The flag is cleared and the dialog created before the watchdog starts, and all of that
     * happens before Picasso is asked. Every callback therefore finds a fresh dialog and an unset
     * flag.
     */
    private void startImageDownloadProcess(String imageURL, String imageNo) {

        if (getPermission()) {
            datamanger.setImageDownloaded(false);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Downloading... ");
            progressDialog.show();
            startProgressTimeDelay();

            // Example: base "AB_12_" plus dates and a trailing "_", with image number "2", gives a
            // file name ending in "_2".
            String imageName = imageBaseName + imageNo;
            Picasso picasso = CyraTec.getPicasso(getApplicationContext());
            downloadTarget = new downloadAndSaveImage(imageName, this);
            picasso.load(imageURL).into(downloadTarget);
        } else {
            Toast.makeText(this, "Permission is required to download file", Toast.LENGTH_SHORT).show();
        }
    }
}
