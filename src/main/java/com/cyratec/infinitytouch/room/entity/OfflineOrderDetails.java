/*
 * Holds one offline order's details, covering the decedent, authorization, fingerprint, pendant
 * choice and status, as a Gson-mapped object. Every field carries @Expose and a @SerializedName
 * that fixes its JSON key, so a Java field can be renamed without changing the JSON. The class
 * only stores values through getters and setters; it does no validation, parsing or derived
 * computation. Dates, times and ids are all kept as plain strings, with no format enforced here.
 */
package com.cyratec.infinitytouch.room.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineOrderDetails {

    /**
     * Boxed Integer, so an order without a number stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("order_no")
    private Integer orderNo;


    @Expose
    @SerializedName("order_id")
    private String orderId;


    @Expose
    @SerializedName("dealer_id")
    private String dealerId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("case_number")
    private String caseNumber;

    /**
     * This key, fingerprint_image_file, is distinct from finger_print_image below; the two fields
     * are mapped and set independently.
     */
    @Expose
    @SerializedName("fingerprint_image_file")
    private String fingerprintImageFile;

    /**
     * The field name keeps the JSON key's underscore, and its getter and setter follow it.
     */
    @Expose
    @SerializedName("created_timestamp")
    private String created_timestamp;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * Primitive int: if the key is absent in JSON, the value stays 0 rather than null.
     */
    @Expose
    @SerializedName("status_color")
    private int statusColor;

    @Expose
    @SerializedName("decedent_first_name")
    private String decedentFirstName;

    @Expose
    @SerializedName("decedent_middle_name")
    private String decedentMiddleName;

    @Expose
    @SerializedName("decedent_last_name")
    private String decedentLastName;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @Expose
    @SerializedName("date_of_death")
    private String dateOfDeath;

    @Expose
    @SerializedName("time_of_death")
    private String timeOfDeath;

    @Expose
    @SerializedName("place_of_death")
    private String placeOfDeath;

    @Expose
    @SerializedName("funeral_home")
    private String funeralHome;

    @Expose
    @SerializedName("funeral_home_id")
    private String funeralHomeId;

    @Expose
    @SerializedName("authorized_by_name")
    private String authorizedByName;

    @Expose
    @SerializedName("authorized_by_relationship")
    private String authorizedByRelationship;

    @Expose
    @SerializedName("finger_print_image")
    private String fingerPrintImage;

    @Expose
    @SerializedName("finger_name")
    private String fingerName;

    /**
     * Primitive int, so an unset choice reads as 0.
     */
    @Expose
    @SerializedName("ash_chamber_choice")
    private int ashChamberChoice;


    @Expose
    @SerializedName("pendant_image_type")
    private String pendantImageType;

    /**
     * Boxed Boolean with three states, where null means unset. The accessors are named
     * getFromGallery and setFromGallery, but Gson maps the field itself, so the JSON key stays
     * isFromGallery.
     */
    @Expose
    @SerializedName("isFromGallery")
    private Boolean isFromGallery;

    @Expose
    @SerializedName("notes")
    private String notes;


    /**
     * Explicit no-argument constructor, so Gson and callers can create an empty instance and fill
     * fields afterwards; reference fields start null.
     */
    public OfflineOrderDetails() {
    }

    public String getFuneralHomeId() {
        return funeralHomeId;
    }

    public void setFuneralHomeId(String funeralHomeId) {
        this.funeralHomeId = funeralHomeId;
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

    public String getCreated_timestamp() {
        return created_timestamp;
    }

    public void setCreated_timestamp(String created_timestamp) {
        this.created_timestamp = created_timestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getAuthorizedByName() {
        return authorizedByName;
    }

    public void setAuthorizedByName(String authorizedByName) {
        this.authorizedByName = authorizedByName;
    }

    public String getAuthorizedByRelationship() {
        return authorizedByRelationship;
    }

    public void setAuthorizedByRelationship(String authorizedByRelationship) {
        this.authorizedByRelationship = authorizedByRelationship;
    }

    public String getFingerPrintImage() {
        return fingerPrintImage;
    }

    public void setFingerPrintImage(String fingerPrintImage) {
        this.fingerPrintImage = fingerPrintImage;
    }

    public String getFingerName() {
        return fingerName;
    }

    public void setFingerName(String fingerName) {
        this.fingerName = fingerName;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPendantImageType() {
        return pendantImageType;
    }

    public void setPendantImageType(String pendantImageType) {
        this.pendantImageType = pendantImageType;
    }

    public int getAshChamberChoice() {
        return ashChamberChoice;
    }

    public void setAshChamberChoice(int ashChamberChoice) {
        this.ashChamberChoice = ashChamberChoice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getFingerprintImageFile() {
        return fingerprintImageFile;
    }

    public void setFingerprintImageFile(String fingerprintImageFile) {
        this.fingerprintImageFile = fingerprintImageFile;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * This may return null; unboxing it straight into a boolean throws a NullPointerException.
     */
    public Boolean getFromGallery() {
        return isFromGallery;
    }

    public void setFromGallery(Boolean fromGallery) {
        isFromGallery = fromGallery;
    }
}
