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

        // The layout is set before binding so that the views can be found.
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);

        // The order matters: the list is created, then replaced by the stored cart items, and only
        // then handed to the adapter.
        initFields();
        getCartItems();
        setupRecyclerView();
    }

    private void initFields() {
        cartItemList = new ArrayList<>();
    }

    private void getCartItems() {
        // This replaces the empty list from initFields, so whatever the DAO returns becomes the
        // list the adapter shows.
        cartItemList = UserDatabase.getInstance(getApplicationContext()).getUrnCartDao().getCartItemList();
    }

    private void setupRecyclerView() {
        mAdapter .setCartItemList(cartItemList);
        // The layout manager is attached before the adapter, so the list is laid out vertically
        // from the first pass.
        rv_cartOrderList.setLayoutManager(new LinearLayoutManager(this));
        rv_cartOrderList.setAdapter(mAdapter);
    }
}
