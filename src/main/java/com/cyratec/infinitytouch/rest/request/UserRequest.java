/*
 * Write-only request body: callers fill any subset of the ids, push token, order numbers, status
 * and remarks through setters, and Gson sends each one under its snake_case key. Every field is a
 * String, so numeric ids and status values go out as JSON strings.
 */
package com.cyratec.infinitytouch.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRequest {

    @SerializedName("funeral_home_id")
    @Expose
    private String funeralHomeId;
    @SerializedName("dealer_id")
    @Expose
    private String dealerId;
    @SerializedName("fcm_token")
    @Expose
    private String fcmToken;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("pendant_order_no")
    @Expose
    private String pendantOrderNo;
    /**
     * A String here, unlike the Integer status in User, so setStatus("1") sends "status":"1"
     * rather than 1.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public void setFuneralHomeId(String funeralHomeId) {
        this.funeralHomeId = funeralHomeId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPendantOrderNo(String pendantOrderNo) {
        this.pendantOrderNo = pendantOrderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
