/*
 * Flat Gson model that maps snake_case JSON keys onto fields and is used in both directions.
 * Fourteen account and address fields have getters and setters. Created, accessToken and
 * isFuneralhome have only getters, so app code only reads them from a parsed reply; the other
 * fifteen have only setters, so app code can only send them. Every field is a reference type, so
 * any of them may be null, and one instance can carry whatever subset a given call needs.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request and response body of most calls: Gson writes only the fields that were set.
 */
public class User {

    /**
     * A String here, while the local UserDetail row holds funeralHomeId as an Integer, so copying
     * between the two needs a parse, which throws NumberFormatException on non-numeric text.
     */
    @SerializedName("funeral_home_id")
    @Expose
    private String funeralHomeId;
    /**
     * Also a String, while DealerDetail keeps dealerId as an Integer; the same conversion applies.
     */
    @SerializedName("dealer_id")
    @Expose
    private String dealerId;
    @SerializedName("business_name")
    @Expose
    private String businessname;
    @SerializedName("first_name")
    @Expose
    private String firstname;
    @SerializedName("last_name")
    @Expose
    private String lastname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("address_line_1")
    @Expose
    private String addressline1;
    @SerializedName("address_line_2")
    @Expose
    private String addressline2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Text here, whereas the UserDetail and DealerDetail rows store zipcode as an integer.
     */
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    /**
     * An Integer rather than a boolean: it is null when the reply lacks the key, so unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("is_funeralhome")
    @Expose
    private Integer isFuneralhome;
    /**
     * The server sees the key exactly as the annotation spells it, not the Java name, so that
     * spelling must stay as written.
     */
    @SerializedName("referal_code")
    @Expose
    private String referalCode;
    @SerializedName("old_password")
    @Expose
    private String oldPassword;
    @SerializedName("new_password")
    @Expose
    private String newPassword;
    /**
     * Only setters exist for this field and the fields below it, so they travel out in requests
     * and are never read back through this class.
     */
    @SerializedName("secure_token")
    @Expose
    private String secure_token;
    @SerializedName("bug_details")
    @Expose
    private String bug_details;
    /**
     * An Integer status here, while UserRequest sends status as a String, so the same key carries
     * a number from this class and text from that one.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Paging values are Strings, so setPageNo("2") writes "page_no":"2", a JSON string and not the
     * number 2.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("no_of_items_per_page")
    @Expose
    private String noOfItemsPerPage;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Sent as a String, while UrnOrderDetails reads the same urn_order_id key as an Integer; an id
     * read there needs String.valueOf to go back out, so 17 becomes "17".
     */
    @SerializedName("urn_order_id")
    @Expose
    private String urnOrderId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_by_funeral_home")
    @Expose
    private String created_by_funeral_home;
    /**
     * Gson writes this as a nested JSON object under the camelCase key urnOrder, unlike the
     * snake_case keys above.
     */
    @SerializedName("urnOrder")
    @Expose
    private UrnOrder urnOrder;
    /**
     * Written as a JSON array of UrnOrderItem objects; an empty list is still sent as [], while a
     * null list leaves the key out.
     */
    @SerializedName("urnOrderDetailsList")
    @Expose
    private List<UrnOrderItem> urnOrderDetailsList;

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

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public String getAddressline2() {
        return addressline2;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCreated() {
        return created;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getIsFuneralhome() {
        return isFuneralhome;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSecure_token(String secure_token) {
        this.secure_token = secure_token;
    }

    public void setBug_details(String bug_details) {
        this.bug_details = bug_details;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setNoOfItemsPerPage(String noOfItemsPerPage) {
        this.noOfItemsPerPage = noOfItemsPerPage;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUrnOrderId(String urnOrderId) {
        this.urnOrderId = urnOrderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated_by_funeral_home(String created_by_funeral_home) {
        this.created_by_funeral_home = created_by_funeral_home;
    }

    public void setUrnOrder(UrnOrder urnOrder) {
        this.urnOrder = urnOrder;
    }

    public void setUrnOrderDetailsList(List<UrnOrderItem> urnOrderDetailsList) {
        this.urnOrderDetailsList = urnOrderDetailsList;
    }
}
