package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a pendant order with its items and status history. The numeric fields are boxed
 * Integer, so an absent or null key gives null, and unboxing that to int throws
 * NullPointerException.
 */
public class PendantOrderList {

    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("fingerprint_pendant_order_id")
    @Expose
    private Integer fingerprintPendantOrderId;

    @SerializedName("pendant_order_no")
    @Expose
    private Integer pendantOrderNo;

    @SerializedName("placed_by")
    @Expose
    private Integer placedBy;

    @SerializedName("order_status_list")
    @Expose
    private List<PendantOrderStatus> orderStatusList;

    /**
     * Declared as Object, so Gson picks the type from the JSON. An array becomes a List, an object
     * becomes a Map, and a number becomes a Double, so 5 reads back as 5.0.
     */
    @SerializedName("pendantOrderList")
    @Expose
    private Object pendantOrderList;

    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * The JSON key "_listPendant" differs from the field name, and only the key string matters for
     * parsing.
     */
    @SerializedName("_listPendant")
    @Expose
    private List<PendantReponseItem> pendantList;

    @SerializedName("shipping_type")
    @Expose
    private String shippingType;

    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;

    public Integer getFingerprintPendantOrderId() {
        return fingerprintPendantOrderId;
    }

    public void setFingerprintPendantOrderId(Integer fingerprintPendantOrderId) {
        this.fingerprintPendantOrderId = fingerprintPendantOrderId;
    }

    public Integer getPendantOrderNo() {
        return pendantOrderNo;
    }

    public void setPendantOrderNo(Integer pendantOrderNo) {
        this.pendantOrderNo = pendantOrderNo;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getPlacedBy() {
        return placedBy;
    }

    public void setPlacedBy(Integer placedBy) {
        this.placedBy = placedBy;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getPendantOrderList() {
        return pendantOrderList;
    }

    public void setPendantOrderList(Object pendantOrderList) {
        this.pendantOrderList = pendantOrderList;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object. It is null,
     * not empty, when the key was absent.
     */
    public List<PendantReponseItem> getPendantList() {
        return pendantList;
    }

    public void setPendantList(List<PendantReponseItem> pendantList) {
        this.pendantList = pendantList;
    }

    public List<PendantOrderStatus> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<PendantOrderStatus> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getShippingType() {
        return shippingType;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }
}
