/*
 * Runs a screen where the user types feedback, confirms it and posts it to the server. Tapping
 * submit runs checkFeedback, then confirmPost shows a confirmation dialog, and only its positive
 * button calls createRequest. createRequest fills the shared user object and calls sendFeedback,
 * which makes the API call off the main thread and handles the result on it. The progress dialog
 * is shown in createRequest and dismissed on success, on a server error and on a failed call. The
 * subscription is kept in a field so onDestroy can cancel a call that is still running.
 */
package com.cyratec.infinitytouch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.util.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.btn_feedback_submit)
    Button btn_submit;
    @BindView(R.id.tv_feedback_errorfield)
    TextView tv_errorField;

    /**
     * Status code sent with every feedback request to mark the posted record as feedback.
     */
    private static Integer STATUS_FEEDBACK = 10;
    private static String PROGRESS_DIALOG_MESSAGE = "Posting Request...";

    private ProgressDialog progressDialog;
    /**
     * One instance is reused for every submit, and createRequest overwrites its fields before each
     * call.
     */
    private User user;
    private APIInterface apiInterface;
    private Disposable feedbackDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyratec.infinitytouch.R.layout.activity_feedback);

        // Binding must come after setContentView, because the bound views only exist once the
        // layout is inflated; until then the annotated fields are null.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(com.cyratec.infinitytouch.R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(com.cyratec.infinitytouch.R.drawable.ic_back_button);

        // Runs after binding because initVariable configures et_feedback.
        initVariable();

        btn_submit.setOnClickListener(v-> {

            if(checkFeedback()){
                confirmPost(et_feedback.getText().toString());
            }

        });

        // Tapping the text field hides any validation message left from an earlier submit.
        et_feedback.setOnClickListener(l -> {
            disableError();
        });
    }

    private void initVariable(){

        user = new User();

        apiInterface = createAPIInterface();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(PROGRESS_DIALOG_MESSAGE);

        // Setting the raw input type to plain text without the multi-line flag lets the keyboard
        // show a Done action in place of a newline key.
        et_feedback.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_feedback.setRawInputType(InputType.TYPE_CLASS_TEXT);

    }

    private void createRequest(String bug){

        progressDialog.show();

        // When checkIsFuneralHome() returns true, the funeral home id of the signed-in user is
        // sent; otherwise the dealer id is sent.
        if(checkIsFuneralHome()){
            user.setFuneralHomeId(CyraTec.getUserDetails().getFuneralHomeId());
        }else{
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
        }
        user.setBug_details(bug);
        user.setStatus(STATUS_FEEDBACK);

        sendFeedback();

    }

    private void sendFeedback(){

        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the dialog and toast calls below touch the UI from the right thread.
        feedbackDisposable = apiInterface.sendFeedback(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An error code of 0 counts as success; any other value shows the server's
                    // error message as a toast and leaves the screen open.
                    if(response.getError().getErrorData() == 0){
                        popupPostSuccessful();
                        progressDialog.dismiss();
                    }else{
                        Toast.makeText(this,
                                response.getError().getErrorMsg(),
                                Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }, throwable -> {
                    // A failed call is logged, the dialog is closed and the user is told the
                    // feedback was not sent.
                    throwable.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(this,
                            "Feedback could not be sent. Please try again.",
                            Toast.LENGTH_SHORT).show();
                });

    }

    private boolean checkFeedback(){

        String feedback = et_feedback.getText().toString();

        // An empty field fails here with "Enter Feedback".
        if(feedback.equals("") || feedback.length() == 0){
            showError("Enter Feedback");
            return false;
        }

        // The text must hold at least one ASCII letter. For example, "123 !!" or "   " fails with
        // "Enter valid feedback", while "app 2 slow" passes.
        if(feedback.matches(".*[a-zA-Z]+.*")){
            disableError();
            return true;
        }else{
            showError("Enter valid feedback");
            return false;
        }
    }

    private void showError(String msg){
        // The soft keyboard is hidden before the message is shown.
        hideKeyboard();

        tv_errorField.setText(msg);
        tv_errorField.setVisibility(View.VISIBLE);
    }

    private void disableError(){
        tv_errorField.setVisibility(View.GONE);
    }

    private void hideKeyboard(){
        View focused = getCurrentFocus();
        // Nothing to hide the keyboard from when no view has focus
        if (focused == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a pending request keeps its callbacks from showing dialogs or toasts for an
        // activity that is already destroyed.
        if (feedbackDisposable != null && !feedbackDisposable.isDisposed()) {
            feedbackDisposable.dispose();
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The toolbar's back arrow behaves the same as the system back button.
        onBackPressed();
        return true;
    }

    private void confirmPost(String bug){
        new MaterialDialog.Builder(this)
                .title(R.string.popupTitle_confim)
                .content(R.string.popupMessage_confirmFeedback)
                .positiveText(R.string.popupPositiveButtonText_submit)
                .negativeText(R.string.popupNegativeButtonText_cancel)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // The request is built and sent only on confirmation; the cancel button just
                    // closes the dialog.
                    createRequest(bug);
                    dialog.dismiss();
                }).onNegative((dialog, which) -> dialog.dismiss()).show();
    }

    private void popupPostSuccessful(){
        new MaterialDialog.Builder(this)
                .title(R.string.popupTitle_success)
                .content(R.string.popupMessage_feedbackSuccessful)
                .positiveText(R.string.popupPositiveButtonText_okey)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    // Pressing OK on the success dialog closes the feedback screen.
                    finish();
                    dialog.dismiss();
                }).show();

    }


}
