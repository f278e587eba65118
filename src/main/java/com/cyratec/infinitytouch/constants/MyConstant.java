/*
 * Shared constants: validation regexes, month names, date and time patterns, string keys for
 * dialogs, user types, orders, pendant shapes and colors and fingerprint modes, plus splash delays
 * and database names. PASSWORD_PATTERN, EMAIL_PATTERN and SELECTED_COUNTRY are not final, so any
 * code can reassign them and every later reader sees the new value.
 */
package com.cyratec.infinitytouch.constants;

public class MyConstant {

    /**
     * Needs a digit, lowercase, uppercase, and one of @#$%^&+=, no whitespace, at least eight
     * characters. "Abcdef1@" matches; "Ab1@" and "Abc1@ xyz" fail.
     */
    public static String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,}$";
    public static String EMAIL_PATTERN = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    public static final String MONTH_JANUARY = "January";
    public static final String MONTH_FEBRUARY = "February";
    public static final String MONTH_MARCH = "March";
    public static final String MONTH_APRIL = "April";
    public static final String MONTH_MAY = "May";
    public static final String MONTH_JUNE = "June";
    public static final String MONTH_JULY = "July";
    public static final String MONTH_AUGUST = "August";
    public static final String MONTH_SEPTEMBER = "September";
    public static final String MONTH_OCTOBER = "October";
    public static final String MONTH_NOVEMBER = "November";
    public static final String MONTH_DECEMBER = "December";

    public static final String PAGE_FORGOT_PASSWORD = "pageForgotPassword";
    public static final String SUCCESS_MESSAGE_FORGOT_PASSWORD = "successForgotPassword";


    // 12-hour time pattern
    public static final String DATE_FORMAT_PATTERN_TIME_12HR = "h:mm a";

    // DATETIME
    public static final String DATE_FORMAT_PATTERN_TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Uses a 24-hour clock, unlike the 12-hour pattern above: in an English locale 14:05:09
     * formats as "14:05:09" here but as "2:05 PM" with h:mm a.
     */
    public static final String TIME_FORMAT_PATTERN_TIMESTAMP_PATTERN = "HH:mm:ss";
    /**
     * Holds the ID "GMT"; TimeZone.getTimeZone gives it a zero offset, the same as UTC.
     */
    public static final String TIME_ZONE_UTC = "GMT";
    public static final String ASH_CHAMBER_AVAILABLE = "ashChamberAvailable";
    public static final String ASH_CHAMBER_NOT_AVAILABLE = "ashChamberNotAvailable";

    public static final String ORDER_TYPE_URN_ORDER = "urn_order";
    public static final String ORDER_TYPE_FINGERPRINT_ORDER = "fingerprint_order";

    public static final String POPUP_INTENT_VALUE_SUBMIT_NOW = "submitDocument";
    public static final String POPUP_ACTION_SUBMIT_NOW = "popupAction_submit_now";

    public static final String DIALOG_TYPE_CALLBACK = "dialogType_callback";
    public static final String DIALOG_TYPE_DISMISSABLE = "dialogType_dismissable";
    public static final String DIALOG_TYPE_FINISHABLE = "dialogType_finishable";
    public static final String DIALOG_TYPE_INTENT_REDIRECT = "dialogType_intentRedirect";

    /**
     * BaseActivity.checkIsFuneralHome compares the stored user type with this using equals; any
     * other value, the dealer type included, counts as not a funeral home.
     */
    public static final String USER_TYPE_FUNERAL_HOME = "userType_funeralHome";
    public static final String USER_TYPE_DEALER = "userType_dealer";

    public static final int TRANSACTION_TYPE_ID_WITHDROW = 7;

    /**
     * Values do not always follow the constant names: the circle constant holds "round" and the
     * diamond constant holds "rectangle", so refer to the constant rather than retyping the
     * string.
     */
    public static final String PENDANT_TYPE_CIRCLE = "pendantType_round";
    public static final String PENDANT_TYPE_DIAMOND = "pendantType_rectangle";
    public static final String PENDANT_TYPE_SQUARE = "pendantType_square";
    public static final String PENDANT_TYPE_OVAL = "pendantType_oval";

    public static final String FINGERPRINT_AUTHENTICATION_CALL = "authentication_pin";
    public static final String SIGNUP_COMPLETE_CALL = "signup_complete";
    public static final String SESSION_LOGOUT_CALL = "session_logout";

    /**
     * Two mode keys that pick encryption or decryption, followed by a key name and a not-selected
     * marker.
     */
    public static final String FINGERPRINT_MODE_ENCRYPT = "fingerprintEncrypt";
    public static final String FINGERPRINT_MODE_DECRYPT = "fingerprintDecrypt";
    public static final String KEY_NAME_FINGERPRINT = "fingerprintKey";
    public static final String FINGERPRINT_NOT_SELECTED = "fingerprintNotSelected";

    /**
     * Color names stored as display strings, with a hyphen in "Rose-gold".
     */
    public static final String PENDANT_COLOR_SILVER = "Silver";
    public static final String PENDANT_COLOR_GOLD = "Gold";
    public static final String PENDANT_COLOR_BLACK = "Black";
    public static final String PENDANT_COLOR_ROSE_GOLD = "Rose-gold";
    public static final String PENDANT_COLOR_BLUE = "Blue";

    // pendant data
    public static final String SELECTED_ENGRAVING_LINE_1 = "engravingLine1";
    public static final String SELECTED_ENGRAVING_LINE_2 = "engravingLine2";
    public static final String SELECTED_ENGRAVING_LINE_3 = "engravingLine3";

    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1221;


    public static String SELECTED_COUNTRY = "USA";
    public static final String BADGE_NULL = "chadbonaa";

    /**
     * The signup delay, 1000, is 700 shorter than the normal delay of 1700.
     */
    public static final int SPLASH_DELAY_SIGNUP = 1000;
    public static final int SPLASH_DELAY_NORMAL = 1700;

    // ROOM DATABASE
    // table names
    public static final String TABLE_NAME_URN_LIST = "urn_list";
    public static final String TABLE_NAME_CART_ITEM = "cart_item";
    /**
     * Database name and schema version number, kept next to the two table names above.
     */
    public static final String DATABASE_NAME = "infinity_database";
    public static final int DATABASE_VERSION = 3;



}
