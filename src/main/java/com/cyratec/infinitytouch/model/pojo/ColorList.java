/*
 * Holds one colour record mapped by Gson, with paging keys and product and image keys in the same
 * object. The JSON key of each field comes from @SerializedName, so renaming a Java field leaves
 * the wire format unchanged, while editing an annotation changes it.
 */
package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorList {

    @SerializedName("page_no")
    @Expose
    private Integer pageNo;
    /**
     * Integer fields stay null when their key is absent. Under Gson's defaults, null fields are
     * left out when the object is written back to JSON.
     */
    @SerializedName("no_of_items_per_page")
    @Expose
    private Integer noOfItemsPerPage;
    /**
     * The only field typed String, filled straight from the color key.
     */
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Object-typed fields take Gson's default mapping: a number such as 7 arrives as the Double
     * 7.0, an object as a map and an array as a list. Callers must therefore check the runtime
     * type before casting.
     */
    @SerializedName("category_id")
    @Expose
    private Object categoryId;
    @SerializedName("sell_price")
    @Expose
    private Object sellPrice;
    @SerializedName("cost_price")
    @Expose
    private Object costPrice;
    @SerializedName("is_taxable")
    @Expose
    private Object isTaxable;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("created")
    @Expose
    private Object created;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("image_id")
    @Expose
    private Integer imageId;
    @SerializedName("image_path")
    @Expose
    private Object imagePath;
    @SerializedName("image_description")
    @Expose
    private Object imageDescription;
    /**
     * Because product_id is an Integer, a JSON value such as 3.5 fails the whole parse instead of
     * being stored.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_name")
    @Expose
    private Object productName;
    @SerializedName("sku_code")
    @Expose
    private Object skuCode;
    /**
     * searchString and the three list keys after it use camel case, while the other keys use snake
     * case; each must match the incoming JSON key exactly.
     */
    @SerializedName("searchString")
    @Expose
    private Object searchString;
    /**
     * These list keys are plain Object, so nested arrays are not turned into ColorList or any
     * other model type.
     */
    @SerializedName("productImageList")
    @Expose
    private Object productImageList;
    @SerializedName("productList")
    @Expose
    private Object productList;
    @SerializedName("colorList")
    @Expose
    private Object colorList;
    @SerializedName("ash_chamber")
    @Expose
    private Integer ashChamber;

    /**
     * The accessors follow a different order from the fields, but each one reads or writes only
     * its own field, with no conversion.
     */
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public Object getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Object sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Object getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Object costPrice) {
        this.costPrice = costPrice;
    }

    public Object getIsTaxable() {
        return isTaxable;
    }

    public void setIsTaxable(Object isTaxable) {
        this.isTaxable = isTaxable;
    }

    public Object getCreated() {
        return created;
    }

    public void setCreated(Object created) {
        this.created = created;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public void setImagePath(Object imagePath) {
        this.imagePath = imagePath;
    }

    public Object getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(Object imageDescription) {
        this.imageDescription = imageDescription;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getNoOfItemsPerPage() {
        return noOfItemsPerPage;
    }

    public void setNoOfItemsPerPage(Integer noOfItemsPerPage) {
        this.noOfItemsPerPage = noOfItemsPerPage;
    }

    /**
     * Returns null when ash_chamber was absent, so unboxing the result to int without a check
     * throws.
     */
    public Integer getAshChamber() {
        return ashChamber;
    }

    public void setAshChamber(Integer ashChamber) {
        this.ashChamber = ashChamber;
    }

    public Object getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(Object skuCode) {
        this.skuCode = skuCode;
    }

    public Object getSearchString() {
        return searchString;
    }

    public void setSearchString(Object searchString) {
        this.searchString = searchString;
    }

    public Object getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(Object productImageList) {
        this.productImageList = productImageList;
    }

    public Object getProductList() {
        return productList;
    }

    public void setProductList(Object productList) {
        this.productList = productList;
    }

    public Object getColorList() {
        return colorList;
    }

    public void setColorList(Object colorList) {
        this.colorList = colorList;
    }
}
