package com.cyratec.infinitytouch.model.pojo;

/**
 * Row type used to choose a layout per list item. Order returns the CyraTec view type
 * constants.
 */
public interface ListItemType {
    int getViewType();
}
