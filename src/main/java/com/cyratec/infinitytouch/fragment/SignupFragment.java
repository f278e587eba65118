/*
 * Collects a new account's details on one page of a ViewPager, checks them, and sends them to the
 * registration API. onCreateView inflates and binds the form and fills the state spinner. onResume
 * builds the API interface and then calls bindValidation, which subscribes to the SignupValidation
 * stream and to clicks on the create-account button. onPause disposes those subscriptions, so the
 * next resume makes fresh ones. A click passes through clickValidation, then the validator's last
 * result held in validated, then the terms and state checks, and only then is the User filled and
 * sent by signupUser. activeClicks and inactiveClicks turn the three clickable controls off while
 * the browser or a request is pending, and back on when it returns.
 */
package com.cyratec.infinitytouch.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.Home;
import com.cyratec.infinitytouch.animation.rightTickAnimator;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseFragment;
import com.cyratec.infinitytouch.constants.MyConstant;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.util.CustomToast;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.Util;
import com.cyratec.infinitytouch.validation.SignupValidation;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignupFragment extends BaseFragment {
    /**
     * Static and replaced on every getInstance call, so it holds the latest pager passed in.
     */
    private static ViewPager viewpager;
    @BindView(R.id.et_first_name)
    TextInputEditText first_name;
    @BindView(R.id.et_user_last_name)
    TextInputEditText last_name;
    @BindView(R.id.et_email)
    TextInputEditText et_email;
    @BindView(R.id.et_password)
    TextInputEditText et_password;
    @BindView(R.id.et_confirm_password)
    TextInputEditText confirm_password;
    @BindView(R.id.et_mobile_no)
    TextInputEditText et_mobile_no;


    /**
     * Root of the form: util.setupUI is applied to it, and the SignupValidation is built on it.
     */
    @BindView(R.id.scrollView)
    View rootView;

    @BindView(R.id.term_and_condition)
    TextView term_and_condition;
    @BindView(R.id.click_here)
    TextView click_here;
    @BindView(R.id.btn_create_account)
    Button btn_create_account;
    @BindView(R.id.checkbox_term_and_condition)
    CheckBox checkbox_term_and_condition;
    @BindView(R.id.linearLayout2)
    View view;
    /**
     * Plays the valid or not-valid animation each time the validator's result changes.
     */
    @BindView(R.id.right_tick)
    LottieAnimationView lavRightTick;

    @BindView(R.id.et_address1)
    TextInputEditText address1;

    @BindView(R.id.et_address2)
    TextInputEditText address2;


    @BindView(R.id.et_pincode)
    TextInputEditText pincode;


    @BindView(R.id.et_city)
    TextInputEditText city;

    @BindView(R.id.et_Country)
    TextInputEditText Country;

    @BindView(R.id.et_businessname)
    TextInputEditText et_businessname;

    /**
     * Required: an empty referral code fails clickValidation just as the other text fields do.
     */
    @BindView(R.id.et_referalCode)
    TextInputEditText et_referralCode;


    /**
     * Shared message line: clickValidation clears it and writes the terms message into it, and
     * toggling the checkbox hides it.
     */
    @BindView(R.id.tv_error_text_message)
    TextView tv_error_text_message;


    /**
     * Position 0 counts as no state chosen; checkSpinnerItem rejects it.
     */
    @BindView(R.id.spinner_state)
    Spinner stateList;

    @BindView(R.id.input_layout_first_name)
    TextInputLayout layout_firstName;

    @BindView(R.id.input_layout_last_name)
    TextInputLayout layout_lastName;

    @BindView(R.id.input_layout_email)
    TextInputLayout layout_email;

    @BindView(R.id.input_layout_password)
    TextInputLayout layout_password;

    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout layout_confirmPassword;

    @BindView(R.id.input_layout_phone)
    TextInputLayout layout_phone;

    @BindView(R.id.input_layout_address1)
    TextInputLayout layout_address1;

    @BindView(R.id.input_layout_address2)
    TextInputLayout layout_address2;

    @BindView(R.id.input_layout_businessname)
    TextInputLayout layout_businessName;

    @BindView(R.id.input_layout_zipcode)
    TextInputLayout layout_zipCode;

    @BindView(R.id.input_layout_city)
    TextInputLayout layout_city;

    @BindView(R.id.input_layout_referalCode)
    TextInputLayout input_layout_referalCode;

    /**
     * A plain TextView rather than an input layout, so the state error is shown by making it
     * visible and is hidden again when an item is selected.
     */
    @BindView(R.id.tv_errorField_state)
    TextView errorLayout_state;




    View parentView;
    Unbinder unbinder;
    ArrayAdapter<String> adapter;
    APIInterface apiInterface;
    /**
     * Built by the first bindValidation and dropped by unBindValidator; while it is null, the next
     * bindValidation creates a new one on the current rootView.
     */
    SignupValidation SignupActivityValidation;
    com.cyratec.infinitytouch.animation.rightTickAnimator rightTickAnimator;
    private static final String dealertype = "0";

    /**
     * Holds the subscriptions made by bindValidation; onPause disposes it, and the next
     * bindValidation replaces it.
     */
    CompositeDisposable viewDisposabes;
    Util util = new Util();
    /**
     * A single User object reused across attempts; each submit overwrites its fields before
     * sending it.
     */
    User userObjToRegister;
    List<String> list_state;


    private static SignupFragment single_instance;
    List<String> states = new ArrayList<String>();


    /**
     * Returns one shared fragment for the whole process. Each call stores the pager passed in.
     */
    public static SignupFragment getInstance(ViewPager view) {
        if (single_instance == null) {
            single_instance = new SignupFragment();
        }
        viewpager = view;
        return single_instance;
    }

    @Override
    public void initField() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        parentView = inflater.inflate(R.layout.fragment_signup, container, false);
        // Assigns every @BindView field; the listeners and activeClicks below need the views, so
        // they come after this line.
        unbinder = ButterKnife.bind(this, parentView);

        activeClicks();

        // Moves the pager to page 0, the same page the success dialog returns to.
        click_here.setOnClickListener(view -> viewpager.setCurrentItem(0));
        // Clicks are disabled before the browser opens. Only activeClicks turns them back on,
        // through onResume, the signup callbacks, the success dialog or clearData.
        term_and_condition.setOnClickListener(view -> {
            inactiveClicks();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://app.example/terms_condition.html"));
            getLifecycleActivity().startActivity(intent);
        });

        btn_create_account.setOnClickListener(view -> {

        });

        // Entries come from R.array.states; clearData sets this same adapter again to reset the
        // selection.
        adapter = new ArrayAdapter<String>(getLifecycleActivity(),
                android.R.layout.simple_spinner_item, Arrays.asList(getResources().getStringArray(R.array.states)));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateList.setAdapter(adapter);

        viewDisposabes = new CompositeDisposable();
        // The cast requires the host activity to be Home; any other host throws ClassCastException
        // here.
        util.setupUI(rootView, ((Home) getLifecycleActivity()));
        rightTickAnimator = new rightTickAnimator();
        userObjToRegister = new User();


        stateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Hides the state error on any selection, including position 0, which
                // checkSpinnerItem still rejects on the next submit.
                errorLayout_state.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        checkbox_term_and_condition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking and unchecking both hide the message; clickValidation shows it again on
                // the next failed submit.
                tv_error_text_message.setVisibility(View.GONE);
            }
        });
        return parentView;
    }

    /**
     * Last validator result that reached the subscriber in bindValidation; starts false.
     */
    boolean validated = false;
    /**
     * Result of the most recent check inside clickValidation; it is not read anywhere else.
     */
    Boolean validation = false;

    /**
     * Called on every resume, which builds new subscriptions; the validator is built only when
     * there is none, and onDestroy unbinds it.
     * apiInterface must already be set, which is why onResume calls getApiInterface first.
     */
    public void bindValidation() {
        // onPause leaves a disposed container, and anything added to that would be disposed at
        // once, so a new one is made first.
        if (viewDisposabes == null || viewDisposabes.isDisposed())
            viewDisposabes = new CompositeDisposable();
        if (SignupActivityValidation == null)
            SignupActivityValidation = new SignupValidation(rootView, apiInterface);
        // The filter passes only values that differ from validated, so each animation plays once
        // per change. With validated false, a first false is dropped, and a later true plays the
        // valid animation and sets validated to true.
        viewDisposabes.add(SignupActivityValidation.getValidationObservable()
                .filter(aBoolean -> aBoolean != validated)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        rightTickAnimator.validEmailTextFieldAnim(lavRightTick);
                        validated = true;
                    } else {
                        validated = false;
                        rightTickAnimator.nonvalidEmailTextFieldAnim(lavRightTick);

                    }
                }));


        // The click subscription is added to the same container, so onPause stops it and the next
        // resume subscribes again.
        viewDisposabes.add(RxView.clicks(btn_create_account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    // The gates run in order: all fields filled, then the validator's last result
                    // true, then the terms box and a chosen state. If validated is false, the
                    // click does nothing further and shows no message.
                    if(clickValidation()) {

                        if (validated) {
                            tv_error_text_message.setVisibility(View.INVISIBLE);
                            if (isTermsAndCoditionChecked() && checkSpinnerItem()) {

                                userObjToRegister.setFirstname(first_name.getText().toString());
                                userObjToRegister.setLastname(last_name.getText().toString());
                                userObjToRegister.setEmail(et_email.getText().toString());
                                userObjToRegister.setPassword(et_password.getText().toString());
                                userObjToRegister.setAddressline1(address1.getText().toString());
                                userObjToRegister.setAddressline2(address2.getText().toString());
                                userObjToRegister.setPhone(et_mobile_no.getText().toString());
                                userObjToRegister.setCity(city.getText().toString());
                                // Repeats the check of the enclosing if, which has already passed
                                // during this same click.
                                if (checkSpinnerItem())
                                    userObjToRegister.setState(stateList.getSelectedItem().toString());
                                userObjToRegister.setZipcode(pincode.getText().toString());
                                userObjToRegister.setBusinessname(et_businessname.getText().toString());
                                // The country comes from MyConstant.SELECTED_COUNTRY, not from the
                                // Country text field.
                                userObjToRegister.setCountry(MyConstant.SELECTED_COUNTRY);

                                userObjToRegister.setReferalCode(et_referralCode.getText().toString());
                                signupUser(apiInterface, userObjToRegister);


                                // signupUser only schedules the request, and its callbacks are
                                // delivered later on the main thread, after this line has disabled
                                // the clicks. Their activeClicks calls are what turn the clicks
                                // back on.
                                inactiveClicks();
                            }

                        }
                    }else{
                        tv_error_text_message.setVisibility(View.VISIBLE);

                    }
                }));
    }

    // Creating our api instances
    public APIInterface getApiInterface() {
        return createAPIInterface();
    }

    private APIInterface createAPIInterface() {
        // Created once per fragment instance and reused by every later resume and submit.
        if (apiInterface == null) {
            apiInterface = APIClient.getClient().create(APIInterface.class);
        }

        return apiInterface;
    }

    @Override
    public void setupOnclick() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, before the API interface and the validator are set up.
        CyraTec.getDatamanger().setDomainName(WebConstants.DOMAIN_NAME_FUNERAL_HOME);

        getApiInterface();
        bindValidation();
        // Turns the clicks back on if they were switched off when the terms page was opened.
        activeClicks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the validator so that a later view of this shared instance gets one built on the
        // new rootView.
        unBindValidator();

    }

    @Override
    public void onPause() {
        super.onPause();
        // A disposed CompositeDisposable disposes anything added to it later, so bindValidation
        // creates a new one on resume.
        if (viewDisposabes != null)
            if (!viewDisposabes.isDisposed()) {
                viewDisposabes.dispose();
            }

    }

    //Unbinding our validator
    private void unBindValidator() {
        if (SignupActivityValidation != null && SignupActivityValidation.getUnbinder() != null)
            SignupActivityValidation.getUnbinder().unbind();
        // Clearing the reference is what lets bindValidation build a new validator later.
        SignupActivityValidation = null;
    }


    public void signupUser(APIInterface apiInterface, User userObj) {

        // The request runs on the io scheduler and its result arrives on the main thread, where
        // views can be touched. This subscription is not added to viewDisposabes, so onPause does
        // not cancel it.
        apiInterface.userRegistration(userObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {   //NEXT
                            // An error data value of 0 means success; any other value shows the
                            // server's message in a Toast followed by a generic CustomToast.
                            if (response.getError().getErrorData().intValue() == 0) {
                                activeClicks();
                                registereddSuccessfulPopUp();


                            } else {

                                Toast.makeText(getLifecycleActivity(), response.getError().getErrorMsg(), Toast.LENGTH_LONG).show();
                                new CustomToast(CyraTec.getCurrentActivity(), CyraTec.getCurrentActivity(), "Server Error", false).show();
                                activeClicks();
                            }


                        },
                        throwable -> {  //ERROR

                            // Hands the failure to ErrorUtil with a null second argument, then
                            // re-enables the clicks so the form stays usable after an error.
                            ErrorUtil.handleRxError(throwable, null);
                            activeClicks();
                        });
    }


    /*
     * Open Dialog for "User Registered Successfully"*
     */

    public void registereddSuccessfulPopUp() {
        // The dialog cannot be cancelled by the back key or by an outside touch, so the positive
        // button is the only way to close it.
        new MaterialDialog.Builder(getLifecycleActivity())
                .title(R.string.Title_success)
                .content(R.string.User_Registered_successfully)
                .cancelable(false)
                .canceledOnTouchOutside(false)

                .positiveText(R.string.Go_to_Sign_in)
                .positiveColor(ContextCompat.getColor(getLifecycleActivity(), R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // Clears the form and moves to page 0 before dismissing; clearData already
                    // calls activeClicks, so the next line repeats it.
                    clearData();
                    activeClicks();
                    viewpager.setCurrentItem(0);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Reports whether the box is checked and hides the shared message when it is; it never shows
     * the message itself, which is left to clickValidation.
     */
    private boolean isTermsAndCoditionChecked() {
        boolean isChecked = false;
        if (checkbox_term_and_condition.isChecked()) {
            tv_error_text_message.setVisibility(View.INVISIBLE);
            isChecked = true;
        }
        return isChecked;
    }


    /**
     * Turns on the three controls that inactiveClicks turns off; calling it while they are already
     * on changes nothing.
     */
    private void activeClicks() {
        term_and_condition.setClickable(true);
        btn_create_account.setClickable(true);
        click_here.setClickable(true);
    }

    /**
     * Views that are not clickable ignore taps, so no second request or browser launch can start
     * from these controls while they are off.
     */
    private void inactiveClicks() {
        term_and_condition.setClickable(false);
        btn_create_account.setClickable(false);
        click_here.setClickable(false);

    }

    /**
     * Position 0 counts as no choice and also shows a short Toast, so each call made with nothing
     * chosen shows the Toast again.
     */
    private boolean checkSpinnerItem() {
        boolean isSelected = false;
        if (stateList.getSelectedItemPosition() != 0) {
            isSelected = true;
        } else {
            Toast.makeText(getLifecycleActivity(), "Please select a State", Toast.LENGTH_SHORT).show();
        }
        return isSelected;
    }


    private void clearData() {
        first_name.setText("");
        last_name.setText("");
        et_email.setText("");
        et_password.setText("");
        confirm_password.setText("");
        address1.setText("");
        address2.setText("");
        et_mobile_no.setText("");
        city.setText("");
        // Setting the adapter again puts the spinner back on position 0, the position
        // checkSpinnerItem treats as unselected.
        stateList.setAdapter(adapter);
        pincode.setText("");
        et_businessname.setText("");
        et_referralCode.setText("");

        // Unchecking fires the checkbox listener, which hides the shared message.
        checkbox_term_and_condition.setChecked(false);
        activeClicks();

    }

    /**
     * Checks thirteen required inputs in a fixed order and counts the ones that pass in
     * conditionMet. A failing check sets its error but does not stop the scan, so all the errors
     * appear together; address2 is not checked.
     */
    private boolean clickValidation() {

        boolean isValid = false;
        validation = false;
        int conditionMet = 0;

        // Clears the shared message first, so only the terms check below can leave text in it.
        tv_error_text_message.setVisibility(View.INVISIBLE);
        tv_error_text_message.setText("");

        if (first_name.getText().toString().equals("")) {
            layout_firstName.setError("Enter First Name");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }

        if (last_name.getText().toString().equals("")) {
            layout_lastName.setError("Enter Last Name");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }

        if (et_email.getText().toString().equals("")) {
            layout_email.setError("Enter Email");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (et_password.getText().toString().equals("")) {
            layout_password.setError("Enter Password");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (confirm_password.getText().toString().equals("")) {
            layout_confirmPassword.setError("Re-enter Password");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (et_mobile_no.getText().toString().equals("")) {
            layout_phone.setError("Enter Mobile No");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (address1.getText().toString().equals("")) {
            layout_address1.setError("Enter Address");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (city.getText().toString().equals("")) {
            layout_city.setError("Enter City");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (pincode.getText().toString().equals("")) {
            layout_zipCode.setError("Enter ZipCode");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (et_businessname.getText().toString().equals("")) {
            layout_businessName.setError("Enter Funeral Home Name");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        // checkSpinnerItem shows its own Toast when nothing is chosen, in addition to the error
        // set below.
        if (checkSpinnerItem()) {
            validation = true;
            conditionMet++;
        } else {
            validation = false;
            errorLayout_state.setError("Select State");
            errorLayout_state.setVisibility(View.VISIBLE);


        }
        if (et_referralCode.getText().toString().equals("")) {
            input_layout_referalCode.setError("Enter Distributor Referral code");
            validation = false;
        } else {
            validation = true;
            conditionMet++;
        }
        if (isTermsAndCoditionChecked()) {
            tv_error_text_message.setVisibility(View.INVISIBLE);
            validation = true;
            conditionMet++;
        } else {
            tv_error_text_message.setText("Accept Terms and Condition");
            tv_error_text_message.setVisibility(View.VISIBLE);
            validation = false;
        }

        // All 13 checks must pass
        if (conditionMet == 13) {
            // validation holds only the result of the terms check, the last one run, so the count
            // decides. With every field filled except the referral code, conditionMet is 12 and
            // the method returns false even though validation ends true.
            if (validation) {
                isValid = true;
            }
        }

        return isValid;

    }
}
