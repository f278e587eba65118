/*
 * Lists orders saved on the device in the local database and uploads a chosen one to the server.
 * Each onResume empties the adapter and reloads every offline order on a background thread, then
 * shows either the list or an empty-state layout on the main thread. An upload reads the row by
 * order number and posts its fields to the funeral-home or dealer save endpoint. It then sends one
 * image request per fingerprint file against the new server order id. totalFiles and counter are
 * shared between uploadFingerprint and the image responses, and the local row is deleted only once
 * every image has succeeded.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cyratec.infinitytouch.adapter.OfflineOrderListAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.callback.OfflineOrdersCallback;
import com.cyratec.infinitytouch.model.pojo.Orders;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.request.SaveOrderRequest;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.OfflineOrderDetails;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.util.CustomToast;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OfflineOrdersActivity extends BaseActivity implements OfflineOrdersCallback {

  @BindView(R.id.btn_logo) ImageView btn_logo;
  @BindView(R.id.tvBtn_addNewOrder) TextView tvBtn_addNewOrder;
  @BindView(R.id.rv_savedOrder) RecyclerView rv_savedOrder;
  @BindView(R.id.layout_bottomProgress) LinearLayout bottomProgress;
  @BindView(R.id.layout_dashboardNoContent) LinearLayout layout_dashboardNoContent;

  /**
   * ordersList is the list given to the adapter in setupRecyclerView; ordersListTemp gathers one
   * batch of rows in checkAllDataLoaded. onResume clears both.
   */
  List<OfflineOrderDetails> ordersList;
  List<OfflineOrderDetails> ordersListTemp;

  OfflineOrderListAdapter listAdapter;
  APIInterface apiInterface;
  ProgressDialog pDialog;
  User request;
  UserDatabase userDatabase;
  private UserDatabase appDatabase;
  Datamanger datamanger;
  /**
   * Set by the scroll listener in checkForReload before it asks for another page; while it is
   * true, no further page is requested.
   */
  Boolean dataloading = false;

  Observable<UserResponse> userResponseObservable = null;
  RequestBody funeralHomeIdRequestBody = null;
  RequestBody dealerIdRequestBody = null;

  /**
   * Page size sent with each request; it also sets how close to the end the scroll listener must
   * get before it asks for more.
   */
  private static int NO_OF_ITEMS_PER_PAGE = 10; //The number of results to load in one query
  private boolean firstLoad = false;
  private int page = 1;
  int totalDataToLoad = 0;
  int totalDataLoaded = 0;

  /**
   * totalFiles is how many image requests one upload starts, and counter is how many of them have
   * succeeded; uploadFingerprint resets both to 0.
   */
  private int totalFiles = 0;
  private int counter = 0;

  /**
   * Holds the row read by getOrderDetailFromDatabase; the save request, gallery flag, case number
   * and final delete all read this field rather than their method parameters.
   */
  OfflineOrderDetails selectedOderToUpload;
  File fingerPrintImage;
  SavedOrders item;

  private String selectedGalleryImage = "";
  /**
   * Upper bound for paging: the scroll listener asks for another page only while this exceeds
   * ordersList's size.
   */
  private int TOTAL_NO_ITEM;
  List<OfflineOrderDetails> offlineOrdersList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_offline_orders);

    ButterKnife.bind(this);

    firstLoad = true;
    appDatabase = UserDatabase.getInstance(this);
    // Both the list and the empty-state layout start hidden until the database load decides which
    // one to show.
    rv_savedOrder.setVisibility(View.INVISIBLE);
    layout_dashboardNoContent.setVisibility(View.INVISIBLE);

    ordersList = new ArrayList<>();
    ordersListTemp = new ArrayList<>();

    // uploadFingerprint replaces this dialog with a new one, and later dismiss calls act on
    // whichever dialog the field currently holds.
    pDialog = new ProgressDialog(this);

    userDatabase = UserDatabase.getInstance(this);
    datamanger = new Datamanger(this.getApplicationContext());

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("Offline Orders");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    setupRecyclerView();
    setOfflineOrderStatus();
  }

  private void setOfflineOrderStatus() {
    // Checked once, at creation: the add-new-order button is visible only when no connection is
    // detected.
    if (isInternetAvailable()) {
      tvBtn_addNewOrder.setVisibility(View.INVISIBLE);
    } else {
      tvBtn_addNewOrder.setVisibility(View.VISIBLE);
    }
  }

  private void setupRecyclerView() {
    // The adapter reports upload and delete taps back to this activity through the
    // OfflineOrdersCallback methods below.
    listAdapter = new OfflineOrderListAdapter(this);
    listAdapter.setCallback(this);

    listAdapter.setOrderList(ordersList);
    rv_savedOrder.setLayoutManager(new LinearLayoutManager(this));
    rv_savedOrder.setAdapter(listAdapter);
  }

  private void goToCreateOrder() {
    Intent intent = new Intent(this, CreateOrderActivity.class);
    startActivity(intent);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Every return to the screen restarts at page 1 with empty lists and an empty adapter, so the
    // reload below does not stack rows on top of old ones. An exception here is only logged, and
    // the reload still runs.
    try {
      listAdapter.removeItems();
      page = 1;
      ordersList.clear();
      ordersListTemp.clear();
    } catch (Exception e) {
      e.printStackTrace();
    }

    getTotalOfflineDatabase();
  }

  /**
   * The owner field depends on the role: the funeral-home id when checkIsFuneralHome is true, and
   * the dealer id otherwise. The page number and page size are sent as strings.
   */
  private void prepareRequest() {
    request = new User();

    if (checkIsFuneralHome()) {
      request.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
    } else {
      request.setDealerId(CyraTec.getUserDetails().getDealerId());
    }

    request.setPageNo(String.valueOf(page));
    request.setNoOfItemsPerPage(String.valueOf(NO_OF_ITEMS_PER_PAGE));

    apiInterface = createAPIInterface();
  }

  private void getTotalOfflineDatabase() {

    // The field is replaced inside the emitter on the background thread; the main-thread
    // subscriber reads it only after onNext, when the query has finished.
    offlineOrdersList = new ArrayList<>();
    try {
      // Schedulers.single runs every task on one shared thread, so the database reads and deletes
      // in this class run in the order they are submitted.
      Observable.create(
              emitter -> {
                offlineOrdersList = appDatabase.getOfflineOrdersDao().getOfflineOrders();

                emitter.onNext(true);
              })
          .subscribeOn(Schedulers.single())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(o -> {
                if ((boolean) o == true) {
                  // A non-empty result shows the list and appends every row to the adapter; an
                  // empty result shows the empty-state layout and sets up its click handlers.
                  if (offlineOrdersList.size() != 0) {
                    setDataAvailableLayout();
                    pDialog.dismiss();
                    listAdapter.addItems(offlineOrdersList);
                  } else {
                    setDataNotAvailableLayout();
                  }
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setDataAvailableLayout () {
    rv_savedOrder.setVisibility(View.VISIBLE);
    layout_dashboardNoContent.setVisibility(View.INVISIBLE);
  }

  private void setDataNotAvailableLayout() {
    rv_savedOrder.setVisibility(View.INVISIBLE);
    layout_dashboardNoContent.setVisibility(View.VISIBLE);

    // Both handlers open OfflineFingerprintActivity, but the logo does so only while no connection
    // is detected.
    tvBtn_addNewOrder.setOnClickListener(view -> {
      openOfflineOrderActivity();
    });

    btn_logo.setOnClickListener(view -> {
      if (isInternetAvailable()) {
        //do nothing
      } else {
        openOfflineOrderActivity();
      }
    });
  }

  private void openOfflineOrderActivity() {
    startActivity(new Intent(this, OfflineFingerprintActivity.class));
  }

  private void checkForReload() {

    rv_savedOrder.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            // True when the last visible position is within NO_OF_ITEMS_PER_PAGE - 1 of the item
            // count. For example, with 20 items and position 11 visible, 11 + 9 = 20 >= 20, so the
            // condition holds.
            boolean endHasBeenReached =
                layoutManager.findLastVisibleItemPosition() + (NO_OF_ITEMS_PER_PAGE - 1)
                    >= totalItemCount;

            // More is requested only while scrolling down (dy > 0), with no load in progress and
            // fewer rows loaded than TOTAL_NO_ITEM.
            if (totalItemCount > 0
                && endHasBeenReached
                && dy > 0
                && dataloading == false
                && TOTAL_NO_ITEM > ordersList.size()) {
              ordersListTemp.clear();
              dataloading = true;
              // The page is incremented before prepareRequest so that the request it builds
              // carries the next page number.
              page++;
              bottomProgress.setVisibility(View.VISIBLE);
              prepareRequest();
            }
          }
        });
  }

  /**
   * Appends each row to ordersListTemp and compares dataCount with totalDataToLoad. For example,
   * with totalDataToLoad 3, calls with 1 and 2 return false. The call with 3 resets the target to
   * 0, dismisses the dialog, hands all three rows to the adapter and returns true.
   */
  private boolean checkAllDataLoaded(
      int dataCount, OfflineOrderDetails savedOrders) {

    this.ordersListTemp.add(savedOrders);

    if (dataCount == totalDataToLoad) {
      totalDataToLoad = 0;
      pDialog.dismiss();
      listAdapter.addItems(ordersListTemp);
      return true;
    }

    return false;
  }

  @Override
  public void uploadAllOrders() {
  }

  @Override
  public void uploadOrder(int orderNum) {
    // Without a connection the tap only shows a toast, and the row stays in the database.
    if (isInternetAvailable()) {
      getOrderDetailFromDatabase(orderNum);
    } else {
      Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void deleteOrder(int orderNum) {
    deleteOrderFromDatabase(orderNum);
  }

  private void getOrderDetailFromDatabase (int orderNum) {
    selectedOderToUpload = new OfflineOrderDetails();
    try {
      Observable.create(
              emitter -> {
                // Runs on the single background thread; the main-thread subscriber starts the
                // server save only after this read has completed.
                selectedOderToUpload = appDatabase.getOfflineOrdersDao().getOrderDetail(orderNum);

                emitter.onNext(true);
              })
          .subscribeOn(Schedulers.single())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(value -> {
                if ((boolean) value == true) {
                  saveOrderToServer(selectedOderToUpload);
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void deleteOrderFromDatabase (int orderNum) {
    try {
      Observable.create(
              emitter -> {
                // The subscriber below does nothing, so the adapter is not updated by this delete.
                appDatabase.getOfflineOrdersDao().deleteOfflineOrder(orderNum);

                emitter.onNext(true);
              })
          .subscribeOn(Schedulers.single())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(value -> {
                if ((boolean) value == true) {

                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void preparerequestForSavingOrder(OfflineOrderDetails offlineOrderDetails) {
    Orders request = new Orders();

  }

  /**
   * Sends the order fields first. Only when the server reports error code 0 are the images
   * uploaded against the new server order id; the local row is deleted once they all succeed.
   */
  private void saveOrderToServer(OfflineOrderDetails offlineOrderDetails) {

    if (checkIsFuneralHome()) {
      // Both endpoints take the same SaveOrderRequest, built from selectedOderToUpload rather than
      // from the method parameter.
      userResponseObservable =
          getApiInterface().saveOrder(getSaveOrderRequest(selectedOderToUpload));
    } else {
      userResponseObservable =
          getApiInterface().dealerSaveOrder(getSaveOrderRequest(selectedOderToUpload));
    }

    // A dialog separate from pDialog, covering only the save call.
    ProgressDialog uploadDialog = new ProgressDialog(this);
    uploadDialog.setMessage("Fingerprint scan is Saving..... ");
    uploadDialog.show();

    userResponseObservable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            response -> {
              uploadDialog.dismiss();

              if (response.getError().getErrorData() == 0) {

                // The local row is kept until every image has uploaded. The images are found
                // by case number on disk, not through the database row.
                // The list is emptied rather than reloaded here; it is rebuilt on the next
                // onResume.
                listAdapter.removeItems();

                // The server's new order id links the images to the order, and the case number
                // names the folder that holds them.
                uploadFingerprint(
                    String.valueOf(response.getOrderResult().getOrderId()),
                    String.valueOf(selectedOderToUpload.getCaseNumber()));
              } else {
                // Any non-zero code only shows a toast on the current activity, and the local row
                // remains for another attempt.
                new CustomToast(
                    CyraTec.getCurrentActivity(),
                    CyraTec.getCurrentActivity(),
                    "Server Error",
                    false)
                    .show();
              }
            },
            e -> {
              // Network and parsing failures go to ErrorUtil along with the dialog that is still
              // showing.
              ErrorUtil.handleRxError(e, uploadDialog);
            });
  }

  /**
   * Copies the row's fields into the request. The funeral home id is set in both branches, and the
   * dealer id is set only for dealers. An exception is logged, and the partly filled request is
   * still returned.
   */
  public SaveOrderRequest getSaveOrderRequest(OfflineOrderDetails offlineOrderDetails) {
    SaveOrderRequest request = new SaveOrderRequest();

    try {
      request.setCaseNumber(offlineOrderDetails.getCaseNumber());

      if (checkIsFuneralHome()) {
        request.setFuneralHomeId(offlineOrderDetails.getFuneralHomeId());
      } else {
        request.setFuneralHomeId(offlineOrderDetails.getFuneralHomeId());
        request.setDealerId(offlineOrderDetails.getDealerId());
      }

      request.setDecedentFirstName(offlineOrderDetails.getDecedentFirstName());
      request.setDecedentMiddleName(offlineOrderDetails.getDecedentMiddleName());
      request.setDecedentLastName(offlineOrderDetails.getDecedentLastName());
      request.setGender(offlineOrderDetails.getGender());
      request.setDateOfBirth(offlineOrderDetails.getDateOfBirth());
      request.setDateOfDeath(offlineOrderDetails.getDateOfDeath());
      request.setTimeOfDeath(offlineOrderDetails.getTimeOfDeath());
      request.setFingerName(offlineOrderDetails.getFingerName());
      request.setFuneralHome(offlineOrderDetails.getFuneralHome());
      request.setPlaceOfDeath(offlineOrderDetails.getPlaceOfDeath());

      request.setNote(offlineOrderDetails.getNotes());

    } catch (Exception e) {
      e.printStackTrace();
    }

    return request;
  }

  private void uploadFingerprint(
      String uploadServerOrderId,
      final String uploadServerOrderCaseNumber) {

    // Replacing pDialog here lets makeUploadImageRequest dismiss this upload dialog rather than an
    // older one.
    pDialog = new ProgressDialog(this);
    pDialog.setMessage(" Uploading images to server.....  ");
    pDialog.show();

    totalFiles = 0;
    counter = 0;
    String filePath;

    // For orders not taken from the gallery, every file in the case-number folder under external
    // storage is uploaded; gallery orders upload the single path stored on the row.
    if (selectedOderToUpload.getFromGallery() == false) {
      filePath = Environment.getExternalStorageDirectory() + "/infinity/OfflineOrders/" + uploadServerOrderCaseNumber;
      File file = new File(filePath);
      File[] files = file.listFiles();
      // With no files, no image response would ever arrive to advance counter, so the order is
      // finished right away: the row is deleted and the success dialog is shown.
      if (files == null || files.length == 0) {
        pDialog.dismiss();
        deleteOrderFromDatabase(selectedOderToUpload.getOrderNo());
        saveOrderPopup();
        return;
      }

      // Set before any request starts, so each response compares against the final count. For
      // example, with 3 files the row is deleted only after the third success.
      totalFiles = files.length;

      for (int i = 0; i < files.length; i++) {
        RequestBody orderIdRequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), uploadServerOrderId);

        File storeFile = files[i];

        RequestBody requestBody =
            RequestBody.create(MediaType.parse("image/*"), storeFile);
        MultipartBody.Part finger_print_image =
            MultipartBody.Part.createFormData(
                "finger_print_image", storeFile.getName() + ".png", requestBody);

        makeUploadImageRequest(orderIdRequestBody, finger_print_image);
      }
    } else {
      selectedGalleryImage = selectedOderToUpload.getFingerprintImageFile();
      File storeFile = new File(selectedGalleryImage);

      // A gallery order always uploads exactly one image, so a single success completes it.
      totalFiles = 1;

      RequestBody orderIdRequestBody =
          RequestBody.create(MediaType.parse("multipart/form-data"), uploadServerOrderId);

      RequestBody requestBody =
          RequestBody.create(MediaType.parse("image/*"), storeFile);
      MultipartBody.Part finger_print_image =
          MultipartBody.Part.createFormData(
              "finger_print_image", storeFile.getName() + ".png", requestBody);

      makeUploadImageRequest(orderIdRequestBody, finger_print_image);
    }
  }

  private void makeUploadImageRequest(RequestBody orderIdRequestBody, MultipartBody.Part finger_print_image) {
    getApiInterface().uploadImage(orderIdRequestBody, finger_print_image)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            response -> {

              // Only successes advance counter. With 3 files and one failure, counter reaches at
              // most 2, so the row is not deleted by this upload.
              if ((response.getError().getErrorData()) == 0) {
                counter++;

                // For example, with totalFiles 2, the first success makes counter 1 and the second
                // makes it 2, which deletes the row and shows the popup.
                if (counter == totalFiles) {
                  pDialog.dismiss();
                  deleteOrderFromDatabase(selectedOderToUpload.getOrderNo());
                  saveOrderPopup();
                }
              } else {
                pDialog.dismiss();
                Toast.makeText(this,"Something went Wrong", Toast.LENGTH_SHORT).show();
              }
            },
            e -> {
              ErrorUtil.handleRxError(e, pDialog);
            });
  }

  private void saveOrderPopup() {
    // The dialog cannot be closed by tapping outside it; its button opens SavedOrderActivity and
    // finishes this screen.
    new MaterialDialog.Builder(this)
        .title(R.string.popupTitle_success)
        .content(R.string.popupMessage_orderSaved)
        .canceledOnTouchOutside(false)
        .positiveText(R.string.popupPositiveButtonText_okey)
        .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
        .onPositive(
            (dialog, which) -> {
              dialog.dismiss();

              Intent intent = new Intent(this, SavedOrderActivity.class);
              startActivity(intent);
              finish();
            })
        .show();
  }

  public APIInterface getApiInterface() {
    // Builds a new interface on every call instead of reusing the apiInterface field.
    return createAPIInterface();
  }
}
