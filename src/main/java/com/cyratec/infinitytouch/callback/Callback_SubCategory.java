/*
 * Callback carrying the Integer id of a selected subcategory.
 */
package com.cyratec.infinitytouch.callback;

public interface Callback_SubCategory {

    void onSubCategorySelected(Integer subCategoryId);

}
