/*
 * Maps a dealer's profile from the server JSON: business and personal names, contact details, a
 * split address and a creation timestamp. Each field names its snake_case key with
 * @SerializedName, and @Expose marks it for Gson instances that skip unannotated fields. There are
 * only getters, so this class offers no way to change a parsed dealer.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerList {

    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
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
    /**
     * Kept as the raw string the server sends; parsing or formatting it is left to the caller.
     */
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;

    public String getBusinessName() {
        return businessName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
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

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }
}
