/*
 * Gathers in one Gson-mapped class every list or object that user, order, urn, pendant, funeral
 * home, dealer, product, color, category and charge replies can carry, each under its own JSON
 * key. Gson sets only the fields whose keys appear in a given reply and leaves the rest null, so
 * callers must null-check the getter that matches their request. Several element types come from
 * the room.entity package, so the same classes serve both as JSON targets and as entity types.
 * Getters and setters just return or replace the stored reference; lists are neither copied nor
 * wrapped.
 */
package com.cyratec.infinitytouch.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyratec.infinitytouch.model.pojo.ChargesData;
import com.cyratec.infinitytouch.model.pojo.ColorList;
import com.cyratec.infinitytouch.model.pojo.DealerList;
import com.cyratec.infinitytouch.model.pojo.FingerprintOrderList;
import com.cyratec.infinitytouch.model.pojo.FuneralHome;
import com.cyratec.infinitytouch.model.pojo.FuneralHomeList;
import com.cyratec.infinitytouch.model.pojo.FuneralHomeResult;
import com.cyratec.infinitytouch.model.pojo.OrderDetail;
import com.cyratec.infinitytouch.model.pojo.Orders;
import com.cyratec.infinitytouch.model.pojo.PendantOrderList;
import com.cyratec.infinitytouch.model.pojo.PendantReponseItem;
import com.cyratec.infinitytouch.model.pojo.ProductList;
import com.cyratec.infinitytouch.model.pojo.ResponseData_Category;
import com.cyratec.infinitytouch.model.pojo.UrnOrder;
import com.cyratec.infinitytouch.model.pojo.UrnOrderDetails;
import com.cyratec.infinitytouch.model.pojo.UrnSuggestion;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.room.entity.Urn;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this reply succeeds only if every non-null field value, including each
 * list element, is itself serializable.
 */
public class UserResponse implements Serializable {

    /**
     * The JSON key is orderList while the field and its accessors say ordersList; renaming the key
     * string breaks the mapping even though the code still compiles.
     */
    @SerializedName("orderList")
    @Expose
    private List<SavedOrders> ordersList;

    @SerializedName("allSuggestion")
    @Expose
    private List<UrnSuggestion> allSuggestion;

    @SerializedName("error")
    @Expose
    private com.cyratec.infinitytouch.model.pojo.Error error;

    /**
     * Declared as Object, so Gson builds a generic tree here (maps, lists, strings, doubles,
     * booleans) instead of typed objects, and callers must cast and inspect it themselves.
     */
    @SerializedName("userListResult")
    @Expose
    private Object userListResult;

    @SerializedName("funeralHomeResult")
    @Expose
    private FuneralHomeResult funeralHomeResult;

    /**
     * Typed as a list, so the reply must send a JSON array under this key; a single JSON object
     * here makes parsing fail.
     */
    @SerializedName("userDetailsResponse")
    @Expose
    private List<User> userDetailsResponse;

    @SerializedName("orderDetailsResponse")
    @Expose
    private List<OrderDetail> orderDetailsResponse;

    @SerializedName(value = "urnList")
    @Expose
    private List<Urn> urnList;

    /**
     * pendantsList and pendantDetailsResponse both hold PendantType entities but are filled from
     * different keys and never merged.
     */
    @SerializedName("pendantsList")
    @Expose
    private List<PendantType> pendantsList;

    @SerializedName("pendantDetailsResponse")
    @Expose
    private List<PendantType> pendantDetailsResponse;

    /**
     * pendantOrderList (PendantReponseItem elements) and pendantOrderLists further down
     * (PendantOrderList elements) are separate keys differing only by a trailing s; check which
     * one a reply actually sends.
     */
    @SerializedName("pendantOrderList")
    @Expose
    private List<PendantReponseItem> pendantOrderList;

    /**
     * Kept as a String; Gson also accepts a JSON number here and stores its text, so callers must
     * parse it before doing arithmetic.
     */
    @SerializedName("totalCount")
    @Expose
    private String totalCount;

    @SerializedName("orderResult")
    @Expose
    private SavedOrders orderResult;

    /**
     * Boxed so an absent is_funeralhome reads as null, distinct from a sent 0; dealer_id below
     * follows the same rule.
     */
    @SerializedName("is_funeralhome")
    @Expose
    private Integer isFuneralhome;

    @SerializedName("dealer_id")
    @Expose
    private Integer dealerId;

    /**
     * funeralHomelistResult and funeralHomelist are distinct keys with distinct element types, and
     * funeralHomeResult above is a third key that holds a single object.
     */
    @SerializedName(value = "funeralHomelistResult")
    @Expose
    private List<FuneralHome> funeralHomelistresult;

    @SerializedName(value = "funeralHomelist")
    @Expose
    private List<FuneralHomeList> funeralHomelist;

    @SerializedName("dealerList")
    @Expose
    private List<DealerList> dealerList;

    /**
     * The field shares its name with its type; within this class the simple name Orders in an
     * expression resolves to the field, which is what getOrders and setOrders read and write.
     */
    @SerializedName("Orders")
    @Expose
    private Orders Orders;

    @SerializedName("fingerPrintList")
    @Expose
    private List<FingerprintOrderList> fingerprintList;

    @SerializedName("pendantOrderLists")
    @Expose
    private List<PendantOrderList> pendantOrderLists;

    @SerializedName("productList")
    @Expose
    private List<ProductList> productList;

    /**
     * The explicit null is the same as the default, so colorList stays null until a reply with a
     * colorList key is parsed or setColorList is called.
     */
    @SerializedName("colorList")
    @Expose
    private List<ColorList> colorList = null;

    @SerializedName("categoryList")
    @Expose
    private List<ResponseData_Category> categoryList;

    @SerializedName("chargeList")
    @Expose
    private List<ChargesData> chargeList;

    /**
     * urnOrderDetails and urnOrderList come from separate keys with different element types.
     */
    @SerializedName("urnOrderDetails")
    @Expose
    private List<UrnOrderDetails> urnOrderDetails;

    @SerializedName("urnOrderList")
    @Expose
    private List<UrnOrder> urnOrderList;

    public List<UrnOrderDetails> getUrnOrderDetails() {
        return urnOrderDetails;
    }

    public void setUrnOrderDetails(List<UrnOrderDetails> urnOrderDetails) {
        this.urnOrderDetails = urnOrderDetails;
    }

    public List<UrnOrder> getUrnOrderList() {
        return urnOrderList;
    }

    public void setUrnOrderList(List<UrnOrder> urnOrderList) {
        this.urnOrderList = urnOrderList;
    }

    public List<PendantReponseItem> getPendantOrderList() {
        return pendantOrderList;
    }

    public void setPendantOrderList(List<PendantReponseItem> pendantOrderList) {
        this.pendantOrderList = pendantOrderList;
    }

    public Orders getOrders() {
        return Orders;
    }

    public void setOrders(Orders orders) {
        // Writes the field, not a type, because a variable name takes precedence over a type name
        // in this position.
        Orders = orders;
    }

    public com.cyratec.infinitytouch.model.pojo.Error getError() {
        return error;
    }

    public void setError(com.cyratec.infinitytouch.model.pojo.Error error) {
        this.error = error;
    }

    /**
     * Returns the generic structure exactly as Gson built it, with no conversion.
     */
    public Object getUserListResult() {
        return userListResult;
    }

    public void setUserListResult(Object userListResult) {
        this.userListResult = userListResult;
    }

    public List<User> getUserDetailsResponse() {
        return userDetailsResponse;
    }

    public void setUserDetailsResponse(List<User> userDetailsResponse) {
        this.userDetailsResponse = userDetailsResponse;
    }

    public List<OrderDetail> getOrderDetailsResponse() {
        return orderDetailsResponse;
    }

    public void setOrderDetailsResponse(List<OrderDetail> orderDetailsResponse) {
        this.orderDetailsResponse = orderDetailsResponse;
    }

    public List<PendantType> getPendantsList() {
        return pendantsList;
    }

    public void setPendantsList(List<PendantType> pendantsList) {
        this.pendantsList = pendantsList;
    }

    /**
     * Returns the count as text, or null when the reply had no totalCount key.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<PendantType> getPendantDetailsResponse() {
        return pendantDetailsResponse;
    }

    public void setPendantDetailsResponse(List<PendantType> pendantDetailsResponse) {
        this.pendantDetailsResponse = pendantDetailsResponse;
    }

    public FuneralHomeResult getFuneralHomeResult() {
        return funeralHomeResult;
    }

    public void setFuneralHomeResult(FuneralHomeResult funeralHomeResult) {
        this.funeralHomeResult = funeralHomeResult;
    }

    /**
     * Holds whatever came under the orderList key.
     */
    public List<SavedOrders> getOrdersList() {
        return ordersList;
    }

    public void setOrdersList(List<SavedOrders> ordersList) {
        this.ordersList = ordersList;
    }

    public SavedOrders getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(SavedOrders orderResult) {
        this.orderResult = orderResult;
    }

    public List<Urn> getUrnList() {
        return urnList;
    }

    public void setUrnList(List<Urn> urnList) {
        this.urnList = urnList;
    }

    public List<UrnSuggestion> getAllSuggestion() {
        return allSuggestion;
    }

    public void setAllSuggestion(List<UrnSuggestion> allSuggestion) {
        this.allSuggestion = allSuggestion;
    }

    public Integer getDealerId() {
        return dealerId;
    }

    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
    }

    public Integer getIsFuneralhome() {
        return isFuneralhome;
    }

    public void setIsFuneralhome(Integer isFuneralhome) {
        this.isFuneralhome = isFuneralhome;
    }

    public List<FuneralHome> getFuneralHomelistresult() {
        return funeralHomelistresult;
    }

    public void setFuneralHomelistresult(List<FuneralHome> funeralHomelistresult) {
        this.funeralHomelistresult = funeralHomelistresult;
    }

    public List<FuneralHomeList> getFuneralHomelist() {
        return funeralHomelist;
    }

    public void setFuneralHomelist(List<FuneralHomeList> funeralHomelist) {
        this.funeralHomelist = funeralHomelist;
    }

    public List<DealerList> getDealerList() {
        return dealerList;
    }

    public void setDealerList(List<DealerList> dealerList) {
        this.dealerList = dealerList;
    }

    public List<FingerprintOrderList> getFingerprintList() {
        return fingerprintList;
    }

    public void setFingerprintList(List<FingerprintOrderList> fingerprintList) {
        this.fingerprintList = fingerprintList;
    }

    public List<PendantOrderList> getPendantOrderLists() {
        return pendantOrderLists;
    }

    public void setPendantOrderLists(List<PendantOrderList> pendantOrderLists) {
        this.pendantOrderLists = pendantOrderLists;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public List<ColorList> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorList> colorList) {
        this.colorList = colorList;
    }

    public List<ResponseData_Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ResponseData_Category> categoryList) {
        this.categoryList = categoryList;
    }

    public List<ChargesData> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<ChargesData> chargeList) {
        this.chargeList = chargeList;
    }
}
