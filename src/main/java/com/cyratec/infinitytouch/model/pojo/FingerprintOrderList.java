/*
 * Maps one fingerprint order entry from JSON with Gson. Every value is kept as text except
 * order_id, which is an Integer.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FingerprintOrderList {

    @SerializedName("fingerprint_image_id")
    @Expose
    private String fingerprintImageId;
    /**
     * The Java name differs from the key finger_print_image; only the annotation decides the wire
     * name.
     */
    @SerializedName("finger_print_image")
    @Expose
    private String fingerprintImage;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    /**
     * Because fingerPrintList is typed String, a JSON array under this key fails the parse instead
     * of being read as a list.
     */
    @SerializedName("fingerPrintList")
    @Expose
    private String fingerprintList;

    public String getFingerprintImageId() {
        return fingerprintImageId;
    }

    public void setFingerprintImageId(String fingerprintImageId) {
        this.fingerprintImageId = fingerprintImageId;
    }

    public String getFingerprintImage() {
        return fingerprintImage;
    }

    public void setFingerprintImage(String fingerprintImage) {
        this.fingerprintImage = fingerprintImage;
    }

    /**
     * Returns null when order_id was absent, unlike Order, whose int order_id falls back to 0.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getFingerprintList() {
        return fingerprintList;
    }

    public void setFingerprintList(String fingerprintList) {
        this.fingerprintList = fingerprintList;
    }
}
