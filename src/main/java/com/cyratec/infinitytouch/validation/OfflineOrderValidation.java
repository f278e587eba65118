/*
 * Validates an offline-order form of five text fields with Saripaar and reports each result on a
 * PublishSubject. The constructor binds the views through ButterKnife, builds the field list in
 * form order and configures the validator with this object as listener. Only after that does it
 * attach the focus, text-change and click listeners, all of which start validate or validateTill.
 * Saripaar then calls onValidationSucceeded or onValidationFailed, which reset every field's
 * error, update the validated flag read by the place-order click, and push true or false to
 * subscribers of getValidationObservable.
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

public class OfflineOrderValidation implements Validator.ValidationListener {
    /**
     * Set by the latest validation result; the place-order click shows the error text whenever this
     * is false.
     */
    boolean validated=false;
    @BindView(R.id.et_caseNumber)
    @NotEmpty(message = "Enter case number")
    @Order(1)
    TextInputEditText caseNumber;

    @BindView(R.id.et_dFirstName)
    @NotEmpty(message = "Enter Decendent First name")
    @Order(2)
    TextInputEditText first_name;

    @BindView(R.id.et_dLastName)
    @NotEmpty(message = "Enter Decendent Last name")
    @Order(3)
    TextInputEditText last_name;

    @BindView(R.id.et_placeOfDeath)
    @NotEmpty(message = "Enter Place of Death")
    @Order(4)
    TextInputEditText et_placeOfDeath;

    @BindView(R.id.et_authoriserName)
    @NotEmpty(message = "Enter Authoriser Name")
    @Order(5)
    TextInputEditText et_authoriserName;

    @BindView(R.id.btn_offlinaeOrders_placeOrder)
    Button btn_placeOrder;

    @BindView(R.id.tv_offlinaeOrders_error_text_message)
    TextView tv_error_text_message;

    /**
     * Emits one value per finished validation, true after success and false after failure; as a
     * PublishSubject it gives a subscriber only results produced after it subscribed.
     */
    private PublishSubject<Boolean> validationObservable = PublishSubject.create();

    private Unbinder unbinder;

    ArrayList<TextInputEditText> textInputEditTextArrayList;
    private Validator validator;
    private ValidationUtil validationUtil;

    public OfflineOrderValidation(View rootView, APIInterface apii) {

        // Must run first because it fills the @BindView fields that the list and listener setup
        // below read.
        unbinder = ButterKnife.bind(this, rootView);

        // This order mirrors the @Order values, so a field's index in this list is its position in
        // the validation sequence.
        textInputEditTextArrayList = new ArrayList<>();
        textInputEditTextArrayList.add(caseNumber);
        textInputEditTextArrayList.add(first_name);
        textInputEditTextArrayList.add(last_name);
        textInputEditTextArrayList.add(et_placeOfDeath);
        textInputEditTextArrayList.add(et_authoriserName);

        validator = new Validator(this);
        validator.setValidationListener(this);
        // IMMEDIATE mode relies on the @Order annotations above to sequence the fields.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);

        validationUtil = new ValidationUtil();
        // This second call sets focus listeners again on the same fields. A view holds one
        // OnFocusChangeListener, so the ones set in attachListenerForValidation are replaced and
        // only the later ones run.
        attachListenerForValidation();
        attachListenerForValidationforAllTextview();
    }

    public void attachListenerForValidation() {
        // Marks the last field; the focus and failure handlers treat a Boolean true tag as leave
        // to validate or show errors on the field itself.
        et_authoriserName.setTag(true);
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            textInputEditText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");
                    int index = textInputEditTextArrayList.indexOf(textInputEditText);

                    // A tagged field validates through itself, and any other field validates only
                    // the fields before it. Example: focusing last_name (index 2) validates
                    // caseNumber and first_name, while focusing caseNumber (index 0) falls back to
                    // index 0 and validates caseNumber itself.
                    if (view.getTag() != null && (Boolean) view.getTag()) {
                        validator.validateTill(textInputEditText, true);
                    } else {
                        validator.validateTill(textInputEditTextArrayList.get(index > 0 ? index - 1 : index), true);
                    }

                    // Cleared on every focus gain, so the place-order click shows the error text
                    // until a later validation succeeds.
                    validated=false;

                }
            });

            // skip(1) drops the value emitted at subscription, so only real edits validate.
            // debounce waits for 200 ms without typing and emits on a background scheduler, so
            // observeOn brings the value back to the main thread before any view is touched.
            RxTextView.afterTextChangeEvents(textInputEditText)
                    .skip(1)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .map(it -> it.editable().toString())
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(editable -> {
                        // Hides any earlier place-order error as soon as the user edits a field.
                        tv_error_text_message.setVisibility(View.GONE);
                        Log.d("VALIDATION CALLED", "###################");
                        // Editing the last field validates the whole form; editing any other field
                        // validates from the first field through it, e.g. editing first_name
                        // checks caseNumber and first_name.
                        if (textInputEditText.equals(et_authoriserName))
                            validator.validate(true);
                        else
                            validator.validateTill(textInputEditText, true);
                    });
        }

    }

    public void attachListenerForValidationforAllTextview() {
        for (TextInputEditText textInputEditText : textInputEditTextArrayList) {
            textInputEditText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");

                        validator.validateTill(textInputEditText, true);


                }
            });

            // Subscribed inside the loop, so one click runs this handler once per field, each run
            // validating through that loop's field; the run for the last field covers all five.
            RxView.clicks(btn_placeOrder).observeOn(AndroidSchedulers.mainThread()).subscribe(event->{

                // Both branches start the same validation and differ only in whether the error
                // text is shown, which depends on the result stored before this click.
                if(validated ==true) {
                    tv_error_text_message.setVisibility(View.GONE);
                    validator.validateTill(textInputEditText, true);
                }
                else
                {
                    tv_error_text_message.setVisibility(View.VISIBLE);
                    validator.validateTill(textInputEditText, true);
                }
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
            // Errors are cleared on all five fields, not only the validated ones, because
            // validateTill may have covered only a prefix of the form.
            validationUtil.clearErrorFromField(textInputEditText);
        }

        validated = true;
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

        // The flag and the false emission come first; the loops below only change what is
        // displayed.
        validated = false;
        validationObservable.onNext(false);

        //First clear field error from all field
        for (TextInputEditText editText : textInputEditTextArrayList) {
            // Clearing every field first means a field that passed this time loses its old
            // message, and only fields named in errors get one back.
            validationUtil.clearErrorFromField(editText);
        }

        //Now check all field and show error message to respective field
        for (ValidationError error : errors) {
            View view = error.getView();
            // Joins the messages of every rule that failed for this view into one string.
            String message = error.getCollatedErrorMessage(view.getContext());

            // Display error messages ;)
            if (view instanceof TextInputEditText) {
                // A failed field gets its message when it is the tagged et_authoriserName, even
                // while focused, or when it lacks focus; a focused untagged field stays clear
                // while the user types in it.
                if (view.getTag() != null && (Boolean) view.getTag())
                    validationUtil.setErrortoField(((TextInputEditText) view), message);
                if (!view.hasFocus())
                    validationUtil.setErrortoField(((TextInputEditText) view), message);
                if (!view.hasFocus() && view.getTag() != null && (Boolean) view.getTag()) {
                    validationUtil.setErrortoField(((TextInputEditText) view), message);
                }
            } else {
                //If message is not for EditText Show it as a Toast
                Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returned so the owner can release the bound views; unbinding a second time throws.
     */
    public Unbinder getUnbinder() {
        return unbinder;
    }

    public PublishSubject<Boolean> getValidationObservable() {
        return validationObservable;
    }
}
