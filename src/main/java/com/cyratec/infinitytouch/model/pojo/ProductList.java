/*
 * Maps one pendant product, including its image list, from the server JSON and exposes it through
 * getters only.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A pendant product. ashChamber 1 means it has an ash chamber.
 */
public class ProductList {

    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * A primitive double, so a missing sell_price reads as 0.0, unlike the Integer fields, which
     * read as null.
     */
    @SerializedName("sell_price")
    @Expose
    private double sellPrice;
    @SerializedName("ash_chamber")
    @Expose
    private Integer ashChamber;
    /**
     * Unlike the snake_case keys above, this key is camelCase and must match the server's spelling
     * exactly. A missing key leaves the list null.
     */
    @SerializedName("productImageList")
    @Expose
    private List<ProductImageList> productImageList;

    public Integer getProductId() {
        return productId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getProductName() {
        return productName;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public Integer getAshChamber() {
        return ashChamber;
    }

    public List<ProductImageList> getProductImageList() {
        return productImageList;
    }
}
