/*
 * Maps an urn order in both directions: Gson fills it from responses, and setters let an order be
 * built for sending. Every field has a snake_case @SerializedName key. status has only a getter.
 * statusColor and statusString have setters and, being annotated, are also read from status_color
 * and status_string when the JSON carries those keys.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An urn order row of a list, or one item of an order detail, or the order sent by placeUrnOrder.
 * statusColor and statusString are filled in by the app from status.
 */
public class UrnOrder {

    /**
     * The field keeps the JSON spelling, so its accessors are getUrn_order_id and setUrn_order_id,
     * and the id stays an unparsed string.
     */
    @SerializedName("urn_order_id")
    @Expose
    private String urn_order_id;
    @SerializedName("person_name")
    @Expose
    private String personName;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("funeral_home_name")
    @Expose
    private String funeralHomeName;
    /**
     * funeralHomeId and dealerId have setters but no getters, so they can only be written.
     */
    @SerializedName("funeral_home_id")
    @Expose
    private String funeralHomeId;
    @SerializedName("dealer_id")
    @Expose
    private String dealerId;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Boxed, so a missing quantity stays null, and unboxing it into an int would throw.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    /**
     * A boxed Double, so an absent price is null rather than 0.0.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * With no setter, status can only come from parsed JSON.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * A primitive int, so it is 0 until set. Because it is annotated, a Gson that serializes this
     * object writes it as well.
     */
    @SerializedName("status_color")
    @Expose
    private int statusColor;
    @SerializedName("status_string")
    @Expose
    private String statusString;
    /**
     * Has a getter only.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * A String, not a ShippingAddress, so the address is converted to JSON beforehand. Gson then
     * writes it as one quoted string value rather than a nested object.
     */
    @SerializedName("shipping_address")
    @Expose
    private String shippingAddress;

    public String getUrn_order_id() {
        return urn_order_id;
    }

    public void setUrn_order_id(String urn_order_id) {
        this.urn_order_id = urn_order_id;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFuneralHomeName() {
        return funeralHomeName;
    }

    public void setFuneralHomeName(String funeralHomeName) {
        this.funeralHomeName = funeralHomeName;
    }

    public void setFuneralHomeId(String funeralHomeId) {
        this.funeralHomeId = funeralHomeId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getStatus() {
        return status;
    }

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

    public String getTitle() {
        return title;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
