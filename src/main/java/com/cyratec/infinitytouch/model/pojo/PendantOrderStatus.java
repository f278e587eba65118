/*
 * An empty class with no fields or methods.
 */
package com.cyratec.infinitytouch.model.pojo;

public class PendantOrderStatus {

}
