/*
 * Holds the full record of one order as Gson maps it from JSON: decedent names and dates, funeral
 * home, authorisation, fingerprint image and finger name, pendant, case number, note and status
 * keys. Every field is a String passed through untouched, except ash_chamber_choice, an Integer
 * whose getter turns it into a label. Dates and times are kept as the text received, so callers
 * must parse them before comparing.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    /**
     * order_id is a String here but an int in Order. Gson reads a JSON number into a String field
     * as its text, so 42 arrives as "42".
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Likewise a String here, against the Integer funeral_home_id in FuneralHome, so matching the
     * two needs Integer.parseInt or String.valueOf.
     */
    @SerializedName("funeral_home_id")
    @Expose
    private String funeralHomeId;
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
     * Dates are not parsed here: a malformed date string is stored as is, and no error appears
     * until a caller tries to parse it.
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
    @SerializedName("authorized_by_name")
    @Expose
    private String authorizedByName;
    @SerializedName("authorized_by_relationship")
    @Expose
    private String authorizedByRelationship;
    /**
     * Stores whatever text the key holds; nothing in this class loads or decodes an image.
     */
    @SerializedName("finger_print_image")
    @Expose
    private String fingerPrintImage;
    @SerializedName("finger_name")
    @Expose
    private String fingerName;
    /**
     * The field name created differs from the key created_timestamp; only the annotation decides
     * which JSON key fills it.
     */
    @SerializedName("created_timestamp")
    @Expose
    private String created;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * totalCount is text, so numeric use needs parsing, and Integer.parseInt throws on a null or
     * non-numeric value.
     */
    @SerializedName("total_count")
    @Expose
    private String totalCount;
    /**
     * status is kept as text too, so compare it with equals rather than ==.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * pendant_name is stored as received; nothing here ties it to a product record.
     */
    @SerializedName("pendant_name")
    @Expose
    private String pendantName;
    /**
     * The only field not typed String; a JSON number with a fraction, such as 1.5, fails the whole
     * parse.
     */
    @SerializedName("ash_chamber_choice")
    @Expose
    private Integer ashChamberChoice;
    @SerializedName("case_number")
    @Expose
    private String caseNumber;
    /**
     * A missing note key leaves null, so callers must check before use.
     */
    @SerializedName("note")
    @Expose
    private String note;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPendantName() {
        return pendantName;
    }

    public void setPendantName(String pendantName) {
        this.pendantName = pendantName;
    }

    /**
     * Maps 0 to "Without Ash-Chamber", any other value, e.g. 1 or 2, to "With Ash-Chamber", and a
     * missing value to null. The
     * getter returns a String while the setter takes an Integer, so the value cannot round-trip
     * through this pair.
     */
    public String getAshChamberChoice() {
        if (ashChamberChoice == null) {
            return null;
        }
        return ashChamberChoice == 0 ? "Without Ash-Chamber" : "With Ash-Chamber";
    }

    /**
     * Stores the value unchecked. A 0 later reads as "Without Ash-Chamber", while -1 or 5 read as
     * "With Ash-Chamber", because the getter tests only for 0.
     */
    public void setAshChamberChoice(Integer ashChamberChoice) {
        this.ashChamberChoice = ashChamberChoice;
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
