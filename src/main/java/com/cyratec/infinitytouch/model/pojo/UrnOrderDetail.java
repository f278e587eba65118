/*
 * Mutable holder for one urn order summary: a name, a contact number, a total amount and a total
 * quantity, all kept as text.
 */
package com.cyratec.infinitytouch.model.pojo;

public class UrnOrderDetail {

    private String name;
    private String contactNo;
    /**
     * Amount and quantity stay Strings, so nothing here parses or checks them; a caller that adds
     * them up must parse them first.
     */
    private String totalAmount;
    private String totalQuantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
