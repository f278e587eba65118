/*
 * Lists the stored urn cart items in a RecyclerView. onCreate binds the views, builds an empty
 * list and an adapter given the bill detail from Datamanger, starts a background read of the cart
 * table, and attaches the adapter. When the read completes, the loaded list is handed to the
 * adapter on the main thread and the whole list is redrawn. None of the bound total, name, phone
 * or quantity text views is written to here.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.CartListAdapter;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.UrnCartItem;
import com.cyratec.infinitytouch.util.Datamanger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends AppCompatActivity {

    @BindView(R.id.rv_cartOrderList)
    RecyclerView rv_cartOrderList;

    @BindView(R.id.tv_total_price)
    TextView tv_total_amount;

    @BindView(R.id.tv_person_name)
    TextView tv_person_name;

    @BindView(R.id.tv_phone_number)
    TextView tv_person_phone_number;

    @BindView(R.id.tv_total_amount)
    TextView total_payable_amount;

    @BindView(R.id.tv_quantity_urn)
    TextView total_number_urn;

    CartListAdapter mAdapter;
    List<UrnCartItem> cartItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        // The order matters: the list and adapter are created, the stored cart items are read off
        // the main thread, and the adapter is handed the list they replace.
        initFields();
        getCartItems();
        setupRecyclerView();
    }

    private void initFields() {
        cartItemList = new ArrayList<>();
        // The adapter gets the bill detail once, at creation; the cart items reach it separately
        // through setCartItemList.
        mAdapter = new CartListAdapter(this, new Datamanger(getApplicationContext()).getBillDetail());
    }

    private void getCartItems() {
        Observable.create(emitter -> {
            // Runs on the io scheduler, keeping the database query off the main thread; the field
            // is replaced by the query's list rather than filled in.
            cartItemList = UserDatabase.getInstance(getApplicationContext()).getUrnCartDao().getCartItemList();
            emitter.onNext(Boolean.TRUE);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            mAdapter.setCartItemList(cartItemList);
            mAdapter.notifyDataSetChanged();
        });
    }

    private void setupRecyclerView() {
        // Runs right after the read is scheduled, so the list handed over here may still be the
        // empty one; the subscriber hands the loaded list over again once it arrives.
        mAdapter .setCartItemList(cartItemList);
        rv_cartOrderList.setLayoutManager(new LinearLayoutManager(this));
        rv_cartOrderList.setAdapter(mAdapter);
    }
}
