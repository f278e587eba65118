/*
 * Shows the email and password sign-in screen and drives login from it. bindValidation ties a
 * SigninValidation stream to the validated flag, and the login button calls loginUser only while
 * that flag is true; these subscriptions are dropped in onPause and rebuilt in onResume. A
 * successful server reply stores the user and picks the funeral-home or dealer role in
 * setUserType. That step also writes account details to Room off the main thread and opens
 * Dashboard after resetting local folders. A non-zero error code is shown on the password field,
 * and a failed request shows a network toast.
 */
package com.cyratec.infinitytouch.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.ForgotPasswordActivity;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseFragment;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.firebase.InfinityFirebaseMessagingService;
import com.cyratec.infinitytouch.model.pojo.OAuthTokenResponse;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.dao.UserDao;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.DealerDetail;
import com.cyratec.infinitytouch.room.entity.UserDetail;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.OAuthUtils;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;
import com.cyratec.infinitytouch.validation.SigninValidation;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Fragment for Login display
 *
 */
public class SigninFragment extends BaseFragment {
    @BindView(R.id.et_email)
    TextInputEditText email;

    @BindView(R.id.et_password)
    TextInputEditText password;

    @BindView(R.id.forgotPass)
    TextView forgotPass;

    @BindView(R.id.input_layout_password)
    TextInputLayout layout_password;

    @BindView(R.id.input_layout_email)
    TextInputLayout layout_email;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.root_view)
    View rootView;
    /**
     * Shared by getInstance; onDestroy clears it only while it still refers to the instance being
     * destroyed.
     */
    private static SigninFragment single_instance = null;

    
    /**
     * Rebuilt on every bindValidation call; unBindValidator releases its view bindings on destroy.
     */
    SigninValidation SignInActivityValidation;
    View parentView;
    /**
     * Last validity value taken from the validation stream; the click handler reads it to decide
     * whether a click sends a login request.
     */
    boolean validated = false;
    User loginUser;
    APIInterface apiInterface;
    Datamanger datamanger;
    Unbinder unbinder;
    /**
     * Holds the validation and click subscriptions so both can be disposed together, on pause or
     * at the start of the next bindValidation.
     */
    CompositeDisposable viewDisposabes;
    /**
     * Created and labelled in onCreateView; the Firebase sign-in and registration callbacks
     * dismiss it.
     */
    private ProgressDialog progressDialogUserInfo;
    private FirebaseAuth firebaseAuth;
    boolean login_btn_active;
    Util util=new Util();
    private final int DEBOUNCE_TIME_MILLIS = 100;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Raised by onClickValidation once per passing check.
     */
    int validationCount=0;

    /**
     * Lazily creates one shared fragment and hands back that same instance until it is destroyed.
     */
    public static SigninFragment getInstance() {
        if (single_instance == null)
            single_instance = new SigninFragment();

        return single_instance;

    }

    @Override
    public void initField() {

    }   

    @Override
    public void setupOnclick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_signin, container, false);
        ButterKnife.bind(this, viewRoot);
        // The view returned to the framework is this second inflation, and unbinder keeps its
        // ButterKnife binding.
        parentView = inflater.inflate(R.layout.fragment_signin, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        datamanger = new Datamanger(getLifecycleActivity().getApplicationContext());
        firebaseAuth = FirebaseAuth.getInstance();
        progressDialogUserInfo = new ProgressDialog(getLifecycleActivity());
        progressDialogUserInfo.setMessage("Getting info....");
       
        // This runs before onResume has created apiInterface, so on a first creation the validator
        // gets whatever the field holds then; onResume rebinds after getApiInterface.
        bindValidation();       
        loginUser = new User();
        forgotPass.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view1) {
                openForgotPassword();
            }
        });

        return parentView;
    }
    // Go straight to the dashboard
    private void signInUser() {
        openDashboard();
    }

    private void openForgotPassword() {
        Intent signInActivity = new Intent(getLifecycleActivity(), ForgotPasswordActivity.class);
        startActivity(signInActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the validator's bindings before the singleton reference is cleared.
        unBindValidator();
        // The identity check keeps a newer instance from getInstance from being dropped when an
        // older one is destroyed.
        if (single_instance == this)
            single_instance = null;
    }

    private void unBindValidator() {
        if (SignInActivityValidation != null && SignInActivityValidation.getUnbinder() != null) {
            SignInActivityValidation.getUnbinder().unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the click and validation subscriptions while the fragment is not in the
        // foreground; onResume creates fresh ones.
        if (viewDisposabes != null && (!viewDisposabes.isDisposed()))
            viewDisposabes.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the domain to the funeral-home one on every resume; setUserType may switch it to
        // the dealer domain after a successful login.
        CyraTec.getDatamanger().setDomainName(WebConstants.DOMAIN_NAME_FUNERAL_HOME);
        // Must run before bindValidation so the validator, and later loginUser, get a non-null
        // interface.
        getApiInterface();
        bindValidation();
    }
    /**
     * Validate the user input for loginfragment
     *
     */
    @SuppressLint("CheckResult")
    public void bindValidation() {
        // Disposing the previous set first keeps repeated calls, from onCreateView and each
        // onResume, from stacking click handlers that would each send a login.
        if (viewDisposabes != null && (!viewDisposabes.isDisposed()))
            viewDisposabes.dispose();
        viewDisposabes = new CompositeDisposable();
        SignInActivityValidation = new SigninValidation(rootView, apiInterface);
        // The filter passes only values that differ from the current flag, so a run of true, true,
        // false reaches the subscriber twice.
        viewDisposabes.add(SignInActivityValidation.getValidationObservable().filter(valid -> valid != validated)
                .subscribe(valid -> {
                    if (valid) {
                        validated = true;
                    } else {
                        validated = false;
                    }
                }));


        // Clicks are handled on the main thread; a click while validated is false does nothing and
        // shows no error.
        viewDisposabes.add(RxView.clicks(btn_login)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    if (validated) {
                        // The same User object is overwritten on every click.
                        loginUser.setEmail(email.getText().toString());
                        loginUser.setPassword(password.getText().toString());
                        loginUser(loginUser);
                    }
                }));

    }
    /**
     * Returns the API interface, creating it on first use
     *
     */
    public APIInterface getApiInterface() {
        return createAPIInterface();
    }

    private APIInterface createAPIInterface() {
        // Built once from APIClient's client; every later call returns the cached instance.
        if (apiInterface == null) {
            apiInterface = APIClient.getClient().create(APIInterface.class);
        }
        return apiInterface;
    }

    /**
     * Login API call
     *
     */
    public void loginUser(User user) {
        // Reads the field directly, so getApiInterface must already have run, which onResume does
        // before any click can arrive.
        Observable<UserResponse> loginObservable = apiInterface.userlogin(user);
        final ProgressDialog dialog = new ProgressDialog(getLifecycleActivity());
        dialog.setMessage("Logging in...");
        // A new dialog per call; the success and failure branches dismiss it directly, while the
        // error path passes it to ErrorUtil.handleRxError.
        dialog.show();
        loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    dialog.dismiss();
                    // An error code of 0 marks success; any other value carries a message that is
                    // shown under the password field instead.
                    if (data.getError().getErrorData() == 0) {
                        try {
                            dialog.dismiss();
                            // Only the first entry of the detail list is used; an empty list
                            // throws inside the try and ends in the generic toast.
                            CyraTec.saveUser(data.getUserDetailsResponse().get(0));
                            // setUserType already starts Dashboard and finishes the host activity,
                            // so the token save and directory creation below run after navigation
                            // has been requested, within this callback.
                            setUserType(data.getUserDetailsResponse().get(0), user.getEmail(), user.getPassword());
                            OAuthTokenResponse oAuthTokenResponse = new OAuthTokenResponse();
                            oAuthTokenResponse.setAccessToken(data.getUserDetailsResponse().get(0).getAccessToken());
                            OAuthUtils.saveOAuthTokenResponse(oAuthTokenResponse);
                            CyraTec.getDirectoryHandler().createAllBaseDirectories();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(CyraTec.appContext, "Something Went wrong please try again", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                        layout_password.setError(data.getError().getErrorMsg());
                        Log.d("LOGIN ERROR", data.getError().getErrorMsg());
                    }

                }, throwable -> {
                    // Failures of the request itself arrive here rather than as a non-zero error
                    // code.
                    ErrorUtil.handleRxError(throwable, dialog);
                    Toast.makeText(CyraTec.appContext, "Please check your network connection", Toast.LENGTH_LONG).show();
                });

    }


    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        int id=view.getId();
    }

    /**
     * if there is already exits infinity folder it will be delete
     */
    private void checkDirectory() {
        // Looks at the public external storage root, not at the app's own files directory.
        File file = new File(Environment.getExternalStorageDirectory() + "/infinity");
        if (file.exists()) {
            deleteDir(file);
        }

    }

    /*
    it used for create new infinity directory in the app's external files dir
     */
    private void createDirectory() {
        File file = new File(Environment.getExternalStorageDirectory() + "/infinity");
        String dirPath = String.valueOf(Environment.getExternalStorageDirectory());
        // openDashboard calls checkDirectory just before this, so this branch runs when that
        // delete removed /infinity or it never existed; otherwise deleteDir is tried again and
        // nothing is created.
        if (!file.exists()) {
            // The external-storage path string is passed as the type argument of
            // getExternalFilesDir, and infinity is created under the directory it returns.
            File mydir = new File(getLifecycleActivity().getExternalFilesDir(dirPath), "infinity");
            try {
                if (mydir.mkdir()) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            deleteDir(file);
        }
    }

    /*
    it used for create new infinityPendant directory in the app's external files dir
     */
    private void createInternalDirectory() {
        File file = new File(Environment.getExternalStorageDirectory() + "/infinityPendant");
        String dirPath = String.valueOf(Environment.getExternalStorageDirectory());
        if (!file.exists()) {
            // Same layout as createDirectory, but mkdirs also creates missing parents and an
            // existing folder is left in place.
            File mydir = new File(getLifecycleActivity().getExternalFilesDir(dirPath), "infinityPendant");
            try {
                if (!mydir.exists()) {
                    if (mydir.mkdirs()) {
                        System.out.println("Internal Directory created");
                    } else {
                        System.out.println("Internal Directory is not created");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            deleteDir(file);
        }

    }

    /*
    it used for delete  directory
     */
    public static void deleteDir(File file) {
        // Anything that is not a directory is left alone, and the boolean result of File.delete is
        // ignored.
        if (file.isDirectory()) {
            file.delete();
        }
    }
    /**
     * Check user input for emailId and password is not null or empty
     */
    private boolean onClickValidation() {
        // Both the pattern and the length check must hold; an empty field already fails the
        // pattern, since matches needs at least one character per group.
        if (email.getText().toString().matches(emailPattern) && email.getText().length() > 0) {
            validationCount++;
        } else {
            layout_email.setError("Enter valid email");
        }
        if (!(password.getText().toString().equals(null))&& password.getText().length()>=6) {
            validationCount++;
        } else {
            layout_password.setError("Enter valid password");
        }

        // Success needs exactly 2, one increment for each field.
        if (validationCount == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * set user type it may be dealer or funeralhome
     */
    private void setUserType(User user, String email, String password) {
        // The server flag picks the role: 1 means dealer, while 0 and any other value fall back to
        // funeral home, matching the else branch in saveAccountDetail.
        switch (user.getIsFuneralhome()) {
            case 0:
                datamanger.setUserType("userType_funeralHome");
                datamanger.setDomainName(WebConstants.DOMAIN_NAME_FUNERAL_HOME);
                CyraTec.getDatamanger().saveUserDetail(user);
                break;
            case 1:
                datamanger.setUserType("userType_dealer");
                datamanger.setDomainName(WebConstants.DOMAIN_NAME_DEALER);
                CyraTec.getDatamanger().saveDealerDetail(user);
                break;
            default:                                  
                datamanger.setUserType("userType_funeralHome");
                datamanger.setDomainName(WebConstants.DOMAIN_NAME_FUNERAL_HOME);
                CyraTec.getDatamanger().saveUserDetail(user);
                break;
        }
        // The Room write is queued on the io scheduler and not awaited, so openDashboard may run
        // before it finishes.
        saveAccountDetail(user);
        try {
            // A failure to connect messaging is logged and does not stop navigation.
            InfinityFirebaseMessagingService.getInstance().connectToFirebase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        openDashboard();
    }
    // Keeps the account's own details in Room, where the urn order review reads them
    private void saveAccountDetail(User user) {
        UserDao dao = UserDatabase.getInstance(getLifecycleActivity()).getUserDao();
        // Runs on the io scheduler because Room rejects main-thread queries by default; the
        // returned disposable is not kept.
        Completable.fromAction(() -> {
            if (user.getIsFuneralhome() == 1) {
                DealerDetail detail = new DealerDetail();
                // If these values are non-numeric strings, Integer.valueOf throws inside this
                // action on the io thread, outside the login callback's try block.
                detail.setDealerId(Integer.valueOf(user.getDealerId()));
                detail.setBusinessName(user.getBusinessname());
                detail.setAddressLine1(user.getAddressline1());
                detail.setAddressLine2(user.getAddressline2());
                detail.setCity(user.getCity());
                detail.setState(user.getState());
                detail.setCountry(user.getCountry());
                detail.setZipcode(Integer.valueOf(user.getZipcode()));
                // The table is cleared before the insert, so the stored detail follows the latest
                // login.
                dao.clearDealerDetail();
                dao.insertDealerDetail(detail);
            } else {
                UserDetail detail = new UserDetail();
                detail.setFuneralHomeId(Integer.valueOf(user.getFuneralHomeId()));
                detail.setBusinessName(user.getBusinessname());
                detail.setAddressLine1(user.getAddressline1());
                detail.setAddressLine2(user.getAddressline2());
                detail.setCity(user.getCity());
                detail.setState(user.getState());
                detail.setCountry(user.getCountry());
                detail.setZipcode(Integer.valueOf(user.getZipcode()));
                dao.clearUserDetails();
                dao.insertUserDetail(detail);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    // used for navigate to the dashboard activity
    private void openDashboard() {
        Intent signInActivity = new Intent(getLifecycleActivity(), Dashboard.class);
        // CLEAR_TOP removes activities above an existing Dashboard in the task instead of stacking
        // another one.
        signInActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CyraTec.getDatamanger().setOrderType("fingerprint_order");
        // The folders are reset on the calling thread before startActivity.
        checkDirectory();
        createDirectory();
        createInternalDirectory();
        startActivity(signInActivity);
        // Finishing the host keeps the sign-in screen off the back stack.
        getLifecycleActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        firebaseAuth.getCurrentUser();
    }

    // Registers the user with Firebase, then signs in
    private void registerUserToFirebase(String email, String password) {
        // The listener is scoped to the activity, so it is removed when that activity stops and a
        // later result is not delivered.
        firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(getLifecycleActivity(), new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Example: sign-in fails for an unknown address, registration succeeds, and
                    // this second sign-in opens Dashboard.
                    signInUserToFirebase(email, password);
                } else {
                    // A registration failure ends the chain here; no further sign-in is tried.
                    Toast.makeText(getLifecycleActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    progressDialogUserInfo.dismiss();
                }
            }
        });
    }

    // Signs in to Firebase; falls back to registration when sign-in fails
    private void signInUserToFirebase(String email, String password) {
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(getLifecycleActivity(), new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    firebaseAuth.getCurrentUser();
                    try {
                        InfinityFirebaseMessagingService.getInstance().connectToFirebase();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    progressDialogUserInfo.dismiss();
                    openDashboard();
                } else {
                    // Sign-in and registration call each other, but the loop stops once a
                    // registration fails, as it does for an address that is already registered.
                    registerUserToFirebase(email, password);
                }
            }
        });
    }
}
