/*
 * Builds Saripaar QuickRules for email and phone that pair local format checks with blocking
 * Retrofit lookups, and marks or clears errors on fields held in a TextInputLayout. Each rule's
 * isValid stores a reason code in the rule's own field, and getMessage reads it afterwards, so for
 * one field the two calls must come in that order. The lookups go through checkEmailSynchronous or
 * checkPhoneSynchronous, which run on the calling thread. For that reason every toast, field
 * change and observable emission from a rule is posted to the main Looper.
 */
package com.cyratec.infinitytouch.validation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.mobsandgeeks.saripaar.QuickRule;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ValidationUtil {



    /**
     * Email rule without result reporting: it fails on empty text, bad format, a false lookup or a
     * network failure.
     */
    public QuickRule<EditText> createEmailRule(String message, int priority, APIInterface apiInterface){
        return new QuickRule<EditText>(priority) {

            // isValid writes this value and getMessage reads it on the same rule instance, so the
            // message reflects the last check: 0 bad format, 1 empty, 2 lookup returned false, 3
            // network failure.
            int error_reason =0;

            @Override
            public boolean isValid(EditText editText){
                // isValid can run on the validator's background thread, which is why the blocking
                // call below is allowed and the toast is posted to the main Looper.
                String email = editText.getText().toString();

                if (email.length() == 0) {
                    error_reason = 1;
                    return false;
                }else {
                    // The format is checked first, so text like "abc" sends no request.
                    if (isValidEmail(email)) {
                        try {
                            boolean verificationResult = checkEmailSynchronous(apiInterface, email, editText.getContext());
                            if (!verificationResult) {
                                error_reason = 2; //As E-mail is already registered
                                return false;
                            }
                            return true;

                        } catch (IOException ex) {
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(editText.getContext(), "Please check Your Internet connection", Toast.LENGTH_LONG).show());
                            error_reason = 3;
                            return false;
                        }

                    } else {
                        error_reason = 0;
                        return false;
                    }
                }
            }

            @Override
            public String getMessage(Context context) {
                switch (error_reason) {
                    case 2:
                        return message;
                    case 3:
                        return "Email unverified. Please check your internet connection.";
                    default:
                        return "";
                    //0 and 1 error not handled as already handled during NOT Empty and Email Check, which gets appended with the message
                }
            }
        };

    }


    /**
     * Runs the same checks as the three-argument version, and also posts every outcome to
     * validationObservable on the main thread, so subscribers receive results there.
     */
    public QuickRule<EditText> createEmailRule(String message, int priority, APIInterface apiInterface, PublishSubject<Boolean> validationObservable){
        return new QuickRule<EditText>(priority) {

            int error_reason =0;

            @Override
            public boolean isValid(EditText editText){
                String email = editText.getText().toString();

                if (email.length() == 0) {
                    error_reason = 1;

                    // Posting the emission instead of calling onNext directly keeps the
                    // subscriber's view work off the validation thread.
                    new Handler(Looper.getMainLooper()).post(() -> { validationObservable.onNext(false);});
                    return false;
                }else {
                    if (isValidEmail(email)) {
                        try {
                            boolean verificationResult = checkEmailSynchronous(apiInterface, email, editText.getContext());
                            if (!verificationResult) {
                                error_reason = 2; //As E-mail is already registered

                                new Handler(Looper.getMainLooper()).post(() -> { validationObservable.onNext(false);});
                                return false;
                            }

                            new Handler(Looper.getMainLooper()).post(() -> { validationObservable.onNext(true);});
                            return true;

                        } catch (IOException ex) {
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(editText.getContext(), "Please check Your Internet connection", Toast.LENGTH_LONG).show());
                            error_reason = 3;

                            new Handler(Looper.getMainLooper()).post(() -> { validationObservable.onNext(false);});
                            return false;
                        }

                    } else {
                        error_reason = 0;

                        new Handler(Looper.getMainLooper()).post(() -> { validationObservable.onNext(false);});
                        return false;
                    }
                }
            }

            @Override
            public String getMessage(Context context) {
                switch (error_reason) {
                    // For a bad format this rule returns a single space rather than empty text,
                    // and that space is joined into the collated message after the Email
                    // annotation's text.
                    case 0:
                        return  " ";

                    case 2:
                        return message;
                    case 3:
                        return "Email unverified. Please check your internet connection.";
                    default:
                        return "";
                    //1 error not handled as already handled during NOT Empty Check, which gets appended with the message
                }

            }
        };

    }


    /**
     * Phone rule that mirrors the three-argument email rule, using a length check instead of a
     * pattern.
     */
    public QuickRule<EditText> createPhoneRule(String message, int priority, APIInterface apiInterface){
        return new QuickRule<EditText>(priority) {

            int error_reason =0;

            @Override
            public boolean isValid(EditText editText){
                String phone = editText.getText().toString();

                if (phone.length() == 0) {
                    error_reason = 1;
                    return false;
                }else {
                    // Matches the @Length(10) annotation, so a 9-digit number fails with reason 0
                    // and sends no request.
                    if (phone.length() == 10) {

                        // Removes any earlier error from the field on the main thread before the
                        // lookup starts; the cast requires a TextInputEditText.
                        new Handler(Looper.getMainLooper()).post(() -> clearErrorFromField((TextInputEditText) editText));

                        try {
                            boolean verificationResult = checkPhoneSynchronous(apiInterface, phone, editText.getContext());
                            if (!verificationResult) {
                                error_reason = 2; //As Phone is already registered
                                return false;
                            }

                            return true;

                        } catch (IOException ex) {
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(editText.getContext(), "Please check Your Internet connection", Toast.LENGTH_LONG).show());
                            error_reason = 3;
                            return false;
                        }

                    } else {
                        error_reason = 0;
                        return false;
                    }
                }
            }

            @Override
            public String getMessage(Context context) {
                switch (error_reason) {
                    case 2:
                        return message;
                    case 3:
                        return "Phone unverified. Please check your internet connection.";
                    default:
                        return "";
                    //0 and 1 error not handled as already handled during NOT Empty and Length Check, which gets appended with the message
                }
            }

        };

    }



    public boolean checkEmailSynchronous(APIInterface apii, String email, Context context) throws IOException {
        User user = new User();
        user.setEmail(email);
        Call<UserResponse> call = apii.checkEmailCall(user);
        // execute blocks until the server answers and throws IOException on a network failure;
        // Android rejects network calls on the main thread, so this must be called from a
        // background thread.
        Response<UserResponse> response = call.execute();

        // Returns true only when the HTTP status is successful, the error code is 0 and the flag
        // is 0. Every other path returns false, which the rules report as reason 2.
        if(response.isSuccessful()){
            if(response.body().getError().getErrorData() == 0){
                if(response.body().getFuneralHomeResult().getCheckEmailPhoneFlag() == 0){
                    return true;
                }
                else{
                    return false;
                }

            }else{
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "API Error", Toast.LENGTH_LONG).show());
                Log.d("CHECK EMAIL ERROR ", response.body().getError().getErrorMsg());
                return false;
            }

        }
        else{
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Server Error while validating email", Toast.LENGTH_SHORT).show());
            // errorBody().string() reads the body and can also throw IOException, which the
            // calling rule handles as a network failure.
            Log.d("OKHTTP :", response.errorBody().string());
        }
        return false;
    }

    /**
     * Follows the same flow as checkEmailSynchronous, but uses checkPhoneCall with the phone
     * number set on the request user.
     */
    public boolean checkPhoneSynchronous(APIInterface apii, String phone, Context context) throws IOException {
        User user = new User();
        user.setPhone(phone);
        Call<UserResponse> call = apii.checkPhoneCall(user);
        Response<UserResponse> response = call.execute();

        if(response.isSuccessful()){
            if(response.body().getError().getErrorData() == 0){
                if(response.body().getFuneralHomeResult().getCheckEmailPhoneFlag()==0){
                    return true;
                }
                else{
                    return false;
                }

            }else{
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "API Error", Toast.LENGTH_LONG).show());
                Log.d("CHECK EMAIL ERROR ", response.body().getError().getErrorMsg());
                return false;
            }

        }
        else{
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Server Error while validating email", Toast.LENGTH_SHORT).show());
            Log.d("OKHTTP :", response.errorBody().string());
        }
        return false;
    }



    public final boolean isValidEmail(CharSequence target){
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Expects the field's grandparent to be its TextInputLayout; with any other nesting the cast
     * throws ClassCastException.
     */
    public void setErrortoField(TextInputEditText textInputEditText, String error){
        ((TextInputLayout)textInputEditText.getParent().getParent()).setError(error);
        // Tints the underline background with the error color, and below that the start drawable
        // if there is one.
        textInputEditText.getBackground().setColorFilter(ContextCompat.getColor(textInputEditText.getContext(), R.color.editText_error), PorterDuff.Mode.SRC_ATOP);
        // Index 0 of the relative drawables is the start drawable; fields without one skip the
        // tint.
        if(textInputEditText.getCompoundDrawablesRelative()[0] != null){
            textInputEditText.getCompoundDrawablesRelative()[0].setColorFilter(ContextCompat.getColor(textInputEditText.getContext(), R.color.editText_error), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Undoes setErrortoField: a null error hides the message, and the color filters are removed.
     */
    public void clearErrorFromField(TextInputEditText textInputEditText){
        ((TextInputLayout)textInputEditText.getParent().getParent()).setError(null);
        textInputEditText.getBackground().clearColorFilter();
        if(textInputEditText.getCompoundDrawablesRelative()[0] != null){
            textInputEditText.getCompoundDrawablesRelative()[0].clearColorFilter();
        }else{
            Log.d("TEXT INPUT LAYOUT ERROR", "til error");
        }
    }


}
