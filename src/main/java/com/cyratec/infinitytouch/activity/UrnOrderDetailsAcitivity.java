/*
 * Shows one urn order fetched from the server. onCreate builds a request User from the "urn_id"
 * intent extra and either a funeral home id or a dealer id, then getUrnOrderDetail runs the API
 * call off the main thread. On success, the first details record fills the header, contact,
 * address, notes and status views. Each ordered line passes through createUrnCartItemPojo, which
 * both builds a list row and adds to the item and price totals. Only after the whole list is built
 * does setupRecyclerView attach the inner adapter, which reads the shared urnlist field directly,
 * and write the totals. The subscription is kept so onDestroy can dispose of it.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.UrnOrder;
import com.cyratec.infinitytouch.model.pojo.UrnOrderDetails;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.entity.UrnCartItem;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UrnOrderDetailsAcitivity extends BaseActivity {

    @BindView(R.id.tv_orderNo) TextView orderNo;
    @BindView(R.id.tv_date) TextView orderDate;
    @BindView(R.id.tv_personName) TextView tv_personName;
    @BindView(R.id.tv_phone_number) TextView tv_phone_number;
    @BindView(R.id.tv_addressLine1) TextView tv_addressLine1;
    @BindView(R.id.tv_orderStatus) TextView orderStatus;
    @BindView(R.id.tv_addressLine2) TextView tv_addressLine2;
    @BindView(R.id.tv_city) TextView tv_city;
    @BindView(R.id.tv_country) TextView tv_country;
    @BindView(R.id.tv_state) TextView tv_state;
    @BindView(R.id.tv_zipCode) TextView tv_zipCode;
    @BindView(R.id.tv_item_total) TextView tv_totalItem;
    @BindView(R.id.tv_total_price)TextView tv_totalPrice;
    @BindView(R.id.tv_notes)TextView notes;
    @BindView(R.id.rv_urnDetailList)RecyclerView rv_urnDetailList;

    /**
     * Order id from the "urn_id" intent extra; getStringExtra gives null when the extra is absent,
     * and that null is sent on in the request.
     */
    private String urn_id;
    Datamanger datamanger;
    /**
     * Shared with the inner adapter, which reads it directly; it is filled completely before the
     * adapter is attached.
     */
    List<UrnCartItem> urnlist;
    ProgressDialog progressDialog;
    APIInterface apiInterface;
    UrnListDetailsAdapter urnListDetailsAdapter;
    User user;
    /**
     * Starts at 0.0 and is only increased, once per order line, in createUrnCartItemPojo.
     */
    Double totalAmount = 0.0d;
    int totalQuantity = 0;
    boolean permission = false;
    String shippingAddress = "";
    String OrderStatus = "";
    private Handler progressHandler;
    private Runnable progressRunnable;
    private final int PROGRESS_DELAY = 5000;
    /**
     * Kept so onDestroy can cancel the request if the activity goes away before the response
     * arrives.
     */
    private Disposable orderDetailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urn_order_details_acitivity);
        ButterKnife.bind(this);
        datamanger = new Datamanger(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
        urnlist = new ArrayList<>();
        urn_id = getIntent().getStringExtra("urn_id");
        user = new User();
        apiInterface = this.createAPIInterface();
        user.setUrnOrderId(urn_id);
        // Chooses which owner id goes into the request: funeral home accounts send their funeral
        // home id, all others send the dealer id.
        if(checkIsFuneralHome()){
            user.setCreated_by_funeral_home(CyraTec.getUserDetails().getFuneralHomeId());
        }
        else{
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
        }
        getUrnOrderDetail(apiInterface,user);
        datamanger.setImageDownloaded(false);
    }

    /**
     * Called once, after urnlist and both totals are final, so the first layout pass sees every
     * row and the correct totals.
     */
    private void setupRecyclerView() {
        urnListDetailsAdapter = new UrnListDetailsAdapter();
        rv_urnDetailList.setLayoutManager(new LinearLayoutManager(this));
        rv_urnDetailList.setAdapter(urnListDetailsAdapter);
        setCartTotalData();
    }

    /**
     * For example, lines priced 10.0 and 5.5 with quantities 1 and 2 show "3" items and "15.5" as
     * the price.
     */
    private void setCartTotalData(){
        tv_totalItem.setText(String.valueOf(totalQuantity));
        tv_totalPrice.setText(String.valueOf(totalAmount));
    }

    /**
     * The progress dialog is local to this call and is separate from the progressDialog field. It
     * is dismissed on success and passed to ErrorUtil on failure.
     */
    private void getUrnOrderDetail(APIInterface api,User user){
        Observable<UserResponse> observable = api.getUrnOrderDetail(user);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.progressDialogMessage_fetchingDetails));
        progressDialog.show();
        // Network work runs on the io scheduler, and both callbacks run on the main thread, where
        // the views may be updated.
        orderDetailDisposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progressDialog.dismiss();
                     // Only error data 0 counts as success. Any other value dismisses the dialog
                     // and leaves every view unfilled.
                     if (response.getError().getErrorData() == 0) {
                        // All header fields come from element 0 of the details list.
                        orderNo.setText(String.valueOf(response.getUrnOrderDetails().get(0).getUrnOrderId()));
                        // Date and time are formatted separately from the same timestamp and
                        // joined with a single space.
                        orderDate.setText(CustomDate.getInstance().getConvertedDate(response.getUrnOrderDetails().get(0).getCreatedTimestamp()) + " " + CustomDate.getInstance().getTime(response.getUrnOrderDetails().get(0).getCreatedTimestamp()));
                        tv_personName.setText(response.getUrnOrderDetails().get(0).getPersonName());
                        tv_phone_number.setText(response.getUrnOrderDetails().get(0).getPhoneNumber());
                        notes.setText(response.getUrnOrderDetails().get(0).getNotes());
                        shippingAddress = response.getUrnOrderDetails().get(0).getShippingAddress();
                        // The shipping address arrives as a JSON string. getString throws when a
                        // key is missing, and that is caught below, so views set before the
                        // failing key keep their text and the rest stay empty.
                        try {
                            JSONObject jsonObj = new JSONObject(shippingAddress);
                            tv_addressLine1.setText(jsonObj.getString("address_line_1").toString());
                            tv_addressLine2.setText(jsonObj.getString("address_line_2").toString());
                            tv_city.setText(jsonObj.getString("city").toString());
                            tv_country.setText(jsonObj.getString("country").toString());
                            tv_state.setText(jsonObj.getString("state").toString());
                            tv_zipCode.setText(jsonObj.getString("zipcode").toString());
                            Log.d("My App", jsonObj.toString());
                        } catch (Throwable tx) {
                            Log.e("My App", "Could not parse malformed JSON: \"" + shippingAddress + "\"");
                        }

                        // String.valueOf makes the status comparable as text. Any value other than
                        // "7", "8" or "9" falls to the default case, which shows the same label
                        // and color as "7".
                        OrderStatus = String.valueOf(response.getUrnOrderDetails().get(0).getStatus());
                         try {
                             switch (OrderStatus) {
                                 case "7":
                                     orderStatus.setText("Order Placed");
                                     orderStatus.setTextColor(getResources().getColor(R.color.editText_error));
                                     break;
                                 case "8":
                                     orderStatus.setText("Order Submitted");
                                     orderStatus.setTextColor(getResources().getColor(R.color.light_yellow_border_color));
                                     break;
                                 case "9":
                                     orderStatus.setText("Order Shipped");
                                     orderStatus.setTextColor(getResources().getColor(R.color.green_accent_color));
                                     break;
                                 default:
                                     orderStatus.setText("Order Placed");
                                     orderStatus.setTextColor(getResources().getColor(R.color.editText_error));
                             }
                         }catch (NullPointerException e){
                             e.printStackTrace();
                         }
                        // Lines are appended in response order. Each conversion also updates
                        // totalAmount and totalQuantity.
                        for (int i = 0; i < response.getUrnOrderList().size(); i++) {
                            urnlist.add(createUrnCartItemPojo(response.getUrnOrderList().get(i)));
                        }
                        // Attaching the adapter here, after the loop, means no change notification
                        // is needed for the rows added above.
                        setupRecyclerView();

                    }

                }, error -> {
                    ErrorUtil.handleRxError(error,progressDialog);
                });
    }

    /**
     * Copies title, quantity and price into a new UrnCartItem. It adds the price as given to
     * totalAmount and the quantity's int value to totalQuantity; a line with price 20.0 and
     * quantity 3 adds 20.0 and 3.
     */
    private UrnCartItem createUrnCartItemPojo(UrnOrder urnOrder) {
        UrnCartItem urnCartItem = new UrnCartItem();
        urnCartItem.setUrn_name(urnOrder.getTitle());
        urnCartItem.setUrn_quantity(urnOrder.getQuantity());
        urnCartItem.setUrn_price_total(urnOrder.getPrice());
        totalAmount = totalAmount + urnOrder.getPrice();
        totalQuantity = totalQuantity + urnOrder.getQuantity().intValue();
        return urnCartItem;
    }

    /**
     * As an inner class, the adapter keeps no copy of the data. Its rows, count and order all
     * follow the activity's urnlist.
     */
    public class UrnListDetailsAdapter extends RecyclerView.Adapter<UrnListDetailsAdapter.UrnViewHolder>{
        TextView totalItem,grandTotal;
        TextView totalItemBase;
        TextView totalPrice;

        @Override
        public UrnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_urn_details,parent,false);
            return new UrnViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UrnViewHolder holder, int position) {
            // Quantity and price go through String.valueOf, because setText with a bare number
            // would be read as a resource id.
            holder.urnName.setText(urnlist.get(position).getUrn_name());
            holder.urnQuantity.setText(String.valueOf(urnlist.get(position).getUrn_quantity()));
            holder.price.setText(String.valueOf(urnlist.get(position).getUrn_price_total()));

        }
        @Override
        public int getItemCount() {
            return urnlist.size();
        }

        public void setChangeFields(TextView totalItem, TextView totalItemBase, TextView totalPrice, TextView grandTotal) {
            this.totalItem=totalItem;
            this.totalItemBase=totalItemBase;
            this.totalPrice=totalPrice;
            this.grandTotal=grandTotal;
        }

        /**
         * Looks up its three text views once, when the row is inflated, so binding a recycled row
         * does no view search.
         */
        public class UrnViewHolder extends RecyclerView.ViewHolder{
            TextView urnName, urnQuantity, price;
            public UrnViewHolder(@NonNull View itemView) {
                super(itemView);
                urnName = itemView.findViewById(R.id.tv_orderSummary_urnName);
                urnQuantity = itemView.findViewById(R.id.tv_orderSummary_urnQuantity);
                price = itemView.findViewById(R.id.tv_orderSummary_price);
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Disposing stops delivery of a pending response, so neither callback updates views of a
        // destroyed activity.
        if (orderDetailDisposable != null) {
            orderDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button, and returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
