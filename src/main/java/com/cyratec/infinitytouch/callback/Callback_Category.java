/*
 * Listener for a category chosen by its Integer id and for data finishing loading.
 */
package com.cyratec.infinitytouch.callback;

public interface Callback_Category {

    void onCategorySelected(Integer categoryId);

    void onDataLoaded();

}
