package com.cyratec.infinitytouch.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a product image entry. The Object-typed fields take whatever type Gson infers
 * from the JSON: strings stay String, numbers become Double, booleans become Boolean, arrays
 * become List and objects become Map. Casting one of them to a narrower type such as Integer
 * throws ClassCastException.
 */
public class ProductImageList {

    @SerializedName("product_id")
    @Expose
    private Integer productId;

    @SerializedName("product_name")
    @Expose
    private Object productName;

    @SerializedName("description")
    @Expose
    private Object description;

    @SerializedName("color")
    @Expose
    private Object color;

    @SerializedName("category_id")
    @Expose
    private Object categoryId;

    /**
     * A JSON price of 12 comes back as the Double 12.0, not an Integer, so convert it through
     * Number before use.
     */
    @SerializedName("sell_price")
    @Expose
    private Object sellPrice;

    @SerializedName("cost_price")
    @Expose
    private Object costPrice;

    @SerializedName("is_taxable")
    @Expose
    private Object isTaxable;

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
    private String imagePath;

    @SerializedName("image_description")
    @Expose
    private String imageDescription;

    /**
     * These are boxed Integers, so they are null when the key is absent; check before unboxing.
     */
    @SerializedName("page_no")
    @Expose
    private Integer pageNo;

    @SerializedName("no_of_items_per_page")
    @Expose
    private Integer noOfItemsPerPage;

    @SerializedName("ash_chamber")
    @Expose
    private Integer ashChamber;

    @SerializedName("sku_code")
    @Expose
    private Object skuCode;

    @SerializedName("searchString")
    @Expose
    private Object searchString;

    /**
     * Same name as the class but typed Object. When the JSON has an array of objects here, it
     * holds a List of Maps, not ProductImageList instances.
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

    public Object getColor() {
        return color;
    }

    public void setColor(Object color) {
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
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

    /**
     * When written back out, Gson serializes this by its runtime type, so a value set here does
     * not have to be a String.
     */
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
