/*
 * Gson model of one urn cart line, holding id, name, quantity, unit price and line total under
 * urn_* keys.
 */
package com.cyratec.infinitytouch.room.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrnCartItem {

    @SerializedName("urn_id")
    @Expose
    private int urn_id;

    @SerializedName("urn_name")
    @Expose
    private String urn_name;

    /**
     * Primitive int, so a missing urn_quantity reads as 0.
     */
    @SerializedName("urn_quantity")
    @Expose
    private int urn_quantity;

    /**
     * Unlike the String price in Urn, prices here are Double and stay null when absent.
     */
    @SerializedName("urn_price")
    @Expose
    private Double urn_price;

    /**
     * Nothing here computes the total, so a caller must set it. For example, quantity 2 at 10.5
     * gives 21.0 only after setUrn_price_total(21.0).
     */
    @SerializedName("urn_price_total")
    @Expose
    private Double urn_price_total;

    public int getUrn_id() {
        return urn_id;
    }

    public void setUrn_id(int urn_id) {
        this.urn_id = urn_id;
    }

    public String getUrn_name() {
        return urn_name;
    }

    public void setUrn_name(String urn_name) {
        this.urn_name = urn_name;
    }

    public int getUrn_quantity() {
        return urn_quantity;
    }

    public void setUrn_quantity(int urn_quantity) {
        this.urn_quantity = urn_quantity;
    }

    public Double getUrn_price() {
        return urn_price;
    }

    public void setUrn_price(Double urn_price) {
        this.urn_price = urn_price;
    }

    public Double getUrn_price_total() {
        return urn_price_total;
    }

    public void setUrn_price_total(Double urn_price_total) {
        this.urn_price_total = urn_price_total;
    }
}
