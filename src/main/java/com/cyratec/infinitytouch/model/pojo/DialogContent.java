/*
 * Carries a dialog's title, title colour, message and image value, mapped from JSON by Gson.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.SerializedName;

public class DialogContent {

    @SerializedName("dialogTitle")
    private String dialogTitle;
    /**
     * The int fields default to 0 when their keys are absent, so a stored 0 cannot be told apart
     * from a missing value.
     */
    @SerializedName("dialogTitleColor")
    private int dialogTitleColor;
    @SerializedName("dialogMessage")
    private String dialogMessage;
    @SerializedName("dialogImage")
    private int dialogImage;

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public int getDialogTitleColor() {
        return dialogTitleColor;
    }

    public void setDialogTitleColor(int dialogTitleColor) {
        this.dialogTitleColor = dialogTitleColor;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public int getDialogImage() {
        return dialogImage;
    }

    public void setDialogImage(int dialogImage) {
        this.dialogImage = dialogImage;
    }
}
