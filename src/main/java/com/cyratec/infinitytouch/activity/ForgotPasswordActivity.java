/*
 * Lets a user ask for a password reset by email. The email field is checked again 300 ms after
 * typing pauses, through a subscription made in onResume and disposed in onPause. Tapping the
 * button checks once more and, if the address passes, sends the User holding it through
 * APIInterface.forgotPassword on an IO thread. A success code opens ResetPasswordActivity with the
 * email as an extra and closes this screen; any other code shows the server's message on the
 * field.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;
import com.cyratec.infinitytouch.validation.ValidationUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgotPasswordActivity extends BaseActivity {


    @BindView(R.id.back_to_sign_in) TextView back_to_sign_in;
    @BindView(R.id.et_email) TextInputEditText et_Email;
    @BindView(R.id.btn_forgotPassword) Button btn_forgotPassword;
    @BindView(R.id.root_view) LinearLayout Main_view;
    /**
     * Holds the text-watching subscription; it is replaced on each onResume and disposed in
     * onPause, so no checks run while the screen is paused.
     */
    CompositeDisposable viewDisposabes;
    /**
     * Holds network calls and is cleared only in onDestroy, so a request keeps running across a
     * pause and its result can still navigate.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();
    /**
     * Only its email is set, and only by validate() on valid input; a later invalid entry leaves
     * the last valid address in place.
     */
    User userObjToRegister;

    Util util = new Util();
    boolean validated = false;
    ValidationUtil validationUtil;



    /**
     * Validation waits for 300 ms without a text change, so typing several characters quickly
     * triggers one check, not one per key.
     */
    private final int DEBOUNCE_TIME_MILLIS = 300;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        ButterKnife.bind(this);
        validationUtil = new ValidationUtil();
        userObjToRegister = new User();
        userObjToRegister = new User();

        // Finishing returns to whichever activity started this one.
        back_to_sign_in.setOnClickListener(v ->{
            finish();
        });


        btn_forgotPassword.setOnClickListener(v -> {

            // validate() runs again on tap so the current text is checked and copied before
            // sending.
            if (validate()){

                forgotPassword(userObjToRegister);

            }

        });


        //setup universal touch listener for removing keyboard of outer area touch
        util.setupUI(Main_view,this);
    }

    //Decision initiated when password reset token is send successfully
    private void sendResetToken(){

        openResetPassword();

    }

    /**
     * Opens ResetPasswordActivity without the email extra that the request path adds, then
     * finishes this screen.
     */
    private void openResetPassword(){

        Intent resetPwdIntent = new Intent(this,ResetPasswordActivity.class);
        startActivity(resetPwdIntent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindValidation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dispose stops the debounced checks; onResume builds a fresh container, because a
        // disposed composite cannot take new subscriptions.
        if(viewDisposabes != null && !viewDisposabes.isDisposed())
        {

            viewDisposabes.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // clear() disposes any request still in flight, so its callback cannot start an activity
        // or touch views after this one is destroyed.
        requestDisposables.clear();
        super.onDestroy();
    }

    private void bindValidation() {

        // keep the subscription so onPause can dispose it before onResume binds again
        viewDisposabes = new CompositeDisposable();
        // RxBinding emits the current text on subscribe, so with an empty field the error appears
        // about 300 ms after each resume. debounce emits on a background scheduler, which is why
        // observeOn moves work to the main thread before the field is touched.
        viewDisposabes.add(RxTextView.textChanges(et_Email)
                .debounce(DEBOUNCE_TIME_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {

                    validate();

                }));


    }

    private boolean validate(){

        // An empty field fails the length check before isValidEmail runs. A passing value is
        // copied into the user and its error cleared; a failing one sets the error text and
        // returns false.
        if (et_Email.length() > 0 && validationUtil.isValidEmail(et_Email.getText())){
            validated = true;

            // Any exception here is printed and swallowed, and validated stays true.
            try {

                userObjToRegister.setEmail(et_Email.getText().toString());
                Util util = new Util();
                util.clearErrorFromField(et_Email);


            }catch (Exception e){e.printStackTrace();}

        }else {

            validated = false;
            Util util = new Util();
            util.setErrortoField(et_Email,"Please enter a valid Email Id");

        }


        return validated;

    }

    private void forgotPassword(User user)
    {

        // Only builds the request; nothing is sent until the subscribe below.
        Observable<UserResponse> forgotPassword = APIClient.getClient()
                .create(APIInterface.class)
                .forgotPassword(user);
        // The dialog goes to the error handler on failure and is dismissed first thing on any
        // response.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing Request");
        progressDialog.show();

        requestDisposables.add(forgotPassword.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((response)->{
                    progressDialog.dismiss();
                    // An errorData of 0 is treated as success. The extra reads the field's text at
                    // response time, which is the submitted email unless the user edited it while
                    // waiting.
                    if(response.getError().getErrorData()==0) {
                        Intent intent = new Intent(ForgotPasswordActivity.this,ResetPasswordActivity.class);
                        intent.putExtra("email",et_Email.getText().toString());
                        startActivity(intent);
                        finish();

                    }
                    else {
                        validationUtil.setErrortoField(et_Email,response.getError().getErrorMsg());
                        Log.d("SET NEW PASSWORD ERROR",response.getError().getErrorMsg());
                    }

                },(error)-> ErrorUtil.handleRxError(error,progressDialog)));


    }


}
