/*
 * Shows a list of urns, each row with add, plus and minus controls, and keeps a parallel cart list
 * of UrnCartItem entries matched to urns by urn id. After each cart change the totals are
 * recomputed from the whole cart, written to the two TextViews the caller supplies, and stored in
 * a BillDetail through Datamanger. Binding a row switches it to its quantity controls when the urn
 * already has a cart entry. Callers load urns with setUrnList or addUrns, load an existing cart
 * with setCartListItem, addCartListItem or addCartListItems, and read the cart back with
 * getUrnCartItemList.
 */
package com.cyratec.infinitytouch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.model.pojo.BillDetail;
import com.cyratec.infinitytouch.room.entity.Urn;
import com.cyratec.infinitytouch.room.entity.UrnCartItem;
import com.cyratec.infinitytouch.util.Datamanger;

import java.util.ArrayList;
import java.util.List;

public class UrnListAdapter extends RecyclerView.Adapter<UrnListAdapter.UrnViewHolder> {

    /**
     * Urns shown as rows. The click handlers index this list by the bound adapter position.
     */
    List<Urn> urnList;
    /**
     * Cart entries, each holding the urn id, a quantity, a unit price and a running price total
     * that the plus and minus handlers keep equal to quantity times unit price.
     */
    List<UrnCartItem> cartItemList;
    Activity activity;
    TextView totalAmount, totalQuantity;
    /**
     * Reused on every recalculation. Only its total amount and total quantity are set here.
     */
    BillDetail billDetail;
    Datamanger datamanger;

    int previousDataSize;
    int productQuantity = 0;

    public class UrnViewHolder extends RecyclerView.ViewHolder {
        public TextView urnName, urnPrice, quantity;
        public ImageView btn_substract, btn_add;
        LinearLayout addLayout, quantityLayout;

        public UrnViewHolder(View view) {
            super(view);

            addLayout = view.findViewById(R.id.layout_urnCartItem_add);
            quantityLayout = view.findViewById(R.id.layout_urnCartItem_quantity);
            urnName = view.findViewById(R.id.tv_urn_name);
            urnPrice = view.findViewById(R.id.tv_urn_price);
            quantity = view.findViewById(R.id.number_urnListItem_counter);
            btn_substract = view.findViewById(R.id.subtract_urnListItem_btn);
            btn_add = view.findViewById(R.id.add_urnListItem_btn);

        }
    }

    public UrnListAdapter(Activity activity, TextView totalAmount, TextView totalQuantity) {
        this.activity = activity;
        urnList = new ArrayList<>();
        cartItemList = new ArrayList<>();
        billDetail = new BillDetail();
        this.totalAmount = totalAmount;
        this.totalQuantity = totalQuantity;
        datamanger = new Datamanger(activity.getApplicationContext());
    }

    @Override
    public UrnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_infinity_urn_list_item, parent, false);

        UrnViewHolder urnViewHolder = new UrnViewHolder(itemView);
        // Holders are not recycled, so each keeps the state of its own item
        urnViewHolder.setIsRecyclable(false);
        return urnViewHolder;
    }

    @Override
    public void onBindViewHolder(UrnViewHolder holder, int position) {
        // The listeners set below capture this urn and the bound position, so each click acts on
        // the item this row was bound to.
        Urn urn = urnList.get(position);

        holder.urnName.setText(urn.getUrn_name());
        holder.urnPrice.setText(urn.getUrn_price());


        // A row whose urn already has a cart entry starts in its quantity state and shows that
        // entry's count. Otherwise the layouts keep the visibility of the inflated row.
        if (cartItemList.size() != 0) {
            for (int i = 0; i < cartItemList.size(); i++) {
                if (cartItemList.get(i).getUrn_id() == urn.getUrn_id()) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.addLayout.setVisibility(View.GONE);
                    holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
                }
            }
        }
        // First tap on add appends a new entry with quantity 1 and a total equal to the unit
        // price, and sets the urn's quantity to 1. The matching loop then refreshes the totals and
        // the shown count.
        holder.addLayout.setOnClickListener(view -> {
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);

            cartItemList.add(addUrnToCart(urnList.get(position)));
            urnList.get(position).setQuantity(1);
            if (cartItemList.size() != 0) {
                for (int i = 0; i < cartItemList.size(); i++) {
                    if (cartItemList.get(i).getUrn_id() == urn.getUrn_id()) {

                        calculateAmountAndQuantity();
                        urnList.get(position).setQuantity(cartItemList.get(i).getUrn_quantity());
                        holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));

                    }
                }
            }
        });

        // Plus raises the matching entry's quantity by one and its total by one unit price, then
        // recomputes the totals. For example, quantity 2 at 50.0 with total 100.0 becomes quantity
        // 3 with total 150.0.
        holder.btn_add.setOnClickListener(view -> {


            if (cartItemList.size() != 0) {
                for (int i = 0; i < cartItemList.size(); i++) {
                    if (cartItemList.get(i).getUrn_id() == urn.getUrn_id()) {
                        cartItemList.get(i).setUrn_quantity(cartItemList.get(i).getUrn_quantity() + 1);
                        cartItemList.get(i).setUrn_price_total(cartItemList.get(i).getUrn_price_total() + cartItemList.get(i).getUrn_price());
                        calculateAmountAndQuantity();
                        urnList.get(position).setQuantity(cartItemList.get(i).getUrn_quantity());
                        holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
                    }
                }
            }
        });
        // Minus on quantity 1 removes the entry and brings back the add layout. Otherwise it
        // lowers the quantity and total by one unit, so 3 and 150.0 at 50.0 become 2 and 100.0.
        // Either way the loop stops after the first matching entry.
        holder.btn_substract.setOnClickListener(view -> {

            if (cartItemList.size() != 0) {
                for (int i = 0; i < cartItemList.size(); i++) {
                    if (cartItemList.get(i).getUrn_id() == urn.getUrn_id()) {

                        if (cartItemList.get(i).getUrn_quantity() == 1) {
                            holder.quantityLayout.setVisibility(View.GONE);
                            holder.addLayout.setVisibility(View.VISIBLE);
                            // The break right after removal keeps the loop from reading the
                            // shifted indices.
                            cartItemList.remove(i);
                            calculateAmountAndQuantity();
                            urnList.get(position).setQuantity(0);
                            break;
                        } else {
                            cartItemList.get(i).setUrn_quantity(cartItemList.get(i).getUrn_quantity() - 1);
                            cartItemList.get(i).setUrn_price_total(cartItemList.get(i).getUrn_price_total() - cartItemList.get(i).getUrn_price());
                            calculateAmountAndQuantity();
                            urnList.get(position).setQuantity(cartItemList.get(i).getUrn_quantity());
                            holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
                        }
                        break;
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return urnList.size();
    }

    private void setLayout(UrnViewHolder holder, Urn urn, int position) {
        if (holder != null) {
            holder.quantityLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);

            holder.addLayout.setOnClickListener(view -> {
                holder.quantityLayout.setVisibility(View.VISIBLE);
                holder.addLayout.setVisibility(View.GONE);


                cartItemList.add(addUrnToCart(urnList.get(position)));
                urnList.get(position).setQuantity(1);
                if (cartItemList.size() != 0) {
                    for (int i = 0; i < cartItemList.size(); i++) {
                        if (cartItemList.get(i).getUrn_id() == urn.getUrn_id()) {

                            calculateAmountAndQuantity();

                            holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));

                        }
                    }
                }
            });

            holder.btn_add.setOnClickListener(view -> {


                if (cartItemList.size() != 0) {
                    for (int i = 0; i < cartItemList.size(); i++) {
                        if (cartItemList.get(i).getUrn_id() == urn.getUrn_id()) {
                            cartItemList.get(i).setUrn_quantity(cartItemList.get(i).getUrn_quantity() + 1);
                            cartItemList.get(i).setUrn_price_total(cartItemList.get(i).getUrn_price_total() + cartItemList.get(i).getUrn_price());
                            calculateAmountAndQuantity();
                            holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
                            urnList.get(position).setQuantity(cartItemList.get(i).getUrn_quantity() - 1);
                        }
                    }
                }
            });
            holder.btn_substract.setOnClickListener(view -> {

                if (cartItemList.size() != 0) {
                    for (int i = 0; i < cartItemList.size(); i++) {
                        if (cartItemList.get(i).getUrn_id() == urn.getUrn_id()) {

                            if (cartItemList.get(i).getUrn_quantity() == 1) {
                                holder.quantityLayout.setVisibility(View.GONE);
                                holder.addLayout.setVisibility(View.VISIBLE);
                                cartItemList.remove(i);
                                calculateAmountAndQuantity();
                                urnList.get(position).setQuantity(0);
                                break;
                            } else {
                                cartItemList.get(i).setUrn_quantity(cartItemList.get(i).getUrn_quantity() - 1);
                                cartItemList.get(i).setUrn_price_total(cartItemList.get(i).getUrn_price_total() - cartItemList.get(i).getUrn_price());
                                calculateAmountAndQuantity();
                                holder.quantity.setText(String.valueOf(cartItemList.get(i).getUrn_quantity()));
                                urnList.get(position).setQuantity(cartItemList.get(i).getUrn_quantity() - 1);
                            }
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Sums the price totals and quantities over the whole cart instead of adjusting by the last
     * change. For example, entries (2, 100.0) and (1, 35.5) give quantity 3 and amount 135.5, and
     * an empty cart gives 0 and 0.0. Any exception is caught and printed, so it never reaches the
     * click handler.
     */
    private void calculateAmountAndQuantity() {

        try {
            int quantity = 0;
            Double amount = 0.0;


            if (cartItemList.size() != 0) {
                for (int i = 0; i < cartItemList.size(); i++) {
                    amount += cartItemList.get(i).getUrn_price_total();
                    quantity += cartItemList.get(i).getUrn_quantity();
                }
            }
            totalQuantity.setText(String.valueOf(quantity));
            // The amount is a Double, so it prints in Java's default form, such as 135.5 or 100.0,
            // with no currency formatting.
            totalAmount.setText(String.valueOf(amount));

            billDetail.setTotal_Amount(String.valueOf(amount));
            billDetail.setTotalQuantity(String.valueOf(quantity));

            // Storing the bill after every change keeps the saved totals in step with the cart
            // shown on screen.
            datamanger.setBillDetail(this.billDetail);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-unit cart entry. The urn's price string is parsed as a double for both the unit
     * price and the total, so a non-numeric price throws NumberFormatException into the calling
     * click handler.
     */
    private UrnCartItem addUrnToCart(Urn urn) {
        UrnCartItem urnCartItem = new UrnCartItem();

        urnCartItem.setUrn_id(urn.getUrn_id());

        urnCartItem.setUrn_name(urn.getUrn_name());

        urnCartItem.setUrn_price(Double.parseDouble(urn.getUrn_price()));

        urnCartItem.setUrn_quantity(1);

        urnCartItem.setUrn_price_total(Double.parseDouble(urn.getUrn_price()));

        return urnCartItem;
    }

    /**
     * Keeps the caller's list itself, so later addUrns and clearList calls change it too. No
     * notification is sent here.
     */
    public void setUrnList(List<Urn> urns) {
        this.urnList = urns;
        previousDataSize = urns.size();
    }

    /**
     * Appends to the current urn list and rebinds every row.
     */
    public void addUrns(List<Urn> urns) {
        this.urnList.addAll(urns);

        notifyDataSetChanged();
    }

    /**
     * Replaces the cart with the caller's list without copying it, refreshing rows or recomputing
     * totals.
     */
    public void setCartListItem(List<UrnCartItem> urnCartItemList) {
        this.cartItemList = urnCartItemList;
    }

    /**
     * Clears the current cart and copies the given entries into it, without notifying. If the
     * current cart is a list passed in through setCartListItem, that list changes as well.
     */
    public void addCartListItem(List<UrnCartItem> urnCartItemList) {

        this.cartItemList.clear();
        this.cartItemList.addAll(urnCartItemList);
    }

    /**
     * Appends the entries and rebinds every row so their quantity controls reflect the cart.
     * Totals are not recomputed here.
     */
    public void addCartListItems(List<UrnCartItem> urnCartItemList) {
        this.cartItemList.addAll(urnCartItemList);
        notifyDataSetChanged();
    }

    /**
     * Empties the urn list without notifying the RecyclerView.
     */
    public void clearList() {
        urnList.clear();
    }

    /**
     * Returns the live cart list, not a copy, so changes made by the caller show up in the
     * adapter.
     */
    public List<UrnCartItem> getUrnCartItemList() {
        return this.cartItemList;
    }
}
