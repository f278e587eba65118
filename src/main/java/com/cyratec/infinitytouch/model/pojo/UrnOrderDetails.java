/*
 * Read-only model of one urn order under the server's JSON key names: Gson fills the private
 * fields by their @SerializedName keys, and with no setters or constructor arguments, app code can
 * only read the values back.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * shippingAddress is a JSON string written from ShippingAddress.
 */
public class UrnOrderDetails {

    @SerializedName("urn_order_id")
    @Expose
    private Integer urnOrderId;
    @SerializedName("person_name")
    @Expose
    private String personName;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("shipping_address")
    @Expose
    private String shippingAddress;
    /**
     * An Integer, so it is null when the key is missing; unboxing it without a null check throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;

    public Integer getUrnOrderId() {
        return urnOrderId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNotes() {
        return notes;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }
}
