/*
 * Validates a sign-in form of email and password with Saripaar and publishes each result on a
 * PublishSubject. The constructor binds the views and configures the validator.
 * attachListenerForValidation then wires focus listeners, text listeners and the login-button
 * click, and each of them starts a validation pass. Success clears field errors and emits true;
 * failure clears them, emits false and puts every message on its field. A second subject,
 * animObservable, keeps the emailvalidated flag in step with the Boolean values it receives.
 */
package com.cyratec.infinitytouch.validation;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SigninValidation implements Validator.ValidationListener {

    @BindView(R.id.et_email)
    @Email(message = "Enter valid email")
    @Order(1)
    TextInputEditText et_email;

    @BindView(R.id.et_password)
    @NotEmpty(message = "Enter valid password")
    @Order(2)
    TextInputEditText password;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.right_tick)
    LottieAnimationView lavRightTick;

    private Unbinder unbinder;
    private PublishSubject<Boolean> animObservable = PublishSubject.create();
    private PublishSubject<Boolean> validationObservable = PublishSubject.create();
    /**
     * Holds the last value received from animObservable and changes only in
     * subcribetoAnimObseravle.
     */
    boolean emailvalidated = false;

    ArrayList<TextInputEditText> textInputEditTextArrayList;
    private Validator validator;
    private ValidationUtil validationUtil;


    View view;


    public SigninValidation(View rootView, APIInterface apii) {
        unbinder = ButterKnife.bind(this, rootView);

        textInputEditTextArrayList = new ArrayList<>();
        textInputEditTextArrayList.add(et_email);
        textInputEditTextArrayList.add(password);

        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);

        validationUtil = new ValidationUtil();
        attachListenerForValidation();
    }


    private void subcribetoAnimObseravle() {
        // The filter passes only values that differ from the current flag; e.g. with the flag
        // false, the values true, true cause one update. The error consumer prints stream errors
        // rather than leaving them unhandled.
        animObservable.filter(value -> value != emailvalidated)
                .subscribe(value -> {
                    if (value == true) {
                        emailvalidated = true;
                    } else {
                        emailvalidated = false;
                    }
                }, error -> error.printStackTrace());
    }


    public void attachListenerForValidation() {

        subcribetoAnimObseravle();
        password.setTag(true);
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            textInputEditText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");
                    // Focusing a field validates every field up to and including it, so focusing
                    // password checks email as well.
                    validator.validateTill(textInputEditText, true);

                }
            });

            // beforeTextChangeEvents fires just before each edit is applied. The debounce lets
            // only the last event of a 200 ms burst through, and by then the edits are in the
            // field, so validation sees the current text. skip(1) drops the event emitted at
            // subscription.
            RxTextView.beforeTextChangeEvents(textInputEditText)
                    .skip(1)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(editable -> {
                        Log.d("VALIDATION CALLED", "###################");
                        // Validates both fields on every debounced edit, whichever field changed.
                        validator.validate();
                    });
        }

        // Runs once here, so the button holds a single click subscription.
        clickValidation();
    }

    public void clickValidation() {
        RxView.clicks(btn_login).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            // The last list entry is password, so a click validates email and password; a field
            // added to the end of the list would change what a click covers.
            TextInputEditText textInputEditText = textInputEditTextArrayList.get(textInputEditTextArrayList.size() - 1);
            validator.validateTill(textInputEditText, true);
        });
    }

    /**
     * Method called when validation of all edittext is succesfull.
     */
    @Override
    public void onValidationSucceeded() {
        //First clear field error from all field
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            // Clears both fields so messages from an earlier failure do not remain after success.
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

        // Emitted before the messages are drawn, so subscribers learn of the failure first.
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
                // Unlike the other forms, every failed field shows its message even while it has
                // focus.
                validationUtil.setErrortoField(((TextInputEditText) view), message);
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
