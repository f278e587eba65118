/*
 * Holds one suggestion title that Gson reads from the JSON key title; it is null if the key is
 * absent.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrnSuggestion {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
