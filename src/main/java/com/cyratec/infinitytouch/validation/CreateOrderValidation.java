/*
 * Validates an order form of four required text fields with Saripaar and drives an error label and
 * the place-order button. The constructor binds the views, lists the fields in form order, builds
 * an immediate-mode Validator with this class as listener, then calls attachListenerForValidation
 * and attachListenerForValidationforAllTextview in that order. Text changes, focus changes and
 * button clicks trigger validation. The callbacks record the outcome in validated, push it on a
 * PublishSubject and redraw the field errors.
 */
package com.cyratec.infinitytouch.validation;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CreateOrderValidation implements Validator.ValidationListener {

    private Unbinder unbinder;

    //Order data view
    @NotEmpty(message = "Enter case number")
    @BindView(R.id.et_caseNumber)
    @Order(1)
    TextInputEditText caseNumber;

    @NotEmpty(message = "Enter Decendent First name")
    @BindView(R.id.et_dFirstName)
    @Order(2)
    TextInputEditText first_name;

    @NotEmpty(message = "Enter Decendent Last name")
    @BindView(R.id.et_dLastName)
    @Order(3)
    TextInputEditText last_name;

    @NotEmpty(message = "Enter Authoriser Name")
    @BindView(R.id.et_authoriserName)
    @Order(4)
    TextInputEditText et_authoriserName;

    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;

    @BindView(R.id.tv_error_text_message)
    TextView tv_error_text_message;


    ArrayList<TextInputEditText> textInputEditTextArrayList;

    private Validator validator;
    private ValidationUtil validationUtil;
    private PublishSubject<Boolean> validationObservable = PublishSubject.create();

    /**
     * Holds the outcome of the latest validation callback; the button handler reads it to show or
     * hide tv_error_text_message.
     */
    boolean validated = false;

    public CreateOrderValidation(View view, APIInterface apiInterface) {
        unbinder = ButterKnife.bind(this, view);
        textInputEditTextArrayList = new ArrayList<>();
        textInputEditTextArrayList.add(caseNumber);
        textInputEditTextArrayList.add(first_name);
        textInputEditTextArrayList.add(last_name);
        textInputEditTextArrayList.add(et_authoriserName);
        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validationUtil = new ValidationUtil();

        attachListenerForValidation();
        attachListenerForValidationforAllTextview();


    }

    public void attachListenerForValidation() {
        // Tags the last field; onValidationFailed shows a tagged field's error even while it has
        // focus.
        et_authoriserName.setTag(true);
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {

            textInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");
                    int position = textInputEditTextArrayList.indexOf(textInputEditText);
                    if (v.getTag() != null && (boolean) v.getTag()) {
                        validator.validateTill(textInputEditText, true);
                    } else {
                        // An untagged field validates through the field before it, and at index 0
                        // it validates only itself.
                        validator.validateTill(textInputEditTextArrayList.get(position > 0 ? position - 1 : position), true);
                    }
                    validated = false;
                }
            });

            // skip(1) drops the initial current-text event; after the 200 ms debounce, observeOn
            // returns to the main thread for the view updates.
            RxTextView.afterTextChangeEvents(textInputEditText)
                    .skip(1)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .map(e -> e.editable().toString())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(charSequence -> {

                        // Any edit hides the summary label. Typing in et_authoriserName, the last
                        // field, checks every field, while the other fields check up to
                        // themselves.
                        tv_error_text_message.setVisibility(View.GONE);
                        Log.d("VALIDATION CALLED", "###################");

                        if (textInputEditText.equals(et_authoriserName)) {
                            validator.validate(true);
                        } else {
                            validator.validateTill(textInputEditText, true);
                        }

                    });
        }
    }


    /**
     * Runs after attachListenerForValidation, so its focus listeners replace the ones set there
     * and each focused field validates through itself; the text-change subscriptions from the
     * first call remain.
     */
    public void attachListenerForValidationforAllTextview() {
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {

            textInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");
                    validator.validateTill(textInputEditText, true);
                }
            });

            // A click subscription is made once per field inside the loop; each handler validates
            // up to its field, then shows tv_error_text_message unless validated is true.
            RxView.clicks(btn_placeOrder).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {

                validator.validateTill(textInputEditText, true);
                if (validated) {
                    tv_error_text_message.setVisibility(View.GONE);
                } else {
                    tv_error_text_message.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void onValidationSucceeded() {
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(textInputEditText);
        }
        validated = true;
        validationObservable.onNext(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The flag and the subject are updated before the errors are redrawn, and the click
        // handler sees false until a later success.
        validated = false;
        validationObservable.onNext(false);
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(textInputEditText);
        }
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(view.getContext());

            // Display error messages
            if (view instanceof TextInputEditText) {
                // A field's error is drawn when the field is tagged or not focused; only a
                // focused, untagged field is left unmarked, so the field being typed into is not
                // flagged while its text is still changing.
                if (view.getTag() != null && (boolean) view.getTag()) {
                    validationUtil.setErrortoField((TextInputEditText) view, message);
                }

                if (!view.hasFocus()) {
                    validationUtil.setErrortoField((TextInputEditText) view, message);
                }

                if (view.hasFocus() == false && view.getTag() != null && (boolean) view.getTag()) {
                    validationUtil.setErrortoField((TextInputEditText) view, message);
                }


            } else {
                // Errors on other view types appear as a long Toast; every field annotated here is
                // a TextInputEditText.
                Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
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
