/*
 * Mutable bean for one dealer's business name, contact person, address, creation time and status.
 * Every getter returns its field as stored and every setter stores its argument with no check or
 * conversion, so any field may be null.
 */
package com.cyratec.infinitytouch.room.entity;

/**
 * Row of the DealerDetail table, keyed by dealerId.
 */
public class DealerDetail {

    /**
     * Boxed Integer, so an unset key reads as null rather than 0.
     */
    private Integer dealerId;
    private String businessName;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String addressLine1;
    private String addressLine2;
    private String state;
    private String city;
    /**
     * Stored as a number, so leading zeros are not kept: "02134" would come back as 2134, and
     * letters cannot be held.
     */
    private Integer zipcode;
    private String country;
    /**
     * Plain text; nothing here parses it or checks its format.
     */
    private String createdTimestamp;
    /**
     * Boxed and null until set; this class gives its values no meaning.
     */
    private Integer status;

    public Integer getDealerId() {
        return dealerId;
    }

    /**
     * No check on the value: null, or a key already used by another dealer, is accepted.
     */
    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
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

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getZipcode() {
        return zipcode;
    }

    /**
     * Any Integer is accepted, including negative numbers or more than five digits.
     */
    public void setZipcode(Integer zipcode) {
        this.zipcode = zipcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
