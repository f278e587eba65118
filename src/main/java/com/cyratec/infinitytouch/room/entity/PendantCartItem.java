/*
 * Holds one pendant cart line as a Gson-mapped object. It records the pendant and product ids,
 * quantity, colour, chamber choice, up to three engraving lines and the prices. Values are only
 * stored and returned: no total is computed from price and quantity here, so callers must keep
 * totalEngravingPrice consistent themselves. The class has no explicit constructor, so new
 * instances start with null strings and zero numbers.
 */
package com.cyratec.infinitytouch.room.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendantCartItem {

    /**
     * Stored as a String, unlike the integer pendant and product ids.
     */
    @Expose
    @SerializedName("cart_item_id")
    private String cartItemId;

    @Expose
    @SerializedName("pendant_name")
    private String pendant_name;


    @Expose
    @SerializedName("product_id")
    private int product_id;

    @Expose
    @SerializedName("image_file_path")
    private String imageFilePath;

    /**
     * The JSON key is the plural engraving_prices while the field is singular; the key, not the
     * field name, must match the payload.
     */
    @Expose
    @SerializedName("engraving_prices")
    private double engravingPrice;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("pendant_id")
    private int pendant_id;

    @Expose
    @SerializedName("ash_chamber")
    private int ash_chamber;

    @Expose
    @SerializedName("color")
    private String pendantColor;

    /**
     * Boxed Integer, so it can be null when engraving is not set, unlike the primitive int fields,
     * which default to 0.
     */
    @Expose
    @SerializedName("engraving")
    private Integer engraving;

    @Expose
    @SerializedName("engraving_line1")
    private String engravingLine1;

    @Expose
    @SerializedName("engraving_line2")
    private String engravingLine2;

    @Expose
    @SerializedName("engraving_line3")
    private String engravingLine3;

    @Expose
    @SerializedName("total_engraving_price")
    private double totalEngravingPrice;

    @Expose
    @SerializedName("pendant_selling_price")
    private double pendantSellingPrice;


    public String getPendant_name() {
        return pendant_name;
    }

    public void setPendant_name(String pendant_name) {
        this.pendant_name = pendant_name;
    }

    public int getAsh_chamber() {
        return ash_chamber;
    }

    public void setAsh_chamber(int ash_chamber) {
        this.ash_chamber = ash_chamber;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPendant_id() {
        return pendant_id;
    }

    public void setPendant_id(int pendant_id) {
        this.pendant_id = pendant_id;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public String getPendantColor() {
        return pendantColor;
    }

    public void setPendantColor(String pendantColor) {
        this.pendantColor = pendantColor;
    }

    public Integer getEngraving() {
        return engraving;
    }

    public void setEngraving(Integer engraving) {
        this.engraving = engraving;
    }

    public String getEngravingLine1() {
        return engravingLine1;
    }

    public void setEngravingLine1(String engravingLine1) {
        this.engravingLine1 = engravingLine1;
    }

    public String getEngravingLine2() {
        return engravingLine2;
    }

    public void setEngravingLine2(String engravingLine2) {
        this.engravingLine2 = engravingLine2;
    }

    public String getEngravingLine3() {
        return engravingLine3;
    }

    public void setEngravingLine3(String engravingLine3) {
        this.engravingLine3 = engravingLine3;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    /**
     * Returns a boxed Double of a primitive field, so it is never null; the setter takes a
     * primitive double.
     */
    public Double getEngravingPrice() {
        return engravingPrice;
    }

    public void setEngravingPrice(double engravingPrice) {
        this.engravingPrice = engravingPrice;
    }

    /**
     * Same boxing as getEngravingPrice; the value is whatever was last set or deserialized, not a
     * product of the other fields.
     */
    public Double getTotalEngravingPrice() {
        return totalEngravingPrice;
    }

    public void setTotalEngravingPrice(double totalEngravingPrice) {
        this.totalEngravingPrice = totalEngravingPrice;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public double getPendantSellingPrice() {
        return pendantSellingPrice;
    }

    public void setPendantSellingPrice(double pendantSellingPrice) {
        this.pendantSellingPrice = pendantSellingPrice;
    }


}
