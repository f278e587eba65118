/*
 * Holds one saved order as a plain Gson data object. Every field carries a @SerializedName key and
 * @Expose, so the class maps to and from JSON with snake_case keys. Nothing here validates or
 * derives values: each getter returns the stored field and each setter overwrites it. Besides the
 * order and decedent details, it carries paging and date-range fields (page_no,
 * no_of_items_per_page, from_date, to_date), so one instance can be filled in part and then
 * serialized. With Gson's default settings, null fields are left out of the output, so only the
 * fields that were set get written.
 */
package com.cyratec.infinitytouch.room.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedOrders {

    /**
     * Boxed Integer, so a response without order_id leaves this null rather than 0. Callers that
     * unbox getOrderId() must check for null first.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * status is numeric, while status_string and status_color are separate keys. Nothing here
     * links the three, so a caller that sets one must set the others to keep them in step.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Primitive int, so a missing status_color reads as 0. Because an int is never null, Gson
     * always writes it, even when it was never set.
     */
    @SerializedName("status_color")
    @Expose
    private int statusColor;

    @SerializedName("status_string")
    @Expose
    private String statusString;

    /**
     * The case number is kept as text, so leading zeros or letters survive the round trip
     * unchanged.
     */
    @SerializedName("case_number")
    @Expose
    private String caseNumber;

    @SerializedName("note")
    @Expose
    private String note;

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
     * Dates and times are stored as the raw strings from the JSON. No format is checked or parsed
     * here, so any formatting happens in the code that reads them.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;

    @SerializedName("date_of_death")
    @Expose
    private String dateOfDeath;

    @SerializedName("place_of_death")
    @Expose
    private String placeOfDeath;

    @SerializedName("time_of_death")
    @Expose
    private String timeOfDeath;

    /**
     * Timestamps are also unparsed strings, so comparing or ordering them is left to the caller.
     */
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;

    @SerializedName("last_order_timestamp")
    @Expose
    private String lastOrderTimestamp;

    @SerializedName("last_order_status")
    @Expose
    private String lastOrderStatus;

    @SerializedName("funeral_home")
    @Expose
    private String funeralHome;

    @SerializedName("created_by_funeral_home")
    @Expose
    private String createdByFuneralHome;

    @SerializedName("authorized_by_name")
    @Expose
    private String authorizedByName;

    @SerializedName("authorized_by_relationship")
    @Expose
    private String authorizedByRelationship;

    /**
     * Kept as text like the other reference fields; no lookup or conversion happens here.
     */
    @SerializedName("pendant_type_id")
    @Expose
    private String pendantTypeId;

    @SerializedName("ash_chamber")
    @Expose
    private String ashChamber;

    /**
     * Carries the fingerprint image as a string value; this class does not fix its encoding.
     */
    @SerializedName("finger_print_image")
    @Expose
    private String fingerPrintImage;

    @SerializedName("finger_name")
    @Expose
    private String fingerName;

    /**
     * pageNo and noOfItemsPerPage are boxed, so when left unset Gson omits them from the output
     * instead of writing 0.
     */
    @SerializedName("page_no")
    @Expose
    private Integer pageNo;

    @SerializedName("no_of_items_per_page")
    @Expose
    private Integer noOfItemsPerPage;

    /**
     * from_date and to_date are plain strings with no order check, so a from_date later than
     * to_date passes through unchanged.
     */
    @SerializedName("from_date")
    @Expose
    private String fromDate;

    @SerializedName("to_date")
    @Expose
    private String toDate;

    public String getLastOrderTimestamp() {
        return lastOrderTimestamp;
    }

    public void setLastOrderTimestamp(String lastOrderTimestamp) {
        this.lastOrderTimestamp = lastOrderTimestamp;
    }

    public String getLastOrderStatus() {
        return lastOrderStatus;
    }

    public void setLastOrderStatus(String lastOrderStatus) {
        this.lastOrderStatus = lastOrderStatus;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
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

    public String getPlaceOfDeath() {
        return placeOfDeath;
    }

    public void setPlaceOfDeath(String placeOfDeath) {
        this.placeOfDeath = placeOfDeath;
    }

    public String getTimeOfDeath() {
        return timeOfDeath;
    }

    public void setTimeOfDeath(String timeOfDeath) {
        this.timeOfDeath = timeOfDeath;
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

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    /**
     * May return null when status was absent, so use equals or check for null before unboxing to
     * int.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedByFuneralHome() {
        return createdByFuneralHome;
    }

    public void setCreatedByFuneralHome(String createdByFuneralHome) {
        this.createdByFuneralHome = createdByFuneralHome;
    }

    public String getPendantTypeId() {
        return pendantTypeId;
    }

    public void setPendantTypeId(String pendantTypeId) {
        this.pendantTypeId = pendantTypeId;
    }

    public String getAshChamber() {
        return ashChamber;
    }

    public void setAshChamber(String ashChamber) {
        this.ashChamber = ashChamber;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getNoOfItemsPerPage() {
        return noOfItemsPerPage;
    }

    public void setNoOfItemsPerPage(Integer noOfItemsPerPage) {
        this.noOfItemsPerPage = noOfItemsPerPage;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when no color was set, which a caller cannot tell apart from an explicit 0.
     */
    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
