/*
 * Runs the launch screen: it checks the app version, then the storage permission, then routes the
 * user. Online, the view model checks the installed version code and answers through the
 * CallbackSplashscreen methods; offline, the outdated flag stored by an earlier check chooses
 * between the update dialog and continuing. Continuing waits one second, makes sure write-storage
 * access is granted and sends users with a funeral-home or dealer id to the dashboard, and others
 * to the home screen or, without a connection, to a network-state screen. The isFirstLoad flag
 * lets onResume repeat the version check except on resumes the code itself causes.
 */
package com.cyratec.infinitytouch.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.callback.CallbackSplashscreen;
import com.cyratec.infinitytouch.constants.MyConstant;
import com.cyratec.infinitytouch.firebase.InfinityFirebaseMessagingService;
import com.cyratec.infinitytouch.fragment.dialog.DialogFragment_UpdateApp;
import com.cyratec.infinitytouch.helper.network.UserDataManager;
import com.cyratec.infinitytouch.model.pojo.ColorList;
import com.cyratec.infinitytouch.view_model.ViewModel_Splashscreen;

import java.util.ArrayList;
import java.util.List;

public class SplashScreen extends BaseActivity implements CallbackSplashscreen {
    /**
     * Delay in milliseconds before the permission and routing step runs.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    /**
     * Request code used when opening system settings from the permission popup.
     */
    private final int REQUEST_CODE_GETTING_PERMISSION = 213;
    private ArrayList<ColorList> colorList;
    private ViewModel_Splashscreen viewModel;
    /**
     * True while the next onResume should be skipped; set in onCreate, before a permission request
     * and when the version check passes, and cleared by that onResume.
     */
    private boolean isFirstLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);
        colorList = new ArrayList<>();
        isFirstLoad=true;
        initViewModel();
        checkAppVersion();


    }

    /**
     * Reads this app's versionCode from the package manager; returns 0 if its own package info
     * cannot be found.
     */
    private int getAppVersionCode() {
        int versionCode=0;
        try {
             versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The online branch ends in a view-model callback; the offline branch decides at once from the
     * flag last stored by onAppUptoDate or onAppNeedUpdate.
     */
    private void checkAppVersion() {
        if (isInternetAvailable())
            viewModel.checkAppStatus(UserDataManager.getInstance().getUserData_checkAppVersion(getAppVersionCode()));
        else {

            if (CyraTec.isAppOutdated())
                this.openAppUpdateDialog();
            else
                runHandler();
        }
    }

    /**
     * Must run before checkAppVersion, which uses viewModel; registering the callback is what
     * brings the version result back to this activity.
     */
    public void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ViewModel_Splashscreen.class);
        viewModel.setCallback(this);
    }

    /**
     * Connects to Firebase messaging only when the stored user has a funeral-home or dealer id
     * that is non-null, non-empty and not "0"; a failed connection is printed and the launch goes
     * on.
     */
    private void initFirebase() {
        if ((CyraTec.getAppUser().getFuneralHomeId()!=null && !CyraTec.getAppUser().getFuneralHomeId().equals("") && !CyraTec.getAppUser().getFuneralHomeId().equals("0")) || (CyraTec.getAppUser().getDealerId() != null && !CyraTec.getAppUser().getDealerId().equals("") && !CyraTec.getAppUser().getDealerId().equals("0"))) {
            try {
                InfinityFirebaseMessagingService.getInstance().connectToFirebase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // After a short delay, check storage permission and continue to the login check.
    private void runHandler() {
        // The body runs after the delay; any exception thrown while checking or routing closes the
        // splash screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // From API 23 on, storage is a runtime permission. The request code must
                    // match the case in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Marshmallow+

                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The permission dialog pauses the activity, so the next onResume must
                            // not check the version and route again.
                            isFirstLoad=true;


                            // Android 6 permission request
                            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT <= 28) {


                                requestPermissions(new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MyConstant.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                            } else {
                                requestPermissions(new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MyConstant.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                            }
                        } else {

                            // Already granted: no prompt, straight to routing.
                            checkUserLoginStatus();
                        }
                    } else {
                        //below Marshmallow
                        checkPermissionForApiBelow23();
                    }
                } catch (Exception e) {
                    finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    /**
     * A resume with the flag set only clears it, as happens right after onCreate; a later resume,
     * for example on returning from another app, runs the version check again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!isFirstLoad) {
            checkAppVersion();
        }
        else
            isFirstLoad=false;
    }


    /**
     * Finishing after starting Home keeps the splash out of the back stack; the
     * notification-denied flag is reset first.
     */
    private void goToHome() {
        Intent goToHome = new Intent(this, Home.class);
        startActivity(goToHome);
        CyraTec.getAppSharedPreference().setNotificationDenied(false);
        finish();
    }

    /**
     * Creates the base directories and sets the order type to fingerprint_order before opening the
     * dashboard.
     */
    private void goToDashboard() {
        CyraTec.getDirectoryHandler().createAllBaseDirectories();
        Intent goToDashBoard = new Intent(this, Dashboard.class);
        CyraTec.getDatamanger().setOrderType("fingerprint_order");
        startActivity(goToDashBoard);
        CyraTec.getAppSharedPreference().setNotificationDenied(false);
        finish();

    }

    /**
     * Below API 23 a missing grant cannot be requested at runtime, so the popup sends the user to
     * settings instead.
     */
    private void checkPermissionForApiBelow23() {
        if (PermissionChecker.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            checkUserLoginStatus();

        } else {
            showPermissionRequiredPopup();
        }
    }

    /**
     * A non-empty funeral-home id is checked first, then a non-empty dealer id; both lead to the
     * dashboard. Users with neither need the network to reach the home screen. The network-state
     * screen is started without finishing, so the splash stays beneath it.
     */
    private void checkUserLoginStatus() {
        if (!CyraTec.getUserDetails().getFuneralHomeId().equals("") && !CyraTec.getUserDetails().getFuneralHomeId().equals(null)) {
            goToDashboard();
        } else if (!CyraTec.getUserDetails().getDealerId().equals("") && !CyraTec.getUserDetails().getDealerId().equals(null)) {
            goToDashboard();
        } else {
            if (isInternetAvailable()) {
                goToHome();
            } else {
                gotoNetworkHandler();

            }
        }
    }

    private void gotoNetworkHandler() {
        Intent i = new Intent(this, NetworkStateHelperActivity.class);
        startActivity(i);
    }

    /**
     * The settings button opens the general system settings and finishes the splash, so no result
     * comes back here; Cancel also closes the splash.
     */
    private void showPermissionRequiredPopup() {
        new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("Permission Required")
                .content("Infinity Touch need permission to Write/Read in your device storage. GO to Setting->App->InfinityTouch to give permission.")
                .positiveText("Go to Settings")
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeText("Cancel")
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), REQUEST_CODE_GETTING_PERMISSION);
                    finish();
                })
                .onNegative((dialog, which) -> {
                    finish();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * A denied or cancelled storage request closes the splash; other request codes fall through
     * without action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case MyConstant.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    checkUserLoginStatus();

                } else {

                    finish();
                }
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the update dialog as non-cancelable and on the back stack; runHandler is not called on
     * this path.
     */
    private void openAppUpdateDialog() {
        FragmentTransaction appUpdateFragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        appUpdateFragmentTransaction.addToBackStack(null);
        DialogFragment_UpdateApp dialogFragment_updateApp = new DialogFragment_UpdateApp();
        dialogFragment_updateApp.setCancelable(false);
        dialogFragment_updateApp.show(appUpdateFragmentTransaction, "updateAppDialog");
    }

    /**
     * Clears the outdated flag for later offline launches, connects messaging if the user
     * qualifies, and sets isFirstLoad so the resume after the permission prompt does not start a
     * second version check.
     */
    @Override
    public void onAppUptoDate() {
        CyraTec.setOutdatedVersionFlag(false);
        initFirebase();
        isFirstLoad=true;
        runHandler();
    }

    /**
     * Replaces the contents of the kept list instead of its reference.
     */
    @Override
    public void onColorListFetched(List<ColorList> colorList) {
        this.colorList.clear();
        this.colorList.addAll(colorList);
    }

    /**
     * Stores the outdated flag so a later offline launch still shows the update dialog, then shows
     * it now.
     */
    @Override
    public void onAppNeedUpdate() {
        CyraTec.setOutdatedVersionFlag(true);
        this.openAppUpdateDialog();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onNetworkTimeout() {

    }
}
