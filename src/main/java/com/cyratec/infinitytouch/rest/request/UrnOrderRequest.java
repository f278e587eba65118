/*
 * Declares a class with no fields or methods of its own.
 */
package com.cyratec.infinitytouch.rest.request;

public class UrnOrderRequest {
}
