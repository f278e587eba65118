package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both values are strings, including quantity. Parse them before doing arithmetic, and note that
 * they are written back as quoted JSON strings.
 */
public class UrnOrderItem {
    @SerializedName("urn_id")
    @Expose
    private String urnId;
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public String getUrnId() {
        return urnId;
    }

    public void setUrnId(String urnId) {
        this.urnId = urnId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
