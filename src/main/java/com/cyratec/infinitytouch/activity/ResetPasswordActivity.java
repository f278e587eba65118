/*
 * Lets a user set a new password with a reset token, for the email passed in the launching
 * intent's "email" extra. onResume subscribes to form validation and to button clicks, and onPause
 * disposes both, so they are rebuilt on every resume. A click sends the email, token and new
 * password only while the last validation result was true. A success reply shows a dialog that
 * returns to Home, and a failure shows the server's message under the form.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.cyratec.infinitytouch.validation.ResetPasswordValidation;
import com.jakewharton.rxbinding2.view.RxView;
import com.mobsandgeeks.saripaar.Validator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_resetPassword)
    Button btn_resetPassword;

    @BindView(R.id.et_reset_token)
    TextInputEditText et_token;

    @BindView(R.id.et_new_password)
    TextInputEditText password;

    @BindView(R.id.et_retype_new_password)
    TextInputEditText confirm_password;

    @BindView(R.id.tv_error_text_message)
    TextView tv_error_text_message;

    @BindView(R.id.root_view)
    View rootView;

    String email;

    Util util = new Util();

    Unbinder unbinder;

    APIInterface apiInterface;

    User loginUser;

    /**
     * Last result from the validation stream, read on each click; it stays false until validation
     * first reports true.
     */
    boolean validated = false;

    CompositeDisposable viewDisposabes;

    private Disposable resetPasswordDisposable;

    Validator validator;

    ResetPasswordValidation resetPasswordValidation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        unbinder = ButterKnife.bind(this);
        viewDisposabes = new CompositeDisposable();
        loginUser = new User();
        // Creates the API service before bindValidation runs, because bindValidation passes the
        // field, not this getter, to ResetPasswordValidation.
        getApiInterface();
        // The email comes from the launching intent; it is null when the extra is absent and is
        // sent as it is.
        email = getIntent().getStringExtra("email");

        util.setupUI(rootView,ResetPasswordActivity.this);

    }

    /**
     * Creates the service on the first call and returns the same instance afterwards.
     */
    public APIInterface getApiInterface() {
        if (apiInterface == null) {
            apiInterface = APIClient
                    .getClient()
                    .create(APIInterface.class);
        }

        return apiInterface;
    }

    public void bindValidation() {
        // onPause disposes the composite, and a disposed CompositeDisposable disposes anything
        // added to it at once, so each resume needs a fresh one.
        if (viewDisposabes == null || viewDisposabes.isDisposed())
            viewDisposabes = new CompositeDisposable();
        // The validation helper is built once and reused across resumes; only its subscriptions
        // are renewed.
        if (resetPasswordValidation == null)
            resetPasswordValidation = new ResetPasswordValidation(rootView, apiInterface);
        viewDisposabes.add(resetPasswordValidation.getValidationObservable()
                .filter(success -> success != validated)
                .subscribe(success -> {
                    if (success)
                        validated = true;
                    else validated = false;
                }));

        viewDisposabes.add(RxView.clicks(btn_resetPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Clicks while the form is invalid are dropped silently; only the new password
                    // field is sent, not the retyped one.
                    if (validated) {
                        loginUser.setEmail(email);
                        loginUser.setSecure_token(et_token.getText().toString());
                        loginUser.setNewPassword(password.getText().toString());
                        userResetPassWord(apiInterface, loginUser);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindValidation();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewDisposabes != null && !viewDisposabes.isDisposed())
            viewDisposabes.dispose();
    }

    /**
     * Releases the validation helper's own view bindings; it does nothing if onResume never
     * created the helper.
     */
    private void unBindValidator() {
        if (resetPasswordValidation != null) {
            if (resetPasswordValidation.getUnbinder() != null) {
                resetPasswordValidation.getUnbinder().unbind();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBindValidator();
        // Disposing cancels a pending reset request, so its callback never touches the views after
        // destruction.
        if (resetPasswordDisposable != null && !resetPasswordDisposable.isDisposed()) {
            resetPasswordDisposable.dispose();
        }
    }

    private void resetPassword() {
        openLoginActivity();
    }

    /**
     * CLEAR_TOP brings an existing Home to the front and removes the activities above it; finish()
     * removes this screen even when Home was not in the stack.
     */
    private void openLoginActivity() {
        Intent intent = new Intent(ResetPasswordActivity.this, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void userResetPassWord(APIInterface apiInterface, User user) {

        Observable<UserResponse> userObservable = apiInterface.resetPassword(user);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing Request");
        progressDialog.show();

        resetPasswordDisposable = userObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userListResponse -> {
                    progressDialog.dismiss();
                    // Error code 0 means success. Any other code shows getErrorMsg() in the error
                    // text and leaves the user on the form to try again.
                    if (userListResponse.getError().getErrorData() == 0) {

                        ChangePasswordSuccessfulPopUp();
                        tv_error_text_message.setVisibility(View.INVISIBLE);

                    } else {
                        tv_error_text_message.setVisibility(View.VISIBLE);
                        tv_error_text_message.setText(userListResponse.getError().getErrorMsg());
                    }
                }, throwable -> ErrorUtil.handleRxError(throwable,progressDialog));
    }

    /**
     * Success dialog; its OK button performs the same Home navigation as openLoginActivity.
     */
    public void ChangePasswordSuccessfulPopUp() {
        new MaterialDialog.Builder(this)
                .title(R.string.Title_success)
                .content(R.string.Password_Change_successful)
                .positiveText(R.string.okey)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(ResetPasswordActivity.this, Home.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();

                    }
                }).show();

    }
}
