/*
 * Provides helpers for an Android app: text checks for email and password, conversion of
 * "yyyy-MM-dd HH:mm:ss" strings to display text after shifting them 5 h 30 min forward,
 * dp-to-pixel conversion, error display on Material text fields, keyboard hiding on touch, and
 * recursive collection of views from a layout tree. The date formatters all route through
 * UTCtoIST, and the view-tree walkers are depth-first pre-order, so a parent always precedes its
 * descendants. The instance methods keep no state of their own, so any Util object can serve them.
 */
package com.cyratec.infinitytouch.util;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.applicaton.CyraTec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class Util {

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);


    public static boolean validateEmail(String email) {

        // Because the pattern is anchored at both ends, find() here accepts only a string that is
        // entirely an address.
        return VALID_EMAIL_ADDRESS_REGEX.matcher(email).find();

    }

    public static boolean validatePassword(String password) {
        // Only the length is checked: six or more characters pass, so "abcdef" is accepted and
        // "abcde" is not.
        return password.length() > 5;
    }


    /**
     * Parses with the default locale and time zone, adds 5 h 30 min, then formats as day of week,
     * date and 12-hour time; an input time of 10:00:00 comes out as 3:30 PM.
     */
    public static String formatDate(String string) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("E, d MMM yyyy h:mm a");

        try {
            Date date = inputFormat.parse(string);

            return outputFormat.format(UTCtoIST(date)).toString();

        } catch (ParseException e) {
            // A string the input pattern cannot parse is logged and returned unchanged instead of
            // throwing, so a malformed value is shown as it came.
            e.printStackTrace();
            Log.d("Date Exception", "Wrong date String :" + string);
            return string;
        }

    }


    /**
     * Same conversion as formatDate but without the time; the 5 h 30 min shift is applied first,
     * so an input of 20:00:00 lands on the following day.
     */
    public static String formatDateOnlydate(String string) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("E, d MMM yyyy");

        try {
            Date date = inputFormat.parse(string);

            return outputFormat.format(UTCtoIST(date)).toString();

        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("Date Exception", "Wrong date String :" + string);
            return string;
        }

    }


    /**
     * The output pattern comes from the caller; an invalid pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException, which is not caught because it is created
     * outside the try.
     */
    public static String formatDate(String string, String formatString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat(formatString);

        try {
            Date date = inputFormat.parse(string);

            return outputFormat.format(UTCtoIST(date)).toString();

        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("Date Exception", "Wrong date String :" + string);
            return string;
        }

    }


    /**
     * A BitmapDrawable counts only when it holds a bitmap; any other non-null drawable, such as a
     * color or vector drawable, counts as an image.
     */
    public static boolean hasImage(ImageView view) {
        Drawable drawable = view.getDrawable();
        boolean hasImage = (drawable != null);

        if (hasImage && (drawable instanceof BitmapDrawable)) {
            hasImage = ((BitmapDrawable) drawable).getBitmap() != null;
        }

        return hasImage;
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int dpToPx(float dp) {
        // The cast truncates toward zero. At density 1.5, 3 dp gives 4.5 and returns 4 px.
        // CyraTec.appContext must already be set.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, CyraTec.appContext.getResources().getDisplayMetrics());
    }


    /**
     * Adds a fixed 5 h 30 min with no time-zone lookup, so every value is shifted by the same
     * amount; 23:45 becomes 05:15 because Calendar.add carries into the day field.
     */
    public static Date UTCtoIST(Date date) {


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.add(Calendar.HOUR_OF_DAY, 5);
        calendar.add(Calendar.MINUTE, 30);

        return calendar.getTime();

    }


    /**
     * Non-static inner class that only holds String constants naming a tag and its attributes; as
     * compile-time constants they are read as Util.DataAttributes.NAME without an instance.
     */
    public class DataAttributes {

        public static final String AADHAAR_DATA_TAG = "PrintLetterBarcodeData";

        public static final String AADHAR_NAME_ATTR = "name";
        public static final String AADHAR_DIST_ATTR = "dist";
        public static final String AADHAR_VTC_ATTR = "vtc";
        public static final String AADHAR_GENDER_ATTR = "gender";
        public static final String AADHAR_PO_ATTR = "po";
        public static final String AADHAR_YOB_ATTR = "yob";
        public static final String AADHAR_UID_ATTR = "uid";
        public static final String AADHAR_STATE_ATTR = "state";
        public static final String AADHAR_CO_ATTR = "co";
        public static final String AADHAR_PC_ATTR = "pc";

    }


    /**
     * Sets the error directly on the layout and changes no tint; passing null clears it, as
     * TextInputLayout.setError does.
     */
    public void setErrortoField(TextInputLayout textInputEditText, String errorMessage) {
        textInputEditText.setError(errorMessage);
    }

    /**
     * Casts the field's grandparent to TextInputLayout, so the edit text must sit two levels
     * inside one or a ClassCastException follows. The background is tinted with
     * R.color.editText_error using SRC_ATOP, and only the start compound drawable (index 0 of the
     * relative array) has its filter cleared, so an icon keeps its own color.
     */
    public void setErrortoField(TextInputEditText textInputEditText, String errorMessage) {

        TextInputLayout textInputLayout = (TextInputLayout) textInputEditText.getParent().getParent();
        textInputLayout.setError(errorMessage);

        textInputEditText.getBackground().setColorFilter(ContextCompat.getColor(textInputEditText.getContext(), R.color.editText_error), PorterDuff.Mode.SRC_ATOP);


        if (textInputEditText.getCompoundDrawablesRelative()[0] != null) {
            textInputEditText.getCompoundDrawablesRelative()[0].clearColorFilter();
        } else {
            Log.d("TEXT INPUT LAYOUT ERROR", "til error");
        }
    }

    /**
     * Reverses setErrortoField by setting a null error on the grandparent layout and removing the
     * background tint; it needs the same two-level nesting.
     */
    public void clearErrorFromField(TextInputEditText textInputEditText) {
        TextInputLayout textInputLayout = (TextInputLayout) textInputEditText.getParent().getParent();
        textInputLayout.setError(null);
        textInputEditText.getBackground().clearColorFilter();


        if (textInputEditText.getCompoundDrawablesRelative()[0] != null) {
                    textInputEditText.getCompoundDrawablesRelative()[0].clearColorFilter();
            } else {
                    Log.d("TEXT INPUT LAYOUT ERROR", "til error");
            }


    }

    /**
     * Uses the focused view's window token; when nothing has focus the call does nothing and the
     * keyboard stays as it is.
     */
    public static void hideSoftKeyboard(android.app.Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    /**
     * Walks the tree from view; every view other than a TextInputEditText, containers included,
     * gets a listener that hides the keyboard, and this listener replaces any touch listener set
     * earlier on that view.
     */
    public void setupUI(View view,AppCompatActivity activity) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof TextInputEditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    // Returning false leaves the event unconsumed, so clicks and scrolling still
                    // reach the view's normal handling.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView,activity);
            }
        }
    }

    /**
     * Returns a pre-order list that includes v itself: a group G holding A and a group B that
     * holds C yields [G, A, B, C], and a leaf yields a one-element list.
     */
    private List<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<View>();
        result.add(v);

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            View child = viewGroup.getChildAt(i);

            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Filters the full list by runtime type and keeps the pre-order; subclasses match, so asking
     * for TextView.class also returns EditText views.
     */
    public <VIEW_T> List<VIEW_T> getAllChildren(View v,Class<VIEW_T> clazz) {
        List<View> viewList=getAllChildren(v);
        List<VIEW_T> result=new ArrayList<>();
        for (View read:viewList){
            if(clazz.isInstance(read)){
                result.add(clazz.cast(read));
            }
        }
        return result;
    }

    /**
     * Same traversal and order as getAllChildren, but the type check happens during the walk; a
     * container that does not match is left out, while its matching descendants are still
     * collected.
     */
    public <VIEW_T> List<VIEW_T> getAllViewsOfType(View v, Class<VIEW_T> type) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<VIEW_T> viewArrayList = new ArrayList<VIEW_T>();
            if(type.isInstance(v)){
                viewArrayList.add(type.cast(v));
            }
            return viewArrayList;
        }

        ArrayList<VIEW_T> result = new ArrayList<VIEW_T>();
        if(type.isInstance(v)){
            result.add(type.cast(v));
        }

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            View child = viewGroup.getChildAt(i);

            List<VIEW_T> viewArrayList = new ArrayList<VIEW_T>();
            viewArrayList.addAll(getAllViewsOfType(child,type));

            result.addAll(viewArrayList);
        }
        return result;
    }
}
