/*
 * Carries billing details as four strings: contact person, contact number, quantity and total
 * amount. Quantity and amount are strings too, so any arithmetic needs the caller to parse them,
 * and nothing here checks their format.
 */
package com.cyratec.infinitytouch.model.pojo;

public class BillDetail {

    private String personName;
    private String personContactNo;
    private String totalQuantity;
    private String total_Amount;

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonContactNo() {
        return personContactNo;
    }

    public void setPersonContactNo(String personContactNo) {
        this.personContactNo = personContactNo;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTotal_Amount() {
        return total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        this.total_Amount = total_Amount;
    }
}
