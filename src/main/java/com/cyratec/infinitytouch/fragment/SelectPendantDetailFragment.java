/*
 * Dialog that collects engraving text for a pendant and reports the choice to the host activity
 * through OnEngravingCompleteListener. The host must implement that interface; onAttach stores it
 * in mListener before the view exists. Both buttons call the listener and then dismiss the dialog.
 * Add builds a cart item marked engraved, with the typed lines, once the first line is non-empty.
 * No/Skip sends an item marked not engraved. The charge text shown comes from the
 * "engraving_charge" argument.
 */
package com.cyratec.infinitytouch.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.api.APIInterface;
import com.cyratec.infinitytouch.model.pojo.User;
import com.cyratec.infinitytouch.rest.APIClient;
import com.cyratec.infinitytouch.room.entity.PendantCartItem;
import com.cyratec.infinitytouch.room.entity.PendantType;
import com.cyratec.infinitytouch.util.Datamanger;

import java.util.ArrayList;
import java.util.List;

public class SelectPendantDetailFragment extends DialogFragment
{
    private static final String TAG = "SelectPendantTypeFragment";
    @BindView(R.id.et_engravingDialog_line1)
    EditText et_line1;
    @BindView(R.id.et_engravingDialog_line2)
    EditText et_line2;
    @BindView(R.id.tv_engraving_charge)
    TextView tv_engravingCharge;
    @BindView(R.id.rb_engravingDetail_line1_bold)
    RadioButton rb_bold_line1;
    @BindView(R.id.rb_engravingDetail_line2_bold)
    RadioButton rb_bold_line2;
    @BindView(R.id.rb_engravingDetail_line1_script)
    RadioButton rb_script_line1;
    @BindView(R.id.rb_engravingDetail_line2_script)
    RadioButton rb_script_line2;
    @BindView(R.id.rg_engravingDetail_line1)
    RadioGroup rg_Line1;
    @BindView(R.id.rg_engravingDetail_line2)
    RadioGroup rg_Line2;
    @BindView(R.id.btn_engravingDetail_addEngraving)
    Button btn_addEngraving;
    @BindView(R.id.btn_engravingDetail_noSkip)
    TextView btn_noSkip;
    View parentView;
    APIInterface apiInterface;
    User user;
    ArrayList<PendantType> pendantTypeList;
    PendantType pendantType;
    Datamanger datamanger;
    OnEngravingCompleteListener mListener;
    private String engravingText_line1 = "", engravingText_line2 = "", engravingText_line3 = "";

    public SelectPendantDetailFragment() {
    }

    /**
     * Builds a SelectPendantTypeFragment, not this class, assigning the list directly to its field
     * and attaching an empty arguments bundle.
     */
    public static SelectPendantTypeFragment newInstance(ArrayList<PendantType> pendantTypeList) {
        Bundle args = new Bundle();
        SelectPendantTypeFragment fragment = new SelectPendantTypeFragment();
        fragment.pendantTypeList = pendantTypeList;
        fragment.setArguments(args);
        return fragment;
    }

    List<PendantCartItem> cartItemList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_fragement_engraving_details, container, false);
        // Must come before setupOnclick and setupRadioButtons, which use the bound views.
        ButterKnife.bind(this, parentView);
        setDataLoadingLayout();
        setupOnclick();
        setupRadioButtons();
        datamanger = new Datamanger(getActivity().getApplicationContext());
        // Replaces any earlier list with a new empty one each time the view is created.
        pendantTypeList = new ArrayList<>();
        // getArguments() must not be null here, so the dialog needs an arguments bundle carrying
        // "engraving_charge".
        tv_engravingCharge.setText(getArguments().getString("engraving_charge"));
        return parentView;
    }

    private void setupOnclick() {

        btn_addEngraving.setOnClickListener(view -> {
            // Only line one is required; line two may be empty.
            if (checkValidation()) {
                PendantCartItem cartItem = new PendantCartItem();
                cartItem.setEngraving(1);
                cartItem.setEngravingLine1(et_line1.getText().toString());
                cartItem.setEngravingLine2(et_line2.getText().toString());
                // engravingText_line3 starts as "" and no code here assigns it, so line three is
                // always empty.
                cartItem.setEngravingLine3(engravingText_line3);
                // mListener was set in onAttach, which runs before onCreateView.
                mListener.onEngravingSelected(cartItem);
                dismiss();
            }
        });

        btn_noSkip.setOnClickListener(view -> {
            // Skip ignores any typed text; the item has only its engraving flag set, to 0.
            PendantCartItem cartItem = new PendantCartItem();
            cartItem.setEngraving(0);
            mListener.onEngravingNotSelected(cartItem);
            dismiss();
        });
    }

    private void setupRadioButtons() {
        //setting default typeface
        rg_Line1.check(R.id.rb_engravingDetail_line1_normal);
        rg_Line2.check(R.id.rb_engravingDetail_line2_normal);

        rg_Line1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        rg_Line2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
    }

    private boolean checkValidation() {
        // toString() never returns null, so the empty-string test decides the result; text made
        // only of spaces passes.
        if (et_line1.getText().toString() == null || et_line1.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Enter atleast one engraving line", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void setupRecyclerView() {
        setDataLoadedLayout();
    }

    /**
     * Created on the first call and reused after that.
     */
    public APIInterface createAPIInterface() {
        if (apiInterface == null)
            apiInterface = APIClient.getClient().create(APIInterface.class);
        return apiInterface;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at once, with a
            // ClassCastException naming the context.
            mListener = (OnEngravingCompleteListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface p1) {
        super.onCancel(p1);
    }


    private void setDataLoadingLayout() {

    }

    private void setDataLoadedLayout() {


    }

    /**
     * Calling setTextNormal first resets the typeface to DEFAULT, so bold is applied to the
     * default face instead of combining with an earlier italic. The text wrapped in HTML tags is
     * stored in engravingText_line1.
     */
    private void setTextBold(String string) {
        switch (string) {
            case "engravingLine1":
                setTextNormal("engravingLine1");
                et_line1.setTypeface(et_line1.getTypeface(), Typeface.BOLD);
                engravingText_line1 = "<b>" + et_line1.getText().toString() + "</b>";
                break;

            case "engravingLine2":
                setTextNormal("engravingLine2");
                et_line2.setTypeface(et_line2.getTypeface(), Typeface.BOLD);
                engravingText_line1 = "<b>" + et_line2.getText().toString() + "</b>";
                break;
        }
    }

    /**
     * Same pattern as setTextBold, using italic and <i> tags.
     */
    private void setTextItalics(String string) {
        switch (string) {
            case "engravingLine1":
                setTextNormal("engravingLine1");
                et_line1.setTypeface(et_line1.getTypeface(), Typeface.ITALIC);
                engravingText_line1 = "<i>" + et_line1.getText().toString() + "</i>";
                break;

            case "engravingLine2":
                setTextNormal("engravingLine2");
                et_line2.setTypeface(et_line2.getTypeface(), Typeface.ITALIC);
                engravingText_line1 = "<i>" + et_line2.getText().toString() + "</i>";
                break;
        }
    }

    /**
     * Resets one line's typeface to DEFAULT and stores the plain text in engravingText_line1;
     * setTextBold and setTextItalics call it before applying their style.
     */
    private void setTextNormal(String string) {
        switch (string) {
            case "engravingLine1":
                et_line1.setTypeface(Typeface.DEFAULT);
                engravingText_line1 = et_line2.getText().toString();
                break;

            case "engravingLine2":
                et_line2.setTypeface(Typeface.DEFAULT);
                engravingText_line1 = et_line2.getText().toString();
                break;
        }
    }

    /**
     * Each callback receives a new PendantCartItem. The selected one carries engraving 1 and the
     * text lines; the not-selected one carries only engraving 0.
     */
    public interface OnEngravingCompleteListener {
        public void onEngravingSelected(PendantCartItem pendantCartItem);

        public void onEngravingNotSelected(PendantCartItem pendantCartItem);
    }

}
