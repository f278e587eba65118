/*
 * Gson model of one urn as it appears in JSON, where several field names differ from their keys;
 * the accessors only read and write the fields.
 */
package com.cyratec.infinitytouch.room.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Urn {

    @SerializedName("urn_id")
    @Expose
    private int urn_id;

    /**
     * The JSON key title fills urn_name and description fills urn_desc. Renaming a Java field
     * keeps parsing working, but changing an annotation string does not.
     */
    @SerializedName("title")
    @Expose
    private String urn_name;

    /**
     * The price stays a String exactly as received, so any arithmetic needs the caller to parse it
     * first.
     */
    @SerializedName("price")
    @Expose
    private String urn_price;

    @SerializedName("description")
    @Expose
    private String urn_desc;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("sku")
    @Expose
    private String sku;

    /**
     * Primitive int, so a missing quantity reads as 0.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    public int getUrn_id() {
        return urn_id;
    }

    public void setUrn_id(int urn_id) {
        this.urn_id = urn_id;
    }

    public String getUrn_name() {
        return urn_name;
    }

    public void setUrn_name(String urn_name) {
        this.urn_name = urn_name;
    }

    public String getUrn_price() {
        return urn_price;
    }

    public void setUrn_price(String urn_price) {
        this.urn_price = urn_price;
    }

    public String getUrn_desc() {
        return urn_desc;
    }

    public void setUrn_desc(String urn_desc) {
        this.urn_desc = urn_desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
