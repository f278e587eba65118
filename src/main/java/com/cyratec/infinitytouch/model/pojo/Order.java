/*
 * Represents an invoiced order row that Gson fills from JSON, that Android can pass as a
 * Parcelable, and that a list adapter places by view type. An invoice_id of 0 marks a separator
 * row. That also covers JSON lacking the key, because the int field then keeps its default of 0.
 * The parcel carries invoice_id, user_id, order_id, amount, the user and company info strings and
 * created, in one fixed order shared by writeToParcel and the reading constructor.
 */
package com.cyratec.infinitytouch.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyratec.infinitytouch.applicaton.CyraTec;

public class Order implements Parcelable, ListItemType {
    @Expose
    @SerializedName("invoice_id")
    private int invoice_id;

    @Expose
    @SerializedName("user_id")
    private int user_id;

    @Expose
    @SerializedName("order_id")
    private int order_id;

    /**
     * amount backs both getAmount/setAmount and getFiat_amount/setFiat_amount, so either pair
     * reads and writes the same value.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("user_info_json")
    private String user_info_json;

    @Expose
    @SerializedName("company_info_json")
    private String company_info_json;

    @Expose
    @SerializedName("user_bank_info_json")
    private String user_bank_info_json;

    @Expose
    @SerializedName("company_bank_info_json")
    private String company_bank_info_json;

    @Expose
    @SerializedName("created")
    private String created;

    public String getCompany_bank_info_json() {
        return company_bank_info_json;
    }

    public void setCompany_bank_info_json(String company_bank_info_json) {
        this.company_bank_info_json = company_bank_info_json;
    }

    public String getUser_bank_info_json() {
        return user_bank_info_json;
    }

    public void setUser_bank_info_json(String user_bank_info_json) {
        this.user_bank_info_json = user_bank_info_json;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
    public String getUser_info_json() {
        return user_info_json;
    }

    public void setUser_info_json(String user_info_json) {
        this.user_info_json = user_info_json;
    }

    public String getCompany_info_json() {
        return company_info_json;
    }

    public void setCompany_info_json(String company_info_json) {
        this.company_info_json = company_info_json;
    }



    public int getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(int invoice_id) {
        this.invoice_id = invoice_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public double getFiat_amount() {
        return amount;
    }

    public void setFiat_amount(double fiat_amount) {
        this.amount = fiat_amount;
    }
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * No-argument constructor for building an order field by field with the setters.
     */
    public Order() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, a double, then three strings.
     * Reordering either side shifts every later value.
     */
    protected Order(Parcel in) {
        invoice_id = in.readInt();
        user_id = in.readInt();
        order_id = in.readInt();
        amount = in.readDouble();
        user_info_json = in.readString();
        company_info_json = in.readString();
        created = in.readString();

    }

    /**
     * Required by Parcelable, so Android can recreate single orders and typed arrays of them from
     * a parcel.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(invoice_id);
        dest.writeInt(user_id);
        dest.writeInt(order_id);
        dest.writeDouble(amount);
        dest.writeString(user_info_json);
        dest.writeString(company_info_json);
        dest.writeString(created);
    }

    /**
     * Example: an invoice_id of 0 gives the separator type, and any other value, such as 15, gives
     * the normal type.
     */
    @Override
    public int getViewType() {
        if (this.invoice_id == 0) {
            return CyraTec.VIEW_TYPE_SEPARATOR;
        } else
            return CyraTec.VIEW_TYPE_NORMAL;
    }
}
