/*
 * Collects a decedent's details and a fingerprint image while the device is offline, and stores
 * them as one row in the local Room database for later use. onCreate binds the views, resets the
 * static date and time placeholders and counts the saved offline orders to name the next capture
 * file; dealers also load a funeral home list for a spinner. The date and time picker callbacks
 * write both the displayed text and the request strings. Fingerprints arrive through
 * onActivityResult, from a capture activity (code 221) or the gallery (code 345), which sets the
 * selection flags and swaps the fingerprint fragment. The place-order click, subscribed in
 * onResume and disposed in onPause, validates the form, copies it into createDealerOrder, asks for
 * confirmation, copies the captured images to a per-case folder and inserts the row off the main
 * thread.
 */
package com.cyratec.infinitytouch.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.fragment.FragmentChooseFinger;
import com.cyratec.infinitytouch.fragment.FragmentFingerprintImages;
import com.cyratec.infinitytouch.fragment.FragmentSelectFinger;
import com.cyratec.infinitytouch.helper.PathUtils;
import com.cyratec.infinitytouch.model.pojo.FuneralHome;
import com.cyratec.infinitytouch.model.pojo.Orders;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.OfflineOrderDetails;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.CustomToast;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.FileUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;
import com.cyratec.infinitytouch.validation.OfflineOrderValidation;
import com.cyratec.infinitytouch.validation.RequiredFieldValidator;
import com.jakewharton.rxbinding2.view.RxView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OfflineFingerprintActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, FragmentChooseFinger.OnCompleteListener {
  @BindView(R.id.root_view_offlineOrder)
  View rootView;
  @BindView(R.id.spinner_funeralHomeList_fingerprint)
  Spinner sp_funeralHomeList;
  /**
   * Funeral homes returned by the API; funeralHomeNameList holds the same names shifted one place
   * by the leading "Select Funeral Home" placeholder.
   */
  ArrayList<FuneralHome> funeralHomeList;
  @BindView(R.id.et_caseNumber)
  TextInputEditText et_caseNumber;

  @BindView(R.id.layout_caseNumber)
  TextInputLayout layout_caseNumber;

  @BindView(R.id.et_dFirstName)
  TextInputEditText et_dFirstName;

  @BindView(R.id.layout_FirstName)
  TextInputLayout layout_FirstName;

  @BindView(R.id.et_dMiddleName)
  TextInputEditText et_dMiddleName;

  @BindView(R.id.et_dLastName)
  TextInputEditText et_dLastName;

  @BindView(R.id.layout_dLastName)
  TextInputLayout layout_LastName;

  @BindView(R.id.et_authoriserName)
  TextInputEditText et_authoriserName;

  @BindView(R.id.layout_authoriserName)
  TextInputLayout layout_authoriserName;

  @BindView(R.id.et_placeOfDeath)
  TextInputEditText et_placeOfDeath;

  @BindView(R.id.layout_placeOfDeath)
  TextInputLayout layout_placeOfDeath;

  /**
   * Spinner entries: index 0 is the placeholder and index i+1 is
   * funeralHomeList.get(i).getBusinessName().
   */
  ArrayList<String> funeralHomeNameList;
  @BindView(R.id.et_funeralHome)
  TextView et_funeralHome;

  @BindView(R.id.rg_gender)
  RadioGroup rg_gender;

  @BindView(R.id.et_notes)
  EditText et_notes;

  Observable<UserResponse> userResponseObservable;
  List<OfflineOrderDetails> offlineOrdersList;
  /**
   * Working order object, filled field by field on the place-order click and then read back by
   * saveOrderDetails; it also carries the chosen finger name from onComplete.
   */
  Orders createDealerOrder;

  RequestBody
      funeralHomeIdRequestBody,
      dealerIdRequestBody;

  /**
   * For the gallery path this holds the picked file path; after a device capture it holds the
   * literal "directory" set in onActivityResult. Either value is stored in the saved row.
   */
  String selectFingerprintImageFile;
  /**
   * Name passed to the Bluetooth reader, computed as fingerPrintImage_(saved orders + 1).png once
   * the database count has loaded.
   */
  private String selectFingerprintImageFileName;
  File fingerPrintImage;

  APIInterface apiInterface;

  @BindView(R.id.btn_offlinaeOrders_placeOrder)
  Button btn_placeOrder;

  @BindView(R.id.iv_offlinaeOrders_fingerprintImagePendent)
  ImageView fb_addFingerprintPendant;

  @BindView(R.id.tv_offlinaeOrders_apToAdd)
  TextView tv_tapToAdd;

  @BindView(R.id.layout_offlineOrders_fingerprintSection)
  LinearLayout layout_fingerprintSection;

  @BindView(R.id.tv_offlinaeOrders_error_text_message)
  TextView tv_error_text_message;

  @BindView(R.id.tv_offlinaeOrders_errorField)
  TextView tv_errorField;

  @BindView(R.id.spinner_relationship)
  Spinner sp_createOrder_relationship;

  @BindView(R.id.linearLayout_5)
  LinearLayout linearLayout_5;

  @BindView(R.id.layout_otherRelationship)
  TextInputLayout layout_othres_relationship;

  @BindView(R.id.et_othersRelationship)
  TextInputEditText et_othersRelationship;

  @BindView(R.id.tv_errorField_relationship)
  TextView errorField_relationship;

  @BindView(R.id.tv_errorField_gender)
  TextView errorField_gender;

  @BindView(R.id.rb_gender_female)
  RadioButton rb_gender_female;


  @BindView(R.id.rb_gender_male)
  RadioButton rb_gender_male;

  @BindView(R.id.layout_dateOfBirth)
  LinearLayout layout_dateOfBirth;

  @BindView(R.id.et_dateOfBirth)
  TextView tvBtn_dateOfBirth;

  @BindView(R.id.layout_dateOfDeath)
  LinearLayout layout_dateOfDeath;

  @BindView(R.id.et_dateOfDeath)
  TextView tvBtn_dateOfDeath;

  @BindView(R.id.layout_timeOfDeath)
  LinearLayout layout_timeOfDeath;

  @BindView(R.id.et_timeOfDeath)
  TextView tvBtn_timeOfDeath;

  private static String DATE_OF_BIRTH = "Date of Birth";
  private static String DATE_OF_DEATH = "Date of Death";

  /**
   * These Variables for to check date picker call.
   */
  private static String DATE_PICKER_CALL = "datePickerCall";
  /**
   * These Variables for storing selected dates to check validation.
   */
  private static String REQUEST_DATE_OF_BIRTH = "Tap to Select Date", REQUEST_DATE_OF_DEATH = "Tap to Select Date", REQUEST_TIME_OF_DEATH = "Tap to Select Time";
  /**
   * For date
   */
  Calendar calander;
  /**
   * Calendar of the chosen date of birth; the date-of-death picker uses it as its minimum date.
   */
  Calendar calanderDateOfBirth;


  /**
   * ERROR TEXT VIEWS
   */
  @BindView(R.id.tv_errorField_dob)
  TextView errorField_dob;
  @BindView(R.id.tv_errorField_dod)
  TextView errorField_dod;
  @BindView(R.id.tv_errorField_tod)
  TextView errorField_tod;

  /**
   * For Ash Tray selection
   */
  String pendantAshTray;
  /**
   * Room database singleton; queries on it run on Schedulers.single() because Room rejects
   * main-thread access by default.
   */
  private UserDatabase appDatabase;
  ArrayList<PendantType> pendantTypeList;

  /**
   * For Validation on click
   */
  Boolean validation = false, ashChamberChoice = false, isDateOfDeathSelected = false;
  /**
   * Label text of the checked gender radio button, copied into the order as its gender.
   */
  String selection;
  /**
   * Built at the end of onCreate around the first-name layout.
   */
  RequiredFieldValidator mNameFieldValidator;
  Util util = new Util();
  /**
   * For Change detection with rx binding start
   */
  CompositeDisposable viewDisposabes;
  /**
   * In milliseconds.
   */
  private final int DEBOUNCE_TIME_MILLIS = 300;
  /**
   * Created once on the first onResume and kept; its unbinder is released in onDestroy.
   */
  OfflineOrderValidation offlineOrderValidation;
  /**
   * Receives the selected funeral home name when a capture device is chosen.
   */
  Datamanger datamanger;
  /**
   * These boolean values are for checking the fingerprint click, Name field and radio button are filled.
   */
  boolean fingerprintClick = false, validated = false;

  private int totalFiles = 0;
  private int counter = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_offline_order);
    ButterKnife.bind(this);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
    datamanger = new Datamanger(getApplicationContext());
    /**
     * Database Initialisation
     */
    appDatabase = UserDatabase.getInstance(OfflineFingerprintActivity.this);
    getTotalOfflineDatabase();
    // The REQUEST_* fields are static, so values from an earlier instance would survive; resetting
    // them here makes each new form start at the placeholders.
    REQUEST_DATE_OF_BIRTH = "Tap to Select Date";
    REQUEST_DATE_OF_DEATH = "Tap to Select Date";
    REQUEST_TIME_OF_DEATH = "Tap to Select Time";
    createDealerOrder = new Orders();
    pendantTypeList = new ArrayList<>();
    funeralHomeList = new ArrayList<>();
    offlineOrdersList = new ArrayList<>();
    funeralHomeNameList = new ArrayList<>();
    // Must be set before getFuneralHomesList below and before setupValidation in onResume, both of
    // which use apiInterface.
    apiInterface = getApiInterface();
    // Hides the pendant image and the "tap to add" text and clears fingerprintClick until a finger
    // is chosen.
    setLayout_fingerprintNotSelected();
    setupInitialFragment();

    // A funeral home user sees their own business name in a text view (set in onResume); a dealer
    // picks from the spinner instead.
    if (checkIsFuneralHome()) {
      sp_funeralHomeList.setVisibility(View.GONE);
      et_funeralHome.setVisibility(View.VISIBLE);
    } else {
      sp_funeralHomeList.setVisibility(View.VISIBLE);
      et_funeralHome.setVisibility(View.GONE);
      /**
       * Get Funeral Homes List from API call if user is a dealer logged in.
       */
      User user = new User();
      user.setDealerId(CyraTec.getUserDetails().getDealerId());
      user.setPageNo(String.valueOf(1));
      user.setNoOfItemsPerPage(String.valueOf(10));
      getFuneralHomesList(user);

    }

    fb_addFingerprintPendant.setOnClickListener(v -> {
      openFingerprintActivity();
    });

    layout_dateOfBirth.setOnClickListener(view -> {
      // Picking a birth date clears the lower bound so the birth picker is not limited by an
      // earlier birth date.
      isDateOfDeathSelected = false;
      errorField_dob.setVisibility(View.GONE);
      DATE_PICKER_CALL = DATE_OF_BIRTH;
      selectDate();
    });
    layout_dateOfDeath.setOnClickListener(view -> {
      // The minimum-date bound on the death picker applies only once a birth date has been chosen,
      // that is when REQUEST_DATE_OF_BIRTH is no longer the placeholder.
      if (REQUEST_DATE_OF_BIRTH.equals("Tap to Select Date")) {
        isDateOfDeathSelected = false;
      } else {
        isDateOfDeathSelected = true;
      }
      errorField_dod.setVisibility(View.GONE);
      // onDateSet reads DATE_PICKER_CALL to know which field the picked date belongs to.
      DATE_PICKER_CALL = DATE_OF_DEATH;
      selectDate();
    });

    layout_timeOfDeath.setOnClickListener(view -> {
      errorField_tod.setVisibility(View.GONE);
      selectTime();
    });
    util.setupUI(rootView, OfflineFingerprintActivity.this);

    sp_createOrder_relationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        errorField_relationship.setVisibility(View.GONE);
        // Called for its side effect: it shows the "other relationship" field when the last item
        // is picked and hides it otherwise.
        isOthersRelationSelected();
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });


    rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 after clearing, leaves selection unchanged.
        switch (checkedId) {
          case R.id.rb_gender_female:
            selection = rb_gender_female.getText().toString();
            errorField_gender.setVisibility(View.GONE);
            break;
          case R.id.rb_gender_male:
            selection = rb_gender_male.getText().toString();
            errorField_gender.setVisibility(View.GONE);
            break;
        }
      }
    });

    // Relationship choices come from the relationshipList string array; its last entry acts as the
    // "other" option in isOthersRelationSelected.
    ArrayAdapter adapter = new ArrayAdapter(OfflineFingerprintActivity.this,
        android.R.layout.simple_spinner_item,
        Arrays.asList(getResources().getStringArray(R.array.relationshipList)));
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    sp_createOrder_relationship.setAdapter(adapter);
    /**
     * UI Validator
     */
    mNameFieldValidator = new RequiredFieldValidator(layout_FirstName);
  }

  //region Select Date and Time
  private void openSelectFingerDialog() {
    // Any dialog fragment already tagged "dialog" is removed first so only one finger chooser is
    // shown; addToBackStack lets Back close it.
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
    if (prev != null) {
      ft.remove(prev);
    }
    ft.addToBackStack(null);
    new FragmentChooseFinger().show(ft, "dialog");
  }

  private void showDialogActivity() {
    // Starts DialogActivity with no extras and no result expected.
    startActivity(new Intent(OfflineFingerprintActivity.this, DialogActivity.class));
  }

  /**
   * Shows Which type of fingerprint device user what to user and starts Activity accordingly.
   */
  private void openFingerprintActivity() {
    // Positive launches the Bluetooth reader with the precomputed image file name; negative
    // launches the USB FingerprintActivity. Both use request code 1, which onActivityResult does
    // not handle.
    new MaterialDialog.Builder(OfflineFingerprintActivity.this)
        .title("Select Device")
        .content("Which device do you want use? USB Device or Bluetooth Device")
        .positiveText("Use Bluetooth")
        .negativeText("Use USB Device")
        .positiveColor(ContextCompat.getColor(OfflineFingerprintActivity.this, R.color.colorTranslucentButton))
        .negativeColor(ContextCompat.getColor(OfflineFingerprintActivity.this, R.color.colorTranslucentButton))
        .onPositive((dialog, which) -> {
          Intent launchBluetoothScanner = new Intent(OfflineFingerprintActivity.this,
              BluetoothReader.class);
          launchBluetoothScanner.putExtra("imageFileName",
              selectFingerprintImageFileName);
          datamanger.setCapturedImage(selectedFuneralHomeName);
          startActivityForResult(launchBluetoothScanner, 1);
        })
        .onNegative((dialog, which) -> {
          Intent launchFingerprintScanner = new Intent(OfflineFingerprintActivity.this,
              FingerprintActivity.class);
          datamanger.setCapturedImage(selectedFuneralHomeName);
          startActivityForResult(launchFingerprintScanner, 1);
        })
        .show();
  }

  /**
   * Select date from Calender dialog
   */
  private void selectDate() {
    // The calendar is made once, so the picker's upper bound is the moment the first picker
    // opened, and later pickers start from that same day.
    if (calander == null) {
      calander = Calendar.getInstance();
      calander.setTimeInMillis(System.currentTimeMillis());
    }
    DatePickerDialog dpd = DatePickerDialog.newInstance(this,
        calander.get(Calendar.YEAR),
        calander.get(Calendar.MONTH),
        calander.get(Calendar.DAY_OF_MONTH));
    dpd.setVersion(DatePickerDialog.Version.VERSION_1);
    dpd.setAccentColor(ContextCompat.getColor(OfflineFingerprintActivity.this,
        R.color.colorPrimary));
    dpd.setOkColor(ContextCompat.getColor(OfflineFingerprintActivity.this,
        R.color.light_yellow_border_color));
    dpd.setCancelColor(ContextCompat.getColor(OfflineFingerprintActivity.this,
        R.color.light_yellow_border_color));
    // Future dates cannot be picked for either field.
    dpd.setMaxDate(calander);
    // When set, the death picker cannot go earlier than the chosen birth date, e.g. a birth day of
    // 10 makes days 1 to 9 of that month unselectable.
    if (isDateOfDeathSelected) {
      dpd.setMinDate(calanderDateOfBirth);
    }
    dpd.show(getFragmentManager(), "Datepickerdialog");
  }

  //endregion

  private void setupInitialFragment() {
    // The "activity" argument tells FragmentSelectFinger which screen hosts it.
    Bundle b = new Bundle();
    b.putString("activity", "OFFLINE_ORDER");
    FragmentSelectFinger fragment = new FragmentSelectFinger();
    fragment.setArguments(b);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // Added with add(), once; later fingerprint results replace it through setUpFingerFragment.
    ft.add(R.id.layout_offlineOrders_fingerprintSection, fragment, fragment.getClass().getName());
    ft.commit();
  }

  public void setUpFingerFragment(String mode, String selectFingerprintImageFile) {
    Bundle b = new Bundle();
    b.putString("mode", mode);
    b.putString("process", "OfflineOrder");
    // Only the gallery mode passes a file path; the capture mode lets the fragment find the images
    // itself.
    if (mode.equals("GALLERY"))
      b.putString("filePath", selectFingerprintImageFile);
    FragmentFingerprintImages fragment = new FragmentFingerprintImages();
    fragment.setArguments(b);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.replace(R.id.layout_offlineOrders_fingerprintSection, fragment, fragment.getClass().getName());
    // Allowing state loss matters because this runs from onActivityResult, which can come before
    // the activity's state is restored.
    ft.commitAllowingStateLoss();
    // Kept for saveOrderDetails, which stores it in the offline row.
    this.selectFingerprintImageFile = selectFingerprintImageFile;
  }

  private void selectTime() {
    // Shares the same calendar as selectDate, so the time picker opens at the hour and minute of
    // its creation.
    if (calander == null)
      calander = Calendar.getInstance();


    // The last argument true selects a 24-hour picker.
    TimePickerDialog tpd = TimePickerDialog.newInstance(this,
        calander.get(Calendar.HOUR_OF_DAY),
        calander.get(Calendar.MINUTE),
        true);
    tpd.setVersion(TimePickerDialog.Version.VERSION_1);
    tpd.setAccentColor(ContextCompat.getColor(OfflineFingerprintActivity.this,
        R.color.colorPrimary));
    tpd.setOkColor(ContextCompat.getColor(OfflineFingerprintActivity.this,
        R.color.light_yellow_border_color));
    tpd.setCancelColor(ContextCompat.getColor(OfflineFingerprintActivity.this,
        R.color.light_yellow_border_color));
    tpd.show(getFragmentManager(), "Timepickerdialog");
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // Months arrive as 0 to 11: monthOfYear 2 and dayOfMonth 7 display as "3/7/" plus the year,
    // and are stored as year-3-7 with no zero padding.
    int selectedMonth = monthOfYear + 1;
    String date = selectedMonth + "/" + dayOfMonth + "/" + year;
        /*
        This is for incrementing the month which is taken from monthyear variable, by one because android takes months from 0-11.
         */
    try {
      // DATE_PICKER_CALL tells which layout opened the picker; any other value leaves both fields
      // untouched.
      if (DATE_PICKER_CALL.equals(DATE_OF_BIRTH)) {
        tvBtn_dateOfBirth.setText(date);
        REQUEST_DATE_OF_BIRTH = year + "-" + selectedMonth + "-" + dayOfMonth;
        // Changing the birth date clears a previously picked death date, so a death date chosen
        // under the old lower bound cannot remain.
        REQUEST_DATE_OF_DEATH = "Tap to Select Date";
        tvBtn_dateOfDeath.setText("Tap to Select Date");
        calanderDateOfBirth = Calendar.getInstance();
        // Uses the raw 0-based month, as Calendar.set expects.
        calanderDateOfBirth.set(year, monthOfYear, dayOfMonth);
      } else if (DATE_PICKER_CALL.equals(DATE_OF_DEATH)) {
        tvBtn_dateOfDeath.setText(date);
        REQUEST_DATE_OF_DEATH = year + "-" + selectedMonth + "-" + dayOfMonth;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
    // Parts are not padded: 9, 5 and 0 give "9:5:0", which is both converted for display and
    // stored as the request value.
    String time = hourOfDay + ":" + minute + ":" + second;
    tvBtn_timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(time));
    REQUEST_TIME_OF_DEATH = hourOfDay + ":" + minute + ":" + second;
  }

  public APIInterface getApiInterface() {
    return createAPIInterface();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume because onPause disposes the click and validation subscriptions.
    setupValidation();
    // Only shown when the user is a funeral home; for dealers this view is hidden.
    et_funeralHome.setText(CyraTec.getUserDetails().getBusinessname());
  }

  public void setFingerprintSelected(String fingerName) {
    // Stores the finger name straight into the order being built.
    createDealerOrder.setFingerName(fingerName);
  }

  public String getFingerprintSelected() {
    return createDealerOrder.getFingerName();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the view bindings held by the validator made in setupValidation.
    unBindValidator();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Disposing here stops clicks from being handled while paused; setupValidation builds a new
    // container on resume because a disposed CompositeDisposable disposes anything added later.
    if (viewDisposabes != null && !viewDisposabes.isDisposed()) {
      viewDisposabes.dispose();
    }
  }

  private void unBindValidator() {
    if (offlineOrderValidation != null && offlineOrderValidation.getUnbinder() != null)
      offlineOrderValidation.getUnbinder().unbind();
  }

  public boolean validate() {
    String dob, dom, tod;
    // Reads the texts shown on the three date and time buttons, not the REQUEST_* values.
    dob = tvBtn_dateOfBirth.getText().toString();
    dom = tvBtn_dateOfDeath.getText().toString();
    tod = tvBtn_timeOfDeath.getText().toString();
    Boolean selectionDob = false, selectionTod = false, selectionDom = false;
    // All three errors are hidden first so only fields still missing are flagged on this call.
    errorField_dob.setVisibility(View.GONE);
    errorField_dod.setVisibility(View.GONE);
    errorField_tod.setVisibility(View.GONE);
    // A field counts as missing when it still shows the hint text from resources or is empty.
    if (dob.equals(getResources().getString(R.string.tvHint_selectDate)) || dob.length() == 0) {
      errorField_dob.setVisibility(View.VISIBLE);
      selectionDob = false;
    } else {
      selectionDob = true;
    }
    if (dom.equals(getResources().getString(R.string.tvHint_selectDate)) || dom.length() == 0) {
      errorField_dod.setVisibility(View.VISIBLE);
      selectionDom = false;
    } else {
      selectionDom = true;
    }
    if (tod.equals(getResources().getString(R.string.tvHint_selectTime)) || tod.length() == 0) {
      errorField_tod.setVisibility(View.VISIBLE);
      selectionTod = false;
    } else {
      selectionTod = true;
    }

    // The returned value reflects only the time-of-death check; the date checks affect only which
    // error views are shown.
    return selectionTod;
  }

  private boolean checkFuneralHomeSpinner() {
    // Funeral home users have no spinner, so only dealers are checked; index 0's placeholder or no
    // item at all blocks the order.
    if (!checkIsFuneralHome()) {
      Object selectedItem = sp_funeralHomeList.getSelectedItem();
      if (selectedItem == null || selectedItem.toString().equals("Select Funeral Home")) {
        Toast.makeText(this, "Select Funeral Home", Toast.LENGTH_SHORT).show();
        return false;
      }
    }
    return true;
  }

  /**
   * Called from onResume: the validator is made once, the click subscription on every resume.
   */
  public void setupValidation() {
    // A fresh container on each resume, since the one from the previous resume was disposed in
    // onPause.
    viewDisposabes = new CompositeDisposable();
    if (offlineOrderValidation == null)
      offlineOrderValidation = new OfflineOrderValidation(rootView, apiInterface);
    // The filter passes only values that differ from the current flag, so validated changes only
    // on a true/false switch.
    viewDisposabes.add(offlineOrderValidation.getValidationObservable()
        .filter(b -> b != validated)
        .subscribe(b -> validated = b));

    viewDisposabes.add(RxView.clicks(btn_placeOrder)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          // Offline capture is only allowed without a connection; when online the user is told to
          // save online and the screen closes.
          if (isInternetAvailable()) {
            onlinePopup();
          } else {
            /**
             * CLICK BASED VALIDATION
             */
            if (
                clickValidation() &&
                    checkValidation() &&
                    checkRadioButton() &&
                    checkFuneralHomeSpinner()) {
              // A funeral home user's own id is used; for a dealer the dealer id is set here and
              // the funeral home id comes from the spinner below.
              if (checkIsFuneralHome()) {
                createDealerOrder.setFuneralHomeId(CyraTec.getUserDetails().getFuneralHomeId());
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
              // A date still at the resource hint is saved as an empty string; otherwise the
              // year-month-day string from onDateSet is used.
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
              if (checkIsFuneralHome()) {
                createDealerOrder.setFuneralHome(et_funeralHome.getText().toString());
              } else {
                // For dealers both name and id come from the spinner listener in setupSpinner.
                createDealerOrder.setFuneralHome(selectedFuneralHomeName);
                createDealerOrder.setFuneralHomeId(selectedFuneralHomeId);
              }
              // Gender is the radio button label captured in the gender listener; checkRadioButton
              // has already ensured one is checked.
              createDealerOrder.setGender(selection);
              createDealerOrder.setNotes(et_notes.getText().toString());
              // Nothing is written until the user confirms.
              confirmProceed();
            }
          }
        }));
  }

  public void confirmProceed() {
    new MaterialDialog.Builder(OfflineFingerprintActivity.this)
        .title(R.string.popupTitle_saveOrder)
        .content(R.string.popupMessage_saveOrder)
        .positiveText(R.string.popupPositiveButtonText_yes)
        .negativeText(R.string.popupPositiveButtonText_no)
        .positiveColor(ContextCompat.getColor(OfflineFingerprintActivity.this, R.color.colorTranslucentButton))
        .negativeColor(ContextCompat.getColor(OfflineFingerprintActivity.this, R.color.colorTranslucentButton))
        .onPositive((dialog, which) -> {
          // On "yes" the order is saved; "no" only closes the dialog and keeps the form filled.
          saveOrderDetails();
          dialog.dismiss();
        })
        .onNegative((dialog, which) -> dialog.dismiss())
        .show();
  }

  public void onlinePopup() {
    // Not cancelable, so the only way out is "Okey", which closes this screen.
    new MaterialDialog.Builder(OfflineFingerprintActivity.this)
        .title("You are online")
        .content("You are online. Please save fingerprint instead")
        .cancelable(false)
        .positiveText("Okey")
        .positiveColor(ContextCompat.getColor(OfflineFingerprintActivity.this, R.color.colorTranslucentButton))
        .negativeColor(ContextCompat.getColor(OfflineFingerprintActivity.this, R.color.colorTranslucentButton))
        .onPositive((dialog, which) -> {
          finish();
        })
        .show();
  }

  private void saveOrderDetails() {
    OfflineOrderDetails orderDetails = new OfflineOrderDetails();
    String date;
    // Seconds since the epoch; getDate multiplies back to milliseconds, so the stored time drops
    // its milliseconds.
    Long timestamp = System.currentTimeMillis() / 1000;
    date = getDate(timestamp);
    // Mirrors the click handler: funeral home users store their own id, dealers store their dealer
    // id plus the spinner's funeral home id.
    if (checkIsFuneralHome()) {
      orderDetails.setFuneralHomeId(CyraTec.getUserDetails().getFuneralHomeId());
    } else {
      orderDetails.setDealerId(CyraTec.getUserDetails().getDealerId());
      orderDetails.setFuneralHomeId(createDealerOrder.getFuneralHomeId());
    }
    orderDetails.setCaseNumber(createDealerOrder.getCaseNumber());
    orderDetails.setDecedentFirstName(createDealerOrder.getDecedentFirstName());
    orderDetails.setDecedentMiddleName(createDealerOrder.getDecedentMiddleName());
    orderDetails.setDecedentLastName(createDealerOrder.getDecedentLastName());
    orderDetails.setGender(createDealerOrder.getGender());
    orderDetails.setDateOfBirth(createDealerOrder.getDateOfBirth());
    orderDetails.setDateOfDeath(createDealerOrder.getDateOfDeath());
    orderDetails.setTimeOfDeath(createDealerOrder.getTimeOfDeath());
    orderDetails.setPlaceOfDeath(createDealerOrder.getPlaceOfDeath());
    orderDetails.setFuneralHome(createDealerOrder.getFuneralHome());
    orderDetails.setFingerName(createDealerOrder.getFingerName());
    // Either a gallery file path or the "directory" marker set after a device capture.
    orderDetails.setFingerprintImageFile(selectFingerprintImageFile);
    orderDetails.setNotes(createDealerOrder.getNotes());
    orderDetails.setCreated_timestamp(date);
    // Device captures must be copied into the case folder before the row is saved; if that copy
    // fails the method returns and nothing is inserted.
    if (!isGallerySelected) {
      orderDetails.setFromGallery(false);
      SavePngFile();
      if (pngSaveFailed) {
        Toast.makeText(this, "Unable to save fingerprint images. Please try again", Toast.LENGTH_SHORT).show();
        return;
      }
    } else {
      // Gallery images stay where they are; only their path is recorded.
      orderDetails.setFromGallery(true);
    }
    //insert into database orderDetails
    insertInDatabase(orderDetails);
  }

  private void saveOrderPopup() {
    // Cannot be dismissed by touching outside; confirming opens the offline orders list and closes
    // this form.
    new MaterialDialog.Builder(OfflineFingerprintActivity.this)
        .title(R.string.popupTitle_success)
        .content(R.string.popupMessage_offlineOrderSaved)
        .canceledOnTouchOutside(false)
        .positiveText(R.string.popupPositiveButtonText_okey)
        .positiveColor(ContextCompat.getColor(OfflineFingerprintActivity.this, R.color.colorTranslucentButton))
        .onPositive((dialog, which) -> {
          dialog.dismiss();
          startActivity(new Intent(OfflineFingerprintActivity.this, OfflineOrdersActivity.class));
          finish();
        })
        .show();
  }

  public void createOrderDealer(APIInterface apiInterface, Orders createDealerOrder) {

    // Both branches build the funeral home id part; only the dealer branch adds a dealer id part.
    if (checkIsFuneralHome()) {
      /**
       * If logged user is funeral home
       */
      funeralHomeIdRequestBody = RequestBody.create(MediaType.parse("text/plain"),
          createDealerOrder.getFuneralHomeId());
    } else {
      /**
       * If logged user is dealer.
       */
      funeralHomeIdRequestBody = RequestBody.create(MediaType.parse("text/plain"),
          createDealerOrder.getFuneralHomeId());
      dealerIdRequestBody = RequestBody.create(MediaType.parse("text/plain"),
          createDealerOrder.getDealerId());
    }
    RequestBody caseNumberRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getCaseNumber());

    RequestBody decedentFirstNameRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getDecedentFirstName());

    RequestBody decedentMiddleNameRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getDecedentMiddleName());

    RequestBody decedentLastNameRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getDecedentLastName());

    RequestBody genderRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getGender());

    RequestBody dobRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getDateOfBirth());

    RequestBody dodRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getDateOfDeath());

    RequestBody todRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getTimeOfDeath());

    RequestBody placeODRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getPlaceOfDeath());

    RequestBody funeralHomeRequestBody = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getFuneralHome());

    RequestBody fingerSelected = RequestBody.create(MediaType.parse("text/plain"),
        createDealerOrder.getFingerName());

    // The image is sent as a multipart file under the form name finger_print_image, with its MIME
    // type taken from the file.
    RequestBody fileRequestBody = RequestBody.create(
        MediaType.parse(FileUtil.getMIMETypeFromFile(fingerPrintImage)), fingerPrintImage);
    MultipartBody.Part part = MultipartBody.Part.createFormData("finger_print_image",
        fingerPrintImage.getName(),
        fileRequestBody);

    ProgressDialog progressDialog = new ProgressDialog(OfflineFingerprintActivity.this);
    progressDialog.setMessage(" Fingerprint scan is Saving.....  ");
    progressDialog.show();
    userResponseObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(userResponse -> {
          progressDialog.dismiss();
          // An error code of 0 is treated as success, as in getFuneralHomesList.
          if (userResponse.getError().getErrorData() == 0) {
            saveOrderPopup();
          } else {
            new CustomToast(CyraTec.getCurrentActivity(),
                CyraTec.getCurrentActivity(),
                "Server Error",
                false).show();
          }
        }, throwable -> {
          ErrorUtil.handleRxError(throwable, progressDialog);
        });
  }

  private boolean checkFingerprint() {
    // Same flag as the image check in clickValidation, so a missing fingerprint fails both checks
    // there.
    return imageSelected;
  }

  public void OrderSuccessfulPopUp() {
    new MaterialDialog.Builder(OfflineFingerprintActivity.this)
        .title(R.string.Title_success)
        .content(R.string.Order_successful)
        .positiveText(R.string.okey)
        .positiveColor(ContextCompat.getColor(OfflineFingerprintActivity.this,
            R.color.colorTranslucentButton))
        .onPositive((dialog, which) -> {
          Intent intent = new Intent(OfflineFingerprintActivity.this,
              Home.class)
              .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          finish();
          dialog.dismiss();
        })
        .show();
  }

  public void SavePngFile() {

    // Reset at the start so a failure from an earlier attempt does not block this one;
    // saveOrderDetails reads it right after this call.
    pngSaveFailed = false;
    try {
      // Source folder of the captured images, read from external storage.
      File fileToDelete = new File(Environment.getExternalStorageDirectory() +
          "/infinity/MyImages/CaptureImage");

      // Each order gets a folder named after its case number, so two orders with the same case
      // number share a folder.
      File root = new File(Environment.getExternalStorageDirectory() +
          "/infinity/OfflineOrders/" + et_caseNumber.getText().toString() + "/");
      if (root.exists()) {
        root.delete();
        root.mkdir();
      } else {
        root.mkdirs();
      }

      String[] mImageNames = fileToDelete.list();
      /********* Also length of mImagenames array will tell you how many no. of images you have captured **********/
      for (int i = 0; i < mImageNames.length; i++) {
        File file = new File(Environment.getExternalStorageDirectory() +
            "/infinity/OfflineOrders/" + et_caseNumber.getText().toString() + "/fingerprintImage_" + i + ".png");

        Bitmap bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() +
            "/infinity/MyImages/CaptureImage/" + mImageNames[i]);
        try (FileOutputStream out = new FileOutputStream(file)) {
          // PNG is lossless, so Android ignores the quality value of 90.
          bmp.compress(Bitmap.CompressFormat.PNG, 90, out);

          out.flush();
        }
      }
    } catch (IOException e) {
      pngSaveFailed = true;
      e.printStackTrace();
    }
  }

  /**
   * Set only in onActivityResult; both clickValidation and checkFingerprint depend on it.
   */
  private boolean imageSelected = false;
  private boolean pngSaveFailed = false;
  /**
   * Tells saveOrderDetails whether to copy device captures (false) or only store the gallery path
   * (true).
   */
  private boolean isGallerySelected = false;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 221 comes from startActivity_Bluetooth: a successful capture marks a device fingerprint and
    // shows the captured images.
    if (requestCode == 221) {
      if (resultCode == Activity.RESULT_OK) {
        imageSelected = true;
        isFingerpint = true;
        isGallerySelected = false;
        // "directory" is stored as the image reference for device captures instead of a real path.
        setUpFingerFragment("FINGERPRINT", "directory");
      }
    } else if (requestCode == 345) {
      if (resultCode == Activity.RESULT_OK) {
        Uri selectedImage = data.getData();
        try {
          String filePath = PathUtils.getPath(this, selectedImage);
          // The path is accepted only if it resolves to an existing file; otherwise the
          // fingerprint is marked as not selected.
          if (checkFilePath(filePath)) {
            imageSelected = true;
            isGallerySelected = true;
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
      } else if (resultCode == Activity.RESULT_CANCELED) {
        imageSelected = false;
      }
    }
  }

  private boolean isFingerpint = false;

  private boolean checkFilePath(String filePath) {
    // A null path from PathUtils counts the same as a missing file.
    if (filePath == null) {
      return false;
    }
    File f = new File(filePath);
    if (f.exists()) {
      return true;
    }
    return false;
  }

  @Override
  public void onComplete(String fingerName) {
    // "fingerprintNotSelected" is the chooser's value for no choice; any other value is taken as
    // the finger's name.
    if (!fingerName.equals("fingerprintNotSelected")) {
      createDealerOrder.setFingerName(fingerName);
      setLayout_fingerprintSelected();
    } else {
      setLayout_fingerprintNotSelected();
    }
  }

  private void setLayout_fingerprintSelected() {
    fb_addFingerprintPendant.setVisibility(View.GONE);
    tv_tapToAdd.setVisibility(View.VISIBLE);
    fingerprintClick = true;
    // Choosing a finger drops any previously set image file.
    fingerPrintImage = null;
  }

  private void setLayout_fingerprintNotSelected() {
    // The pendant image stays hidden in both states; only the "tap to add" text changes.
    fb_addFingerprintPendant.setVisibility(View.GONE);
    tv_tapToAdd.setVisibility(View.GONE);
    fingerprintClick = false;
  }

  private boolean checkSpinnerItem() {
    errorField_relationship.setVisibility(View.GONE);
    // Position 0 counts as no relationship chosen; the last ("other") position also needs the
    // free-text field filled.
    if (sp_createOrder_relationship.getSelectedItemPosition() == 0 ||
        isOthersRelationSelected()) {
      if (isOthersRelationSelected()) {
        // An empty "other" text fails without showing the relationship error view.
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
    } else {
      tv_error_text_message.setVisibility(View.GONE);
      return true;
    }
  }

  private boolean isOthersRelationSelected() {
    // The last spinner item is treated as "other": with five items, only position 4 shows the
    // extra text field.
    int count = sp_createOrder_relationship.getCount();
    if (sp_createOrder_relationship.getSelectedItemPosition() == (count - 1)) {
      linearLayout_5.setVisibility(View.VISIBLE);
      return true;
    } else {
      linearLayout_5.setVisibility(View.GONE);
      return false;
    }
  }

  /**
   * For getting Funeral Home Lists
   *
   * @param user should contain, 'DealerId', 'pageno', 'noofitems' as parameters which are default.
   */
  private void getFuneralHomesList(User user) {
    // The request runs on the io scheduler and the result is handled on the main thread, so the
    // spinner can be updated directly.
    apiInterface.getFuneralHomesList(user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          if (response.getError().getErrorData() == 0) {
            // Appended to the existing list; on an error code or a failure the spinner keeps no
            // entries and the user only sees a toast.
            funeralHomeList.addAll(response.getFuneralHomelistresult());
            setFuneralHomeNameList(funeralHomeList);
          } else {
            Toast.makeText(OfflineFingerprintActivity.this, response.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
          }
        }, throwable -> {
          throwable.printStackTrace();
          Toast.makeText(OfflineFingerprintActivity.this, "Unable to process request.", Toast.LENGTH_SHORT).show();
        });
  }
  private boolean checkValidation() {
    // Clears the shared error line first; then only the first missing field, checked in the order
    // case number, first name, last name, is shown.
    disableError();
    if (et_caseNumber.getText().toString().equals("")) {
      setError("Enter Case Number");

      return false;
    } else {
      if (et_dFirstName.getText().toString().equals("")) {
        setError("Enter First Name");
        return false;
      } else {
        if (et_dLastName.getText().toString().equals("")) {
          setError("Enter Last Name");
          return false;
        } else {

          return true;
        }
      }
    }
  }

  private boolean checkRadioButton() {
    errorField_gender.setVisibility(View.GONE);
    if (rg_gender.getCheckedRadioButtonId() == -1) {
      errorField_gender.setVisibility(View.VISIBLE);
      return false;
    } else {
      return true;
    }
  }


  private void setFuneralHomeNameList(ArrayList<FuneralHome> funeralHomeList) {
    // The placeholder goes first so that index 0 is the "nothing chosen" state that
    // checkFuneralHomeSpinner rejects.
    funeralHomeNameList.add("Select Funeral Home");
    for (int i = 0; i < funeralHomeList.size(); i++) {
      // Names are appended, so each call to this method adds to entries already present.
      funeralHomeNameList.add(funeralHomeList.get(i).getBusinessName());
    }
    setupSpinner();
  }

  private void setupSpinner() {
    ArrayAdapter adapter = new ArrayAdapter(OfflineFingerprintActivity.this, R.layout.spinner_row, funeralHomeNameList);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    sp_funeralHomeList.setAdapter(adapter);
    sp_funeralHomeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The placeholder also sets the name, but no home matches it, so the id keeps its previous
        // value.
        selectedFuneralHomeName = funeralHomeNameList.get(position);
        for (int i = 0; i < funeralHomeList.size(); i++) {
          // Matching is by business name; if two homes share a name, the first one's id wins.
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

  String selectedFuneralHomeName = "", selectedFuneralHomeId = "";

  private void setError(String message) {
    tv_errorField.setVisibility(View.VISIBLE);
    tv_errorField.setText(message);
  }

  private void disableError() {
    tv_errorField.setVisibility(View.GONE);
    tv_errorField.setText("");
  }

  private void getTotalOfflineDatabase() {
    try {
      Observable.create(emitter -> {
        // Loads every saved offline order just to count them; this runs on the single scheduler
        // because Room forbids main-thread queries by default.
        offlineOrdersList = appDatabase.getOfflineOrdersDao().getOfflineOrders();
        emitter.onNext(Boolean.TRUE);
      }).subscribeOn(Schedulers.single())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(insert -> {
            if (insert == Boolean.TRUE) {
              // With three saved orders the next capture file is named fingerPrintImage_4.png;
              // until this callback runs the name is still null.
              selectFingerprintImageFileName = "fingerPrintImage_" + (offlineOrdersList.size() + 1) + ".png";
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void insertInDatabase(OfflineOrderDetails offlineOrderDetails) {
    try {
      // Uses the same single-thread scheduler as the count query, so the two database jobs never
      // run at the same time.
      Observable.create(emitter -> {
        appDatabase.getOfflineOrdersDao().insertOrderOffline(offlineOrderDetails);
        emitter.onNext(Boolean.TRUE);
      }).subscribeOn(Schedulers.single())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(insert -> {
            if (insert == Boolean.TRUE) {
              // The success popup appears only after the insert has finished.
              saveOrderPopup();
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private String getDate(long time) {
    // The English locale only affects how the calendar is built; the pattern is numeric and uses a
    // 24-hour clock, e.g. 13:05:09.
    Calendar cal = Calendar.getInstance(Locale.ENGLISH);
    cal.setTimeInMillis(time * 1000);
    return DateFormat.format("yyyy-MM-dd HH:mm:ss", cal).toString();
  }

  private boolean clickValidation() {
    // Six checks each add one on success; only when all six pass does the last value of validation
    // (the fingerprint check) decide the result.
    int operationCount = 0;
    validation = false;
    if (et_caseNumber.getText().toString().equals("")) {
      // These errors go on the TextInputLayouts and are not cleared here when the field is later
      // filled.
      layout_caseNumber.setError("Enter Case Number");
      validation = false;
    } else {
      operationCount++;
      validation = true;
    }
    if (et_dFirstName.getText().toString().equals("")) {
      layout_FirstName.setError("Enter Decendent First Name");
      validation = false;
    } else {
      operationCount++;
      validation = true;
    }
    if (et_dLastName.getText().toString().equals("")) {
      layout_LastName.setError("Enter Decendent Last Name");
      validation = false;
    } else {
      operationCount++;
      validation = true;
    }
    // With no fingerprint, both this check and checkFingerprint fail, so operationCount tops out
    // at 4 and the method returns false.
    if (imageSelected == false) {
      validation = false;
    } else {
      operationCount++;
      validation = true;
    }
    if (checkRadioButton()) {
      operationCount++;
      validation = true;
    } else {
      validation = false;
    }

    if (checkFingerprint()) {
      operationCount++;
      validation = true;
    } else {
      validation = false;
      Toast.makeText(OfflineFingerprintActivity.this, "Fingerprint not provided", Toast.LENGTH_SHORT).show();
    }

    // An empty case number alone leaves the count at 5, so the result is false even though
    // validation was later set true.
    if (operationCount == 6) {

      return validation;
    }
    else {

      return false;
    }

  }

  public void startActivity_Bluetooth(){
    Intent startActivity_bluetooth= new Intent(OfflineFingerprintActivity.this,
        FingerprintCapturingActivity_Bluetooth.class);
        // Request code 221 routes the result to the capture branch of onActivityResult.
        startActivityForResult(startActivity_bluetooth,221);
  }
  public void openGallery(){
    // Request code 345 routes the picked image Uri to the gallery branch of onActivityResult.
    Intent p = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);startActivityForResult(p, 345);
  }
}
