package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one pendant line in an order response.
 */
public class PendantReponseItem {

    @SerializedName("pendant_id")
    @Expose
    private int pendant_id;

    @SerializedName("pendant_name")
    @Expose
    private String pendant_name;

    /**
     * The JSON key is "color", and the field name does not have to match it.
     */
    @SerializedName("color")
    @Expose
    private String pendantColor;

    /**
     * Boxed, so this is null when absent, whereas the primitive fields below default to 0 or 0.0.
     */
    @SerializedName("engraving")
    @Expose
    private Integer engraving;

    /**
     * Stored as a double, while ashChamberCharges is a String, so the two need different handling
     * before they can be added.
     */
    @SerializedName("engraving_charges")
    @Expose
    private double engravingPrice;

    @SerializedName("engraving_line1")
    @Expose
    private String engravingLine1;

    @SerializedName("engraving_line2")
    @Expose
    private String engravingLine2;

    @SerializedName("engraving_line3")
    @Expose
    private String engravingLine3;

    @SerializedName("ash_chamber")
    @Expose
    private int ash_chamber;

    @SerializedName("ash_chamber_charges")
    @Expose
    private String ashChamberCharges;

    /**
     * An absent key gives 0, which cannot be told apart from an explicit zero quantity.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    public int getPendant_id() {
        return pendant_id;
    }

    public void setPendant_id(int pendant_id) {
        this.pendant_id = pendant_id;
    }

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

    public double getEngravingPrice() {
        return engravingPrice;
    }

    public void setEngravingPrice(double engravingPrice) {
        this.engravingPrice = engravingPrice;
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

    public String getAshChamberCharges() {
        return ashChamberCharges;
    }

    public void setAshChamberCharges(String ashChamberCharges) {
        this.ashChamberCharges = ashChamberCharges;
    }
}
