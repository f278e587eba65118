/*
 * Holds the fields of an update call. It has the same decedent, case, funeral-home, dealer and
 * note keys as SaveOrderRequest, plus order_id and status. Gson's @SerializedName on each
 * camelCase field picks the snake_case JSON key. The accessors store and return values without
 * checks or derived state.
 */
package com.cyratec.infinitytouch.rest.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateOrderRequest {

    /**
     * order_id is one of the two keys this class adds over SaveOrderRequest, along with status. It
     * is a plain string, and nothing here requires it to be set.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * funeralHomeId is sent as created_by_funeral_home and funeralHome as funeral_home. These are
     * separate keys, so each setter must get its own value.
     */
    @SerializedName("created_by_funeral_home")
    @Expose
    private String funeralHomeId;

    @SerializedName("dealer_id")
    @Expose
    private String dealerId;

    @SerializedName("case_number")
    @Expose
    private String caseNumber;

    @SerializedName("decedent_first_name")
    @Expose
    private String decedentFirstName;

    @SerializedName("decedent_middle_name")
    @Expose
    private String decedentMiddleName;

    @SerializedName("decedent_last_name")
    @Expose
    private String decedentLastName;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Dates and the time of death are unparsed strings, sent in whatever format the caller gives.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;

    @SerializedName("date_of_death")
    @Expose
    private String dateOfDeath;

    @SerializedName("time_of_death")
    @Expose
    private String timeOfDeath;

    @SerializedName("place_of_death")
    @Expose
    private String placeOfDeath;

    @SerializedName("funeral_home")
    @Expose
    private String funeralHome;

    @SerializedName("finger_name")
    @Expose
    private String fingerName;

    /**
     * Status is a free string, and any value is accepted, including null. Gson's default settings
     * leave a null field out of the JSON.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Every field, note included, starts null and stays null until its setter runs; no constructor
     * fills in defaults.
     */
    @SerializedName("note")
    @Expose
    private String note;


    public String getFuneralHomeId() {
        return funeralHomeId;
    }

    public void setFuneralHomeId(String funeralHomeId) {
        this.funeralHomeId = funeralHomeId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDecedentFirstName() {
        return decedentFirstName;
    }

    public void setDecedentFirstName(String decedentFirstName) {
        this.decedentFirstName = decedentFirstName;
    }

    public String getDecedentMiddleName() {
        return decedentMiddleName;
    }

    public void setDecedentMiddleName(String decedentMiddleName) {
        this.decedentMiddleName = decedentMiddleName;
    }

    public String getDecedentLastName() {
        return decedentLastName;
    }

    public void setDecedentLastName(String decedentLastName) {
        this.decedentLastName = decedentLastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDateOfDeath() {
        return dateOfDeath;
    }

    public void setDateOfDeath(String dateOfDeath) {
        this.dateOfDeath = dateOfDeath;
    }

    public String getTimeOfDeath() {
        return timeOfDeath;
    }

    public void setTimeOfDeath(String timeOfDeath) {
        this.timeOfDeath = timeOfDeath;
    }

    public String getPlaceOfDeath() {
        return placeOfDeath;
    }

    public void setPlaceOfDeath(String placeOfDeath) {
        this.placeOfDeath = placeOfDeath;
    }

    public String getFuneralHome() {
        return funeralHome;
    }

    public void setFuneralHome(String funeralHome) {
        this.funeralHome = funeralHome;
    }

    public String getFingerName() {
        return fingerName;
    }

    public void setFingerName(String fingerName) {
        this.fingerName = fingerName;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The order-id accessors sit near the end, apart from the field's place at the top. The order
     * of methods has no effect on serialization.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
