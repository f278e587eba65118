package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Orders {

    @SerializedName("order_no")
    @Expose
    private String orderNo;

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("dealer_id")
    @Expose
    private String dealerId;


    @SerializedName("case_number")
    @Expose
    private String caseNumber;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("decedent_first_name")
    @Expose
    private String decedentFirstName;

    @SerializedName("decedent_middle_name")
    @Expose
    private String decedentMiddleName;
    @SerializedName("decedent_last_name")
    @Expose
    private String decedentLastName;

    /**
     * Date and time values are kept as raw strings, and nothing here parses them or checks their
     * format.
     */
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;

    @SerializedName("date_of_death")
    @Expose
    private String dateOfDeath;

    @SerializedName("pendant_image_type")
    @Expose
    private String pendantImageType;

    /**
     * Primitive int, so a missing key or a JSON null leaves 0, and 0 cannot be told apart from
     * "not sent". A non-numeric string here makes parsing of the whole record fail.
     */
    @SerializedName("ash_chamber_choice")
    @Expose
    private int ashChamberChoice;

    @SerializedName("time_of_death")
    @Expose
    private String timeOfDeath;

    @SerializedName("place_of_death")
    @Expose
    private String placeOfDeath;

    @SerializedName("funeral_home")
    @Expose
    private String funeralHome;

    @SerializedName("funeral_home_id")
    @Expose
    private String funeralHomeId;

    @SerializedName("authorized_by_name")
    @Expose
    private String authorizedByName;

    @SerializedName("authorized_by_relationship")
    @Expose
    private String authorizedByRelationship;

    @SerializedName("finger_print_image")
    @Expose
    private String fingerPrintImage;

    @SerializedName("finger_name")
    @Expose
    private String fingerName;
    @SerializedName("last_order_timestamp")
    @Expose
    private String lastOrderTimestamp;

    /**
     * Unlike the other fields, the JSON key and the Java field share the same snake-case name
     * here.
     */
    @SerializedName("created_timestamp")
    @Expose
    private String created_timestamp;

    @SerializedName("last_order_status")
    @Expose
    private String lastOrderStatus;

    /**
     * Same primitive rule as ashChamberChoice: an absent key reads as 0.
     */
    @SerializedName("status_color")
    @Expose
    private int statusColor;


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

    /**
     * Fields not present in the JSON keep their defaults, which are null for strings and 0 for
     * ints.
     */
    public Orders() {

    }

    /**
     * Sets only these three fields, so every other String stays null and both ints stay 0.
     */
    public Orders(String orderNo, String userName, String time) {
        this.orderNo = orderNo;
        this.userName = userName;
        this.time = time;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Parsing uses the field annotation, not accessor names, so the spelling of this accessor has
     * no effect on the JSON key "last_order_timestamp".
     */
    public String getLastOorderTimestamp() {
        return lastOrderTimestamp;
    }

    public void setLastOorderTimestamp(String lastOrderTimestamp) {
        this.lastOrderTimestamp = lastOrderTimestamp;
    }

    public String getLastOrderStatus() {
        return lastOrderStatus;
    }

    public void setLastOrderStatus(String lastOrderStatus) {
        this.lastOrderStatus = lastOrderStatus;
    }
}
