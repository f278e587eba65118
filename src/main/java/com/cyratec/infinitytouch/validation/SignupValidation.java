/*
 * Validates a signup form by attaching Saripaar annotations and two server-backed rules to bound
 * text fields, then re-running validation as the user types, changes focus or taps the
 * create-account button. The constructor binds the views, builds the ordered field list and the
 * validator, and then attaches listeners, in that order, because the list and the listeners read
 * the bound fields. Validator callbacks mark or clear field errors and push each outcome to
 * validationObservable, which getValidationObservable exposes. The email rule also feeds
 * animObservable, which plays a tick animation only when the email result changes.
 */
package com.cyratec.infinitytouch.validation;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.animation.rightTickAnimator;
import com.cyratec.infinitytouch.api.APIInterface;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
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

/**
 * Receives Saripaar results for runs started with async true, so rule checks happen off the main
 * thread while these callbacks update the views.
 */
public class SignupValidation implements Validator.ValidationListener {

    boolean validated = false;
    private Unbinder unbinder;
    ArrayList<TextInputEditText> textInputEditTextArrayList;
    private Validator validator;
    private ValidationUtil validationUtil;
    /**
     * Emits one boolean per validation run; as with any PublishSubject, a subscriber sees only the
     * results that arrive after it subscribes.
     */
    private PublishSubject<Boolean> validationObservable = PublishSubject.create();



    @BindView(R.id.et_first_name)
    @NotEmpty(message = "Enter your First name")
    @Order(1)
    TextInputEditText first_name;

    @BindView(R.id.et_user_last_name)
    @NotEmpty(message = "Enter your Last name")
    @Order(2)
    TextInputEditText last_name;

    @BindView(R.id.et_email)
    @NotEmpty()
    @Email(message = "Enter valid email")
    @Order(3)
    TextInputEditText et_email;

    @BindView(R.id.et_password)
    @NotEmpty()
    @Password(min = 8, scheme = Password.Scheme.ALPHA_NUMERIC_MIXED_CASE_SYMBOLS,
            message = "Password must be minimum 8 charcters and include atleast 1 uppercase, 1 lowercase, 1 numeric and 1 speical character.")
    @Order(4)
    TextInputEditText et_password;

    @BindView(R.id.et_confirm_password)
    @NotEmpty()
    @ConfirmPassword(message = "Password doesn't Match")
    @Order(5)
    TextInputEditText confirm_password;

    @BindView(R.id.et_mobile_no)
    @NotEmpty()
    @Length(min = 10, max = 10, message = "Phone number must be 10 digits")
    @Order(6)
    TextInputEditText et_mobile_no;

    @BindView(R.id.et_address1)
    @NotEmpty(message = "Enter valid address")
    @Order(7)
    TextInputEditText address1;


    @BindView(R.id.et_address2)
    @Order(8)
    TextInputEditText address2;


    @BindView(R.id.et_pincode)
    @NotEmpty(message = "Enter a valid pincode")
    @Length(min = 5, max = 5)
    @Order(9)
    TextInputEditText pincode;

    @BindView(R.id.et_city)
    @NotEmpty(message = "Enter City")
    @Order(10)
    TextInputEditText city;

    @BindView(R.id.et_Country)
    @NotEmpty(message = "Enter State")
    @Order(11)
    TextInputEditText country;

    @BindView(R.id.et_businessname)
    @NotEmpty(message = "Enter Funeral Home Name")
    @Order(12)
    TextInputEditText et_businessname;

    @BindView(R.id.et_referalCode)
    @NotEmpty(message = "Enter Distributor Referral code")
    @Order(13)
    TextInputEditText et_referalCode;


    @BindView(R.id.right_tick)
    LottieAnimationView lavRightTick;

    @BindView(R.id.btn_create_account)
    Button btn_create_account;

    @BindView(R.id.tv_error_text_message)
    TextView tv_error_text_message;

    rightTickAnimator rightTickAnimator;

    /**
     * Last email result shown by the tick animation; it starts false.
     */
    boolean emailvalidated ;

    /**
     * Receives email rule results, which ValidationUtil posts to the main thread.
     */
    private PublishSubject<Boolean> animObservable = PublishSubject.create();

    public SignupValidation(View view, APIInterface apii) {

        // Must run before the list is built, because every bound field is null until then.
        unbinder = ButterKnife.bind(this, view);

        textInputEditTextArrayList = new ArrayList<>();
        textInputEditTextArrayList.add(first_name);
        textInputEditTextArrayList.add(last_name);
        textInputEditTextArrayList.add(et_email);
        textInputEditTextArrayList.add(et_password);
        textInputEditTextArrayList.add(confirm_password);
        textInputEditTextArrayList.add(et_mobile_no);
        textInputEditTextArrayList.add(address1);
        textInputEditTextArrayList.add(address2);
        textInputEditTextArrayList.add(pincode);
        textInputEditTextArrayList.add(city);
        textInputEditTextArrayList.add(country);
        textInputEditTextArrayList.add(et_businessname);
        textInputEditTextArrayList.add(et_referalCode);

        // IMMEDIATE mode stops at the first field that fails, so a failed run reports errors for
        // that field only.
        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);

        validationUtil = new ValidationUtil();

        // The rule adds a server lookup on top of the annotation checks and reports every outcome
        // to animObservable.
        QuickRule<EditText> rule = validationUtil.createEmailRule("This email is already registerd", 2, apii, animObservable);

        // put attaches the rule next to the field's annotations, so the email field is checked by
        // NotEmpty, Email and this rule.
        validator.put(et_email, rule);

        QuickRule<EditText> rule1 = validationUtil.createPhoneRule("This phone is already registered", 2, apii);
        validator.put(et_mobile_no, rule1);

        attachListenerForValidation();

        // The subscriber lambda reads this field only when an email result arrives, which happens
        // after a validation run, so creating it after the listeners are attached is enough.
        rightTickAnimator = new rightTickAnimator();
    }

    private void subcribetoAnimObseravle() {

        // Only changes get through the filter: starting from false, the results true, true, false
        // play the valid animation once and then the invalid one, while an initial false plays
        // nothing.
        animObservable.filter(sth -> sth != emailvalidated)
                .subscribe(flag -> {
                    if (flag) {
                        rightTickAnimator.validEmailTextFieldAnim(lavRightTick);
                        emailvalidated = true;
                    } else {
                        rightTickAnimator.nonvalidEmailTextFieldAnim(lavRightTick);
                        emailvalidated = false;
                    }

                });





    }

    public void attachListenerForValidation() {

        subcribetoAnimObseravle();
        // The tag true is what the tag checks in onValidationFailed look for on the referral
        // field.
        et_referalCode.setTag(true);

        for (TextInputEditText text : textInputEditTextArrayList) {

            // When a field gains focus, every field up to it is validated, so earlier fields that
            // were skipped show their errors as the user moves on.
            text.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    Log.d("FOCUS CHANGE CALL", "###################");
                    validator.validateTill(text, true);
                }

            });

            // skip(1) drops the event emitted on subscription, so setup triggers no run. debounce
            // waits 200 ms after the last keystroke, so typing "abc" quickly causes one run.
            // debounce emits on another scheduler, so observeOn returns to the main thread before
            // views are touched.
            RxTextView.beforeTextChangeEvents(text)
                    .skip(1)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sth -> {
                        tv_error_text_message.setVisibility(View.GONE);
                        Log.d("VALIDATION CALLED", "###################");

                        // The referral code is last in the order, so editing it validates the
                        // whole form; any other field validates up to itself.
                        if (text.equals(et_referalCode)) {
                            validator.validate(true);
                        } else {
                            validator.validateTill(text, true);
                        }

                    });

        }

        clickValidation();

    }

    public void clickValidation(){
        RxView.clicks(btn_create_account).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ignored -> {
                            // The last list entry is et_referalCode, so a click validates through
                            // every ordered field.
                            TextInputEditText text = textInputEditTextArrayList.get(textInputEditTextArrayList.size() - 1);
                            validator.validateTill(text , true);
                        }
                );

    }





    /**
     * Clears the marks on all fields before reporting true, since earlier failed runs may have
     * left errors behind.
     */
    @Override
    public void onValidationSucceeded() {

        for (TextInputEditText text : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(text);
        }


        validationObservable.onNext(true);

    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Reports false first, then clears every field so that only the views in this error list
        // end up marked.
        validationObservable.onNext(false);

        for (TextInputEditText text : textInputEditTextArrayList) {
            validationUtil.clearErrorFromField(text);
        }

        for (ValidationError error : errors) {
            View view = error.getView();
            // getCollatedErrorMessage joins the messages of every failed rule on this view, which
            // is why the custom rules return empty text for cases the annotations already report.
            String message = error.getCollatedErrorMessage(view.getContext());

            if (view instanceof TextInputEditText) {
                validationUtil.setErrortoField(((TextInputEditText) view), message);
                if (view.getTag() != null && (Boolean) view.getTag() == true) {
                    validationUtil.setErrortoField(((TextInputEditText) view), message + "");
                }

                if (!view.hasFocus()) {
                    validationUtil.setErrortoField(((TextInputEditText) view), message);
                }

                if (!view.hasFocus() && view.getTag() != null && (Boolean) view.getTag() == true) {
                    validationUtil.setErrortoField(((TextInputEditText) view), message + "");
                }

                if (view.equals(confirm_password) && !confirm_password.getText().toString().equals("")) {
                    validationUtil.setErrortoField(((TextInputEditText) view), message + "");
                }

            } else {
                // Errors on views that are not TextInputEditText fall back to a long toast.
                Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Returns the same subject instance on every call, so all callers share one stream of run
     * outcomes.
     */
    public PublishSubject<Boolean> getValidationObservable() {
        return validationObservable;
    }

    /**
     * Calling unbind on the returned binding clears the bound view fields; a second call throws.
     */
    public Unbinder getUnbinder() {
        return unbinder;
    }
}
