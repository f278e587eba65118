/*
 * Describes one pendant type as a Gson-mapped object: its id, display name, remote path, local
 * path, raw image bytes and charges. Each field's @SerializedName fixes its JSON key, and the
 * accessors only store and return values.
 */
package com.cyratec.infinitytouch.room.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendantType {


    @Expose
    @SerializedName("pendant_type_id")
    private String type_id;

    @Expose
    @SerializedName("pendant_name")
    private String pendantTypeName;

    @Expose
    @SerializedName("path")
    private String pendantImagePath;

    @Expose
    @SerializedName("local_image_path")
    private String local_image_path;

    /**
     * Gson writes a byte array as a JSON array of numbers, so large images make the JSON large.
     */
    @Expose
    @SerializedName("pendantImgFile")
    private byte[] pendantImageFile;

    /**
     * Charges are kept as text; any numeric use must parse them.
     */
    @Expose
    @SerializedName("charges")
    private String pendantCharges;


    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getPendantTypeName() {
        return pendantTypeName;
    }

    public void setPendantTypeName(String pendantTypeName) {
        this.pendantTypeName = pendantTypeName;
    }

    public String getPendantImagePath() {
        return pendantImagePath;
    }

    public void setPendantImagePath(String pendantImagePath) {
        this.pendantImagePath = pendantImagePath;
    }

    public String getLocal_image_path() {
        return local_image_path;
    }

    public void setLocal_image_path(String local_image_path) {
        this.local_image_path = local_image_path;
    }

    /**
     * Returns the stored array reference itself, so changes by the caller alter this object's
     * data.
     */
    public byte[] getPendantImageFile() {
        return pendantImageFile;
    }

    public void setPendantImageFile(byte[] pendantImageFile) {
        this.pendantImageFile = pendantImageFile;
    }

    public String getPendantCharges() {
        return pendantCharges;
    }

    public void setPendantCharges(String pendantCharges) {
        this.pendantCharges = pendantCharges;
    }
}
