/*
 * Collects the parts of an address through setters only, with no getters. Gson writes each field
 * under its snake_case key, for example address_line_1 or zipcode.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent as a JSON string inside UrnOrder.
 */
public class ShippingAddress {

    /**
     * The Java name drops the underscores while the JSON key keeps them, so renaming the field
     * does not change the output.
     */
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
    @SerializedName("zipcode")
    @Expose
    private String zipcode;

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
