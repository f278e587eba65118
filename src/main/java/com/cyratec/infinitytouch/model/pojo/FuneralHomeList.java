/*
 * Maps one funeral home's id and address from the server JSON under the snake_case keys named in
 * @SerializedName. Only getters exist.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuneralHomeList {

    /**
     * A boxed Integer, so it stays null when the key is missing from the JSON, whereas a primitive
     * int would read as 0.
     */
    @SerializedName("funeral_home_id")
    @Expose
    private Integer funeralHomeId;
    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;
    @SerializedName("address_line_2")
    @Expose
    private String addressLine2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;

    public Integer getFuneralHomeId() {
        return funeralHomeId;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipcode() {
        return zipcode;
    }
}
