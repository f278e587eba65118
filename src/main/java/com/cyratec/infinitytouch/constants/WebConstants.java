/*
 * Server base URLs, font file names, string keys and a terms page link, held as public static
 * fields. The URL fields are not final, so code can reassign them at run time; the font, key and
 * link fields are final.
 */
package com.cyratec.infinitytouch.constants;

public class WebConstants {



    public static String DOMAIN_NAME_FUNERAL_HOME = "https://ordering.example/app/dev/funeralHome/";
    /**
     * Differs from the funeral home base URL only in its last path segment; both end in a slash,
     * so a relative path can be appended directly.
     */
    public static String DOMAIN_NAME_DEALER = "https://ordering.example/app/dev/dealers/";

    /**
     * Same value as the funeral home domain. Not final, so tests can point these at a local server.
     */
    public static String FILE_ENDPOINT = "https://ordering.example/app/dev/funeralHome/";
    public static String PENDENT_FILE_ENDPOINT = "https://ordering.example/app/dev/admin/";
    public static String photoEDIT_BASEURL = "https://ordering.example/photo-editing/";

    // fonts
    public static final String FONT_ASAP_MEDIUM = "Asap-Medium.ttf";
    public static final String FONT_ASAP_REGULAR = "Asap-Regular.ttf";
    public static final String FONT_OSWALD_BOLD = "Oswald-Bold.ttf";
    // keys
    public static final String TAG_MAKE_BOLD = "make_bold";
    /**
     * The key values are exact strings, spelled as shown, "bussinessName" included; any code that
     * compares keys must use the same spelling.
     */
    public static final String KEY_BUSSINESS_NAME = "bussinessName";
    public static final String KEY_APP_USER = "AppUser";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_USERNAME = "userName";
    public static final String KEY_FIREBASE_TOKEN_UPDATE_REQUIRED = "update_firebase_token";
    public static final String KEY_DEALER_ID = "dealerId";
    public static final String KEY_FUNERAL_HOME_ID = "funeralHomeId";

    public static final String KEY_PIN_LOCK = "pin_lock";
    public static final String KEY_REGISTRATION_STEP = "REGISTRATION STEP";
    public static final String KEY_ACCESS_TOKEN = "accessToken";

    public static final String OAUTH_TOKEN_OBJECT = "OAUTH_TOKEN_OBJECT";



    // online sites
    public static final String TERMS_AND_CONDITION_WEBLINK = "https://touchapp.example/terms_condition.html";


}
