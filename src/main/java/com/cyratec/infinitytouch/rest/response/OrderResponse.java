/*
 * Maps an order reply through Gson: an error object plus an orderResponse key holding another
 * object of this same class, so each nested level is read with the same two fields. Java
 * serialization of an instance succeeds only if every non-null field value is serializable too.
 */
package com.cyratec.infinitytouch.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    @SerializedName("error")
    @Expose
    private com.cyratec.infinitytouch.model.pojo.Error error;

    /**
     * Self-typed field, so the nesting ends wherever a level has no orderResponse key and this
     * stays null.
     */
    @SerializedName("orderResponse")
    @Expose
   private OrderResponse orderResponse;

    public com.cyratec.infinitytouch.model.pojo.Error getError() {
        return error;
    }

    public void setError(com.cyratec.infinitytouch.model.pojo.Error error) {
        this.error = error;
    }

    public OrderResponse getOrderResponse() {
        return orderResponse;
    }

    public void setOrderResponse(OrderResponse orderResponse) {
        this.orderResponse = orderResponse;
    }
}
