/*
 * Shows a read-only summary of the selected order and its cart, then lets the user confirm and
 * send it as a create-order request, or cancel and empty the cart. onCreate starts a chain of
 * background reads: getData loads the selected order, getPendantData loads the cart rows, and only
 * when the order has an id does setLayout inflate the screen and createPendantData compute totals
 * and fill the JSON array of items. The item lists, the running totals and that JSON array are
 * activity fields shared by the two inner adapters, the request builders and the total methods.
 * Placing an order goes confirmProceed, setOrderDataInRequest, requestCreateOrder and then the
 * success popup. Back and Up both go through a cancel confirmation that deletes all cart rows and
 * returns to Dashboard.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.FingerprintImageAdapterServer;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.fragment.dialog.DialogFragment_AddAddress;
import com.cyratec.infinitytouch.model.pojo.Address;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.ImageDownloadCallback;
import com.cyratec.infinitytouch.rest.request.CreateOrderRequest;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.DealerDetail;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.room.entity.UserDetail;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONStringer;

public class OrderSummaryActivity extends BaseActivity  implements ImageDownloadCallback {
    @BindView(R.id.rv_pendantDetailList)
    RecyclerView rv_pendantList;
    @BindView(R.id.rv_engravingDetailList)
    RecyclerView rv_engravingDetailList;


    /**
     * Horizontal strip of fingerprint images for this order, filled by getFingerprintImages.
     */
    @BindView(R.id.rv_orderSummary_fingerprintImages)
    RecyclerView rv_orderSummary;

    
    @BindView(R.id.tv_orderNo)
    TextView orderNo;
    @BindView(R.id.tv_orderSummary_caseNumber)
    TextView tv_orderSummery_caseNumber;
    @BindView(R.id.tv_fingerName)
    TextView  fingerName;
    @BindView(R.id.tv_firstName)
    TextView firstName;
    @BindView(R.id.tv_middleName)
    TextView middleName;
    @BindView(R.id.tv_lastName)
    TextView lastName;
    @BindView(R.id.tv_dob)
    TextView dateOfBirth;
    @BindView(R.id.tv_gender)
    TextView gender;
    @BindView(R.id.tv_dod)
    TextView dateOfDeath;
    @BindView(R.id.tv_tod)
    TextView timeOfDeath;
    @BindView(R.id.tv_placeOfDeath_line1)
    TextView placeofDeath_line1;
    @BindView(R.id.tv_placeOfDeath_line2)
    TextView placeofDeath_line2;
    @BindView(R.id.tv_funeralHome)
    TextView funeralHome;
    @BindView(R.id.tv_orderSummary_note)
    TextView note;
    @BindView(R.id.tvBtn_changeAddress)
    TextView tvBtn_changeAddress;
    @BindView(R.id.tv_orderSummary_ashChamberDetails_totalPrice)
    TextView totalPrice_ashChamber;
    /**
     * Despite its name, this shows only the engraving subtotal written by getEngravingTotal.
     */
    @BindView(R.id.tv_orderSummary_engravingDetail_totalprice)
    TextView totalPrice;
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;

    @BindView(R.id.layout_orderSummary_ashChamberPrice)
    LinearLayout layout_ashChamberPrice;
    @BindView(R.id.layout_engravingDetails)
    LinearLayout layoutEngravingDetails;
    String OrderStatus = "";
    @BindView(R.id.tv_address_addressLine1)
    TextView tv_addressLine1;
    @BindView(R.id.tv_address_addressLine2)
    TextView tv_addressLine2;
    @BindView(R.id.tv_address_city)
    TextView tv_city;
    @BindView(R.id.tv_address_zipCode)
    TextView tv_zipCode;
    @BindView(R.id.tv_address_state)
    TextView tv_state;
    @BindView(R.id.tv_address_country)
    TextView tv_country;
    /**
     * Shows the per-unit ash chamber charge message, not a pendant price.
     */
    @BindView(R.id.tv_orderSummary_ashChamberDetails_unitPrice)
    TextView messageUnitPrice;
    

    PendantAdapter pendantAdapter;
    EngravingDetailAdapter engravingDetailAdapter;
    FingerprintImageAdapterServer adapter;
    /**
     * Reassigned from createAPIInterface before each network call, in confirmProceed and
     * getFingerprintImages.
     */
    APIInterface apiInterface;


    UserDatabase userDatabase;
    ProgressDialog progressDialog;
    Datamanger datamanger;
    CreateOrderRequest createOrderRequest;
    /**
     * Replaced in getData with the order held by datamanger. getPendantData checks its order id to
     * decide whether the screen can be built.
     */
    SavedOrders orderDetail;
    /**
     * Holds the engraving charges only; getEngravingTotal resets and refills it.
     */
    private Double grandTotal = 0.0;
    /**
     * Sum of quantity times selling price over all cart items, unrounded.
     */
    private Double grandTotal_pendantCost = 0.0;
    private Double grandTotal_ashChamberCost = 0.0;
    /**
     * Nothing in this class assigns it after the initializer, so getGtotal and the subtotal sent
     * in the request come out equal.
     */
    private Double shippingCharges = 0.0;
    /**
     * Set while looping over the cart and reset to false once the ash chamber row has been shown.
     */
    private boolean isAshChamberPresent = false;

   
    /**
     * Created in setLayout and filled with one JSON object per cart item by createJsonArray. It is
     * attached to the request as the pendant order list.
     */
    JsonArray jsonArray;
    JSONStringer jsonStringer;
    /**
     * Read directly by PendantAdapter and by createPendantData. It is replaced with the database
     * result in getPendantData.
     */
    List<PendantCartItem> pendantList;
    List<PendantCartItem> engravingList;
    /**
     * Does not call setContentView. The layout is inflated later in setLayout, once the order and
     * cart are loaded. Until then only the "Fetching Data..." progress dialog is visible, and
     * setupRecyclerView dismisses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendantList = new ArrayList<>();
        engravingList=new ArrayList<>();
        userDatabase = UserDatabase.getInstance(getApplicationContext());
        datamanger = new Datamanger(getApplicationContext());
        createOrderRequest = new CreateOrderRequest();
        orderDetail = new SavedOrders();
        progressDialog = new ProgressDialog(OrderSummaryActivity.this);
        progressDialog.setMessage("Fetching Data...");
        progressDialog.show();
        // Starts the load chain getData, then getPendantData, then setLayout with
        // createPendantData.
        getData();

    }
    

    /**
     * The adapter calls back into this activity through setCallback. The images are laid out left
     * to right.
     */
    private void setupRecyclerView_fingerprintImages() {
        adapter = new FingerprintImageAdapterServer(this);
        adapter.setCallback(this);
        rv_orderSummary.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_orderSummary.setAdapter(adapter);
    }

    /**
     * The order of steps matters. Views must be bound before any field is used, jsonArray must
     * exist before createPendantData appends to it right after this returns, and populateData
     * comes last because it reads the bound views and starts the address and fingerprint loads.
     */
    private void setLayout() {
        setContentView(R.layout.activity_order_summary);

        ButterKnife.bind(this);
        // This also dismisses the progress dialog opened in onCreate.
        setupRecyclerView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The empty title keeps the toolbar free of text. The up arrow enabled below is handled by
        // onSupportNavigateUp.
        toolbar.setTitle("");
        
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupRecyclerView_fingerprintImages();

        jsonArray = new JsonArray();
        // The button only opens a confirmation dialog; the request is built and sent from its
        // positive action.
        btn_placeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmProceed();
            }
        });

        
        // The dialog is shown through a transaction added to the back stack, under the tag
        // "updateAppDialog", and can be cancelled.
        tvBtn_changeAddress.setOnClickListener(view -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            DialogFragment_AddAddress addAddressDialog = new DialogFragment_AddAddress();
            addAddressDialog.setCancelable(true);
            addAddressDialog.show(ft, "updateAppDialog");
        });
        populateData();

    }
    /**
     * Called only when engravingList already has items, so the adapter's first count is not zero.
     */
    private void setupRecyclerView_engravingDetail() {
        engravingDetailAdapter = new EngravingDetailAdapter();
        rv_engravingDetailList.setLayoutManager(new LinearLayoutManager(this));
        rv_engravingDetailList.setAdapter(engravingDetailAdapter);
    }
    /**
     * The read runs on the single-thread scheduler and emits true once; the result is handled on
     * the main thread. Each getData is followed by getPendantData, so a retry re-reads both the
     * order and the cart.
     */
    private void getData(){
        Observable.create(e->{
            orderDetail = datamanger.getSelectedOrderDetail();
            e.onNext(true);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next->{
                    if(next==Boolean.TRUE){
                        getPendantData();
                    }
                });
    }
    /**
     * Both this read and the one in getData use Schedulers.single, so they run one after another
     * on the same worker thread. When the order id is still null, control goes back to getData.
     * The two reads repeat until an id appears.
     */
    private void getPendantData(){
        //retrieving pendant list
        Observable.create(e->{
            pendantList = userDatabase.getPendantCartDao().getCartItemList();
            e.onNext(true);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next->{
                    if(next==Boolean.TRUE){
                        if(orderDetail.getOrderId()!=null){
                            // setLayout must come first: createPendantData writes to views bound
                            // there and appends to the jsonArray created there.
                            setLayout();
                            createPendantData();
                        }else{
                            getData();
                        }

                    }
                });
    }
    /**
     * Walks the cart once. Each item gets its JSON entry, its ash chamber cost when the count is
     * above zero, and quantity times selling price. Items with engraving 1 are collected. For
     * example, item A with quantity 2 at 40.0 and one ash chamber, plus item B with quantity 1 at
     * 55.0 and engraving, gives a pendant cost of 135.0, one chamber's charge, and engravingList
     * holding B. With an empty cart the loop never runs, so no visibility is changed and no
     * engraving adapter is created.
     */
    private void createPendantData(){
        // Only the pendant cost and engravingList are reset here; the JSON array and the ash
        // chamber total keep what earlier calls added.
        grandTotal_pendantCost =0.0;
        jsonStringer = null;
        engravingList.clear();
        for(int i=0; i<pendantList.size(); i++){
            createJsonArray(pendantList.get(i));
            if(pendantList.get(i).getAsh_chamber()>0){
                isAshChamberPresent = true;
                calculateAshChamberCost(pendantList.get(i).getAsh_chamber());
            }
            calculatePendantCost(pendantList.get(i).getQuantity(),pendantList.get(i).getPendantSellingPrice());
            if(pendantList.get(i).getEngraving()==1){
                // engravingList is rebuilt on every pass and feeds both the engraving adapter and
                // getEngravingTotal.
                engravingList.add(pendantList.get(i));
            }
            // The visibility and totals work runs once, on the last item, after every item has
            // been counted.
            if(i==pendantList.size()-1){
                if(engravingList.size()>0){
                    setLayoutEngravingDetailVisible();
                    getEngravingTotal();
                    setupRecyclerView_engravingDetail();
                }else{
                    setLayoutEngravingDetailGone();
                }
                
                if(isAshChamberPresent==true){
                    layout_ashChamberPrice.setVisibility(View.VISIBLE);
                    // Printed with String.valueOf, so a total of 30.0 shows as "30.0", not with
                    // two fixed decimals as the engraving total has.
                    totalPrice_ashChamber.setText(String.valueOf(grandTotal_ashChamberCost));
                    // The unit charge is the raw string from the application's shared preferences.
                    messageUnitPrice.setText("(Ash Chamber charge is $".concat(CyraTec.getAppSharedPreference().getAshChamberCharges()).concat(" per unit)"));

                    layout_ashChamberPrice.setVisibility(View.VISIBLE);
                    // Reset so a later pass starts with the flag false.
                    isAshChamberPresent = false;
                }else{
                    layout_ashChamberPrice.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Fills the order section from datamanger's selected order. Dates and time are converted only
     * when they are set and not the picker placeholder text. Any exception is caught and printed,
     * and it stops the rest of this method. A failure part way through therefore leaves later
     * fields blank and skips the fingerprint and address loads.
     */
    private void populateData(){
        
        try {
            // This local shadows the field of the same name, so the field set in getData is left
            // as it is.
            SavedOrders orderDetail = new SavedOrders();
            orderDetail = datamanger.getSelectedOrderDetail();
            orderNo.setText(String.valueOf(orderDetail.getOrderId()));
            tv_orderSummery_caseNumber.setText(orderDetail.getCaseNumber());
            fingerName.setText(orderDetail.getFingerName());
            firstName.setText(orderDetail.getDecedentFirstName());
            middleName.setText(orderDetail.getDecedentMiddleName());
            lastName.setText(orderDetail.getDecedentLastName());
            gender.setText(orderDetail.getGender());
            if (orderDetail.getDateOfBirth() != null && !orderDetail.getDateOfBirth().equals("") && !orderDetail.getDateOfBirth().equals("Tap to Select Date")) {
                dateOfBirth.setText(CustomDate.getInstance().getConvertedDateFromDate(orderDetail.getDateOfBirth()));
            }
            if (orderDetail.getDateOfDeath() != null && !orderDetail.getDateOfDeath().equals("") && !orderDetail.getDateOfDeath().equals("Tap to Select Date")) {
                dateOfDeath.setText(CustomDate.getInstance().getConvertedDateFromDate(orderDetail.getDateOfDeath()));
            }
            if (orderDetail.getTimeOfDeath() != null && !orderDetail.getTimeOfDeath().equals("") && !orderDetail.getTimeOfDeath().equals("Tap to Select Time")) {
                timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(orderDetail.getTimeOfDeath()));
            }
            if (orderDetail.getPlaceOfDeath() != null && !orderDetail.getPlaceOfDeath().equals("")) {
                placeofDeath_line1.setText(orderDetail.getPlaceOfDeath());
            }

            funeralHome.setText(orderDetail.getFuneralHome());
            if (orderDetail.getNote() != null) {
                note.setText(orderDetail.getNote());
            }
            // setFingerprintImage does not read the value passed here. It fetches the images by
            // the order id held in the field.
            setFingerprintImage(orderDetail.getFingerPrintImage());
            // Funeral home users get the address from the stored user details; everyone else gets
            // the stored dealer details.
            if(checkIsFuneralHome()){
                getUserDetailsFromDatabase();
            }else{
                getDealerDetailsFromDatabase();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
       
    }
    
    /**
     * The toolbar up arrow is handled the same as back: it asks before discarding the order.
     */
    @Override
    public boolean onSupportNavigateUp() {
        confirmCancelOrder();
        return true;
    }
    /**
     * Pendant rows come from pendantList, which is already loaded when setLayout calls this.
     */
    private void setupRecyclerView() {

    		pendantAdapter = new PendantAdapter();
    		rv_pendantList.setLayoutManager(new LinearLayoutManager(this));
    		rv_pendantList.setAdapter(pendantAdapter);
    		// This is where the "Fetching Data..." dialog from onCreate is closed.
    		progressDialog.dismiss();

    }

    /**
     * Deletes every cart row on the io scheduler, then returns to Dashboard on the main thread.
     * Both the cancel confirmation and the order success popup end here, so the cart is emptied
     * either way.
     */
    private void clearAndExit() {
        Observable.create(e -> {
            userDatabase.getPendantCartDao().deleteAllCartItems();
            e.onNext(true);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    if (next == Boolean.TRUE) {
                        cancelOrder();
                    }
                });
    }

    /**
     * Shows only the success popup; it sends no request.
     */
    private void placeOrder(){
        showOrderPlacedSuccessPopup();
    }
    /**
     * Unlike OrderSuccessfulPopUp, its OK action neither empties the cart nor clears the stored
     * order details. It sets the order type to "fingerprint_order", finishes this screen and opens
     * Dashboard with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void showOrderPlacedSuccessPopup() {
        new MaterialDialog.Builder(this)
                .title(R.string.Title_success)
                .content(R.string.Order_successful)
                .positiveText(R.string.okey)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    Intent mainIntent = new Intent(this, Dashboard.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    datamanger.setOrderType("fingerprint_order");
                    finish();
                    startActivity(mainIntent);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The dialog cannot be dismissed by touching outside it or by the back key, so the user must
     * pick one of the two buttons.
     */
    private void confirmCancelOrder() {
        new MaterialDialog.Builder(this)
                .title(R.string.popupTitle_cancelOrder)
                .content(R.string.popupMessage_cancelOrder)
                .positiveText(R.string.popupPositiveButtonText_cancelOrder)
                .negativeText(R.string.popupNegativeButtonText_continue)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    clearAndExit();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    // Continue only closes the dialog; the summary screen and the cart stay as
                    // they are.
                    dialog.dismiss();
                }).show();
    }

    /**
     * The stored order details are removed before Dashboard starts. FLAG_ACTIVITY_CLEAR_TOP with
     * FLAG_ACTIVITY_NEW_TASK brings Dashboard forward, and this screen is finished.
     */
    private void cancelOrder() {
        Intent mainIntent = new Intent(this, Dashboard.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        datamanger.removeOrderDetails();
        startActivity(mainIntent);
        finish();
    }

    /**
     * Adds one cart item as a JSON object, with most values written as strings.
     * ash_chamber_charges is the count times the shared preference charge; for example 2 at "15"
     * gives "30.0". engraving_charges is a rounded number from getTotalPrice when engraving is 1;
     * for example quantity 3 at 12.5 gives 37.5. Otherwise it is the string "0.00".
     */
    private void createJsonArray(PendantCartItem pendantCartItem) {
        try {
            JsonObject object = new JsonObject();
            object.addProperty("product_id", String.valueOf(pendantCartItem.getProduct_id()));
            object.addProperty("quantity", String.valueOf(pendantCartItem.getQuantity()));
            object.addProperty("ash_chamber", String.valueOf(pendantCartItem.getAsh_chamber()));
            if(pendantCartItem.getAsh_chamber()>0){
                // A charge string that does not parse throws here. The catch below then skips the
                // add, so the item is missing from jsonArray.
                object.addProperty("ash_chamber_charges", String.valueOf(pendantCartItem.getAsh_chamber()*Double.parseDouble(CyraTec.getAppSharedPreference().getAshChamberCharges())));
            }else{
                object.addProperty("ash_chamber_charges", "0.0");
            }
            object.addProperty("color", pendantCartItem.getPendantColor());
            object.addProperty("engraving", String.valueOf(pendantCartItem.getEngraving()));
            if(pendantCartItem.getEngraving()==1){
                object.addProperty("engraving_charges", getTotalPrice(pendantCartItem.getQuantity(),pendantCartItem.getEngravingPrice()));
            }else{
                object.addProperty("engraving_charges", "0.00");
            }
            object.addProperty("engraving_line1", pendantCartItem.getEngravingLine1());
            object.addProperty("engraving_line2", pendantCartItem.getEngravingLine2());
            object.addProperty("engraving_line3", pendantCartItem.getEngravingLine3());
            jsonArray.add(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the order fields as a JSON object. Empty strings replace dates still holding the
     * picker placeholder text. The object is created before any getter runs, so when a later step
     * throws, the partly filled object is returned rather than null.
     */
    private JsonObject createOrderJsonObject(){
        JsonObject orderObject = null;
        try {

            orderObject = new JsonObject();
            orderObject.addProperty("case_number", orderDetail.getCaseNumber());
            orderObject.addProperty("decedent_first_name", orderDetail.getDecedentFirstName());
            orderObject.addProperty("decedent_middle_name", orderDetail.getDecedentMiddleName());
            orderObject.addProperty("decedent_last_name", orderDetail.getDecedentLastName());
            orderObject.addProperty("gender", orderDetail.getGender());
            if (orderDetail.getDateOfBirth() != null && !orderDetail.getDateOfBirth().equals("") && !orderDetail.getDateOfBirth().equals("Tap to Select Date")) {
                orderObject.addProperty("date_of_birth", orderDetail.getDateOfBirth());
            } else {
                orderObject.addProperty("date_of_birth", "");
            }
            if (orderDetail.getDateOfDeath() != null && !orderDetail.getDateOfDeath().equals("") && !orderDetail.getDateOfDeath().equals("Tap to Select Date")) {
                orderObject.addProperty("date_of_death", orderDetail.getDateOfDeath());
            } else {
                orderObject.addProperty("date_of_death", "");
            }
            // The time check rejects both the date and the time placeholder text.
            if (orderDetail.getTimeOfDeath() != null && !orderDetail.getTimeOfDeath().equals("") && !orderDetail.getTimeOfDeath().equals("Tap to Select Date") && !orderDetail.getTimeOfDeath().equals("Tap to Select Time")) {
                orderObject.addProperty("time_of_death", orderDetail.getTimeOfDeath());
            } else {
                orderObject.addProperty("time_of_death", "");
            }
            orderObject.addProperty("place_of_death", orderDetail.getPlaceOfDeath());
            orderObject.addProperty("funeral_home", orderDetail.getFuneralHome());
            orderObject.addProperty("finger_name", orderDetail.getFingerName());
            orderObject.addProperty("order_id", String.valueOf(orderDetail.getOrderId()));
            if (tv_addressLine2.getText().toString().length()!=0){
                orderObject.addProperty("delivery_address", tv_addressLine1.getText().toString()+","+tv_addressLine1.getText().toString()+","+tv_addressLine2.getText().toString() + "," + tv_city.getText().toString() + "," + tv_zipCode.getText().toString() + "," + tv_state.getText().toString() + "," + tv_country.getText().toString());
            }else {
                orderObject.addProperty("delivery_address", tv_addressLine1.getText().toString()+","+tv_addressLine1.getText().toString()+"," + tv_city.getText().toString() + "," + tv_zipCode.getText().toString() + "," + tv_state.getText().toString() + "," + tv_country.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderObject;
    }
    
    /**
     * Copies the order and totals into the shared createOrderRequest. The subtotal is engraving
     * plus pendant plus ash chamber cost; for example 35.0 + 135.0 + 15.0 gives 185.0, and the
     * grand total adds shipping, 0.0, to give 185.0 as well. An exception stops the copying, and
     * the fields not yet reached keep their earlier values.
     */
    private void setOrderDataInRequest(){
        try {
            createOrderRequest.setCase_number(orderDetail.getCaseNumber());
            createOrderRequest.setDecedent_first_name(orderDetail.getDecedentFirstName());
            createOrderRequest.setDecedent_middle_name(orderDetail.getDecedentMiddleName());
            createOrderRequest.setDecedent_last_name(orderDetail.getDecedentLastName());
            createOrderRequest.setGender(orderDetail.getGender());
            if (orderDetail.getDateOfBirth() != null && !orderDetail.getDateOfBirth().equals("") && !orderDetail.getDateOfBirth().equals("Tap to Select Date")) {
                createOrderRequest.setDate_of_birth(orderDetail.getDateOfBirth());
            } else {
                createOrderRequest.setDate_of_birth("");
            }
            if (orderDetail.getDateOfDeath() != null && !orderDetail.getDateOfDeath().equals("") && !orderDetail.getDateOfDeath().equals("Tap to Select Date")) {
                createOrderRequest.setDate_of_death(orderDetail.getDateOfDeath());
            } else {
                createOrderRequest.setDate_of_death("");
            }
            if (orderDetail.getTimeOfDeath() != null && !orderDetail.getTimeOfDeath().equals("") && !orderDetail.getTimeOfDeath().equals("Tap to Select Date") && !orderDetail.getTimeOfDeath().equals("Tap to Select Time")) {
                createOrderRequest.setTime_of_death(orderDetail.getTimeOfDeath());
            } else {
                createOrderRequest.setTime_of_death("");
            }
            createOrderRequest.setPlace_of_death(orderDetail.getPlaceOfDeath());
            createOrderRequest.setFuneral_home(orderDetail.getFuneralHome());
            createOrderRequest.setFinger_name(orderDetail.getFingerName());
            
            createOrderRequest.setGrandTotal(getGtotal());
            createOrderRequest.setSubTotal((grandTotal+grandTotal_pendantCost+grandTotal_ashChamberCost));
            createOrderRequest.setShippingCharges(String.valueOf(shippingCharges));
            // A user type of "userType_funeralHome" sends placed-by "2" with the funeral home id.
            // Any other type sends "1" with the dealer id.
            if (CyraTec.getDatamanger().getUserType().equals("userType_funeralHome")) {
                createOrderRequest.setPlacedBy("2");
                createOrderRequest.setUserId(CyraTec.getDatamanger().getFuneralHomeId());
            } else {
                createOrderRequest.setPlacedBy("1");
                createOrderRequest.setUserId(CyraTec.getDatamanger().getDealerId());
            }
            String deliveryAddress;
            if (tv_addressLine2.getText().toString().length()!=0){
                deliveryAddress = tv_addressLine1.getText().toString()+","+tv_addressLine2.getText().toString() + "," + tv_city.getText().toString() + "," + tv_zipCode.getText().toString() + "," + tv_state.getText().toString() + "," + tv_country.getText().toString();
            }else {
                deliveryAddress = tv_addressLine1.getText().toString()+","+tv_city.getText().toString() + "," + tv_zipCode.getText().toString() + "," + tv_state.getText().toString() + "," + tv_country.getText().toString();
            }
            createOrderRequest.setDeliveryAddress(deliveryAddress);
        }catch (Exception e){
            e.printStackTrace();
        }
        
    }

    /**
     * Uses its own progress dialog, separate from the field. Error code 0 opens the success popup.
     * Every other code, 1 or not, shows the server's message as a toast. A failed request goes to
     * ErrorUtil.handleRxError along with this dialog.
     */
    private void requestCreateOrder(APIInterface apiInterface, CreateOrderRequest request) {

        Observable<UserResponse> responseObservable = apiInterface.createOrder(request);
        ProgressDialog progressDialog = new ProgressDialog(OrderSummaryActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.progressDialogMessage_creatingOrder));
        progressDialog.show();
        responseObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    progressDialog.dismiss();
                    if (userResponse.getError().getErrorData() == 0) {
                        
                        OrderSuccessfulPopUp();
                    } else if (userResponse.getError().getErrorData() == 1) {
                        Toast.makeText(OrderSummaryActivity.this, userResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(OrderSummaryActivity.this, userResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    ErrorUtil.handleRxError(throwable, progressDialog);
                });
    }

    /**
     * Empties the cart and clears the stored order details before returning to the dashboard.
     */
    public void OrderSuccessfulPopUp() {
        new MaterialDialog.Builder(OrderSummaryActivity.this)
                .title(R.string.Title_success)
                .content(R.string.Order_successful)
                .positiveText(R.string.okey)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // clearAndExit runs before the dialog closes. The dialog cannot be cancelled,
                    // so OK is the only way out of it.
                    clearAndExit();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The request is built only on Yes. The order id and the pendant list are set first, and
     * setOrderDataInRequest leaves them untouched. Pressing Yes again later reuses the same
     * request object and jsonArray, overwriting the fields.
     */
    public void confirmProceed(){
        new GsonBuilder().create();
        new MaterialDialog.Builder(OrderSummaryActivity.this)
                .title(R.string.popupTitle_proceed)
                .content(R.string.popupMessage_confirmCreateOrder)
                .positiveText(R.string.popupPositiveButtonText_yes)
                .negativeText(R.string.popupPositiveButtonText_no)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    createOrderRequest.setOrder_id(datamanger.getSelectedOrderId());
                    createOrderRequest.setPendantOrderList(jsonArray);
                    setOrderDataInRequest();
                    apiInterface = createAPIInterface();
                    requestCreateOrder(apiInterface, createOrderRequest);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }
    

    /**
     * super is not called, so back never closes this screen directly; it always goes through the
     * cancel confirmation.
     */
    @Override
    public void onBackPressed() {
        confirmCancelOrder();
    }

    /**
     * The image argument is not used. The request carries the order id plus either the funeral
     * home id or the dealer id, taken from the stored user details.
     */
    private void setFingerprintImage(String image) { 
        User user = new User();
        user.setOrderId(String.valueOf(orderDetail.getOrderId()));
        if(checkIsFuneralHome()){
            user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        }else{
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
        }
        getFingerprintImages(user);
    }

    /**
     * Splits on "-" into year, month and day parts and returns day, month name, year separated by
     * spaces. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric
     * month throws NumberFormatException.
     */
    public String getConvertedDateFromDate(String date) {
        String[] splitDate = date.split("-");
        int monthNum = Integer.parseInt(splitDate[1]);
        String month = convertMonth(monthNum);
        return splitDate[2] + " " + month + " " + splitDate[0];
    }

    /**
     * A month outside 1 to 12 maps to a single space rather than failing.
     */
    private String convertMonth(int month) {
        String cMonth;
        switch (month) {
            case 1:
                cMonth = "January";
                break;
            case 2:
                cMonth = "February";
                break;
            case 3:
                cMonth = "March";
                break;
            case 4:
                cMonth = "April";
                break;
            case 5:
                cMonth = "May";
                break;
            case 6:
                cMonth = "June";
                break;
            case 7:
                cMonth = "July";
                break;
            case 8:
                cMonth = "August";
                break;
            case 9:
                cMonth = "September";
                break;
            case 10:
                cMonth = "October";
                break;
            case 11:
                cMonth = "November";
                break;
            case 12:
                cMonth = "December";
                break;
            default:
                cMonth = " ";
                break;
        }
        return cMonth;
    }
    /**
     * Rounds to at most two decimals and parses the text back. The US symbols keep '.' as the
     * decimal mark, so Double.valueOf can parse it on any device locale. For example 3 × 0.333 =
     * 0.999 formats as "1" and returns 1.0, and 2 × 12.5 returns 25.0.
     */
    private Double getTotalPrice(int quantity , Double price ){
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(df.format(price*quantity));
    }
    /**
     * Adds the unrounded product; rounding happens only when a value is displayed.
     */
    private void calculatePendantCost(int quantity , Double price ){
        grandTotal_pendantCost =grandTotal_pendantCost+(quantity*price);
    }
    
    /**
     * Parses the charge string again on every call; for example a count of 2 at 15.0 adds 30.0.
     */
    private void calculateAshChamberCost(int ashChamberCount ){
        grandTotal_ashChamberCost =grandTotal_ashChamberCost+(ashChamberCount*Double.parseDouble(CyraTec.getAppSharedPreference().getAshChamberCharges()));
    }
    /**
     * Includes shipping, which the subtotal in setOrderDataInRequest leaves out.
     */
    private Double getGtotal(){
        return grandTotal + grandTotal_pendantCost + grandTotal_ashChamberCost +shippingCharges;
    }
    /**
     * Totals the engraving charges only, into grandTotal. For example, quantity
     * 2 at 12.5 plus quantity 1 at 10.0 gives 35.0, shown as "35.00". The text is set on the last
     * item, so an empty list leaves it unchanged.
     */
    private void getEngravingTotal(){
        // Reset so that repeated calls sum only the current engravingList.
        grandTotal = 0.0;
        for(int i =0; i<engravingList.size();i++){
            grandTotal = grandTotal+(engravingList.get(i).getQuantity()*engravingList.get(i).getEngravingPrice());
            if(i==engravingList.size()-1){
                // String.format uses the device's default locale, unlike the US symbols in
                // getTotalPrice.
                totalPrice.setText(String.valueOf(String.format("%.2f", grandTotal)));
            }
        }
    }
    private void setLayoutEngravingDetailVisible(){
        layoutEngravingDetails.setVisibility(View.VISIBLE);
    }
    private void setLayoutEngravingDetailGone(){
        layoutEngravingDetails.setVisibility(View.GONE);
    }
    /**
     * Request failures show a toast. A success code with an empty or null list
     * still shows the server message as a toast.
     */
    public void getFingerprintImages(User user) {
        // A new interface is created for this call; the field is then reused by nothing else until
        // confirmProceed replaces it.
        apiInterface = createAPIInterface();
        apiInterface.getFingerprintImages(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getError().getErrorData() == 0) {
                        if (response.getFingerprintList() != null && response.getFingerprintList().size()!=0) {
                            // New images are added to the adapter, then the whole list is redrawn.
                            adapter.addImageList(response.getFingerprintList());
                            adapter.notifyDataSetChanged();
                        }else{
                            Toast.makeText(this, response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(this, "Unable to load fingerprint images", Toast.LENGTH_SHORT).show();
                });
    }
    @Override
    public void downloadImage(String imageUrl , String imageName) {

    }
    public void setAddressData(Address address) {
        tv_addressLine1.setText(address.getAddressLine1());
        if(address.getAddressLine2()!=null){
            tv_addressLine2.setText(address.getAddressLine2());
        }
        tv_city.setText(address.getCity());
        tv_zipCode.setText(address.getZipCode());
        tv_state.setText(address.getState());
        tv_country.setText(address.getCountry());
    }
    /**
     * Reads the first stored UserDetail row on the single-thread scheduler. An empty table throws
     * inside the source, and the error handler prints the error and records it in Crashlytics,
     * leaving the address views unchanged.
     */
    public void getUserDetailsFromDatabase() {
        Observable.create(e -> {
            UserDatabase database = UserDatabase.getInstance(OrderSummaryActivity.this);
            List<UserDetail> userDetailList = database.getUserDao().getUserDetails();
            Address address = getAddressDataFromUserDetails(userDetailList.get(0));
            e.onNext(address);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    setAddressData((Address) next);
                }, throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                });
    }

    /**
     * Same as getUserDetailsFromDatabase, but it reads the first DealerDetail row instead.
     */
    public void getDealerDetailsFromDatabase() {
        Observable.create(e -> {
            UserDatabase database = UserDatabase.getInstance(OrderSummaryActivity.this);
            List<DealerDetail> dealerDetailList = database.getUserDao().getDealerDetail();
            Address address = getAddressDataFromUserDetails(dealerDetailList.get(0));
            e.onNext(address);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    setAddressData((Address) next);
                }, throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                });
    }
    private Address getAddressDataFromUserDetails(UserDetail userDetails) {
        Address address = new Address();
        address.setAddressLine1(userDetails.getAddressLine1());
        if(userDetails.getAddressLine2()!=null){
            address.setAddressLine2(userDetails.getAddressLine2());
        }
        address.setCity(userDetails.getCity());
        address.setZipCode(String.valueOf(userDetails.getZipcode()));
        address.setState(userDetails.getState());
        address.setCountry(userDetails.getCountry());
        return address;
    }
    /**
     * Overload for dealer rows. The field mapping is the same as for user details.
     */
    private Address getAddressDataFromUserDetails(DealerDetail dealerDetail) {
        Address address = new Address();
        address.setAddressLine1(dealerDetail.getAddressLine1());
        if(dealerDetail.getAddressLine2()!=null){
            address.setAddressLine2(dealerDetail.getAddressLine2());
        }
        address.setCity(dealerDetail.getCity());
        address.setZipCode(String.valueOf(dealerDetail.getZipcode()));
        address.setState(dealerDetail.getState());
        address.setCountry(dealerDetail.getCountry());
        return address;
    }
    /**
     * Binds straight from the activity's pendantList on every call, so it shows whatever list the
     * field holds at bind time.
     */
    public class PendantAdapter extends RecyclerView.Adapter<PendantAdapter.PendantViewHolder> {
        @Override
        public PendantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pendant_detail, parent, false);
            return new PendantViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PendantViewHolder holder, int position) {
           
            holder.pendantName.setText(pendantList.get(position).getPendant_name());
            holder.pendantQuantity.setText(String.valueOf(pendantList.get(position).getQuantity()));
            // The color column always shows "-".
            holder.pendantColor.setText("-");
            // The ash chamber count is shown only when the color field equals
            // "ashChamberAvailable". Otherwise "-" is shown, even when the count is above zero.
            if (pendantList.get(position).getPendantColor().equals("ashChamberAvailable")) {
                holder.withAshChamber.setText(String.valueOf(pendantList.get(position).getAsh_chamber()));
            } else {
                holder.withAshChamber.setText("-");
            }

            try {
                // The null check comes first, so a null engraving value shows "Not Applied"
                // instead of failing when it is unboxed.
                if (pendantList.get(position).getEngraving() != null && pendantList.get(position).getEngraving() == 1) {
                    holder.engraving.setText("Applied");
                    holder.engraving.setTextColor(getResources().getColor(R.color.green_accent_color));
                } else {
                    holder.engraving.setText("Not Applied");
                    holder.engraving.setTextColor(getResources().getColor(R.color.color_note));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public int getItemCount() {
            return pendantList.size();
        }

        /**
         * Looks up each row's views once when the holder is created.
         */
        public class PendantViewHolder extends RecyclerView.ViewHolder {
            TextView pendantName;
            TextView pendantQuantity;
            TextView withAshChamber;
            TextView pendantColor;
            TextView engraving;

            public PendantViewHolder(View itemView) {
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
     * Lists only the engraved items collected by createPendantData. It is created after that list
     * is complete.
     */
    public class EngravingDetailAdapter extends  RecyclerView.Adapter<EngravingDetailAdapter.EngravingDetailViewHolder> {
        @Override
        public EngravingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_engraving_detail, parent, false);
            return new EngravingDetailViewHolder(v);
        }

        @Override
        public void onBindViewHolder(EngravingDetailViewHolder holder, int position) {
            holder.pendantName.setText(engravingList.get(position).getPendant_name());
            holder.pendantQuantity.setText(String.valueOf(engravingList.get(position).getQuantity()));
            holder.pendantColor.setText("-");
            // The unit price is printed unrounded, while the total next to it is rounded by
            // getTotalPrice; for example quantity 3 at 0.333 shows 0.333 and 1.0.
            holder.charges.setText(String.valueOf(engravingList.get(position).getEngravingPrice()));
            holder.total.setText(String.valueOf(getTotalPrice(engravingList.get(position).getQuantity(),engravingList.get(position).getEngravingPrice())));
        }

        @Override
        public int getItemCount() {
            return engravingList.size();
        }

        public class EngravingDetailViewHolder extends RecyclerView.ViewHolder {
            TextView pendantName;
            TextView pendantQuantity;
            TextView pendantColor;
            TextView total;
            TextView charges;

            public EngravingDetailViewHolder(View itemView) {
                super(itemView);
                pendantName = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantName);
                pendantQuantity = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantQuantity);
                charges = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_unitPrice);
                pendantColor = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_pendantColor);
                total = itemView.findViewById(R.id.tv_orderSummary_engravingDetail_total);
            }
        }
    }
}
