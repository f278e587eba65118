/*
 * Reads the engraving and ash-chamber charges from the server JSON. Both arrive as strings, and
 * there are no setters, so code here can only read them.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargesData {

    @SerializedName("engraving_charges")
    @Expose
    private String engravingCharges;
    @SerializedName("ash_chamber_charges")
    @Expose
    private String ashChamberCharges;

    public String getEngravingCharges() {
        return engravingCharges;
    }

    public String getAshChamberCharges() {
        return ashChamberCharges;
    }
}
