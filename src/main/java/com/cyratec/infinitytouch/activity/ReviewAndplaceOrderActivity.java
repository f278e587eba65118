/*
 * Shows the cart's urns for review, collects the shipping details and submits an urn order.
 * onCreate binds the views, reads the bill detail and picks the layout from checkIsFuneralHome().
 * In dealer mode it also loads a spinner of funeral homes, and picking one fetches that home's
 * address into the edit fields. Loading runs as a chain: cart rows from Room, then the user or
 * dealer row, then the list and totals. Place Order validates the fields, builds a User request
 * holding the item list and an UrnOrder, and posts it to the endpoint for the account type.
 * Network subscriptions share one CompositeDisposable, which onDestroy clears.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.CartListAdapter;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.BillDetail;
import com.cyratec.infinitytouch.model.pojo.FuneralHome;
import com.cyratec.infinitytouch.model.pojo.FuneralHomeList;
import com.cyratec.infinitytouch.model.pojo.ShippingAddress;
import com.cyratec.infinitytouch.model.pojo.UrnOrder;
import com.cyratec.infinitytouch.model.pojo.UrnOrderItem;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.DealerDetail;
import com.cyratec.infinitytouch.room.entity.UrnCartItem;
import com.cyratec.infinitytouch.room.entity.UserDetail;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReviewAndplaceOrderActivity extends BaseActivity {

    @BindView(R.id.tv_person_name)
    TextView tv_personName;
    @BindView(R.id.tv_phone_number)
    TextView tv_phoneNumber;
    @BindView(R.id.tv_total_amount)
    TextView tv_totalAmount;
    @BindView(R.id.tv_quantity_urn)
    TextView tv_quantity_urn;
    @BindView(R.id.tv_item_total)
    TextView tv_item_total;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_place_order)
    TextView tvBtn_placeOrder;


    @BindView(R.id.main_content)
    RelativeLayout root_view;
    //Views for Funeralhome Detail
    @BindView(R.id.tv_funeralHomeName)
    TextView tv_funeralHomeName;
    @BindView(R.id.et_addressL1)
    EditText tv_addressL1;
    @BindView(R.id.et_addressL2)
    EditText tv_addressL2;
    @BindView(R.id.et_city)
    EditText tv_city;
    @BindView(R.id.et_state)
    EditText tv_state;
    @BindView(R.id.et_country)
    EditText tv_country;
    @BindView(R.id.et_zipCode)
    EditText tv_zipCode;
    @BindView(R.id.et_notes)
    EditText notes;


    //Initializing view for Layout
    @BindView(R.id.layout_funeralHome_funeralHomeDetail)
    LinearLayout layout_funeralHomeDetail_funeralHome;
    @BindView(R.id.layout_dealer_funeralHomeDetail)
    LinearLayout layout_funeralHomeDetail_dealer;

    //Initializing view for Main Layout
    @BindView(R.id.spinner_funeralHomeList)
    Spinner sp_funeralHomeList;
    @BindView(R.id.tv_errorField_select_funeral_home)
    TextView tv_error_selectFuneralHome;
    @BindView(R.id.rv_reviewOrderList)
    RecyclerView rv_reviewOrderList;

    //Initializing other Data forms Classes
    User user;
    /**
     * Filled from Room only when checkIsFuneralHome() is true; otherwise it stays the empty object
     * made in onCreate.
     */
    UserDetail userDetail;
    /**
     * Filled from Room only in dealer mode, where it supplies the dealer id for the order.
     */
    DealerDetail dealerDetail;
    BillDetail billDetail;
    CartListAdapter mAdapter;

    /**
     * Replaced first by the Room read and again by the adapter's list when Place Order passes
     * validation; the totals and the order items are read from it.
     */
    List<UrnCartItem> cartItemList;
    /**
     * Full funeral-home records from the list call; funeralHomeNameList is built from it in the
     * same order, so a spinner position names the record at that index.
     */
    ArrayList<FuneralHome> funeralHomeList;
    ArrayList<String> funeralHomeNameList;
    /**
     * Detail of the funeral home last picked in the spinner, which supplies the funeral home id of
     * a dealer order. It is an empty object until the first detail arrives.
     */
    FuneralHomeList dealterShippingAdressDetail;
    // Declaring Util class
    Util util;
    UserDatabase database;
    UserDatabase userDatabase;
    Datamanger datamanger;
    APIInterface apiInterface;

    /**
     * Reassigned on every order attempt to one of the two order endpoints.
     */
    Observable<UserResponse> userResponseObservable = null;
    /**
     * Holds the network calls so onDestroy can cancel them; the Room reads are not added to it.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once a funeral home's detail has filled the address fields; dealer orders fail
     * validation until then.
     */
    boolean funeralHomeDetailLoaded = false;

    int totalDataToUpdate = 0;
    int dataLoadedCounter = 0;

    /**
     * tAmount and total_urn are reset to zero and summed again on each calculateAmountAndQuantity
     * call.
     */
    Double tAmount = 0.0;
    int total_urn = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_andplace_order);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout; every @BindView field is null before this.
        ButterKnife.bind(this);

        datamanger = new Datamanger(getApplicationContext());
        userDatabase = UserDatabase.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);

        //Initializing Database & api Instance
        userDatabase = UserDatabase.getInstance(this);
        apiInterface = createAPIInterface();

        //Initializing Model classes objects
        userDetail = new UserDetail();
        dealerDetail = new DealerDetail();
        cartItemList = new ArrayList<>();
        funeralHomeList = new ArrayList<>();
        funeralHomeNameList = new ArrayList<>();
        dealterShippingAdressDetail = new FuneralHomeList();
        user = new User();

        // Read once here and handed to the adapter; updateUI reads it from Datamanger again.
        billDetail = datamanger.getBillDetail();

        mAdapter = new CartListAdapter(this, billDetail);
        // Gives the adapter the same four summary views that calculateAmountAndQuantity writes.
        mAdapter.setChangeFields(tv_item_total, tv_quantity_urn, tv_total_price, tv_totalAmount);

        //initializind util class
        util = new Util();

        //setting tool for hiding the keyboard when clicked anywhere outside
        util.setupUI(root_view, this);
        // A funeral-home account ships to its own stored address. A dealer picks a funeral home
        // first, so the spinner layout is shown and its list is requested. Only page 1, with 10
        // per page, is asked for.
        if (checkIsFuneralHome()) {
            layout_funeralHomeDetail_funeralHome.setVisibility(View.VISIBLE);
            layout_funeralHomeDetail_dealer.setVisibility(View.GONE);
        } else {
            layout_funeralHomeDetail_funeralHome.setVisibility(View.GONE);
            layout_funeralHomeDetail_dealer.setVisibility(View.VISIBLE);
            // A separate request object that shadows the field; the field user is kept for the
            // order request.
            User user = new User();
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
            user.setPageNo(String.valueOf(1));
            user.setNoOfItemsPerPage(String.valueOf(10));
            getFuneralHomesList(user);
        }
        tvBtn_placeOrder.setOnClickListener(v -> {
            if (checkValidation()) {
                // Runs only after validation passes, and takes the adapter's current list rather
                // than the one read from the database.
                cartItemList = mAdapter.getCartItemList();
                makePlaceOrderRequest();
            }
        });
        // Starts the load chain: cart rows, then user or dealer detail, then recycler setup and
        // totals.
        getCartItemFromDatabase();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending network call; the order call's doOnDispose also dismisses its
        // progress dialog.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Overriding Method On Back Pressed
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; leaving goes through the
        // cancel dialog.
        cancelOrder();
    }

    /**
     * Getting Cart items from Database
     */
    private void getCartItemFromDatabase() {
        // Room is queried on the io scheduler, and the result is observed on the main thread
        // because the adapter and views are touched there.
        Observable.create(emitter -> {
            cartItemList = userDatabase.getUrnCartDao().getCartItemList();
            emitter.onNext(Boolean.TRUE);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result == Boolean.TRUE) {
                mAdapter.setCartItemList(cartItemList);
                getUserDetails();
            }
        });
    }

    /**
     * Getting User Details From Database forms User Details and Dealer Details table
     */
    private void getUserDetails() {
        Observable.create(emitter -> {
            if (checkIsFuneralHome()) {
                // Expects at least one row; get(0) on an empty result throws
                // IndexOutOfBoundsException inside the observable, and the chain stops.
                userDetail = userDatabase.getUserDao().getUserDetails().get(0);
            } else {
                dealerDetail = userDatabase.getUserDao().getDealerDetail().get(0);
            }
            emitter.onNext(Boolean.TRUE);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result == Boolean.TRUE) {
                // The recycler gets its adapter only after the cart list and details are in place.
                setUpRecyclerView();
                updateUI();
            }
        });
    }

    /**
     * Populating used data to the view
     */
    private void updateUI() {
        // These bill-detail values are shown first and then replaced by
        // calculateAmountAndQuantity, which sums the cart rows.
        tv_totalAmount.setText(datamanger.getBillDetail().getTotal_Amount());
        tv_quantity_urn.setText(datamanger.getBillDetail().getTotalQuantity());
        // In dealer mode userDetail is still the empty object from onCreate, so the address
        // fields are filled here only for a funeral-home account. A dealer's fields are filled
        // when a funeral home's detail arrives.
        if (checkIsFuneralHome()) {
            tv_funeralHomeName.setText(userDetail.getBusinessName());
            tv_addressL1.setText(userDetail.getAddressLine1());
            tv_addressL2.setText(userDetail.getAddressLine2());
            tv_city.setText(userDetail.getCity());
            tv_state.setText(userDetail.getState());
            tv_country.setText(userDetail.getCountry());
            tv_zipCode.setText(String.valueOf(userDetail.getZipcode()));
        }
        // Country stays read-only in both modes; populateFuneralHomeAddressAddressData disables it
        // again after filling it.
        tv_country.setEnabled(false);
        calculateAmountAndQuantity();
    }

    /**
     * Setting Up Recycler View
     */
    private void setUpRecyclerView() {
        rv_reviewOrderList.setLayoutManager(new LinearLayoutManager(this));
        rv_reviewOrderList.setAdapter(mAdapter);
    }

    private void makePlaceOrderRequest() {
        prepareRequestAndProceed();
    }

    private void prepareRequestAndProceed() {
        // Both parts are set on the shared field user, so each tap overwrites the previous request
        // before it is sent.
        user.setUrnOrderDetailsList(prepareUrnOrderList());
        user.setUrnOrder(prepareOrderDetail());
        placeOrderRequest(apiInterface, user);
    }

    /**
     * Preparing Cart Data to send With Order Request
     */
    private List<UrnOrderItem> prepareUrnOrderList() {
        // One UrnOrderItem per cart row, with the id and quantity sent as strings; a row with urn
        // id 12 and quantity 2 becomes urnId "12", quantity "2".
        List<UrnOrderItem> urnOrderItemList = new ArrayList<>();
        for (int i = 0; i < cartItemList.size(); i++) {
            UrnOrderItem urnOrderItem = new UrnOrderItem();
            urnOrderItem.setUrnId(String.valueOf(cartItemList.get(i).getUrn_id()));
            urnOrderItem.setQuantity(String.valueOf(cartItemList.get(i).getUrn_quantity()));
            urnOrderItemList.add(urnOrderItem);
        }
        return urnOrderItemList;
    }

    /**
     * Preparing Shipping Address and Other Order details
     */
    private UrnOrder prepareOrderDetail() {
        UrnOrder order = new UrnOrder();
        ShippingAddress shippingAddress = new ShippingAddress();
        Gson gson = new Gson();
        // Both branches read the address from the same edit fields, so any edits are sent. They
        // differ only in where the ids and the funeral home name come from.
        if (checkIsFuneralHome()) {
            order.setFuneralHomeId(String.valueOf(userDetail.getFuneralHomeId()));
            order.setFuneralHomeName(userDetail.getBusinessName());

            shippingAddress.setAddressline1(tv_addressL1.getText().toString());
            shippingAddress.setAddressline2(tv_addressL2.getText().toString());
            shippingAddress.setCity(tv_city.getText().toString());
            shippingAddress.setState(tv_state.getText().toString());
            shippingAddress.setCountry(tv_country.getText().toString());
            shippingAddress.setZipcode(tv_zipCode.getText().toString());
        } else {
            order.setDealerId(String.valueOf(dealerDetail.getDealerId()));
            // checkValidation keeps a dealer from getting here before a detail has loaded, so this
            // id comes from a real record rather than the initial empty object.
            order.setFuneralHomeId(String.valueOf(dealterShippingAdressDetail.getFuneralHomeId()));
            // The name is the spinner's visible text, not a field of the loaded detail.
            order.setFuneralHomeName(String.valueOf(sp_funeralHomeList.getSelectedItem()));

            shippingAddress.setAddressline1(tv_addressL1.getText().toString());
            shippingAddress.setAddressline2(tv_addressL2.getText().toString());
            shippingAddress.setCity(tv_city.getText().toString());
            shippingAddress.setState(tv_state.getText().toString());
            shippingAddress.setCountry(tv_country.getText().toString());
            shippingAddress.setZipcode(tv_zipCode.getText().toString());
        }
        order.setPersonName(tv_personName.getText().toString());
        order.setPhoneNumber(tv_phoneNumber.getText().toString());
        // The shipping address travels as a JSON string inside the order, not as a nested object.
        order.setShippingAddress(gson.toJson(shippingAddress));
        order.setNotes(notes.getText().toString());
        return order;
    }

    private void placeOrderRequest(APIInterface api, User user) {
        // Funeral-home and dealer orders go to different endpoints but carry the same User body.
        if (checkIsFuneralHome()) {
            userResponseObservable = api.placeUrnOrder(user);
        } else {
            userResponseObservable = api.placeDealerUrnOrder(user);
        }
        // Shown before subscribing. It is dismissed on success, handed to ErrorUtil on failure,
        // and dismissed if the call is disposed.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.progressDialogMessage_placingOrder));
        dialog.show();
        disposables.add(userResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> dialog.dismiss())
                .subscribe(response -> {
                    dialog.dismiss();
                    // An errorData of 0 means success; any other value shows the server's message
                    // and keeps the screen open.
                    if (response.getError().getErrorData() == 0) {
                        OrderSuccessfulPopUp();
                    } else {
                        Toast.makeText(this, response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    ErrorUtil.handleRxError(throwable, dialog);
                }));
    }

    /**
     * API-Calling Get Funeral Homes List Using Dealer ID
     * Separating Funeral Home Names From List
     */
    private void getFuneralHomesList(User user) {
        // Results are appended to funeralHomeList. A network failure shows a message and leaves
        // the spinner empty.
        disposables.add(apiInterface.getFuneralHomesList(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(userResponse -> {
            if (userResponse.getError().getErrorData() == 0) {
                funeralHomeList.addAll(userResponse.getFuneralHomelistresult());
                // The name list and spinner are built only after a successful response.
                setFuneralHomeNameList(funeralHomeList);
            } else {
                Toast.makeText(this, userResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            throwable.printStackTrace();
            Toast.makeText(this, "Unable to load funeral homes", Toast.LENGTH_SHORT).show();
        }));
    }

    /**
     * API Calling Get Funeral Home Detail using Dealer Id and Funeral Home Id
     */
    private void getFuneralHomeDetail(User User) {
        disposables.add(apiInterface.getFuneralHomeDetail(User).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getError().getErrorData() == 0) {
                        // Only the first record in the response is used.
                        populateFuneralHomeAddressAddressData(response.getFuneralHomelist().get(0));
                    } else {
                        Toast.makeText(this, response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Failures are only printed. The address fields keep their old values, and
                    // funeralHomeDetailLoaded is unchanged.
                    throwable.printStackTrace();
                }));
    }

    /**
     * Showing Success message when Request is successfully done
     */
    public void OrderSuccessfulPopUp() {
        new MaterialDialog.Builder(this)
                .title(R.string.Title_success)
                .content(R.string.Order_successful)
                .positiveText(R.string.okey)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive(((materialDialog, dialogAction) -> {
                    Intent intent = new Intent(this, Dashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Records "urn_order" in Datamanger before leaving for the Dashboard.
                    datamanger.setOrderType("urn_order");
                    // finish plus CLEAR_TOP and CLEAR_TASK leave the Dashboard alone on a new
                    // task, so back cannot return to this order.
                    finish();
                    startActivity(intent);
                    materialDialog.dismiss();
                }))
                .show();
    }

    /**
     * Adding All the funeral Home Name for LIst to the funeralhomelist(NameList)
     */
    private void setFuneralHomeNameList(ArrayList<FuneralHome> funeralHomeList) {
        for (int i = 0; i < funeralHomeList.size(); i++) {
            // Appends in list order, keeping each name at the same index as its record.
            funeralHomeNameList.add(funeralHomeList.get(i).getBusinessName());
        }
        setupSpinner();
    }

    /**
     * Showing the the Data Of funeral home Name inside the Spinner.
     * Setup spinner for showing The Funeral home List
     */
    private void setupSpinner() {
        // spinner_row draws the closed spinner, and the platform item layout draws the open
        // dropdown.
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_row, funeralHomeNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_funeralHomeList.setAdapter(adapter);
        sp_funeralHomeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A spinner also reports its initial selection once an adapter is set, so the
                // first funeral home's detail is requested without a tap.
                getFuneralHomeId(funeralHomeNameList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Getting The Funeral Home Name forms The Name List and Please Make a API
     * Calling to Get Funeral Home Details By Passing Funeral Home Id
     */
    private void getFuneralHomeId(String name) {
        // Matches by business name, so every home sharing the picked name triggers its own detail
        // request, and the last response to arrive fills the fields.
        for (int i = 0; i < (funeralHomeList.size()); i++) {
            if (name.equals(funeralHomeList.get(i).getBusinessName())) {
                User user = new User();
                user.setDealerId(CyraTec.getUserDetails().getDealerId());
                user.setFuneralHomeId(String.valueOf(funeralHomeList.get(i).getFuneralHomeId()));
                getFuneralHomeDetail(user);
            }
        }
    }

    /**
     * Populating The Detail of Funeral forms FunealHome List
     */
    private void populateFuneralHomeAddressAddressData(FuneralHomeList funeralHomeList) {
        // The fields stay editable, apart from country, so a dealer can change the fetched address
        // before ordering.
        tv_addressL1.setText(funeralHomeList.getAddressLine1());
        tv_addressL2.setText(funeralHomeList.getAddressLine2());
        tv_city.setText(funeralHomeList.getCity());
        tv_state.setText(funeralHomeList.getState());
        tv_country.setText(funeralHomeList.getCountry());
        tv_country.setEnabled(false);
        tv_zipCode.setText(String.valueOf(funeralHomeList.getZipcode()));
        // Kept so prepareOrderDetail can take the funeral home id from it.
        this.dealterShippingAdressDetail = funeralHomeList;
        funeralHomeDetailLoaded = true;
    }

    /**
     * Calculating total Quantity and amount of Each Cart Item
     */
    private void calculateAmountAndQuantity() {
        tAmount = 0.0;
        total_urn = 0;
        try {
            // An empty cart skips the loop and shows zero totals: "0" for the counts and "$ 0.0"
            // for the price.
            if (cartItemList.size() != 0) {
                for (int i = 0; i < cartItemList.size(); i++) {
                    // Rows with price totals 50.0 and 30.0 and quantities 1 and 2 give tAmount
                    // 80.0 and total_urn 3, so the price shows "$ 80.0", the amount "80.0" and
                    // both counts "3".
                    tAmount += (cartItemList.get(i).getUrn_price_total());
                    total_urn += cartItemList.get(i).getUrn_quantity();
                }
            }
            tv_item_total.setText(String.valueOf(total_urn));
            tv_quantity_urn.setText(String.valueOf(total_urn));
            tv_total_price.setText("$ " + tAmount);
            tv_totalAmount.setText(String.valueOf(tAmount));
        } catch (Exception e) {
            // Any failure is only printed, so some summary views may already hold new values while
            // others keep old ones.
            e.printStackTrace();
        }
    }

    /**
     * Method For Checking Edit Text Validation
     */
    private boolean checkValidation() {

        // Seven checks each add one to validation, and the order is valid only when all seven
        // pass and, for a dealer, a funeral home's detail has loaded. Every failing field shows
        // its own toast, so several toasts can queue.
        boolean setPasswordLengthSpeciChar = true;
        int validation = 0;
        if (tv_personName.getText().toString().equals(null) || tv_personName.getText().toString().equals("")) {
            Toast.makeText(this, "Enter Person Name", Toast.LENGTH_SHORT).show();
        } else {
            validation++;
        }
        if (tv_phoneNumber.getText().toString().equals("")) {
            Toast.makeText(this, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        } else {
            // Only the length is checked; any 10 characters count as a phone number.
            if (tv_phoneNumber.getText().toString().length() == 10) {
                validation++;
            } else {
                Toast.makeText(this, "Enter Phone Number", Toast.LENGTH_SHORT).show();
            }
        }

        if (tv_addressL1.getText().toString().equals("") && tv_addressL1.getText().length() == 0) {
            Toast.makeText(this, "Enter Address", Toast.LENGTH_SHORT).show();
        } else {
            validation++;
        }

        if (tv_city.getText().toString().equals("") && tv_city.getText().length() == 0) {
            Toast.makeText(this, "Enter City", Toast.LENGTH_SHORT).show();
        } else {
            validation++;
        }

        if (tv_state.getText().toString().equals("") && tv_state.getText().length() == 0) {
            Toast.makeText(this, "Enter State", Toast.LENGTH_SHORT).show();
        } else {
            validation++;
        }

        if (tv_country.getText().toString().equals("") && tv_country.getText().length() == 0) {
            Toast.makeText(this, "Enter Country", Toast.LENGTH_SHORT).show();
        } else {
            validation++;
        }

        // A non-empty zip of any length passes; only an empty one fails.
        if (tv_zipCode.getText().toString().equals("") && tv_zipCode.getText().toString().length() != 5) {
            Toast.makeText(this, "Enter Zip Code", Toast.LENGTH_SHORT).show();
        } else {
            validation++;
        }
        // This runs after the field checks, so their toasts have already appeared before this one,
        // and it returns false whatever the count.
        if (!checkIsFuneralHome() && !funeralHomeDetailLoaded) {
            Toast.makeText(this, "Select Funeral Home", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (validation == 7) {
            // setPasswordLengthSpeciChar is never changed from true, so this returns true.
            return setPasswordLengthSpeciChar;
        } else {
            return false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the same confirmation as the back key.
        cancelOrder();
        return true;
    }

    public void cancelOrder() {
        new MaterialDialog.Builder(this)
                .title("Cancel Order")
                .content("Do you want to cancel this order?")
                .positiveText("Yes")
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeText("No")
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive(((materialDialog, dialogAction) -> {
                    // Only the in-memory list is cleared; the cart rows in the database are not
                    // touched here.
                    cartItemList.clear();
                    Intent intent = new Intent(this, Dashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // CLEAR_TASK removes this activity along with the rest of the task when the
                    // Dashboard starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    materialDialog.dismiss();
                }))
                .onNegative((materialDialog, dialogAction) -> {
                    // No simply closes the dialog and keeps the review screen as it was.
                    materialDialog.dismiss();
                })
                .show();
    }
}
