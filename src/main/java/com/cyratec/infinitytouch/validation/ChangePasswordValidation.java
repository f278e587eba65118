/*
 * Validates a change-password form of three bound text fields (current, new and confirmation) with
 * Saripaar and reports each result on a PublishSubject. The constructor binds the views, lists
 * them in form order, builds an immediate-mode Validator with this class as listener, and attaches
 * focus and text-change triggers. Each trigger validates in @Order sequence up to some field. Both
 * callbacks then clear the error on every field, and the failure callback shows messages only on
 * the failing ones.
 */
package com.cyratec.infinitytouch.validation;

import android.util.Log;
import android.view.View;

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

public class ChangePasswordValidation implements Validator.ValidationListener {

    private Unbinder unbinder;

    ArrayList<TextInputEditText> textInputEditTextArrayList;

    @NotEmpty(message = "Enter current password")
    @Length
    @BindView(R.id.et_old_password)
    @Order(1)
    TextInputEditText et_oldPassword;

    @Length
    @Password(scheme = Password.Scheme.ALPHA_NUMERIC_MIXED_CASE_SYMBOLS, min = 8, message = "Password must be " +
            "minimum 8 charcters and include atleast 1 uppercase, 1 lowercase, 1 numeric and 1 speical character.")
    @BindView(R.id.et_new_password)
    @Order(2)
    TextInputEditText password;

    @ConfirmPassword(message = "Password doesn't Match")
    @BindView(R.id.et_retype_new_password)
    @Order(3)
    TextInputEditText confirm_password;

    private Validator validator;
    private ValidationUtil validationUtil;

    private PublishSubject<Boolean> validationObservable = PublishSubject.create();


    public ChangePasswordValidation(View view, APIInterface apiInterface) {

        unbinder = ButterKnife.bind(this, view);
        // The list is filled after ButterKnife.bind so that it holds the bound views, and its
        // order drives the previous-field lookup in the focus listener.
        textInputEditTextArrayList = new ArrayList<>();
        textInputEditTextArrayList.add(et_oldPassword);
        textInputEditTextArrayList.add(password);
        textInputEditTextArrayList.add(confirm_password);

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Immediate mode stops at the first failing rule, so onValidationFailed receives the
        // earliest failure in @Order sequence.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validationUtil = new ValidationUtil();


        attachListenerForValidation();
    }

    public void attachListenerForValidation() {
        // Marks confirm_password so that gaining focus runs its own rules. An untagged field
        // validates only the fields before it: focusing password (index 1) validates up to
        // et_oldPassword, and focusing et_oldPassword (index 0) validates itself.
        confirm_password.setTag(true);
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {

            textInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");
                    int position = textInputEditTextArrayList.indexOf(textInputEditText);
                    if (v.getTag() != null && (boolean) v.getTag()) {
                        validator.validateTill(textInputEditText, true);
                    } else {
                        validator.validateTill(textInputEditTextArrayList.get(position > 0 ? position - 1 : position), true);
                    }
                } else {
                    // Losing focus runs every rule on the form.
                    validator.validate(true);
                }
            });

            // skip(1) drops the current-text event emitted on subscribe, and the 200 ms debounce
            // validates once typing pauses. Debounce emits on a background scheduler, so observeOn
            // brings the result back to the main thread for the UI work.
            RxTextView.afterTextChangeEvents(textInputEditText)
                    .skip(1)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .map(e -> e.editable().toString())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(charSequence -> {
                        Log.d("VALIDATION CALLED", "###################");
                        validator.validateTill(textInputEditText, true);
                    });
        }
    }

    @Override
    public void onValidationSucceeded() {
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(textInputEditText);
        }
        validationObservable.onNext(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // False is pushed before the errors are redrawn; a PublishSubject emits only to current
        // subscribers, so results sent before someone subscribes are lost.
        validationObservable.onNext(false);
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(textInputEditText);
        }
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(view.getContext());

            // Display error messages
            if (view instanceof TextInputEditText) {
                validationUtil.setErrortoField((TextInputEditText) view, message);
            }
        }
    }

    public Unbinder getUnbinder() {
        return unbinder;
    }

    public PublishSubject<Boolean> getValidationObservable() {
        return validationObservable;
    }
}
