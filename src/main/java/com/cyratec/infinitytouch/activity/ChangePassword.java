/*
 * Lets the signed-in user change their password. On resume it subscribes to a form-validation
 * stream and to the submit button's clicks. A click while the form is valid fills a User with
 * account identifiers and both passwords and sends it through APIInterface.changePassword. The
 * response either opens a success dialog that closes the screen or shows the server's error text.
 * Subscriptions live in viewDisposabes, which onPause disposes and bindValidation recreates, so
 * bindValidation must run after every pause. The validator's bindings and the latest request are
 * released in onDestroy.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;
import com.cyratec.infinitytouch.validation.ChangePasswordValidation;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePassword extends BaseActivity {



    @BindView(R.id.et_old_password)
    TextInputEditText et_oldPassword;
    @BindView(R.id.et_new_password)
    TextInputEditText password;

    @BindView(R.id.et_retype_new_password)
    TextInputEditText confirm_password;

    @BindView(R.id.btn_create_account)
    Button submit;
    @BindView(R.id.tv_error_text_message)
    TextView tv_error_text_message;


    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    Unbinder unbinder;
    CompositeDisposable viewDisposabes;
    private Disposable changePasswordDisposable;
    APIInterface apiInterface;
    ChangePasswordValidation ChangePasswordValidation;
    /**
     * Last validity reported by ChangePasswordValidation; it starts false, so submit taps do
     * nothing until the stream first emits true.
     */
    boolean validated = false;
    /**
     * One User is reused as the request body for every submit; each valid tap sets ids and both
     * passwords on it before the call.
     */
    User loginUser;
    Util util = new Util();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind, or the toolbar and
        // bound views would not be found.
        setContentView(R.layout.activity_change_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar-backed bar installed just above, so it is not
        // null here.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
        viewDisposabes = new CompositeDisposable();
        // Binding happens after setContentView; rootView, used by util.setupUI below and later by
        // the validator, comes from this call.
        unbinder = ButterKnife.bind(this);
        loginUser = new User();
        // Built once and shared by the validator and every change-password request.
        apiInterface = getApiInterface();
        util.setupUI(rootView, this);
    }

    public void bindValidation(){
        // On every resume after the first, the field still points at the composite onPause
        // disposed, so a new one is needed here.
        if (viewDisposabes == null || viewDisposabes.isDisposed()) {
            viewDisposabes = new CompositeDisposable();
        }
        // The validator is created on the first resume only and kept across pauses; only its
        // observable is subscribed again.
        if (ChangePasswordValidation == null) {
            ChangePasswordValidation = new ChangePasswordValidation(rootView, apiInterface);
        }
        viewDisposabes.add(ChangePasswordValidation.getValidationObservable()
                .filter(isValid -> isValid != validated)
                .subscribe(isValid->{
                    if (isValid){
                        validated = true;
                    }else {
                        validated = false;
                    }
                }));

        // Clicks are observed on the main thread because the handler reads the EditTexts and the
        // request shows a progress dialog.
        viewDisposabes.add(RxView.clicks(submit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clicked ->{
                    // Taps while the form is invalid are dropped without any message.
                    if (validated){
                        // When checkIsFuneralHome() returns true, only the funeral home id is set;
                        // otherwise the dealer id and the app user's email are set.
                        if (checkIsFuneralHome())
                            loginUser.setFuneralHomeId(CyraTec.getUserDetails().getFuneralHomeId());
                        else {
                            loginUser.setDealerId(CyraTec.getUserDetails().getDealerId());
                            loginUser.setEmail(CyraTec.getAppUser().getEmail());
                        }
                        loginUser.setOldPassword(et_oldPassword.getText().toString());
                        loginUser.setNewPassword(password.getText().toString());
                        // Every valid tap starts a new request, and changePasswordDisposable then
                        // refers to the newest one.
                        newsetPassWord(apiInterface,loginUser);

                    }
                }));



    }

    /**
     * Delegates to createAPIInterface; onCreate calls this once and keeps the result in
     * apiInterface.
     */
    public APIInterface getApiInterface() {
        return createAPIInterface();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribing here instead of in onCreate pairs with the disposal in onPause, so clicks
        // are observed only while the screen is resumed.
        bindValidation();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Once disposed, this composite disposes anything added to it later. It is created again in
        // bindValidation on resume.
        if (viewDisposabes != null && ! viewDisposabes.isDisposed()) {
            viewDisposabes.dispose();
        }
    }

    /**
     * The validator exists only if the activity reached onResume at least once, hence the null
     * check.
     */
    private void unBindValidator() {
        if (ChangePasswordValidation != null && ChangePasswordValidation.getUnbinder() != null) {
            ChangePasswordValidation.getUnbinder().unbind();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBindValidator();
        // Only the most recent request's subscription is held, so that is the one cancelled.
        if (changePasswordDisposable != null && !changePasswordDisposable.isDisposed()) {
            changePasswordDisposable.dispose();
        }
    }

    public void newsetPassWord(APIInterface apiInterface, User spUser){

        Observable<UserResponse>changePasswordObservable = apiInterface.changePassword(spUser);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Changing ... ");
        progressDialog.show();
        changePasswordDisposable = changePasswordObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{
                    progressDialog.dismiss();
                    // An error code of 0 means success; any other value shows getErrorMsg under
                    // the form and logs it.
                    if (response.getError().getErrorData()==0){
                        ChangePasswordSuccessfulPopUp();
                        tv_error_text_message.setVisibility(View.INVISIBLE);
                    }
                    else{
                        tv_error_text_message.setVisibility(View.VISIBLE);
                        tv_error_text_message.setText(response.getError().getErrorMsg());
                        Log.d("SET NEW PASSWORD ERROR",response.getError().getErrorMsg());
                    }


                },throwable -> {
                    // The progress dialog is handed to ErrorUtil here because only the success
                    // handler above dismisses it.
                    ErrorUtil.handleRxError(throwable,progressDialog);
                });



    }

    public void ChangePasswordSuccessfulPopUp(){
        // Pressing OK finishes this activity and then dismisses the dialog.
        new MaterialDialog.Builder(this)
                .title(R.string.Title_success)
                .content(R.string.Password_Change_successful)
                .positiveText(R.string.okey)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog1, which) -> {
                    Intent i = new Intent(this, com.cyratec.infinitytouch.activity.Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    dialog1.dismiss();

                })
                .show();
    }





    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }






}
