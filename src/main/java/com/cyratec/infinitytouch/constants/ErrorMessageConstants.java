/*
 * User-facing validation messages, one String per rule, covering name, email, phone, password,
 * business, address, decedent, place of death and case number fields.
 */
package com.cyratec.infinitytouch.constants;

public class ErrorMessageConstants {

    public static final String FIRST_NAME_NOT_VALID = "Enter your First name";
    public static final String LAST_NAME_NOT_VALID = "Enter your Last name";
    public static final String EMAIL_NOT_VALID = "Enter valid email";
    /**
     * This class holds only the text; the ten-digit count it states has to match whatever
     * validation shows the message.
     */
    public static final String PHONE_NUMBER_NOT_VALID = "Phone number must be 10 digits";
    /**
     * Describes the same rules as MyConstant.PASSWORD_PATTERN, so change the two together to keep
     * the message in line with what the pattern accepts.
     */
    public static final String PASSWORD_NOT_VALID = "Password must be minimum 8 charcters and include atleast 1 uppercase, 1 lowercase, 1 numeric and 1 speical character.";
    public static final String PASSWORD_DONT_MATCH = "Password doesn't Match";
    public static final String NAME_NOT_VALID = "Enter Authoriser Name";
    public static final String BUSINESS_NAME_NOT_VALID = "Enter Funeral Home Name";
    public static final String ADDRESS_NOT_VALID = "Enter valid address";
    public static final String ENTER_CITY = "Enter City";
    public static final String ENTER_STATE = "Enter State";
    public static final String PINCODE_NOT_VALID = "Enter a valid pincode";
    public static final String DISTRIBUTOR_REFERRAL_CODE = "Enter Distributor Referral code";
    public static final String DECENDENT_FIRST_NAME_NOT_VALID = "Enter Decendent First name";
    public static final String DECENDENT_LAST_NAME_NOT_VALID = "Enter Decendent Last name";
    public static final String POD_NOT_VALID = "Enter Place of Death";

    public static final String ENTER_CASE_NUMBER = "Enter case number";

    /**
     * ENTER_CURRENT_PASSWORD asks for the existing password, while ENTER_VALID_PASSWORD is a
     * general invalid-password message.
     */
    public static final String ENTER_CURRENT_PASSWORD = "Enter current password";
    public static final String ENTER_VALID_PASSWORD = "Enter valid password";


}
