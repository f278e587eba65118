/*
 * Validates a reset-password form of token, new password and confirmation with Saripaar and
 * publishes each result on a PublishSubject. The constructor binds the views, lists the fields in
 * @Order sequence and configures the validator before attaching focus and debounced text-change
 * listeners that call validate or validateTill. The failure callback clears all field errors and
 * then shows a message only where the field lacks focus or is a non-empty confirmation.
 */
package com.cyratec.infinitytouch.validation;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ResetPasswordValidation implements Validator.ValidationListener {

    /**
     * The token must be non-empty and at least five characters long; e.g. "abcd" fails the length
     * rule.
     */
    @BindView(R.id.et_reset_token)
    @NotEmpty(message = "Field Empty")
    @Length(min = 5)
    @Order(1)
    TextInputEditText et_token;

    /**
     * The scheme requires upper and lower case letters, digits and symbols, at least 8 characters
     * in all; "Passw0rd!" passes and "password1" fails.
     */
    @BindView(R.id.et_new_password)
    @Password(scheme = Password.Scheme.ALPHA_NUMERIC_MIXED_CASE_SYMBOLS, min = 8, message = "Password must be minimum 8 charcters and include atleast 1 uppercase, 1 lowercase, 1 numeric and 1 speical character.")
    @Order(2)
    TextInputEditText password;

    @BindView(R.id.et_retype_new_password)
    @ConfirmPassword(message = "Password doesn't Match")
    @Order(3)
    TextInputEditText confirm_password;

    /**
     * Emits true after success and false after failure, and only to subscribers present at that
     * moment.
     */
    private PublishSubject<Boolean> validationObservable = PublishSubject.create();
    private Validator validator;
    private ValidationUtil validationUtil;
    private Unbinder unbinder;
    ArrayList<TextInputEditText> textInputEditTextArrayList;

    public ResetPasswordValidation(View rootView, APIInterface apii) {
        // Must come before the list below, which would otherwise hold null fields.
        unbinder = ButterKnife.bind(this, rootView);
        textInputEditTextArrayList = new ArrayList<>();
        textInputEditTextArrayList.add(et_token);
        textInputEditTextArrayList.add(password);
        textInputEditTextArrayList.add(confirm_password);

        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);

        validationUtil = new ValidationUtil();
        attachListenerForValidation();
    }

    public void attachListenerForValidation() {
        confirm_password.setTag(true);
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            textInputEditText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");
                    // Validates from the token through the field gaining focus, so that field's
                    // own rules run at once; its message stays hidden while it has focus unless it
                    // is a non-empty confirmation.
                    validator.validateTill(textInputEditText, true);

                }
            });

            // skip(1) drops the value emitted at subscription. The debounced value arrives off the
            // main thread, so observeOn moves it back before validation touches views.
            RxTextView.afterTextChangeEvents(textInputEditText)
                    .skip(1)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .map(it -> it.editable().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(editable -> {
                        Log.d("VALIDATION CALLED", "###################");
                        // Editing the confirmation validates all three fields, while editing the
                        // password validates only token and password, so a mismatch is reported
                        // only by a run that reaches the confirmation.
                        if (textInputEditText.equals(confirm_password))
                            validator.validate(true);
                        else
                            validator.validateTill(textInputEditText, true);
                    });
        }

    }

    /**
     * Method called when validation of all edittext is succesfull.
     */
    @Override
    public void onValidationSucceeded() {
        //First clear field error from all field
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(textInputEditText);
        }

        validationObservable.onNext(true);

    }

    /**
     * @param errors Method is in class which implements ValidationListener.
     *               Accepts @List of Validation Error Object.
     *               Loops through the list and adds the error message accordingly to the respective field if applicable.
     *               If the error message not applicable to any field it displays it as a Toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // The false emission comes before any display work, so subscribers see it even when no
        // message is shown.
        validationObservable.onNext(false);

        //First clear field error from all field
        for (TextInputEditText editText : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(editText);
        }

        //Now check all field and show error message to respective field
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(view.getContext());

            // Display error messages ;)
            if (view instanceof TextInputEditText) {
                // Fields without focus always get their message, and the focused field is normally
                // left clear.
                if (!view.hasFocus())
                    validationUtil.setErrortoField(((TextInputEditText) view), message);

                // The exception is the confirmation: once it holds text, its message shows even
                // while focused, so a mismatch appears during typing, and an empty focused
                // confirmation shows nothing.
                if (view.equals(confirm_password) && !confirm_password.getText().toString().equals("")) {
                    validationUtil.setErrortoField(((TextInputEditText) view), message);
                }
            } else {
                //If message is not for EditText Show it as a Toast
                Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public PublishSubject<Boolean> getValidationObservable() {
        return validationObservable;
    }

    /**
     * Returned so the owner can release the bound views; a second unbind throws.
     */
    public Unbinder getUnbinder() {
        return unbinder;
    }
}
