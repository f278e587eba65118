/*
 * Carries the body of an order-creation call as a bean mapped by Gson. Each field's
 * @SerializedName gives its JSON key, so Java names can differ from the wire names; userId, for
 * example, is sent as user_id. Most values are strings set by the caller with no parsing or
 * checks. The order details themselves travel as ready-built Gson trees in pendantOrderList and
 * order. Setters only store and getters only return, so the object holds exactly what was last set
 * and nothing is derived between fields.
 */
package com.cyratec.infinitytouch.rest.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderRequest {

    /**
     * The snake_case Java names here match their keys one for one. The camelCase fields further
     * down rely on their annotations to keep snake_case keys.
     */
    @SerializedName("order_id")
    @Expose
    private String order_id;

    /**
     * The JsonArray is embedded unchanged in the output, so its elements have whatever shape the
     * caller built; this class does not check them.
     */
    @SerializedName("pendantOrderList")
    @Expose
    private JsonArray pendantOrderList;

    /**
     * As with the array above, the JsonObject is written out as a nested object, and no structure
     * is enforced here.
     */
    @SerializedName("order")
    @Expose
    private JsonObject order;

    @SerializedName("case_number")
    @Expose
    private String case_number;

    @SerializedName("decedent_first_name")
    @Expose
    private String decedent_first_name;

    @SerializedName("decedent_middle_name")
    @Expose
    private String decedent_middle_name;

    @SerializedName("decedent_last_name")
    @Expose
    private String decedent_last_name;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Dates and the time of death are free-form strings, so their format is set entirely by
     * whoever fills them in.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String date_of_birth;

    @SerializedName("date_of_death")
    @Expose
    private String date_of_death;

    @SerializedName("time_of_death")
    @Expose
    private String time_of_death;

    @SerializedName("place_of_death")
    @Expose
    private String place_of_death;


    @SerializedName("funeral_home")
    @Expose
    private String funeral_home;

    @SerializedName("finger_name")
    @Expose
    private String finger_name;

    /**
     * The key is user_id although the Java field is userId. Renaming the field keeps the JSON the
     * same, but changing the annotation changes the wire format.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("placed_by")
    @Expose
    private String placedBy;

    /**
     * Shipping is a String while the two totals are Double, so nothing sums them here. grandTotal
     * is stored as given, not computed from subTotal plus shipping.
     */
    @SerializedName("shipping_charges")
    @Expose
    private String shippingCharges;

    /**
     * This is a boxed Double, so an unset total stays null rather than 0.0. With Gson's default
     * settings, a null field is left out of the JSON.
     */
    @SerializedName("sub_total")
    @Expose
    private Double subTotal;

    @SerializedName("grand_total")
    @Expose
    private Double grandTotal;

    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;

    /**
     * This is an explicit no-arg constructor, and every field starts null until its setter is
     * called.
     */
    public CreateOrderRequest() {
    }


    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public JsonArray getPendantOrderList() {
        return pendantOrderList;
    }

    public void setPendantOrderList(JsonArray pendantOrderList) {
        this.pendantOrderList = pendantOrderList;
    }

    public JsonObject getOrder() {
        return order;
    }

    public void setOrder(JsonObject order) {
        this.order = order;
    }

    public String getCase_number() {
        return case_number;
    }

    public void setCase_number(String case_number) {
        this.case_number = case_number;
    }

    public String getDecedent_first_name() {
        return decedent_first_name;
    }

    public void setDecedent_first_name(String decedent_first_name) {
        this.decedent_first_name = decedent_first_name;
    }

    public String getDecedent_middle_name() {
        return decedent_middle_name;
    }

    public void setDecedent_middle_name(String decedent_middle_name) {
        this.decedent_middle_name = decedent_middle_name;
    }

    public String getDecedent_last_name() {
        return decedent_last_name;
    }

    public void setDecedent_last_name(String decedent_last_name) {
        this.decedent_last_name = decedent_last_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getDate_of_death() {
        return date_of_death;
    }

    public void setDate_of_death(String date_of_death) {
        this.date_of_death = date_of_death;
    }

    public String getTime_of_death() {
        return time_of_death;
    }

    public void setTime_of_death(String time_of_death) {
        this.time_of_death = time_of_death;
    }

    public String getPlace_of_death() {
        return place_of_death;
    }

    public void setPlace_of_death(String place_of_death) {
        this.place_of_death = place_of_death;
    }

    public String getFuneral_home() {
        return funeral_home;
    }

    public void setFuneral_home(String funeral_home) {
        this.funeral_home = funeral_home;
    }

    public String getFinger_name() {
        return finger_name;
    }

    public void setFinger_name(String finger_name) {
        this.finger_name = finger_name;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
