/*
 * Shows the signed-in account's profile and lets the user log out. onCreate binds the views and
 * builds a User that carries either the funeral home id or the dealer id from
 * CyraTec.getUserDetails(). It passes that User to getProfileDetails, which picks the matching
 * endpoint, waits for the reply off the main thread and fills the text views from the first
 * record. The same checkIsFuneralHome() test chooses the request, the title text and which list of
 * the reply is read, so all three stay in step. Logout clears the stored preferences, the
 * "infinity" folder on external storage and the in-memory ids, then restarts at Home.
 */
package com.cyratec.infinitytouch.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.CustomLoadingDialog;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ProfileActivity extends BaseActivity {
    @BindView(R.id.btn_profile_logout)
    Button btn_profile_logout;

    @BindView(R.id.main_content)
    View rootView;

    @BindView(R.id.et_profile_businessname)
    TextView et_profile_businessname;

    @BindView(R.id.tv_dealerName)
    TextView tv_dealerName;

    @BindView(R.id.tv_email)
    TextView tv_email;

    /**
     * Bound to the view with id tvBtn_editProfile; onCreate sets its text to one of two
     * business-name title strings, depending on the account type.
     */
    @BindView(R.id.tvBtn_editProfile)
    TextView tv_busssinessNameTitle;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_addressLine1)
    TextView tv_addressLine1;

    @BindView(R.id.tv_addressLine2)
    TextView tv_addressLine2;

    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_zipCode)
    TextView tv_zipCode;

    @BindView(R.id.tv_registeredOn)
    TextView tv_registeredOn;

    Datamanger datamanger;


    APIInterface apiInterface;

    /**
     * Holds the request built by the latest getProfileDetails call; each call replaces it.
     */
    Observable<UserResponse> userResponseObservable = null;

    CompositeDisposable viewDisposabes;

    /**
     * Subscription of the profile request; onDestroy disposes it so the reply callback cannot
     * write to views of a finished activity.
     */
    private Disposable profileDisposable;

    Unbinder unbinder;

    CustomLoadingDialog customLoadingDialog;

    /**
     * Request body for the profile call; only one of its two ids is set, chosen by the account
     * type.
     */
    User user;

    UserResponse userResponseFromAPI;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile2);
        datamanger = new Datamanger(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);

        // Views are bound here, after setContentView and before the title text is set below;
        // before this call the bound fields are still null.
        unbinder = ButterKnife.bind(this);
        viewDisposabes = new CompositeDisposable();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        datamanger.getDealerId();
        customLoadingDialog = getLoadingDialog();
        user = new User();
        // A funeral home account sends only its funeral home id and any other account sends only
        // its dealer id; getProfileDetails repeats the same test to choose the endpoint.
        if (checkIsFuneralHome()){
            user.setFuneralHomeId(CyraTec.getUserDetails().getFuneralHomeId());
            tv_busssinessNameTitle.setText(getResources().getString(R.string.Business_Name));
        }else {
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
            tv_busssinessNameTitle.setText(getResources().getString(R.string.Business_Name_dealer));
        }

        getProfileDetails(user, apiInterface);

        btn_profile_logout.setOnClickListener(v -> {
            logoutPopup();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A disposed CompositeDisposable also disposes anything added to it later, so it would
        // need replacing before any reuse after a pause.
        if (viewDisposabes != null && !viewDisposabes.isDisposed()) {
            viewDisposabes.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the profile request if it is still pending, so a late reply never sets text on a
        // destroyed activity's views.
        if (profileDisposable != null && !profileDisposable.isDisposed()) {
            profileDisposable.dispose();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Asks for confirmation first; only Yes signs out, and Cancel just closes the dialog.
     */
    public void logoutPopup() {
        new MaterialDialog.Builder(this)
                .title(R.string.title_logout)
                .content(R.string.ask_logout)
                .positiveText("Yes")
                .negativeText("Cancel")
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        SharedPreferences.Editor editor = CyraTec.getSharedPreferences().edit();

                        editor.remove("funeralHomeId");
                        editor.remove("REGISTRATION STEP");
                        editor.remove("userName");
                        // clear() empties the whole preference store, including the three keys
                        // named above; commit() writes synchronously, so the values are gone
                        // before Home starts.
                        editor.clear();
                        editor.commit();


                        // Targets the "infinity" folder at the root of external storage;
                        // deleteRecursive removes nested files first, because File.delete removes
                        // a directory only when it is empty.
                        File tempFileDir = new File(
                                Environment.getExternalStorageDirectory().getAbsolutePath() + '/' +
                                        "infinity");
                        deleteDir(tempFileDir);
                        deleteRecursive(tempFileDir);

                        // The cached app user and the data manager also hold the ids, so they are
                        // nulled here alongside the stored preferences.
                        CyraTec.getAppUser().setFuneralHomeId(null);
                        CyraTec.getAppUser().setDealerId(null);
                        CyraTec.getDatamanger().setFuneralhomeId(null);
                        CyraTec.getDatamanger().setDealerId(null);
                        CyraTec.getDatamanger().logoutUser();
                        CyraTec.removeFuneralHome();
                        CyraTec.removeDealerDetails();
                        // CLEAR_TASK, which needs NEW_TASK, clears the whole task under the new
                        // Home, so Back leads to no signed-out screen.
                        Intent intent = new Intent(ProfileActivity.this, Home.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                        startActivity(intent);


                        dialog.dismiss();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Sends user to the funeral home or the dealer profile endpoint, keeps a progress dialog up
     * while it waits, and fills the views from the reply on the main thread.
     */
    public void getProfileDetails(User user, APIInterface apiInterface) {

        if (checkIsFuneralHome()) {
            userResponseObservable = apiInterface.getProfileDetail(user);
        } else {
            userResponseObservable = apiInterface.getDealerProfile(user);
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Details ... ");
        progressDialog.show();
        // The call runs on the io scheduler, and delay holds a successful reply for 800 ms on the
        // computation scheduler before it reaches the main thread. In RxJava 2 this delay overload
        // does not hold back errors; they go straight to ErrorUtil.
        profileDisposable = userResponseObservable.subscribeOn(Schedulers.io())
                .delay(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userListResponse -> {
                    progressDialog.dismiss();
                    // An error code of 0 means success; for any other code only the dialog closes,
                    // and the views keep their layout text.
                    if(userListResponse.getError().getErrorData()==0){
                        // Only element 0 is read. An empty or null list throws at the first
                        // get(0), the catch below logs it, and no field is filled.
                        try {

                            // Funeral home replies carry the record in getUserDetailsResponse()
                            // and dealer replies in getDealerList(), each with its own getter
                            // names.
                            if (checkIsFuneralHome()) {
                                et_profile_businessname.setText(userListResponse.getUserDetailsResponse().get(0).getBusinessname());
                                tv_addressLine1.setText(userListResponse.getUserDetailsResponse().get(0).getAddressline1());
                                tv_country.setText(userListResponse.getUserDetailsResponse().get(0).getCountry());
                                tv_city.setText(userListResponse.getUserDetailsResponse().get(0).getCity());
                                tv_zipCode.setText(userListResponse.getUserDetailsResponse().get(0).getZipcode());
                                tv_registeredOn.setText(CustomDate.getInstance().getConvertedDate(userListResponse.getUserDetailsResponse().get(0).getCreated()));
                                String dealerFirstName = userListResponse.getUserDetailsResponse().get(0).getFirstname();
                                String dealerLastName = userListResponse.getUserDetailsResponse().get(0).getLastname();
                                // String concatenation turns a null part into the text "null"; for
                                // example, first name "Ann" with no last name shows "Ann null".
                                tv_dealerName.setText(dealerFirstName + " " + dealerLastName);
                                tv_email.setText(userListResponse.getUserDetailsResponse().get(0).getEmail());
                                tv_phone.setText(userListResponse.getUserDetailsResponse().get(0).getPhone());
                                tv_state.setText(userListResponse.getUserDetailsResponse().get(0).getState());
                                tv_addressLine2.setText(userListResponse.getUserDetailsResponse().get(0).getAddressline2());
                            } else {
                                et_profile_businessname.setText(userListResponse.getDealerList().get(0).getBusinessName());
                                tv_addressLine1.setText(userListResponse.getDealerList().get(0).getAddressLine1());
                                tv_country.setText(userListResponse.getDealerList().get(0).getCountry());
                                tv_city.setText(userListResponse.getDealerList().get(0).getCity());
                                tv_zipCode.setText(userListResponse.getDealerList().get(0).getZipcode());
                                String dealerFirstName = userListResponse.getDealerList().get(0).getFirstName();
                                String dealerLastName = userListResponse.getDealerList().get(0).getLastName();
                                tv_dealerName.setText(dealerFirstName + " " + dealerLastName);
                                tv_email.setText(userListResponse.getDealerList().get(0).getEmail());
                                tv_phone.setText(userListResponse.getDealerList().get(0).getPhone());
                                tv_state.setText(userListResponse.getDealerList().get(0).getState());

                                String addressLine2 = userListResponse.getDealerList().get(0).getAddressLine2();
                                if (addressLine2 != null && !addressLine2.isEmpty() && !addressLine2.equals("null")){
                                    tv_addressLine2.setText(userListResponse.getDealerList().get(0).getAddressLine2());
                                }

                                String createdTimestamp = userListResponse.getDealerList().get(0).getCreatedTimestamp();
                                // The timestamp gets the same three checks; for example, the value
                                // "null" shows "Data not found" and never reaches CustomDate.
                                if (createdTimestamp != null && !createdTimestamp.isEmpty() && !createdTimestamp.equals("null")){
                                    tv_registeredOn.setText(CustomDate.getInstance().getConvertedDate(userListResponse.getDealerList().get(0).getCreatedTimestamp()));
                                }else {
                                    tv_registeredOn.setText("Data not found");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }, throwable -> ErrorUtil.handleRxError(throwable,progressDialog));

    }


    /**
     * Acts only when the path is a directory; File.delete succeeds on a directory only when it is
     * empty, and its false result is ignored here.
     */
    public static void deleteDir(File tempFileDir) {
        if (tempFileDir.isDirectory()) {
            tempFileDir.delete();
        }
    }

    /**
     * Depth-first: each child is deleted before its parent, so the directory is empty when its own
     * delete runs. listFiles returns null on an I/O error, and then the children are skipped. A
     * plain file or a missing path goes straight to delete(), whose result is ignored.
     */
    void deleteRecursive(File fileorDirectory) {
        if (fileorDirectory.isDirectory()) {
            File[] children = fileorDirectory.listFiles();
            if (children != null)
                for (File child : children)
                    deleteRecursive(child);
        }

        fileorDirectory.delete();
    }
}
