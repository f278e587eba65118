/*
 * Holds a funeral home's id, business name and contact name, plus page number, page size and
 * dealer id keys. Gson maps the object to and from JSON, and each field has one plain getter and
 * setter.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuneralHome {

    /**
     * Under Gson's default settings, null fields are omitted on output. An object with only the
     * paging fields and the dealer id set therefore serializes to just those three keys.
     */
    @SerializedName("page_no")
    @Expose
    private Integer pageNo;
    @SerializedName("no_of_items_per_page")
    @Expose
    private Integer noOfItemsPerPage;
    @SerializedName("dealer_id")
    @Expose
    private Integer dealerId;
    /**
     * funeral_home_id is an Integer here but a String in OrderDetail, so comparing the two needs a
     * conversion.
     */
    @SerializedName("funeral_home_id")
    @Expose
    private Integer funeralHomeId;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;

    public Integer getFuneralHomeId() {
        return funeralHomeId;
    }

    public void setFuneralHomeId(Integer funeralHomeId) {
        this.funeralHomeId = funeralHomeId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public Integer getDealerId() {
        return dealerId;
    }

    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
    }

}
