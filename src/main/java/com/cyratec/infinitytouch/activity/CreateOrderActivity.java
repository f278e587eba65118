/*
 * Keeps one order record, orderDetail, which is filled from Room for a saved order and otherwise
 * from the form when the user proceeds. The fingerprint section is a swapped fragment. The public
 * methods record the chosen finger, start the gallery, camera or Bluetooth capture, and turn each
 * result into setUpFingerFragment. Camera captures take an extra round trip: the file is sent for
 * enhancement, the returned image is downloaded, and the user confirms it. For a new order,
 * proceed validates, posts the order, uploads the images against the returned id, and only then
 * opens pendant selection.
 */
package com.cyratec.infinitytouch.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.dialog.ConfirmImageDialog;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.applicaton.CyraTec;
import com.cyratec.infinitytouch.base.BaseActivity;
import com.cyratec.infinitytouch.callback.OnYesNoClickListener;
import com.cyratec.infinitytouch.fragment.FragmentFingerprintImages;
import com.cyratec.infinitytouch.fragment.FragmentSelectFinger;
import com.cyratec.infinitytouch.helper.PathUtils;
import com.cyratec.infinitytouch.model.pojo.FuneralHome;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.model.response_data.ImageResponse;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.rest.request.DownloadImageRequest;
import com.cyratec.infinitytouch.rest.request.SaveOrderRequest;
import com.cyratec.infinitytouch.rest.response.UserResponse;
import com.cyratec.infinitytouch.room.database.UserDatabase;
import com.cyratec.infinitytouch.room.entity.SavedOrders;
import com.cyratec.infinitytouch.util.CustomDate;
import com.cyratec.infinitytouch.util.Datamanger;
import com.cyratec.infinitytouch.util.ErrorUtil;
import com.cyratec.infinitytouch.util.ProgressDialog;
import com.cyratec.infinitytouch.util.Util;
import com.cyratec.infinitytouch.validation.CreateOrderValidation;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.PictureResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Case form for placing a pendant order. A new order is saved with its fingerprint images first;
 * a saved order (extra "isSavedOrder") is filled from Room and shows its server images. Either way
 * the order is stored in Datamanger and SelectPendantActivity opens.
 */
public class CreateOrderActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;
    @BindView(R.id.et_dateOfBirth)
    TextView tvBtn_dateOfBirth;
    @BindView(R.id.et_dateOfDeath)
    TextView tvBtn_dateOfDeath;
    @BindView(R.id.et_timeOfDeath)
    TextView tvBtn_timeOfDeath;
    @BindView(R.id.tv_error_text_message)
    TextView tv_error_text_message;
    @BindView(R.id.et_dFirstName)
    TextInputEditText et_dFirstName;
    @BindView(R.id.layout_FirstName)
    TextInputLayout layout_FirstName;
    @BindView(R.id.layout_dLastName)
    TextInputLayout layout_LastName;
    @BindView(R.id.layout_placeOfDeath)
    TextInputLayout layout_placeOfDeath;
    @BindView(R.id.layout_authoriserName)
    TextInputLayout layout_authoriserName;
    @BindView(R.id.layout_caseNumber)
    TextInputLayout layout_caseNumber;
    @BindView(R.id.et_caseNumber)
    TextInputEditText et_caseNumbere;
    @BindView(R.id.layout_createOrder_pendantSpecificationSelected)
    LinearLayout layout_pendantTypeSelected;
    @BindView(R.id.btn_selectPendantType)
    Button btn_selectPendantType;
    @BindView(R.id.iv_pendantTypeImage)
    ImageView ivBtn_pendantTypreImage;
    @BindView(R.id.rg_pendantType)
    RadioGroup rg_pendantType;
    @BindView(R.id.rb_pendantType_withAshTray)
    RadioButton rb_pendantType_withAshTray;
    @BindView(R.id.rb_pendantType_withoutAshTray)
    RadioButton rb_pendantType_withoutAshTray;
    @BindView(R.id.et_dMiddleName)
    TextInputEditText et_dMiddleName;
    @BindView(R.id.et_dLastName)
    TextInputEditText et_dLastName;
    @BindView(R.id.et_placeOfDeath)
    TextInputEditText et_placeOfDeath;
    @BindView(R.id.et_funeralHome)
    TextView et_funeralHome;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.rb_gender_male)
    RadioButton rb_gender_male;
    @BindView(R.id.rb_gender_female)
    RadioButton rb_gender_female;
    @BindView(R.id.tv_tapToAdd)
    TextView tv_tapToAdd;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.layout_dateOfBirth)
    LinearLayout layout_dateOfBirth;
    @BindView(R.id.layout_dateOfDeath)
    LinearLayout layout_dateOfDeath;
    @BindView(R.id.layout_timeOfDeath)
    LinearLayout layout_timeOfDeath;
    @BindView(R.id.linearLayout_5)
    LinearLayout linearLayout_5;
    @BindView(R.id.layout_otherRelationship)
    TextInputLayout layout_othres_relationship;
    @BindView(R.id.spinner_funeralHomeList_fingerprint)
    Spinner sp_funeralHomeList;
    @BindView(R.id.tv_errorField_dob)
    TextView errorField_dob;
    @BindView(R.id.tv_errorField_dod)
    TextView errorField_dod;
    @BindView(R.id.tv_errorField_tod)
    TextView errorField_tod;
    @BindView(R.id.tv_errorField_gender)
    TextView errorField_gender;
    @BindView(R.id.tv_errorField_pendantSpecification)
    TextView errorField_pendantType;
    @BindView(R.id.tv_errorField)
    TextView tv_errorField;
    @BindView(R.id.layout_placeOrder_fingerprintSection)
    LinearLayout layout_fingerprintSection;

    // Request-format values ("yyyy-M-d", "H:m:s"); empty until picked.
    private String REQUEST_DATE_OF_BIRTH = "", REQUEST_DATE_OF_DEATH = "", REQUEST_TIME_OF_DEATH = "";
    /**
     * isDateOfBirthPicker tells the shared onDateSet which field it fills. imageSelected gates
     * checkValidation for new orders. isFingerpint switches uploads to the capture folder.
     * isFlashOn lets a rejected picture reopen the camera with the same light.
     */
    private boolean isDateOfBirthPicker, isSavedOrder, imageSelected, isFingerpint, isFlashOn;
    /**
     * Set only by onDateSet, so a birth date loaded from a saved order gives the death picker no
     * lower bound.
     */
    private Calendar calanderDateOfBirth;
    /**
     * selection holds the checked gender button's label. selectedGalleryImage holds the single
     * file uploaded when the image did not come from Bluetooth, camera captures included.
     */
    private String selection, fingerName, selectedGalleryImage = "", selectedFuneralHomeName = "", selectedFuneralHomeId = "";
    private ArrayList<String> funeralHomeNameList = new ArrayList<>();
    private ArrayList<FuneralHome> funeralHomeList = new ArrayList<>();
    /**
     * counter counts successful uploads; the order moves on only when it equals totalFiles.
     */
    private int totalFiles, counter;

    Datamanger datamanger;
    APIInterface apiInterface;
    SavedOrders orderDetail;
    CreateOrderValidation createOrderValidation;
    ProgressDialog progressDialog;
    Util util = new Util();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);

        datamanger = new Datamanger(getApplicationContext());
        apiInterface = createAPIInterface();
        progressDialog = new ProgressDialog(this);
        // A blank record for new orders; loadSavedOrder replaces it once the row is read.
        orderDetail = new SavedOrders();
        isSavedOrder = getIntent().getBooleanExtra("isSavedOrder", false);

        if (isSavedOrder) {
            loadSavedOrder(datamanger.getSelectedOrderId());
        } else {
            Bundle args = new Bundle();
            // The finger selection fragment is shown only for new orders; saved orders show their
            // server images instead.
            args.putString("activity", "CREATE_ORDER");
            setFingerprintFragment(new FragmentSelectFinger(), args);
        }

        // Funeral homes and saved orders have a fixed funeral home; a dealer picks one for a new order.
        if (checkIsFuneralHome() || isSavedOrder) {
            sp_funeralHomeList.setVisibility(View.GONE);
            et_funeralHome.setVisibility(View.VISIBLE);
            // A saved order's funeral home name comes from populateSavedOrder instead.
            if (!isSavedOrder) et_funeralHome.setText(CyraTec.getUserDetails().getBusinessname());
        } else {
            sp_funeralHomeList.setVisibility(View.VISIBLE);
            et_funeralHome.setVisibility(View.GONE);
            User user = new User();
            user.setDealerId(CyraTec.getUserDetails().getDealerId());
            // Only the first page of ten is requested, so the spinner lists at most what that page
            // returns.
            user.setPageNo(String.valueOf(1));
            user.setNoOfItemsPerPage(String.valueOf(10));
            getFuneralHomesList(user);
        }

        // Each picker click first hides that field's error so a new value is not shown under an
        // old error.
        layout_dateOfBirth.setOnClickListener(view -> {
            errorField_dob.setVisibility(View.GONE);
            selectDate(true);
        });
        layout_dateOfDeath.setOnClickListener(view -> {
            errorField_dod.setVisibility(View.GONE);
            selectDate(false);
        });
        layout_timeOfDeath.setOnClickListener(view -> {
            errorField_tod.setVisibility(View.GONE);
            selectTime();
        });
        rg_gender.setOnCheckedChangeListener((group, checkedId) -> {
            // The button's visible label is stored as the gender and later sent in the request.
            selection = ((RadioButton) findViewById(checkedId)).getText().toString();
            errorField_gender.setVisibility(View.GONE);
        });

        // The validator subscribes to btn_placeOrder clicks, so the buttons are wired after it.
        createOrderValidation = new CreateOrderValidation(rootView, apiInterface);
        // Both buttons run the same checks and path.
        btn_placeOrder.setOnClickListener(view -> proceed());
        btn_selectPendantType.setOnClickListener(view -> proceed());
        util.setupUI(rootView, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the validator's bindings, which it keeps beyond this activity's own.
        if (createOrderValidation != null && createOrderValidation.getUnbinder() != null) {
            createOrderValidation.getUnbinder().unbind();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like Back.
        onBackPressed();
        return true;
    }

    /**
     * Reads the saved order on the single scheduler, fills the form and shows its server images.
     */
    private void loadSavedOrder(String orderId) {
        Bundle args = new Bundle();
        args.putString("mode", "SAVE_ORDER");
        args.putString("process", "CreateOrder");
        args.putString("order_id", orderId);
        // The images fragment is installed before the row loads, because it needs only the id.
        setFingerprintFragment(new FragmentFingerprintImages(), args);

        Observable.<SavedOrders>create(emitter -> {
            // A non-numeric id throws inside create and ends in printStackTrace. A missing row
            // emits nothing, and the form stays blank.
            SavedOrders savedOrder = UserDatabase.getInstance(getApplicationContext()).getSavedOrderDao().getOrderDetail(Integer.parseInt(orderId));
            if (savedOrder != null) emitter.onNext(savedOrder);
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savedOrder -> {
                    orderDetail = savedOrder;
                    populateSavedOrder();
                }, Throwable::printStackTrace);
    }

    /**
     * Copies the stored request-format values back into the REQUEST_ fields, so proceeding sends
     * them unchanged; only the shown text is converted.
     */
    private void populateSavedOrder() {
        et_caseNumbere.setText(orderDetail.getCaseNumber());
        et_dFirstName.setText(orderDetail.getDecedentFirstName());
        et_dMiddleName.setText(orderDetail.getDecedentMiddleName());
        et_dLastName.setText(orderDetail.getDecedentLastName());
        // The gender is restored by matching the stored text, ignoring case, against each button's
        // label; no match leaves both unchecked.
        if (rb_gender_male.getText().toString().equalsIgnoreCase(orderDetail.getGender())) rb_gender_male.setChecked(true);
        if (rb_gender_female.getText().toString().equalsIgnoreCase(orderDetail.getGender())) rb_gender_female.setChecked(true);
        if (!TextUtils.isEmpty(orderDetail.getDateOfBirth())) {
            REQUEST_DATE_OF_BIRTH = orderDetail.getDateOfBirth();
            tvBtn_dateOfBirth.setText(CustomDate.getInstance().getConvertedDate(REQUEST_DATE_OF_BIRTH));
        }
        if (!TextUtils.isEmpty(orderDetail.getDateOfDeath())) {
            REQUEST_DATE_OF_DEATH = orderDetail.getDateOfDeath();
            tvBtn_dateOfDeath.setText(CustomDate.getInstance().getConvertedDate(REQUEST_DATE_OF_DEATH));
        }
        if (!TextUtils.isEmpty(orderDetail.getTimeOfDeath())) {
            REQUEST_TIME_OF_DEATH = orderDetail.getTimeOfDeath();
            tvBtn_timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(REQUEST_TIME_OF_DEATH));
        }
        et_placeOfDeath.setText(orderDetail.getPlaceOfDeath());
        et_notes.setText(orderDetail.getNote());
        et_funeralHome.setText(orderDetail.getFuneralHome());
    }

    private void setFingerprintFragment(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        // Tagged by class name. commitAllowingStateLoss does not throw when called after state is
        // saved, as can happen from onActivityResult.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_placeOrder_fingerprintSection, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Both dates open at today and cannot be later than today.
     */
    private void selectDate(boolean dateOfBirth) {
        isDateOfBirthPicker = dateOfBirth;
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        dpd.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        dpd.setOkColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        dpd.setCancelColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        dpd.setMaxDate(now);
        // A death date cannot precede a birth date picked on this screen.
        if (!dateOfBirth && calanderDateOfBirth != null) {
            dpd.setMinDate(calanderDateOfBirth);
        }
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    private void selectTime() {
        Calendar now = Calendar.getInstance();
        // true selects 24-hour mode, matching the H:m:s request format.
        TimePickerDialog tpd = TimePickerDialog.newInstance(this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        tpd.setVersion(TimePickerDialog.Version.VERSION_1);
        tpd.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tpd.setOkColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        tpd.setCancelColor(ContextCompat.getColor(this, R.color.light_yellow_border_color));
        tpd.show(getFragmentManager(), "Timepickerdialog");
    }

    /**
     * A new birth date clears the death date, which must then be picked again after it.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based. For example, 5 March 1950 arrives as month 2, shows
        // "3/5/1950" and is stored as "1950-3-5", without zero padding.
        int month = monthOfYear + 1;
        String date = month + "/" + dayOfMonth + "/" + year;
        if (isDateOfBirthPicker) {
            tvBtn_dateOfBirth.setText(date);
            REQUEST_DATE_OF_BIRTH = year + "-" + month + "-" + dayOfMonth;
            REQUEST_DATE_OF_DEATH = "";
            tvBtn_dateOfDeath.setText(R.string.tvHint_selectDate);
            calanderDateOfBirth = Calendar.getInstance();
            // Uses the zero-based month that Calendar expects.
            calanderDateOfBirth.set(year, monthOfYear, dayOfMonth);
        } else {
            tvBtn_dateOfDeath.setText(date);
            REQUEST_DATE_OF_DEATH = year + "-" + month + "-" + dayOfMonth;
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // No zero padding: 14:05:00 is stored as "14:5:0" and converted only for display.
        REQUEST_TIME_OF_DEATH = hourOfDay + ":" + minute + ":" + second;
        tvBtn_timeOfDeath.setText(CustomDate.getInstance().getConvertedTime(REQUEST_TIME_OF_DEATH));
    }

    private void proceed() {
        // Checks short-circuit, so a gender or funeral home error appears only after the text
        // fields pass.
        if (!checkValidation() || !checkRadioButton() || !checkFuneralHomeSpinner()) return;
        fillOrderDetail();
        // A saved order already exists on the server, so it skips saving and uploading.
        if (isSavedOrder) {
            goToSelectPendant();
        } else {
            saveOrder();
        }
    }

    /**
     * Reports the first missing item: image (new orders only), case number, first name, last name.
     */
    private boolean checkValidation() {
        // Hidden first, so passing every check clears an earlier message.
        tv_errorField.setVisibility(View.GONE);
        // Middle name, dates, time and place of death are not required here.
        if (!isSavedOrder && !imageSelected) {
            setError("Select Fingerprint Image");
        } else if (et_caseNumbere.getText().toString().equals("")) {
            setError("Enter Case Number");
        } else if (et_dFirstName.getText().toString().equals("")) {
            setError("Enter First Name");
        } else if (et_dLastName.getText().toString().equals("")) {
            setError("Enter Last Name");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkRadioButton() {
        // -1 means no gender button is checked.
        boolean checked = rg_gender.getCheckedRadioButtonId() != -1;
        errorField_gender.setVisibility(checked ? View.GONE : View.VISIBLE);
        return checked;
    }

    private boolean checkFuneralHomeSpinner() {
        // Position 0 is the prompt. getSelectedItemPosition returns -1 before the list loads,
        // which also fails this check.
        if (!checkIsFuneralHome() && !isSavedOrder && sp_funeralHomeList.getSelectedItemPosition() < 1) {
            Toast.makeText(this, "Select Funeral Home", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void setError(String message) {
        tv_errorField.setVisibility(View.VISIBLE);
        tv_errorField.setText(message);
    }

    /**
     * Copies the form into orderDetail just before it is saved or passed on.
     */
    private void fillOrderDetail() {
        orderDetail.setCaseNumber(et_caseNumbere.getText().toString());
        orderDetail.setDecedentFirstName(et_dFirstName.getText().toString());
        orderDetail.setDecedentMiddleName(et_dMiddleName.getText().toString());
        orderDetail.setDecedentLastName(et_dLastName.getText().toString());
        orderDetail.setGender(selection);
        orderDetail.setDateOfBirth(REQUEST_DATE_OF_BIRTH);
        orderDetail.setDateOfDeath(REQUEST_DATE_OF_DEATH);
        orderDetail.setTimeOfDeath(REQUEST_TIME_OF_DEATH);
        orderDetail.setPlaceOfDeath(et_placeOfDeath.getText().toString());
        orderDetail.setNote(et_notes.getText().toString());
        // A saved order keeps the finger name and funeral home it was stored with.
        if (!isSavedOrder) {
            orderDetail.setFingerName(fingerName);
            orderDetail.setFuneralHome(checkIsFuneralHome() ? et_funeralHome.getText().toString() : selectedFuneralHomeName);
        }
    }

    private void saveOrder() {
        SaveOrderRequest request = new SaveOrderRequest();
        request.setCaseNumber(orderDetail.getCaseNumber());
        request.setDealerId(CyraTec.getUserDetails().getDealerId());
        // A funeral-home user sends their own id; a dealer sends the id picked in the spinner.
        request.setFuneralHomeId(checkIsFuneralHome() ? CyraTec.getUserDetails().getFuneralHomeId() : selectedFuneralHomeId);
        request.setDecedentFirstName(orderDetail.getDecedentFirstName());
        request.setDecedentMiddleName(orderDetail.getDecedentMiddleName());
        request.setDecedentLastName(orderDetail.getDecedentLastName());
        request.setGender(orderDetail.getGender());
        request.setDateOfBirth(orderDetail.getDateOfBirth());
        request.setDateOfDeath(orderDetail.getDateOfDeath());
        request.setTimeOfDeath(orderDetail.getTimeOfDeath());
        request.setFingerName(orderDetail.getFingerName());
        request.setFuneralHome(orderDetail.getFuneralHome());
        request.setPlaceOfDeath(orderDetail.getPlaceOfDeath());
        request.setNote(orderDetail.getNote());

        // Funeral-home and dealer accounts post to different endpoints with the same request.
        Observable<UserResponse> saveOrderObservable = checkIsFuneralHome() ? apiInterface.saveOrder(request) : apiInterface.dealerSaveOrder(request);
        progressDialog.setMessage(getResources().getString(R.string.progressDialogMessage_creatingOrder));
        progressDialog.show();
        saveOrderObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    // Dismissed here because uploadFingerprint shows the dialog again with its own
                    // message.
                    progressDialog.dismiss();
                    // errorData 0 means success; the new order id is then used to tag each
                    // uploaded image.
                    if (userResponse.getError().getErrorData() == 0) {
                        uploadFingerprint(String.valueOf(userResponse.getOrderResult().getOrderId()));
                    } else {
                        Toast.makeText(this, userResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> ErrorUtil.handleRxError(throwable, progressDialog));
    }

    /**
     * Bluetooth scans send every file of the capture directory; gallery and camera send one file.
     */
    private void uploadFingerprint(String orderId) {
        // listFiles gives null when the folder is missing or unreadable.
        File[] files = isFingerpint
                ? new File(Environment.getExternalStorageDirectory() + "/infinity/MyImages/CaptureImage").listFiles()
                : new File[]{new File(selectedGalleryImage)};
        // With nothing to upload, the order still moves on with its new id.
        if (files == null || files.length == 0) {
            orderDetail.setOrderId(Integer.parseInt(orderId));
            goToSelectPendant();
            return;
        }
        // Set before any request starts, because responses may return in any order.
        totalFiles = files.length;
        counter = 0;
        progressDialog.setMessage(" Uploading images to server.....  ");
        progressDialog.show();
        // All uploads run at once. Their results are observed on the main thread, so counter needs
        // no locking.
        for (File file : files) {
            RequestBody orderIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderId);
            // ".png" is appended to the full file name, so x.jpg is sent as x.jpg.png.
            MultipartBody.Part imageBody = MultipartBody.Part.createFormData("finger_print_image", file.getName() + ".png", RequestBody.create(MediaType.parse("image/*"), file));
            apiInterface.uploadImage(orderIdBody, imageBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadImageResponse -> {
                        if (uploadImageResponse.getError().getErrorData() == 0) {
                            // For example, with three files only the third success moves on. A
                            // failed upload dismisses the dialog and stops progress, though other
                            // uploads keep running.
                            if (++counter == totalFiles) {
                                progressDialog.dismiss();
                                orderDetail.setOrderId(Integer.parseInt(orderId));
                                goToSelectPendant();
                            }
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        progressDialog.dismiss();
                        Toast.makeText(this, "Unable to process request.", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * OrderSummaryActivity reads the order back from Datamanger.
     */
    private void goToSelectPendant() {
        // For a new order the id is set just before this call; a saved order's id comes from its
        // Room row.
        datamanger.setSelectedOrderId(String.valueOf(orderDetail.getOrderId()));
        datamanger.setSelectedOrderDetail(orderDetail);
        startActivity(new Intent(this, SelectPendantActivity.class));
        // Finishing removes the form from the back stack.
        finish();
    }

    private void getFuneralHomesList(User user) {
        apiInterface.getFuneralHomesList(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(funeralHomeResponse -> {
                    if (funeralHomeResponse.getError().getErrorData() == 0) {
                        // Appends to the list; setupSpinner is called once per successful
                        // response.
                        funeralHomeList.addAll(funeralHomeResponse.getFuneralHomelistresult());
                        setupSpinner();
                    } else {
                        Toast.makeText(this, funeralHomeResponse.getError().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(this, "Unable to process request.", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Position 0 is the "Select Funeral Home" prompt, so position n is funeralHomeList entry n-1.
     */
    private void setupSpinner() {
        // The prompt is added first, which fixes the position offset used below.
        funeralHomeNameList.add("Select Funeral Home");
        for (FuneralHome funeralHome : funeralHomeList) {
            funeralHomeNameList.add(funeralHome.getBusinessName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_row, funeralHomeNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_funeralHomeList.setAdapter(adapter);
        sp_funeralHomeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the prompt keeps the previous selection.
                if (position > 0) {
                    selectedFuneralHomeName = funeralHomeNameList.get(position);
                    // For example, position 2 selects funeralHomeList entry 1.
                    selectedFuneralHomeId = funeralHomeList.get(position - 1).getFuneralHomeId().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Holds the finger name that is sent with the order and shown on the camera screen.
     */
    public void setFingerprintSelected(String selectedFingerprintName) {
        fingerName = selectedFingerprintName;
    }

    public String getFingerprintSelected() {
        return fingerName;
    }

    /**
     * The modes used here are "FINGERPRINT", "GALLERY" and "CAMERA". The images fragment is
     * rebuilt with the new file each time.
     */
    public void setUpFingerFragment(String fingerPrintMode, String filePath) {
        Bundle fingerprintData = new Bundle();
        fingerprintData.putString("mode", fingerPrintMode);
        fingerprintData.putString("process", "CreateOrder");
        fingerprintData.putString("filePath", filePath);
        setFingerprintFragment(new FragmentFingerprintImages(), fingerprintData);
        // Stored for every mode, but uploadFingerprint uses it only when the mode is not
        // "FINGERPRINT".
        selectedGalleryImage = filePath;
        isFingerpint = fingerPrintMode.equals("FINGERPRINT");
        // Any call counts as an image being chosen for validation.
        imageSelected = true;
    }

    public void startActivity_Bluetooth() {
        // 221 must match the branch in onActivityResult.
        startActivityForResult(new Intent(this, FingerprintCapturingActivity_Bluetooth.class), 221);
    }

    public void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // 345 must match the branch in onActivityResult.
        startActivityForResult(pickIntent, 345);
    }

    public void openCamera(Boolean isFlashOn) {
        // Remembered so a rejected picture reopens the camera with the same light setting.
        this.isFlashOn = isFlashOn;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("IsFlashOn", isFlashOn);
        intent.putExtra("FingerName", getFingerprintSelected());
        startActivityForResult(intent, 346);
    }

    /**
     * 221 Bluetooth capture (files in the capture directory), 345 gallery, 346 camera (picture in
     * CyraTec's result).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current selection unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 221) {
            // Bluetooth captures are read from the capture folder at upload time, so no single
            // path is passed.
            setUpFingerFragment("FINGERPRINT", "directory");
        } else if (requestCode == 345) {
            Uri fileUri = data.getData();
            try {
                // Turns the picked content Uri into a file path; the file must exist on disk to be
                // used.
                String filePath = PathUtils.getPath(this, fileUri);
                if (filePath != null && new File(filePath).exists()) {
                    setUpFingerFragment("GALLERY", filePath);
                } else {
                    Toast.makeText(this, "Unable to fetch file. Please try again", Toast.LENGTH_SHORT).show();
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to fetch file. Please try again", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 346) {
            PictureResult result = ((CyraTec) getApplicationContext()).result;
            // Named by time and the picture's format and kept in app-private storage.
            File file = new File(getFilesDir(), System.currentTimeMillis() + "." + result.getFormat());
            // The callback receives the written file, or null if the write failed, which the
            // dialog method ignores.
            CameraUtils.writeToFile(result.getData(), file, this::showDialogBeforeProcess);
        }
    }

    /**
     * Accepting sends the raw capture for enhancement; rejecting reopens the camera.
     */
    private void showDialogBeforeProcess(File file) {
        // Accepting sends the raw file for enhancement; the confirmation after download decides
        // whether it is used.
        if (file == null) return;
        new ConfirmImageDialog(this, file, new OnYesNoClickListener() {
            @Override
            public void onYesClicked() {
                uploadImageFromCamera(file);
            }

            @Override
            public void onNoClicked() {
                openCamera(isFlashOn);
            }
        }).show();
    }

    private void uploadImageFromCamera(File imageFile) {
        progressDialog.show();
        RequestBody fileNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_PHOTO_EDIT_API_KEY");
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("sampleFile", imageFile.getName() + ".png", RequestBody.create(MediaType.parse("image/*"), imageFile));
        // Sent through the separate photo-edit client, not the app's own API client.
        APIClient.getPhotoEditClient().create(APIInterface.class).uploadAndEnhance(fileNameBody, fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    progressDialog.dismiss();
                    // The body is parsed as JSON. A missing result or file name ends the flow with
                    // a toast.
                    ImageResponse modal = new Gson().fromJson(responseBody.string(), ImageResponse.class);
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

    private void downloadImage(String fileName) {
        // An empty name does nothing, and the dialog stays hidden.
        if (TextUtils.isEmpty(fileName)) return;
        progressDialog.show();
        DownloadImageRequest request = new DownloadImageRequest();
        request.setFile_name(fileName);
        APIClient.getPhotoEditClient().create(APIInterface.class).downloadEnhance(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    progressDialog.dismiss();
                    // The enhanced image is saved as .jpg under a time-based name before
                    // confirmation.
                    File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
                    CameraUtils.writeToFile(responseBody.bytes(), file, this::showConfirmImageDialog);
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Unable to process request.", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Accepting uses the enhanced file as this order's image; rejecting reopens the camera.
     */
    private void showConfirmImageDialog(File file) {
        if (file == null) return;
        new ConfirmImageDialog(this, file, new OnYesNoClickListener() {
            @Override
            public void onYesClicked() {
                // The enhanced file becomes the upload image through "CAMERA" mode, which also
                // marks an image as selected.
                setUpFingerFragment("CAMERA", file.getPath());
            }

            @Override
            public void onNoClicked() {
                openCamera(isFlashOn);
            }
        }).show();
    }
}
