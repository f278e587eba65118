/*
 * Maps a category from the server JSON: id, name, image, colours and a nested list of the same
 * type. Gson fills the nested list to whatever depth the server sends.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category; its sub-categories are categories too.
 */
public class ResponseData_Category {

    /**
     * A primitive int, so a missing category_id reads as 0.
     */
    @SerializedName("category_id")
    @Expose
    private int categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_image")
    @Expose
    private String categoryImage;
    /**
     * Kept as the string the server sends, so callers compare its text rather than test a boolean.
     */
    @SerializedName("is_sub_category")
    @Expose
    private String isSubCategory;
    /**
     * Both colours arrive as strings; turning them into colour values is left to the caller.
     */
    @SerializedName("text_color")
    @Expose
    private String textColor;
    @SerializedName("fill_color")
    @Expose
    private String fillColor;
    @SerializedName("subCategoryList")
    @Expose
    private List<ResponseData_Category> subCategoryList;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getIsSubCategory() {
        return isSubCategory;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public List<ResponseData_Category> getSubCategoryList() {
        return subCategoryList;
    }
}
