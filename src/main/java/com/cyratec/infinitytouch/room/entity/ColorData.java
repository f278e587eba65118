/*
 * Holds one color value as a string, read and set through its accessors.
 */
package com.cyratec.infinitytouch.room.entity;

public class ColorData {

    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
