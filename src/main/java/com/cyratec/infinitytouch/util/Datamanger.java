/*
 * Keeps login, dealer, order and billing values under string keys in one private SharedPreferences
 * file, which persists across app restarts. Each instance opens the file when constructed and
 * holds a single editor. Setters stage values on it and mostly commit synchronously, while the
 * pendant path list is written with apply. Getters read straight from the preferences and fall
 * back to a default chosen per getter, ranging from null to an empty string to a single space.
 * Bill details and urn order details share the same four keys, so both getters return whichever
 * was saved last.
 */
package com.cyratec.infinitytouch.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.model.pojo.BillDetail;
import com.cyratec.infinitytouch.model.pojo.OrderDetail;
import com.cyratec.infinitytouch.model.pojo.UrnOrderDetail;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.room.entity.SavedOrders;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Datamanger {
    // LogCat tag
    private static String TAG = Datamanger.class.getSimpleName();
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Shared preferences file name
    private static final String PREF_NAME = "infinity_urns";

    /**
     * These key strings are what is stored on disk; renaming one makes values saved under the old
     * key unreachable.
     */
    private static final String SECURE_TOKEN = "accessToken";
    private static final String PERSON_NAME = "person_name";
    private static final String CONTACT_NO = "contact_no";
    private static final String TOTAL_QUANTITY = "total_quantity";
    private static final String TOTAL_AMOUNT = "total_amount";
    private static final String USER_TYPE = "user_type";
    private static final String SELECTED_ORDER_ID = "selectedOrderId";
    private static final String ORDER_ID = "order_id";
    private static final String DECENDANT_FIRST_NAME = "decendant_first_name";
    private static final String DECENDANT_MIDDLE_NAME = "decendant_middle_name";
    private static final String DECENDANT_LAST_NAME = "decendant_last_name";
    private static final String GENDER = "gender";
    private static final String FUNERAL_HOME = "funeral_home";
    private static final String DATE_OF_BIRTH = "date_of_birth";
    private static final String DATE_OF_DEATH = "date_of_death";
    private static final String TIME_OF_DEATH = "time_of_death";
    private static final String AUTHORISED_BY = "authoriser_name";
    private static final String RELATIONSHIP = "realtionship";
    private static final String FINGERPRINT_NAME = "fingerprint_name";
    private static final String CREATED_TIME_STAMP = "created_timestamp";
    private static final String PLACE_OF_DEATH = "place_of_death";
    private static final String FINGERPRINT_IMAGE_NAME = "fingerprint_image_name";
    private static final String NOTE = "note";
    private static final String CAPTURED_IMAGE = "capturedImage";
    private static final String FUNERAL_HOME_ID = "funeral_home_id";
    private static final String DEALER_ID = "dealerId";
    private static final String PENDANT_IMAGE_PATH = "pendantImagePath";
    private static final String PENDANT_IMAGE_TYPE = "pendantImageType";
    private static final String ORDER_TYPE = "order_type";
    private static final String DOMAIN_NAME = "domainName";
    private static final String DEALER_EMAIL = "email";
    private static final String IMAGE_DOWNLOADED = "imageDownloaded";
    private static final String CASE_NUMBER = "case_number";

    // Constructor
    public Datamanger(Context context) {
        this._context = context;
        // Mode 0 is the value of Context.MODE_PRIVATE, so the file is private to this app.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor serves every setter of this instance, so a change staged but not yet
        // committed is written by the next commit or apply from any setter.
        editor = pref.edit();
    }

    /**
     * Clears every key in the file, not only login values: order data, the domain name and the
     * image-downloaded flag go too, so getDomainName falls back to its default afterwards.
     */
    public void logoutUser() {
        editor.clear();
        editor.commit();
    }

    public void setCapturedImage(String imagePath) {
        editor.putString(CAPTURED_IMAGE, imagePath);
        editor.commit();
    }

    public String getCapturedImage() {
        return pref.getString(CAPTURED_IMAGE, " ");
    }

    /**
     * Only the two known order types are written; any other value leaves the stored type
     * unchanged, though the commit still runs and flushes anything else pending on the editor. A
     * null argument throws from the String switch.
     */
    public void setOrderType(String orderType) {
        switch (orderType) {
            case "urn_order":
                editor.putString(ORDER_TYPE, "urn_order");
                break;
            case "fingerprint_order":
                editor.putString(ORDER_TYPE, "fingerprint_order");
                break;
        }
        editor.commit();
    }

    public String getOrderType() {
        return pref.getString(ORDER_TYPE, " ");
    }

    public void setFuneralhomeId(String id) {
        editor.putString(FUNERAL_HOME_ID, id);
        editor.commit();
    }

    public void setDealerId(String id) {
        editor.putString(DEALER_ID, id);
        editor.commit();
    }

    public String getPendantImageType() {
        return pref.getString(PENDANT_IMAGE_TYPE, " ");
    }

    public void setpendantImageType(String imageType) {
        editor.putString(PENDANT_IMAGE_TYPE, imageType);
        editor.commit();
    }

    /**
     * Converting to a HashSet drops duplicates and list order, e.g. [a, b, a] is saved as {a, b}.
     * apply writes to disk asynchronously, unlike the commit the other setters use, though the new
     * value is readable in memory at once.
     */
    public void setPendantPath(ArrayList<String> imagePath) {
        Set<String> imagePathSet = new HashSet<>();
        imagePathSet.addAll(imagePath);

        editor.putStringSet(PENDANT_IMAGE_PATH, imagePathSet);
        editor.apply();
    }

    /**
     * The default is null, and addAll needs a collection, so this relies on setPendantPath having
     * run first. The returned order follows the set's iteration, not the order originally passed
     * in.
     */
    public ArrayList<String> getPendantImagePath() {
        Set<String> defaultSet = null;
        Set<String> imageSet = pref.getStringSet(PENDANT_IMAGE_PATH, defaultSet);
        ArrayList<String> imagePath = new ArrayList<>();
        imagePath.addAll(imageSet);
        return imagePath;
    }

    public String getFuneralHomeId() {
        return pref.getString(FUNERAL_HOME_ID, "");
    }

    /**
     * A funeral home id of "0" is never stored, so an earlier id stays. A null id passes the check
     * and putString with null removes the key, whereas a null token is skipped and the old token
     * kept.
     */
    public void saveUserDetail(User loggedInUser) {
        if (!"0".equals(loggedInUser.getFuneralHomeId())) {
            editor.putString(FUNERAL_HOME_ID, loggedInUser.getFuneralHomeId());
        }
        if (loggedInUser.getAccessToken() != null) {
            editor.putString(SECURE_TOKEN, loggedInUser.getAccessToken());
        }
        editor.commit();
    }

    /**
     * The null check is needed because "0".equals(null) is false, so without it a null dealer id
     * would reach putString and remove the stored one.
     */
    public void saveDealerDetail(User loggedInUser) {

        if (!"0".equals(loggedInUser.getDealerId()) && loggedInUser.getDealerId() != null) {
            editor.putString(DEALER_ID, loggedInUser.getDealerId());
        }
        if (loggedInUser.getEmail() != null) {
            editor.putString(DEALER_EMAIL, loggedInUser.getEmail());
        }
        if (loggedInUser.getAccessToken() != null) {
            editor.putString(SECURE_TOKEN, loggedInUser.getAccessToken());
        }
        editor.commit();
    }

    /**
     * putBoolean unboxes the argument, so passing null throws.
     */
    public void setImageDownloaded(Boolean status) {
        editor.putBoolean(IMAGE_DOWNLOADED, status);
        editor.commit();
    }

    public Boolean isImageDownloaded() {
        return pref.getBoolean(IMAGE_DOWNLOADED, false);
    }

    public String getDealerId() {
        return pref.getString(DEALER_ID, "");
    }

    public String getDealerEmail() {
        return pref.getString(DEALER_EMAIL, " ");
    }

    /**
     * A missing token reads as a single space, the same default used by several getters here, so a
     * null or isEmpty check on the result never sees it as absent.
     */
    public String getaccessToken() {
        return pref.getString(SECURE_TOKEN, " ");
    }

    public void setSelectedOrderId(String orderId) {
        editor.putString(SELECTED_ORDER_ID, orderId);
        editor.commit();
    }

    /**
     * Unlike most getters here, a missing selected order id reads as null.
     */
    public String getSelectedOrderId() {
        return pref.getString(SELECTED_ORDER_ID, null);
    }

    public void setBillDetail(BillDetail billDetail) {
        editor.putString(PERSON_NAME, billDetail.getPersonName());
        editor.putString(CONTACT_NO, billDetail.getPersonContactNo());
        editor.putString(TOTAL_QUANTITY, billDetail.getTotalQuantity());
        editor.putString(TOTAL_AMOUNT, billDetail.getTotal_Amount());
        editor.commit();
    }

    /**
     * Missing fields come back as null here, while getUrnOrderDetails reads the same keys with
     * empty-string defaults.
     */
    public BillDetail getBillDetail() {
        BillDetail billDetail = new BillDetail();
        billDetail.setPersonName(pref.getString(PERSON_NAME, null));
        billDetail.setPersonContactNo(pref.getString(CONTACT_NO, null));
        billDetail.setTotalQuantity(pref.getString(TOTAL_QUANTITY, null));
        billDetail.setTotal_Amount(pref.getString(TOTAL_AMOUNT, null));
        return billDetail;
    }

    /**
     * Copies one saved order into flat keys that getSelectedOrderDetail reads back. Apart from the
     * fingerprint image, every field is written even when null, and a null value removes its key,
     * so values from a previous order don't linger.
     */
    public void setSelectedOrderDetail(SavedOrders orderDetail) {
        editor.putString(ORDER_ID, String.valueOf(orderDetail.getOrderId()));
        editor.putString(CASE_NUMBER,String.valueOf(orderDetail.getCaseNumber()));
        editor.putString(FINGERPRINT_NAME, orderDetail.getFingerName());
        // A null fingerprint image skips the write, so the image name of a previously selected
        // order stays unless removeOrderDetails ran first.
        if (orderDetail.getFingerPrintImage() != null) {
            editor.putString(FINGERPRINT_IMAGE_NAME, orderDetail.getFingerPrintImage());
        }
        editor.putString(RELATIONSHIP, orderDetail.getAuthorizedByRelationship());
        editor.putString(AUTHORISED_BY, orderDetail.getAuthorizedByName());
        editor.putString(FUNERAL_HOME, orderDetail.getFuneralHome());
        editor.putString(TIME_OF_DEATH, orderDetail.getTimeOfDeath());
        editor.putString(DATE_OF_DEATH, orderDetail.getDateOfDeath());
        editor.putString(DATE_OF_BIRTH, orderDetail.getDateOfBirth());
        editor.putString(GENDER, orderDetail.getGender());
        editor.putString(DECENDANT_FIRST_NAME, orderDetail.getDecedentFirstName());
        editor.putString(DECENDANT_MIDDLE_NAME, orderDetail.getDecedentMiddleName());
        editor.putString(DECENDANT_LAST_NAME, orderDetail.getDecedentLastName());
        editor.putString(PLACE_OF_DEATH, orderDetail.getPlaceOfDeath());
        editor.putString(CREATED_TIME_STAMP, orderDetail.getCreatedTimestamp());
        editor.putString(NOTE, orderDetail.getNote());
        editor.commit();
    }

    public SavedOrders getSelectedOrderDetail() {
        SavedOrders orderDetail = new SavedOrders();
        // Needs an order id saved by setSelectedOrderDetail. On a fresh file or after
        // removeOrderDetails the default is an empty string, and Integer.parseInt throws
        // NumberFormatException on it.
        orderDetail.setOrderId(Integer.parseInt(pref.getString(ORDER_ID, "")));
        orderDetail.setCaseNumber(pref.getString(CASE_NUMBER,""));
        orderDetail.setDecedentFirstName(pref.getString(DECENDANT_FIRST_NAME, ""));
        orderDetail.setDecedentMiddleName(pref.getString(DECENDANT_MIDDLE_NAME, ""));
        orderDetail.setDecedentLastName(pref.getString(DECENDANT_LAST_NAME, ""));
        orderDetail.setGender(pref.getString(GENDER, ""));
        orderDetail.setFuneralHome(pref.getString(FUNERAL_HOME, ""));
        orderDetail.setDateOfBirth(pref.getString(DATE_OF_BIRTH, ""));
        orderDetail.setDateOfDeath(pref.getString(DATE_OF_DEATH, ""));
        orderDetail.setTimeOfDeath(pref.getString(TIME_OF_DEATH, ""));
        orderDetail.setAuthorizedByName(pref.getString(AUTHORISED_BY, ""));
        orderDetail.setAuthorizedByRelationship(pref.getString(RELATIONSHIP, ""));
        orderDetail.setFingerName(pref.getString(FINGERPRINT_NAME, ""));
        orderDetail.setFingerPrintImage(pref.getString(FINGERPRINT_IMAGE_NAME, ""));
        orderDetail.setCreatedTimestamp(pref.getString(CREATED_TIME_STAMP, ""));
        orderDetail.setPlaceOfDeath(pref.getString(PLACE_OF_DEATH, ""));
        orderDetail.setNote(pref.getString(NOTE, ""));
        return orderDetail;
    }

    /**
     * Removes the selected-order keys and the selected order id, but keeps login, dealer, bill and
     * urn order values.
     */
    public void removeOrderDetails() {
        editor.remove(ORDER_ID);
        editor.remove(DECENDANT_FIRST_NAME);
        editor.remove(DECENDANT_MIDDLE_NAME);
        editor.remove(DECENDANT_LAST_NAME);
        editor.remove(GENDER);
        editor.remove(FUNERAL_HOME);
        editor.remove(DATE_OF_BIRTH);
        editor.remove(DATE_OF_DEATH);
        editor.remove(TIME_OF_DEATH);
        editor.remove(AUTHORISED_BY);
        editor.remove(RELATIONSHIP);
        editor.remove(FINGERPRINT_NAME);
        editor.remove(FINGERPRINT_IMAGE_NAME);
        editor.remove(SELECTED_ORDER_ID);
        editor.remove(CREATED_TIME_STAMP);
        editor.remove(CASE_NUMBER);
        editor.remove(PLACE_OF_DEATH);
        editor.remove(NOTE);
        editor.commit();
    }

    public void setUrnOrderDetails(UrnOrderDetail urnOrderDetail) {
        OrderDetail orderDetail = new OrderDetail();
        // A null name is written as null, which removes the key; any other name is stored through
        // String.valueOf.
        editor.putString(PERSON_NAME, urnOrderDetail.getName() == null ? null : String.valueOf(urnOrderDetail.getName()));
        editor.putString(TOTAL_QUANTITY, urnOrderDetail.getTotalQuantity());
        editor.putString(TOTAL_AMOUNT, urnOrderDetail.getTotalAmount());
        editor.putString(CONTACT_NO, urnOrderDetail.getContactNo());
        editor.commit();
    }

    public UrnOrderDetail getUrnOrderDetails() {
        UrnOrderDetail urnOrderDetail = new UrnOrderDetail();
        urnOrderDetail.setName(pref.getString(PERSON_NAME, ""));
        urnOrderDetail.setContactNo(pref.getString(CONTACT_NO, ""));
        urnOrderDetail.setTotalAmount(pref.getString(TOTAL_AMOUNT, ""));
        urnOrderDetail.setTotalQuantity(pref.getString(TOTAL_QUANTITY, ""));
        return urnOrderDetail;
    }

    public String getUserType() {
        return pref.getString(USER_TYPE, " ");
    }

    public void setUserType(String userType) {
        editor.putString(USER_TYPE, userType);
        editor.commit();
    }

    /**
     * When no domain has been set, including after logoutUser, the funeral home domain from
     * WebConstants is returned.
     */
    public String getDomainName() {
        return pref.getString(DOMAIN_NAME, WebConstants.DOMAIN_NAME_FUNERAL_HOME);
    }

    public void setDomainName(String domainName) {
        editor.putString(DOMAIN_NAME, domainName);
        editor.commit();
    }
}
