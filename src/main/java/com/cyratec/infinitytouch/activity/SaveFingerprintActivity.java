/*
 * Collects a decedent's details and a fingerprint image, saves them as an order, then uploads the
 * image files against the order id the server returns. onCreate binds the views, resets the shared
 * date and time strings and shows the first fingerprint fragment; for dealer accounts it also
 * fills the funeral-home spinner, and the date and time pickers report back through onDateSet and
 * onTimeSet. The image comes from one of three started activities, told apart by request codes 221
 * (Bluetooth capture into a storage directory), 345 (gallery pick) and 346 (camera, passed through
 * a photo-edit service and confirmed twice). Each accepted result swaps in
 * FragmentFingerprintImages and sets imageSelected, isFingerpint and selectedGalleryImage. The
 * place-order click is subscribed in onResume and disposed in onPause; it runs the checks, fills
 * the shared Orders object, sends the save request, then uploads each file and counts the replies
 * until the success popup.
 */
package com.cyratec.infinitytouch.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.dialog.ConfirmImageDialog;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.callback.OnYesNoClickListener;
import com.cyratec.infinitytouch.fragment.FragmentChooseFinger;
import com.cyratec.infinitytouch.fragment.FragmentFingerprintImages;
import com.cyratec.infinitytouch.fragment.FragmentSelectFinger;
import com.cyratec.infinitytouch.helper.PathUtils;
import com.cyratec.infinitytouch.model.pojo.FuneralHome;
import com.cyratec.infinitytouch.model.pojo.Orders;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.model.response_data.ImageResponse;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.request.DownloadImageRequest;
import com.cyratec.infinitytouch.rest.request.SaveOrderRequest;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.CustomToast;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;
import com.cyratec.infinitytouch.validation.CreateOrderValidation;
import com.cyratec.infinitytouch.validation.RequiredFieldValidator;
import com.jakewharton.rxbinding2.view.RxView;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the listener for the date and time picker dialogs it opens and for FragmentChooseFinger,
 * whose chosen finger name arrives in onComplete.
 */
public class SaveFingerprintActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, FragmentChooseFinger.OnCompleteListener {
    /**
     * Each bound view is assigned by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.root_view)
    View rootView;

    @BindView(R.id.rb_gender_male)
    RadioButton rb_gender_male;

    @BindView(R.id.tv_tapToAdd)
    TextView tv_tapToAdd;

    @BindView(R.id.tv_error_text_message)
    TextView tv_error_text_message;
    @BindView(R.id.tv_errorField)
    TextView tv_errorField;

    @BindView(R.id.spinner_relationship)
    Spinner sp_createOrder_relationship;

    @BindView(R.id.et_othersRelationship)
    TextInputEditText et_othersRelationship;

    @BindView(R.id.linearLayout_5)
    LinearLayout linearLayout_5;

    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;

    @BindView(R.id.layout_caseNumber)
    TextInputLayout layout_caseNumber;

    @BindView(R.id.layout_FirstName)
    TextInputLayout layout_FirstName;

    @BindView(R.id.layout_dLastName)
    TextInputLayout layout_LastName;

    @BindView(R.id.layout_authoriserName)
    TextInputLayout layout_authoriserName;

    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;

    @BindView(R.id.et_dLastName)
    TextInputEditText et_dLastName;

    @BindView(R.id.et_dFirstName)
    TextInputEditText et_dFirstName;

    @BindView(R.id.et_dMiddleName)
    TextInputEditText et_dMiddleName;

    /**
     * Shows the chosen birth date as month/day/year; validate compares this text with the
     * select-date hint resource to decide whether a date was picked.
     */
    @BindView(R.id.et_dateOfBirth)
    TextView tvBtn_dateOfBirth;

    @BindView(R.id.et_dateOfDeath)
    TextView tvBtn_dateOfDeath;

    @BindView(R.id.et_timeOfDeath)
    TextView tvBtn_timeOfDeath;

    @BindView(R.id.et_placeOfDeath)
    TextInputEditText et_placeOfDeath;

    @BindView(R.id.et_notes)
    EditText et_notes;

    @BindView(R.id.et_authoriserName)
    TextInputEditText et_authoriserName;

    @BindView(R.id.et_caseNumber)
    TextInputEditText et_caseNumber;

    @BindView(R.id.et_funeralHome)
    TextView et_funeralHome;

    @BindView(R.id.spinner_funeralHomeList_fingerprint)
    Spinner sp_funeralHomeList;

    @BindView(R.id.layout_placeOfDeath)
    TextInputLayout layout_placeOfDeath;

    @BindView(R.id.layout_otherRelationship)
    TextInputLayout layout_othres_relationship;

    @BindView(R.id.layout_placeOrder_fingerprintSection)
    LinearLayout layout_fingerprintSection;

    @BindView(R.id.rb_gender_female)
    RadioButton rb_gender_female;

    @BindView(R.id.layout_dateOfBirth)
    LinearLayout layout_dateOfBirth;

    @BindView(R.id.layout_dateOfDeath)
    LinearLayout layout_dateOfDeath;

    @BindView(R.id.layout_timeOfDeath)
    LinearLayout layout_timeOfDeath;

    /**
     * Its click opens the USB-or-Bluetooth device dialog; both layout setters set it GONE.
     */
    @BindView(R.id.iv_fingerprintImagePendent)
    ImageView fb_addFingerprintPendant;

    @BindView(R.id.tv_errorField_gender)
    TextView errorField_gender;

    @BindView(R.id.tv_errorField_relationship)
    TextView errorField_relationship;

    @BindView(R.id.tv_errorField_dob)
    TextView errorField_dob;

    @BindView(R.id.tv_errorField_dod)
    TextView errorField_dod;

    @BindView(R.id.tv_errorField_tod)
    TextView errorField_tod;

    private final int DEBOUNCE_TIME_MILLIS = 300;

    String pendantAshTray;

    /**
     * calanderDateOfBirth is set only when a birth date is picked and becomes the death-date
     * picker's minimum. calander is created when the first picker opens and is then reused, so
     * every later picker starts at that first moment and is capped by it.
     */
    Calendar calanderDateOfBirth, calander;
    /**
     * isFlashOn keeps the last flash choice passed to openCamera, so a retake after tapping No in
     * a confirm dialog reopens the camera with the same setting.
     */
    Boolean ashChamberChoice = false, isFlashOn = false;

    /**
     * These hold the prompt text until the user picks a value, then the request-format value.
     * They are reset to the prompt text when the screen is created, so a value picked on an
     * earlier instance of this screen is not carried over.
     */
    private static String REQUEST_TIME_OF_DEATH = "Tap to Select Time";
    /**
     * Static like the request strings, so the value is shared across instances; it is set to
     * DATE_OF_BIRTH or DATE_OF_DEATH just before selectDate, which tells onDateSet which field the
     * picked date belongs to.
     */
    private static String DATE_PICKER_CALL = "datePickerCall";
    private static String DATE_OF_DEATH = "Date of Death";
    private static String DATE_OF_BIRTH = "Date of Birth";
    private static String REQUEST_DATE_OF_DEATH = "Tap to Select Date";
    private static String REQUEST_DATE_OF_BIRTH = "Tap to Select Date";

    /**
     * Holds the label text of the checked gender radio button, which is sent as the gender; it
     * stays null until a button is checked, and checkRadioButton stops submission in that case.
     */
    String selection;

    APIInterface apiInterface;

    Datamanger datamanger;

    /**
     * Shared order model: the finger name is written by onComplete or setFingerprintSelected and
     * the form fields by the place-order click, and getSaveOrderRequest later copies all of them
     * into the request.
     */
    Orders createDealerOrder;
    ArrayList<PendantType> pendantTypeList;
    RequiredFieldValidator mNameFieldValidator;

    /**
     * setupValidation creates a new container on every onResume and onPause disposes it, so the
     * validation and click subscriptions exist only while the screen is resumed.
     */
    CompositeDisposable viewDisposabes;

    /**
     * Built on the first resume and kept afterwards; its unbinder is released in onDestroy through
     * unBindValidator.
     */
    CreateOrderValidation CreateOrderValidation;
    boolean fingerprintClick = false;
    /**
     * Tracks the latest value from the validation observable; the filter in setupValidation lets
     * only changes through.
     */
    boolean validated = false;

    /**
     * Filled in createOrderDealer; the funeral-home body is built for both account kinds, the
     * dealer body only for dealer accounts.
     */
    RequestBody funeralHomeIdRequestBody = null;
    RequestBody dealerIdRequestBody = null;

    /**
     * Set in createOrderDealer to either the funeral-home save call or the dealer save call.
     */
    Observable<UserResponse> userResponseObservable = null;

    ArrayList<Fragment> myFragmentList;

    /**
     * Read by checkFingerprint and cleared whenever a finger is chosen through
     * setLayout_fingerprintSelected.
     */
    File fingerPrintImage;

    Util util = new Util();
    /**
     * When true, selectDate makes the birth date the earliest day that can be picked.
     */
    Boolean isDateOfDeathSelected = false;
    /**
     * Written by the funeral-home spinner listener; both stay empty until an item is selected, and
     * they are the values a dealer account sends.
     */
    String selectedFuneralHomeName = "", selectedFuneralHomeId = "";
    /**
     * The name list holds the prompt at index 0, followed by the business names in funeralHomeList
     * order, so it is one entry longer than funeralHomeList; the spinner listener maps a name back
     * to its home by matching text, not by position.
     */
    ArrayList<String> funeralHomeNameList;
    ArrayList<FuneralHome> funeralHomeList;
    /**
     * Upload dialog shared by uploadFingerprint and every makeUploadImageRequest callback, which
     * dismiss it on completion or failure.
     */
    ProgressDialog pDialog;

    /**
     * Path last handed to setUpFingerFragment. After a gallery or camera result it is the file
     * that uploadFingerprint sends; after a Bluetooth capture it holds the word "directory" and is
     * not read for upload.
     */
    private String selectedGalleryImage = "";
    /**
     * True after a Bluetooth capture result (request 221) and false after a gallery or camera
     * result; uploadFingerprint uses it to choose between the capture directory and the single
     * selected file.
     */
    private boolean isFingerpint = false;
    /**
     * First gate in checkValidation; set true by an accepted image result and false by a cancelled
     * one.
     */
    private boolean imageSelected = false;
    /**
     * totalFiles counts the uploads started and counter the uploads that succeeded; both are reset
     * at the start of uploadFingerprint, and the success popup appears when they become equal.
     */
    private int totalFiles = 0;
    private int counter = 0;
    /**
     * Used only for the photo-edit upload and download requests, separate from the dialogs shown
     * while saving the order.
     */
    private ProgressDialog progressDialog;


    public SaveFingerprintActivity() {
    }

    /**
     * The order of steps matters: ButterKnife.bind must run before any bound view is used, and the
     * content view must be set before setupInitialFragment adds the first fragment to its
     * container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_fingerprint);
        ButterKnife.bind(this);
        // The click handler turns each of these into an empty string while it still equals the
        // hint resource, and the death-date listener reads the birth string to decide whether a
        // minimum date applies, so all three must start as prompt text.
        REQUEST_DATE_OF_BIRTH = "Tap to Select Date";
        REQUEST_DATE_OF_DEATH = "Tap to Select Date";
        REQUEST_TIME_OF_DEATH = "Tap to Select Time";
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so these calls configure it; the up
        // arrow is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
        progressDialog = new ProgressDialog(this);
        datamanger = new Datamanger(getApplicationContext());
        createDealerOrder = new Orders();
        pendantTypeList = new ArrayList<>();
        funeralHomeList = new ArrayList<>();
        funeralHomeNameList = new ArrayList<>();
        this.apiInterface = getApiInterface();
        setLayout_fingerprintNotSelected();
        myFragmentList = new ArrayList<>();
        apiInterface = getApiInterface();
        setLayout_fingerprintNotSelected();
        setupInitialFragment();
        // A funeral-home account sees its own business name as fixed text, which onResume fills
        // in. A dealer account gets a spinner instead, filled by fetching the first page of ten
        // funeral homes for its dealer id.
        if (checkIsFuneralHome()) {
            sp_funeralHomeList.setVisibility(View.GONE);
            et_funeralHome.setVisibility(View.VISIBLE);
        } else {
            sp_funeralHomeList.setVisibility(View.VISIBLE);
            et_funeralHome.setVisibility(View.GONE);
            User user = new User();
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
            user.setPageNo(String.valueOf(1));
            user.setNoOfItemsPerPage(String.valueOf(10));
            getFuneralHomesList(user);
        }
        fb_addFingerprintPendant.setOnClickListener(view -> openFingerprintActivity());
        // A birth-date pick has no lower bound, so the min-date flag is cleared before the picker
        // opens.
        layout_dateOfBirth.setOnClickListener(view -> {
            isDateOfDeathSelected = false;
            errorField_dob.setVisibility(View.GONE);
            DATE_PICKER_CALL = DATE_OF_BIRTH;
            selectDate();
        });
        layout_dateOfDeath.setOnClickListener(view -> {
            // The death-date picker gets the birth date as its minimum only when a birth date has
            // been picked; otherwise any day up to the maximum can be chosen.
            if (REQUEST_DATE_OF_BIRTH.equals("Tap to Select Date") || calanderDateOfBirth == null) {
                isDateOfDeathSelected = false;
            } else {
                isDateOfDeathSelected = true;
            }
            errorField_dod.setVisibility(View.GONE);
            DATE_PICKER_CALL = DATE_OF_DEATH;
            selectDate();
        });
        // Opening the time picker hides the time-of-death error so a fresh pick starts clean.
        layout_timeOfDeath.setOnClickListener(view -> {
            errorField_tod.setVisibility(View.GONE);
            selectTime();
        });


        util.setupUI(rootView, SaveFingerprintActivity.this);
        sp_createOrder_relationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // isOthersRelationSelected is called here for its side effect of showing or hiding
                // the free-text relationship field.
                errorField_relationship.setVisibility(View.GONE);
                isOthersRelationSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Stores the checked button's visible label as the gender value and hides the
                // gender error; any other id leaves selection unchanged.
                switch (checkedId) {
                    case R.id.rb_gender_male:
                        selection = rb_gender_male.getText().toString();
                        errorField_gender.setVisibility(View.GONE);
                        break;
                    case R.id.rb_gender_female:
                        selection = rb_gender_female.getText().toString();
                        errorField_gender.setVisibility(View.GONE);
                        break;
                }

            }

        });

        // Relationship choices come from a string-array resource; checkSpinnerItem treats position
        // 0 as no choice and isOthersRelationSelected treats the last position as "other".
        ArrayAdapter<String> SpinnerArray = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Arrays.asList(getResources().getStringArray(R.array.relationshipList)));
        SpinnerArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_createOrder_relationship.setAdapter(SpinnerArray);

        mNameFieldValidator = new RequiredFieldValidator(layout_FirstName);

    }

    /**
     * Removes any fragment already tagged "dialog" in the same transaction before showing a new
     * FragmentChooseFinger, so two choosers are not stacked. The back-stack entry lets Back close
     * it, and the pick returns through onComplete.
     */
    private void openSelectFingerDialog() {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        FragmentChooseFinger dialogFragment = new FragmentChooseFinger();
        dialogFragment.show(ft, "dialog");
    }

    private void showDialogActivity() {
        startActivity(new Intent(this, DialogActivity.class));
    }

    /**
     * Asks which reader to use: the positive button starts BluetoothReader and the negative button
     * starts FingerprintActivity, both for result with request code 1.
     */
    private void openFingerprintActivity() {
        new MaterialDialog.Builder(this)
                .title("Select Device")
                .content("Which device do you want use? USB Device or Bluetooth Device")
                .positiveText("Use Bluetooth")
                .negativeText("Use USB Device")
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .negativeColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivityForResult(new Intent(SaveFingerprintActivity.this, BluetoothReader.class), 1);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivityForResult(new Intent(SaveFingerprintActivity.this, FingerprintActivity.class), 1);
                    }
                })
                .show();
    }

    /**
     * The picker opens on calander's day and uses the same calendar as the latest day that can be
     * picked, so future dates are excluded. Because calander is created only once, the cap stays
     * at the moment the first picker opened.
     */
    private void selectDate() {
        if (calander == null) {
            calander = Calendar.getInstance();
            calander.setTimeInMillis(System.currentTimeMillis());
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, calander.get(Calendar.YEAR), calander.get(Calendar.MONTH), calander.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        dpd.setOkColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        dpd.setCancelColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        dpd.setMaxDate(calander);
        // Applies only to a death-date pick made after a birth date: the birth date becomes the
        // earliest day that can be picked.
        if (isDateOfDeathSelected) {
            dpd.setMinDate(calanderDateOfBirth);
        }
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Reuses calander for the starting hour and minute and creates it from the current time if no
     * picker has run yet; the final true selects 24-hour mode.
     */
    private void selectTime() {

        Calendar now = null;
        if (calander == null) {
            now = Calendar.getInstance();
            calander = now;
        }

        TimePickerDialog tpd = TimePickerDialog.newInstance(this, calander.get(Calendar.HOUR_OF_DAY), calander.get(Calendar.MINUTE), true);
        tpd.setVersion(TimePickerDialog.Version.VERSION_1);
        tpd.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tpd.setOkColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        tpd.setCancelColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        tpd.show(getFragmentManager(), "Timepickerdialog");
    }

    /**
     * The picker month is zero-based, so it is raised by one for both strings. Month index 2 and
     * day 5 in year Y give the display text "3/5/Y" and the request text "Y-3-5", with no zero
     * padding.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        monthOfYear = monthOfYear + 1;
        String date = monthOfYear + "/" + dayOfMonth + "/" + year;
        try {
            if (DATE_PICKER_CALL.equals(DATE_OF_BIRTH)) {
                tvBtn_dateOfBirth.setText(date);
                REQUEST_DATE_OF_BIRTH = year + "-" + monthOfYear + "-" + dayOfMonth;
                // A new birth date sends the death date back to its prompt, so a death date chosen
                // against an earlier birth date does not stay selected.
                REQUEST_DATE_OF_DEATH = "Tap to Select Date";
                tvBtn_dateOfDeath.setText(REQUEST_DATE_OF_DEATH);
                calanderDateOfBirth = Calendar.getInstance();
                // The pre-decrement turns the month back to zero-based for Calendar; the time of
                // day stays at the current time.
                calanderDateOfBirth.set(year, --monthOfYear, dayOfMonth);
            } else if (DATE_PICKER_CALL.equals(DATE_OF_DEATH)) {
                tvBtn_dateOfDeath.setText(date);
                REQUEST_DATE_OF_DEATH = year + "-" + monthOfYear + "-" + dayOfMonth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both strings use unpadded parts, so hour 9, minute 5 and second 0 give "9:5:0". The display
     * text goes through CustomDate's conversion, while the request keeps the raw
     * hour:minute:second form.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        String time = hourOfDay + ":" + minute + ":" + second;
        tvBtn_timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(time));
        REQUEST_TIME_OF_DEATH = hourOfDay + ":" + minute + ":" + second;
    }

    /**
     * Every call goes through createAPIInterface from the base class; makeUploadImageRequest calls
     * this once per upload.
     */
    public APIInterface getApiInterface() {
        return createAPIInterface();
    }

    /**
     * setupValidation must run on each resume because onPause disposes its subscriptions; the
     * funeral-home text is refreshed from the stored user details at the same time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupValidation();
        et_funeralHome.setText(CyraTec.getUserDetails().getBusinessname());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the validation helper's bindings when the activity is torn down.
        unBindValidator();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the Back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the subscriptions made in setupValidation, including the place-order click; the
        // next onResume creates a fresh container.
        if (this.viewDisposabes != null && !this.viewDisposabes.isDisposed()) {
            this.viewDisposabes.dispose();
        }
    }

    private void unBindValidator() {
        if (CreateOrderValidation != null && CreateOrderValidation.getUnbinder() != null) {
            CreateOrderValidation.getUnbinder().unbind();
        }
    }

    /**
     * Hides the three date and time errors, then shows each one whose text view is empty or still
     * shows the matching hint resource.
     */
    public boolean validate() {

        String dob = tvBtn_dateOfBirth.getText().toString();
        String dod = tvBtn_dateOfDeath.getText().toString();
        String tod = tvBtn_timeOfDeath.getText().toString();

        boolean valid = false;

        errorField_dob.setVisibility(View.GONE);
        errorField_dod.setVisibility(View.GONE);
        errorField_tod.setVisibility(View.GONE);

        if (dob.equals(getResources().getString(R.string.tvHint_selectDate)) || dob.length() == 0) {

            valid = false;
            errorField_dob.setVisibility(View.VISIBLE);
        } else {
            valid = true;
        }

        if (dod.equals(getResources().getString(R.string.tvHint_selectDate)) || dod.length() == 0) {


            valid = false;
            errorField_dod.setVisibility(View.VISIBLE);
        } else {
            valid = true;
        }

        if (tod.equals(getResources().getString(R.string.tvHint_selectTime)) || tod.length() == 0) {

            valid = false;

            errorField_tod.setVisibility(View.VISIBLE);
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Only dealer accounts must pick a funeral home; no selection, or the prompt entry, shows a
     * toast and blocks the order.
     */
    private boolean checkFuneralHomeSpinner() {
        if (!checkIsFuneralHome()) {
            if (sp_funeralHomeList.getSelectedItem() == null || sp_funeralHomeList.getSelectedItem().toString().equals("Select Funeral Home")) {
                Toast.makeText(this, "Select Funeral Home", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * The place-order click runs its checks in a fixed order and stops at the first failure:
     * checkValidation (image, case number, first name, last name), then checkRadioButton, then
     * checkFuneralHomeSpinner. Only after all three pass is createDealerOrder filled from the
     * views and sent through createOrderDealer.
     */
    public void setupValidation() {
        viewDisposabes = new CompositeDisposable();
        // Created only once, even though setupValidation runs on every resume.
        if (CreateOrderValidation == null)
            CreateOrderValidation = new com.cyratec.infinitytouch.validation.CreateOrderValidation(rootView, apiInterface);
        // The filter drops repeated values, so validated is written only when the state flips;
        // starting from false, the values true, true, false update it twice.
        viewDisposabes.add(CreateOrderValidation.getValidationObservable()
                .filter(valid -> (valid != validated))
                .subscribe(valid -> validated = valid));
        // Clicks are observed on the main thread because the handler reads and changes views.
        viewDisposabes.add(RxView.clicks(btn_placeOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    boolean valid = checkValidation();

                    if (valid) {
                        if (checkRadioButton()) {
                            if (checkFuneralHomeSpinner()) {
                                // A funeral-home account takes both ids from the stored user
                                // details; a dealer account takes only its dealer id from there,
                                // and its funeral-home id comes from the spinner selection further
                                // down.
                                if (checkIsFuneralHome()) {
                                    createDealerOrder.setFuneralHomeId(CyraTec.getUserDetails().getFuneralHomeId());
                                    createDealerOrder.setDealerId(CyraTec.getUserDetails().getDealerId());
                                } else {
                                    createDealerOrder.setDealerId(CyraTec.getUserDetails().getDealerId());
                                }
                                createDealerOrder.setCaseNumber(et_caseNumber.getText().toString());
                                createDealerOrder.setDecedentFirstName(et_dFirstName.getText().toString());
                                try {
                                    createDealerOrder.setDecedentMiddleName(et_dMiddleName.getText().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                createDealerOrder.setDecedentLastName(et_dLastName.getText().toString());

                                // Each of the three date and time values is sent as an empty
                                // string while it still equals the hint resource; otherwise it is
                                // sent in the request format the pickers set.
                                if (REQUEST_DATE_OF_BIRTH.equals(getResources().getString(R.string.tvHint_selectDate))) {
                                    createDealerOrder.setDateOfBirth("");
                                } else {
                                    createDealerOrder.setDateOfBirth(REQUEST_DATE_OF_BIRTH);
                                }

                                if (REQUEST_DATE_OF_DEATH.equals(getResources().getString(R.string.tvHint_selectDate))) {
                                    createDealerOrder.setDateOfDeath("");
                                } else {
                                    createDealerOrder.setDateOfDeath(REQUEST_DATE_OF_DEATH);
                                }


                                if (REQUEST_TIME_OF_DEATH.equals(getResources().getString(R.string.tvHint_selectTime))) {
                                    createDealerOrder.setTimeOfDeath("");
                                } else {
                                    createDealerOrder.setTimeOfDeath(REQUEST_TIME_OF_DEATH);
                                }

                                createDealerOrder.setPlaceOfDeath(et_placeOfDeath.getText().toString());

                                createDealerOrder.setNotes(et_notes.getText().toString());
                                if (checkIsFuneralHome()) {
                                    createDealerOrder.setFuneralHome(et_funeralHome.getText().toString());
                                } else {
                                    createDealerOrder.setFuneralHome(selectedFuneralHomeName);
                                    createDealerOrder.setFuneralHomeId(selectedFuneralHomeId);
                                }
                                createDealerOrder.setGender(selection);
                                createOrderDealer(apiInterface, createDealerOrder);
                            }

                        }

                    }
                }));
    }

    /**
     * Copies the collected fields out of createDealerOrder; any exception is printed, and the
     * request built up to that point is returned.
     */
    public SaveOrderRequest getSaveOrderRequest() {
        SaveOrderRequest saveOrderRequest = new SaveOrderRequest();
        try {
            saveOrderRequest.setCaseNumber(createDealerOrder.getCaseNumber());
            if (checkIsFuneralHome()) {
                saveOrderRequest.setFuneralHomeId(createDealerOrder.getFuneralHomeId());
                saveOrderRequest.setDealerId(createDealerOrder.getDealerId());
            } else {
                saveOrderRequest.setFuneralHomeId(createDealerOrder.getFuneralHomeId());
                saveOrderRequest.setDealerId(createDealerOrder.getDealerId());

            }
            saveOrderRequest.setDecedentFirstName(createDealerOrder.getDecedentFirstName());
            saveOrderRequest.setDecedentMiddleName(createDealerOrder.getDecedentMiddleName());
            saveOrderRequest.setDecedentLastName(createDealerOrder.getDecedentLastName());
            saveOrderRequest.setGender(createDealerOrder.getGender());
            saveOrderRequest.setDateOfBirth(createDealerOrder.getDateOfBirth());
            saveOrderRequest.setDateOfDeath(createDealerOrder.getDateOfDeath());
            saveOrderRequest.setTimeOfDeath(createDealerOrder.getTimeOfDeath());
            saveOrderRequest.setFingerName(createDealerOrder.getFingerName());
            saveOrderRequest.setFuneralHome(createDealerOrder.getFuneralHome());
            saveOrderRequest.setPlaceOfDeath(createDealerOrder.getPlaceOfDeath());
            saveOrderRequest.setNote(createDealerOrder.getNotes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveOrderRequest;
    }

    /**
     * Touching outside cannot dismiss the popup; OK opens SavedOrderActivity and finishes this
     * screen.
     */
    private void saveOrderPopup() {
        new MaterialDialog.Builder(this)
                .title(R.string.popupTitle_success)
                .content(R.string.popupMessage_orderSaved)
                .canceledOnTouchOutside(false)
                .positiveText(R.string.popupPositiveButtonText_okey)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    startActivity(new Intent(this, SavedOrderActivity.class));
                    finish();
                })
                .show();
    }

    /**
     * Chooses saveOrder for a funeral-home account and dealerSaveOrder for a dealer, both carrying
     * the getSaveOrderRequest result. A reply with error code 0 passes the new order id to
     * uploadFingerprint, any other code shows a server-error toast, and a failed call goes to
     * ErrorUtil along with the dialog.
     */
    public void createOrderDealer(APIInterface apiInterface, Orders createDealerOrder) {

        if (checkIsFuneralHome()) {

            funeralHomeIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getFuneralHomeId());
        } else {

            funeralHomeIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getFuneralHomeId());
            dealerIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getDealerId());

        }

        RequestBody decedentNameBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getCaseNumber());
        RequestBody decedentFirstNameBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getDecedentFirstName());
        RequestBody decedentMiddleNameBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getDecedentMiddleName());
        RequestBody decedentLastNameBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getDecedentLastName());
        RequestBody genderBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getGender());
        RequestBody dateOfBirthBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getDateOfBirth());
        RequestBody dateOfDeathBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getDateOfDeath());
        RequestBody timeOfDeathBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getTimeOfDeath());
        RequestBody placeOfDeathBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getPlaceOfDeath());
        RequestBody funeralHomeBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getFuneralHome());
        RequestBody fingerNameBody = RequestBody.create(MediaType.parse("text/plain"), createDealerOrder.getFingerName());


        if (checkIsFuneralHome()) {
            userResponseObservable = apiInterface.saveOrder(getSaveOrderRequest());
        } else {
            userResponseObservable = apiInterface.dealerSaveOrder(getSaveOrderRequest());
        }
        // Local dialog that shadows the field, so dismissing it here does not touch the upload
        // dialog.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(" Fingerprint scan is Saving.....  ");
        pDialog.show();
        userResponseObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserResponse userResponse) -> {
                    pDialog.dismiss();
                    int errorData = userResponse.getError().getErrorData();
                    if (errorData == 0) {
                        // Images are uploaded only after the order exists, because every upload
                        // part carries this order id.
                        uploadFingerprint(String.valueOf(userResponse.getOrderResult().getOrderId()));

                    } else {
                        new CustomToast(CyraTec.getCurrentActivity(), CyraTec.getCurrentActivity(), "Server Error", false).show();
                    }
                }, (Throwable e) -> {
                    ErrorUtil.handleRxError(e, pDialog);

                });
    }

    /**
     * In Bluetooth mode every file in the capture directory is sent as its own request; otherwise
     * the single file at selectedGalleryImage is sent. Each part is named "finger_print_image" and
     * has ".png" added to the file name, so "a.jpg" is sent as "a.jpg.png".
     */
    private void uploadFingerprint(String orderId) {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(" Uploading images to server.....  ");
        pDialog.show();

        // Reset before any request starts, so counts left from an earlier attempt cannot trigger
        // the popup early.
        totalFiles = 0;
        counter = 0;
        RequestBody orderIdRequestBody = null;
        MultipartBody.Part fingerImageBody = null;
        if (isFingerpint) {
            String path = Environment.getExternalStorageDirectory()
                    + "/infinity/MyImages/CaptureImage";
            File f = new File(path);
            File[] files = f.listFiles();
            // listFiles returns null when the directory is missing or cannot be read. With nothing
            // to upload, the order still counts as saved and the success popup is shown at once.
            if (files == null || files.length == 0) {
                pDialog.dismiss();
                saveOrderPopup();
                return;
            }
            // Set before the loop starts any request, so every reply compares counter against the
            // final total.
            totalFiles = files.length;
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                orderIdRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
                fingerImageBody = MultipartBody.Part.createFormData("finger_print_image", file.getName() + ".png", RequestBody.create(MediaType.parse("image/*"), file));
                makeUploadImageRequest(orderIdRequestBody, fingerImageBody);
            }
        } else {
            File file = new File(selectedGalleryImage);
            totalFiles = 1;
            orderIdRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
            fingerImageBody = MultipartBody.Part.createFormData("finger_print_image", file.getName() + ".png", RequestBody.create(MediaType.parse("image/*"), file));
            makeUploadImageRequest(orderIdRequestBody, fingerImageBody);
        }


    }

    /**
     * Each upload runs on an io thread, but its reply is handled on the main thread, so the
     * increments of counter do not race. The popup appears on the reply that brings counter up to
     * totalFiles, for example the third success of three; an error reply or a failed call
     * dismisses the dialog and shows a toast instead.
     */
    private void makeUploadImageRequest(RequestBody finalOrderIdRequestBody, MultipartBody.Part finalFingerImageBody) {
        getApiInterface().uploadImage(finalOrderIdRequestBody, finalFingerImageBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadImageResponse -> {
                    if (uploadImageResponse.getError().getErrorData() == 0) {
                        // show the success popup once every image has been uploaded
                        if (++counter == totalFiles) {
                            pDialog.dismiss();
                            saveOrderPopup();
                        }
                    } else {
                        pDialog.dismiss();
                        Toast.makeText(SaveFingerprintActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    pDialog.dismiss();
                    Toast.makeText(SaveFingerprintActivity.this, "Unable to process request.", Toast.LENGTH_SHORT).show();
                });


    }

    /**
     * Shows "Select Fingerprint" and returns false while fingerPrintImage is null.
     */
    private boolean checkFingerprint() {
        boolean valid = false;

        if (fingerPrintImage != null) {
            valid = true;
        } else {
            tv_error_text_message.setVisibility(View.VISIBLE);
            tv_errorField.setText("Select Fingerprint");
            valid = false;
        }

        return valid;
    }

    /**
     * Shows a success dialog whose OK button finishes this screen and then dismisses the dialog.
     */
    public void OrderSuccessfulPopUp() {

        new MaterialDialog.Builder(this)
                .title(R.string.Title_success)
                .content(R.string.Order_successful)
                .positiveText(R.string.okey)
                .positiveColor(ContextCompat.getColor(this, R.color.colorTranslucentButton))
                .onPositive((dialog, which) -> {
                    new Intent(this, Home.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    dialog.dismiss();
                }).show();
    }

    /**
     * Handles the three image sources by request code: 221 is a Bluetooth capture whose images
     * stay in the capture directory, 345 a gallery pick and 346 a camera picture. In each case a
     * cancelled result clears imageSelected, so checkValidation blocks the order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 221) {
            if (resultCode == Activity.RESULT_OK) {
                imageSelected = true;
                isFingerpint = true;
                // The "directory" argument becomes selectedGalleryImage, but the upload reads the
                // capture directory because isFingerpint is now true.
                setUpFingerFragment("FINGERPRINT", "directory");
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                imageSelected = false;
            }
        } else if (requestCode == 345) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked content Uri is resolved to a file path, and it is accepted only if
                // that file exists. If the Uri cannot be parsed, the selection state is left
                // unchanged and an error is shown.
                Uri fileUri = data.getData();
                String filePath = null;
                try {
                    filePath = PathUtils.getPath(this, fileUri);
                    // checkFilePath rejects a null path as well as a path whose file does not
                    // exist.
                    if (checkFilePath(filePath)) {
                        imageSelected = true;
                        isFingerpint = false;
                        setUpFingerFragment("GALLERY", filePath);
                    } else {
                        imageSelected = false;
                        Toast.makeText(this, "Unable to fetch file. Please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to fetch file. Please try again", Toast.LENGTH_SHORT).show();
                }

            }
            if (resultCode == Activity.RESULT_CANCELED) {
                imageSelected = false;
            }
        } else if (requestCode == 346) {
            if (resultCode == Activity.RESULT_OK) {
                imageSelected = true;
                isFingerpint = false;
                // The camera result is read from a PictureResult kept on the application object
                // and written to an internal file named by the current time in milliseconds, with
                // the picture's format as its extension. The confirm dialog opens only once the
                // write finishes, and imageSelected is already true before the user confirms.
                PictureResult result = ((CyraTec) getApplicationContext()).result;
                final File file = new File(getFilesDir(), System.currentTimeMillis()
                        + "." + result.getFormat());
                CameraUtils.writeToFile(result.getData(), file, new FileCallback() {
                    @Override
                    public void onFileReady(File file) {
                        showDialogBeforeProcess(file);
                    }
                });
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                imageSelected = false;
            }

        }
    }

    /**
     * Returns true only for a non-null path that names an existing file.
     */
    private boolean checkFilePath(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }


    /**
     * "fingerprintNotSelected" is the value for no choice; any other value is stored as the
     * order's finger name.
     */
    @Override
    public void onComplete(String fingerName) {

        if (!fingerName.equals("fingerprintNotSelected")) {
            createDealerOrder.setFingerName(fingerName);
            setLayout_fingerprintSelected();
        } else {

            setLayout_fingerprintNotSelected();
        }
    }

    /**
     * Clearing fingerPrintImage means a newly chosen finger needs its own image; fingerprintClick
     * records that a finger has been chosen.
     */
    private void setLayout_fingerprintSelected() {
        fb_addFingerprintPendant.setVisibility(View.GONE);
        tv_tapToAdd.setVisibility(View.VISIBLE);
        fingerprintClick = true;
        fingerPrintImage = null;
    }

    /**
     * fingerprintClick set to false marks that no finger is chosen.
     */
    private void setLayout_fingerprintNotSelected() {
        fb_addFingerprintPendant.setVisibility(View.GONE);
        tv_tapToAdd.setVisibility(View.GONE);
        fingerprintClick = false;
    }

    /**
     * Position 0 counts as no choice and shows the relationship error. The last position ("other")
     * passes only with non-empty free text, and when that text is empty it fails without showing
     * the relationship error. Any other position passes.
     */
    private boolean checkSpinnerItem() {
        errorField_relationship.setVisibility(View.GONE);

        if (sp_createOrder_relationship.getSelectedItemPosition() == 0 || isOthersRelationSelected()) {
            if (isOthersRelationSelected()) {
                if (et_othersRelationship.getText().toString().equals("")) {
                    return false;
                } else {
                    tv_error_text_message.setVisibility(View.GONE);
                    return true;
                }
            } else {
                errorField_relationship.setVisibility(View.VISIBLE);

                return false;
            }
        }
        tv_error_text_message.setVisibility(View.GONE);
        return true;
    }

    // the last spinner entry is "other", which shows the free-text relationship field
    private boolean isOthersRelationSelected() {
        // getCount minus one is the last index, so with six entries index 5 is the "other" entry;
        // every call also shows or hides the free-text field as a side effect.
        int position = sp_createOrder_relationship.getCount();
        if (!(sp_createOrder_relationship.getSelectedItemPosition() == (position - 1))) {
            linearLayout_5.setVisibility(View.GONE);

            return false;
        } else {
            linearLayout_5.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * Results are appended to the existing list and not replaced. Errors print a stack trace and
     * show a message, leaving the spinner empty.
     */
    private void getFuneralHomesList(User getUser) {
        // A reply with error code 0 adds the homes and rebuilds the spinner; any other code shows
        // the server's own message.
        apiInterface.getFuneralHomesList(getUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fuenralHomeResponse -> {
                    int errorData = fuenralHomeResponse.getError().getErrorData();
                    if (errorData == 0) {
                        funeralHomeList.addAll(fuenralHomeResponse.getFuneralHomelistresult());
                        setFuneralHomeNameList(funeralHomeList);

                    } else {
                        Toast.makeText(this, fuenralHomeResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(this, "Unable to process request.", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Checks run in order: image selected, case number, first name, last name. The first failure
     * writes its message to the error field and returns false. Text is compared with "" exactly,
     * so a value made only of spaces passes.
     */
    private boolean checkValidation() {
        disableError();
        if (imageSelected) {
            if (!et_caseNumber.getText().toString().equals("")) {
                if (!et_dFirstName.getText().toString().equals("")) {
                    if (!et_dLastName.getText().toString().equals("")) {

                        return true;
                    } else {
                        setError("Enter Last Name");
                        return false;
                    }
                } else {
                    setError("Enter First Name");

                    return false;
                }
            } else {
                setError("Enter Case Number");

                return false;
            }
        } else {
            // Without an image, both a toast and the error field report it, and the method falls
            // through to return false.
            Toast.makeText(this, "Select Fingerprint Image", Toast.LENGTH_SHORT).show();
            setError("Select Fingerprint Image");
        }
        return false;
    }

    /**
     * getCheckedRadioButtonId returns -1 when no button in the group is checked.
     */
    private boolean checkRadioButton() {
        boolean valid = false;
        errorField_gender.setVisibility(View.GONE);

        if (rg_gender.getCheckedRadioButtonId() == -1) {
            errorField_gender.setVisibility(View.VISIBLE);

            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Appends the prompt and then each home's business name in order before rebuilding the
     * adapter, so two homes give three entries with the prompt first.
     */
    private void setFuneralHomeNameList(ArrayList<FuneralHome> funeralHomeList) {
        funeralHomeNameList.add("Select Funeral Home");
        for (int i = 0; i < funeralHomeList.size(); i++) {
            String funeralHomeName = funeralHomeList.get(i).getBusinessName();
            funeralHomeNameList.add(funeralHomeName);
        }

        setupSpinner();
    }

    /**
     * Sets a new adapter over the name list and a listener that copies the selected name and looks
     * up its id.
     */
    private void setupSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_row,
                funeralHomeNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_funeralHomeList.setAdapter(adapter);

        sp_funeralHomeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The id comes from the first home whose business name equals the selected text,
                // so duplicate names resolve to the first of them. When the text matches no home,
                // the id keeps its previous value.
                selectedFuneralHomeName = funeralHomeNameList.get(position);
                for (int i = 0; i < funeralHomeList.size(); i++) {
                    if (funeralHomeList.get(i).getBusinessName().equals(funeralHomeNameList.get(position))) {
                        selectedFuneralHomeId = funeralHomeList.get(i).getFuneralHomeId().toString();
                        break;
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the message in the shared error field; disableError hides and empties that field at
     * the start of each checkValidation.
     */
    private void setError(String message) {
        tv_errorField.setVisibility(View.VISIBLE);
        tv_errorField.setText(message);
    }

    private void disableError() {
        tv_errorField.setVisibility(View.GONE);
        tv_errorField.setText("");
    }

    /**
     * Replaces whatever fragment fills the fingerprint section, tags the new one with its class
     * name and passes "activity" = "SAVE_FINGERPRINT" as its argument.
     */
    private void setupFragment(Fragment fragment) {

        Bundle orderdata = new Bundle();
        orderdata.putString("activity", "SAVE_FINGERPRINT");

        fragment.setArguments(orderdata);

        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.layout_placeOrder_fingerprintSection,
                fragment, fragment.getClass().getName());
        ft.commit();
    }

    /**
     * Uses add rather than replace because the section is still empty when onCreate runs; the
     * first fragment is FragmentSelectFinger, with the same argument as setupFragment passes.
     */
    private void setupInitialFragment() {

        Bundle orderdata = new Bundle();
        orderdata.putString("activity", "SAVE_FINGERPRINT");
        Fragment fragment = new FragmentSelectFinger();
        fragment.setArguments(orderdata);

        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.add(R.id.layout_placeOrder_fingerprintSection,
                fragment, fragment.getClass().getName());
        ft.commit();
    }

    /**
     * Lets the hosted fragments store and read the finger name on the shared order.
     */
    public void setFingerprintSelected(String selectedFingerprintName) {
        createDealerOrder.setFingerName(selectedFingerprintName);
    }

    public String getFingerprintSelected() {
        return createDealerOrder.getFingerName();
    }

    /**
     * The mode and the process tag "SaveOrder" are passed to FragmentFingerprintImages, and a file
     * path is passed only for "GALLERY" and "CAMERA". commitAllowingStateLoss is used because this
     * runs from onActivityResult and from dialog callbacks, which can arrive after the state has
     * been saved, when a plain commit throws IllegalStateException.
     */
    public void setUpFingerFragment(String fingerPrintMode, String filePath) {
        Bundle fingerprintData = new Bundle();
        fingerprintData.putString("mode", fingerPrintMode);
        fingerprintData.putString("process", "SaveOrder");
        if (fingerPrintMode.equals("GALLERY")) {
            fingerprintData.putString("filePath", filePath);
        }
        if (fingerPrintMode.equals("CAMERA")) {
            fingerprintData.putString("filePath", filePath);
        }
        Fragment fragment = new FragmentFingerprintImages();
        fragment.setArguments(fingerprintData);

        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        ft.replace(R.id.layout_placeOrder_fingerprintSection,
                fragment, fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        // Recorded after the swap; for a camera result this is the enhanced file, which
        // uploadFingerprint later sends.
        this.selectedGalleryImage = filePath;
    }

    /**
     * Request code 221 sends the result to the Bluetooth branch of onActivityResult.
     */
    public void startActivity_Bluetooth() {
        startActivityForResult(new Intent(this, FingerprintCapturingActivity_Bluetooth.class), 221);
    }

    /**
     * Request code 345; onActivityResult resolves the returned content Uri to a file path.
     */
    public void openGallery() {
        Intent pickIntent = new Intent();
        pickIntent.setAction(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, 345);
    }

    /**
     * Request code 346; the flash choice is kept so a retake can reuse it, and the current finger
     * name goes along as an extra.
     */
    public void openCamera(Boolean isFlashOn) {
        this.isFlashOn = isFlashOn;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("IsFlashOn", isFlashOn);
        intent.putExtra("FingerName", getFingerprintSelected());
        startActivityForResult(intent, 346);
    }

    // sends the camera picture to the photo-edit service for enhancement
    private void uploadImageFromCamera(File imageFile) {
        // The dialog stays up until the reply or the failure arrives.
        progressDialog.show();
        RequestBody fileNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_PHOTO_EDIT_API_KEY");
        // Sent as the "sampleFile" part, with ".png" added to the file name.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("sampleFile", imageFile.getName() + ".png", RequestBody.create(MediaType.parse("image/*"), imageFile));

        APIClient.getPhotoEditClient().create(APIInterface.class).uploadAndEnhance(fileNameBody, fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    progressDialog.dismiss();
                    // The body is read once as text and parsed with Gson. A missing result or file
                    // name ends the flow with a toast; otherwise downloadImage fetches the
                    // returned name.
                    String response = responseBody.string();
                    Log.v("TAG", response);

                    Gson gson = new Gson();
                    ImageResponse modal = gson.fromJson(response, ImageResponse.class);
                    if (modal.getResult() == null || modal.getResult().getFileName() == null) {
                        Toast.makeText(this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    downloadImage(modal.getResult().getFileName());
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Unable to process request.", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * An empty name returns before any dialog is shown. The returned bytes are written to an
     * internal file named by the current milliseconds with ".jpg", and that file is shown for
     * confirmation once it has been written.
     */
    private void downloadImage(String fileName) {

        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        progressDialog.show();

        DownloadImageRequest request = new DownloadImageRequest();
        request.setFile_name(fileName);
        APIClient.getPhotoEditClient().create(APIInterface.class).downloadEnhance(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    progressDialog.dismiss();
                    final File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
                    CameraUtils.writeToFile(responseBody.bytes(), file, new FileCallback() {
                        @Override
                        public void onFileReady(File file) {
                            showConfirmImageDialog(file);
                        }
                    });
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Unable to process request.", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Second confirmation in the camera flow: Yes puts the enhanced file into
     * FragmentFingerprintImages in CAMERA mode, and No reopens the camera with the same flash
     * setting. A null file shows nothing.
     */
    final void showConfirmImageDialog(File file) {
        if (file == null) {
            return;
        }
        ConfirmImageDialog dialog = new ConfirmImageDialog(this, file, new OnYesNoClickListener() {
            @Override
            public void onYesClicked() {
                setUpFingerFragment("CAMERA", file.getPath());
            }

            @Override
            public void onNoClicked() {
                openCamera(isFlashOn);
            }
        });
        dialog.show();
    }

    /**
     * First confirmation in the camera flow: Yes sends the raw picture to the photo-edit service
     * and No retakes it. The full camera flow runs through this dialog, the upload, the download
     * and then showConfirmImageDialog.
     */
    private void showDialogBeforeProcess(File file) {
        if (file == null) {
            return;
        }
        ConfirmImageDialog dialog = new ConfirmImageDialog(this, file, new OnYesNoClickListener() {
            @Override
            public void onYesClicked() {
                uploadImageFromCamera(file);
            }

            @Override
            public void onNoClicked() {
                openCamera(isFlashOn);
            }
        });
        dialog.show();
    }
}
