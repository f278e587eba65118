/*
 * Lets the user pick one finger from two rows of radio buttons, tells the host activity which one
 * was picked, and swaps in a FragmentCaptureFingerprint. onCreateView inflates and binds the
 * layout, loads finger names from a string-array resource, reads the "activity" argument into
 * mode, and attaches the listeners. The two groups behave as a single selection: checking a button
 * in one row clears the other row. The flags noClickGroup and isResume stop the callbacks caused
 * by that clearing, or by returning from a navigation, from acting again. getNameFromArray turns a
 * button's numeric label into a finger name and a two-digit finger number.
 */
package com.cyratec.infinitytouch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.activity.CreateOrderActivity;
import com.cyratec.infinitytouch.activity.OfflineFingerprintActivity;
import com.cyratec.infinitytouch.activity.SaveFingerprintActivity;
import com.cyratec.infinitytouch.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentSelectFinger extends BaseFragment {

    @BindView(R.id.rg_line1)
    RadioGroup rgLine1;
    @BindView(R.id.rg_line2)
    RadioGroup rgLine2;
    List<String> fingerNames;
    View parentView;
    private int noClickGroup;
    private boolean isResume = false;
    private String selectedFingerNo, selectedFingerName, mode;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.layout_fragment_select_fingerprint, container, false);
        ButterKnife.bind(this, parentView);
        // Set before the listeners are attached; while it equals neither group id, a check in
        // either row is acted on.
        noClickGroup = 101;
        initField();
        getData();
        setupOnclick();
        return parentView;
    }

    private void getData() {
        mode = getArguments().getString("activity");
    }

    @Override
    public void setupOnclick() {
        // Row-two listener; it mirrors the row-one listener below with the two groups swapped.
        rgLine2.setOnCheckedChangeListener((radioGroup, i) -> {
            // The other listener sets noClickGroup to this group's id before clearing this group,
            // so the callbacks raised by that clearing end here.
            if (noClickGroup != R.id.rg_line2) {
                // isResume is true right after a navigation; that one callback is used up
                // resetting the flag instead of navigating again.
                if (!isResume) {
                    int count = 0;
                    noClickGroup = R.id.rg_line1;
                    // count always equals j + 1, so navigation happens once, on the last child,
                    // after the whole other row is unchecked; an empty row never navigates.
                    for (int j = 0; j < rgLine1.getChildCount(); j++) {
                        ((RadioButton) rgLine1.getChildAt(j)).setChecked(false);
                        count = count + 1;
                        if (count == rgLine1.getChildCount()) {
                            // getNameFromArray also sets selectedFingerNo, so it must run before
                            // goToFingerprintModeFragment puts that field into the bundle.
                            selectedFingerName = getNameFromArray(i);
                            goToFingerprintModeFragment();
                        }
                    }
                } else {
                    isResume = false;
                }
            }
        });
        rgLine1.setOnCheckedChangeListener((radioGroup, i) -> {
            if (noClickGroup != R.id.rg_line1) {
                if (!isResume) {
                    int count = 0;
                    noClickGroup = R.id.rg_line2;
                    for (int j = 0; j < rgLine2.getChildCount(); j++) {
                        ((RadioButton) rgLine2.getChildAt(j)).setChecked(false);
                        count = count + 1;
                        if (count == rgLine2.getChildCount()) {
                            selectedFingerName = getNameFromArray(i);
                            goToFingerprintModeFragment();
                        }
                    }
                } else {
                    isResume = false;
                }
            }
        });
    }

    @Override
    public void initField() {
        fingerNames = new ArrayList<>();
        // Arrays.asList gives a fixed-size list over the resource array; index n - 1 holds the
        // name for the button labelled n.
        fingerNames = Arrays.asList(getResources().getStringArray(R.array.fingerNameList));
    }

    private void goToFingerprintModeFragment() {
        // Marks the next checked-change callback in either row to be swallowed by the listeners.
        isResume = true;
        Bundle bundle = new Bundle();
        bundle.putString("selectedFingerName", selectedFingerName);
        bundle.putString("selectedFingerNo", selectedFingerNo);
        bundle.putString("activity", mode);

        // A null mode throws here. An unrecognised mode skips the host update but still navigates,
        // into the place-order container. Each case casts the host to the activity matching mode,
        // so a mismatch throws ClassCastException.
        switch (mode) {
            case "CREATE_ORDER":
                ((CreateOrderActivity) getLifecycleActivity()).setFingerprintSelected(selectedFingerName);
                break;
            case "SAVE_FINGERPRINT":
                ((SaveFingerprintActivity) getLifecycleActivity()).setFingerprintSelected(selectedFingerName);
                break;
            case "OFFLINE_ORDER":
                ((OfflineFingerprintActivity) getLifecycleActivity()).setFingerprintSelected(selectedFingerName);
                break;
        }

        Fragment fragment = new FragmentCaptureFingerprint();
        fragment.setArguments(bundle);
        // Offline orders use their own container; both transactions join the back stack, so Back
        // returns to this picker.
        if (mode.equals("OFFLINE_ORDER")) {
            getLifecycleActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, 0, 0)
                    .replace(R.id.layout_offlineOrders_fingerprintSection, fragment).addToBackStack("frag1").commit();
        } else {
            getLifecycleActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, 0, 0)
                    .replace(R.id.layout_placeOrder_fingerprintSection, fragment).addToBackStack("frag1").commit();

        }
    }

    private String getNameFromArray(int i) {
        String fingerName = "";
        try {
            RadioButton radioButton = parentView.findViewById(i);
            // Example: label "3" gives fingerNames.get(2) and selectedFingerNo "03", while label
            // "10" gives index 9 and "10". A non-numeric label or out-of-range index is caught, so
            // "" is returned and selectedFingerNo keeps its earlier value.
            int radiobuttonValue = Integer.parseInt(radioButton.getText().toString());
            fingerName = fingerNames.get(radiobuttonValue - 1);
            if (radiobuttonValue == 10) {
                selectedFingerNo = String.valueOf(radiobuttonValue);
            } else {
                selectedFingerNo = "0" + radiobuttonValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerName;
    }
}
