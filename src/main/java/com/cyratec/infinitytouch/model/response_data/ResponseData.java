/*
 * Holds a category list and a product list, each created empty so they start as lists rather than
 * null. There are no setters, and getters return the live lists, so callers fill this object by
 * adding to them.
 */
package com.cyratec.infinitytouch.model.response_data;

import com.cyratec.infinitytouch.model.pojo.ProductList;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;

import java.util.ArrayList;
import java.util.List;

public class ResponseData {

    private List<ResponseData_Category> categoryList = new ArrayList<>();
    private List<ProductList> productList = new ArrayList<>();


    public List<ResponseData_Category> getCategoryList() {
        return categoryList;
    }

    public List<ProductList> getProductList() {
        return productList;
    }
}
