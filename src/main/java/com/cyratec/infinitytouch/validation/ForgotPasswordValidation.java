package com.cyratec.infinitytouch.validation;

import android.app.Activity;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Singleton that checks the email field is non-empty.
 */
public class ForgotPasswordValidation {

    private static ForgotPasswordValidation single_instance = null;
    String inputEmail;

    private static Activity activity;
    private static TextInputEditText textInputEditText;

    // private constructor restricted to this class itself
    private ForgotPasswordValidation()
    {

    }

    // static method to create instance of Singleton class
    public static ForgotPasswordValidation getInstance(Activity mActivity, TextInputEditText inputtextinputEditText)
    {
        // The instance is made once; each call stores the current activity and field.
        if (single_instance == null) {
            single_instance = new ForgotPasswordValidation();
        }
        activity = mActivity;
        textInputEditText = inputtextinputEditText;

        return single_instance;
    }





    // Stores the entered email and returns whether it is non-empty
    public boolean validateEmailAddress() {
        inputEmail = textInputEditText.getText().toString();
        // Any non-empty text passes, including whitespace. The email format itself is not checked
        // here.
        if (inputEmail != null && !inputEmail.equals("")) {
            return true;
        } else {
            // The error is set on the edit text itself, not on a TextInputLayout.
            textInputEditText.setError("Enter valid email");
            return false;
        }
    }

}
