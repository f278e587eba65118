package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the default is computed from the
 * shape of the class. Adding, removing or retyping a field makes earlier serialized copies fail to
 * deserialize.
 */
public class UserAppSettings implements Serializable {

    @SerializedName("user_app_settings_id")
    @Expose
    private int user_app_settings_id;

    @SerializedName("user_id")
    @Expose
    private int user_id;

    /**
     * The settings below are primitive ints, so an absent or null key leaves 0. Their meanings are
     * set by the server and are not checked here.
     */
    @SerializedName("lock_outgoing_transactions")
    @Expose
    private int lock_outgoing_transactions;

    @SerializedName("incoming_transactions_alert")
    @Expose
    private int incoming_transactions_alert;

    @SerializedName("sound_alert")
    @Expose
    private int sound_alert;

    @SerializedName("vibrate_alert")
    @Expose
    private int vibrate_alert;

    @SerializedName("rate_alert")
    @Expose
    private int rate_alert;

    @SerializedName("pin_lock")
    @Expose
    private int pin_lock;

    /**
     * This is a double, so an absent key gives 0.0.
     */
    @SerializedName("alert_rate")
    @Expose
    private double alert_rate;

    /**
     * The JSON key "user_docs_status" maps to the singular-named field; parsing relies only on the
     * key string.
     */
    @SerializedName("user_docs_status")
    @Expose
    private String user_doc_status;

    @SerializedName("bank_details_status")
    @Expose
    private String bank_details_status;

    /**
     * These URL strings are null when absent, and nothing here checks their form.
     */
    @SerializedName("promotions_url")
    @Expose
    private String promotions_url;

    @SerializedName("getting_started_url")
    @Expose
    private String getting_started_url;

    @SerializedName("contact_us_url")
    @Expose
    private String contact_us_url;

    public int getUser_app_settings_id() {
        return user_app_settings_id;
    }

    public void setUser_app_settings_id(int user_app_settings_id) {
        this.user_app_settings_id = user_app_settings_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }


    public int getLock_outgoing_transactions() {
        return lock_outgoing_transactions;
    }

    public void setLock_outgoing_transactions(int lock_outgoing_transactions) {
        this.lock_outgoing_transactions = lock_outgoing_transactions;
    }

    public int getRate_alert() {
        return rate_alert;
    }

    public void setRate_alert(int rate_alert) {
        this.rate_alert = rate_alert;
    }

    public int getVibrate_alert() {
        return vibrate_alert;
    }

    public void setVibrate_alert(int vibrate_alert) {
        this.vibrate_alert = vibrate_alert;
    }

    public int getIncoming_transactions_alert() {
        return incoming_transactions_alert;
    }

    public void setIncoming_transactions_alert(int incoming_transactions_alert) {
        this.incoming_transactions_alert = incoming_transactions_alert;
    }

    public int getPin_lock() {
        return pin_lock;
    }

    public void setPin_lock(int pin_lock) {
        this.pin_lock = pin_lock;
    }

    public int getSound_alert() {
        return sound_alert;
    }

    public void setSound_alert(int sound_alert) {
        this.sound_alert = sound_alert;
    }

    public double getAlert_rate() {
        return alert_rate;
    }

    public void setAlert_rate(double alert_rate) {
        this.alert_rate = alert_rate;
    }

    public String getUser_doc_status() {
        return user_doc_status;
    }

    public void setUser_doc_status(String user_doc_status) {
        this.user_doc_status = user_doc_status;
    }

    public String getBank_details_status() {
        return bank_details_status;
    }

    public void setBank_details_status(String bank_details_status) {
        this.bank_details_status = bank_details_status;
    }

    public String getPromotions_url() {
        return promotions_url;
    }

    public void setPromotions_url(String promotions_url) {
        this.promotions_url = promotions_url;
    }

    public String getGetting_started_url() {
        return getting_started_url;
    }

    public void setGetting_started_url(String getting_started_url) {
        this.getting_started_url = getting_started_url;
    }

    public String getContact_us_url() {
        return contact_us_url;
    }

    public void setContact_us_url(String contact_us_url) {
        this.contact_us_url = contact_us_url;
    }
}
