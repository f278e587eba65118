/*
 * Shows a one-button result dialog whose title, title color, message and image are chosen from two
 * string keys. open(condition, message) routes by condition to one of three content builders. Each
 * builder fills the single DialogContent held by the dialog and, for a recognised message key,
 * pushes it into the views through setDialogContent. The views are bound in onCreate, so open must
 * run after the dialog has been shown or created. The single button only dismisses.
 */
package com.cyratec.infinitytouch.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.model.pojo.DialogContent;

public class CustomDialog extends Dialog {
    @BindView(R.id.btn_customDialog_submit)
    Button btn_customDialog_submit;
    @BindView(R.id.iv_customDialog_picture)
    ImageView iv_dialogImage;
    @BindView(R.id.tv_customDialog_dialogMessage)
    TextView tv_message;
    @BindView(R.id.tv_customDialog_dialogTitle)
    TextView tv_title;

    /**
     * Used in setDialogContent to resolve color and drawable resource ids.
     */
    private Context context;
    /**
     * One DialogContent is reused across open calls. Each call overwrites the title and color, but
     * overwrites the message and image only when the message key matches.
     */
    private DialogContent dialogContent;


    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        dialogContent = new DialogContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        ButterKnife.bind(this);
        // The button only dismisses; no result is reported back to the caller.
        btn_customDialog_submit.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Fill the dialog according to given condition
     *
     * @param condition String Condition need to match
     * @param message   key selecting the message to show
     */
    public void open(String condition, String message) {
        // condition must not be null, because a switch on a null String throws
        // NullPointerException. An unknown condition matches no case and leaves the dialog
        // unchanged.
        switch (condition) {
            case "dialogOf_success":
                setContent_Success(message);
                break;
            case "dialogOf_failed":
                setContent_Failed(message);
                break;
            case "dialogOf_networkError":
                setContent_NetworkError(message);
                break;
        }
    }

    public void close() {
        this.dismiss();
    }

    private void setContent_Success(String message) {
        dialogContent.setDialogTitle("Success");
        // The title color is stored as a color resource id and turned into an actual color only in
        // setDialogContent.
        dialogContent.setDialogTitleColor(R.color.green_accent_color);

        // An unmatched message key sets the title and color in dialogContent but skips
        // setDialogContent, so the views keep whatever they showed before.
        switch (message) {
            case "dialogFor_orderCreated":
                dialogContent.setDialogMessage("Order Successfully Placed");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
            case "dialogFor_passwordChanged":
                dialogContent.setDialogMessage("Password Successfully Changed");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;

        }

    }

    private void setContent_Failed(String message) {
        dialogContent.setDialogTitle("Oops! \n Something Went Wrong");
        dialogContent.setDialogTitleColor(R.color.editText_error);

        switch (message) {
            case "dialogFor_orderCreated":
                dialogContent.setDialogMessage("Order processing Unsuccessful.\n Please try Again.");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
            case "dialogFor_passwordChanged":
                dialogContent.setDialogMessage("Password Change Unsuccessful.\n Please try Again.");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;

        }

    }

    private void setContent_NetworkError(String message) {
        dialogContent.setDialogTitle("Network Error");
        dialogContent.setDialogTitleColor(R.color.editText_error);

        switch (message) {
            case "dialogFor_orderCreated":
                dialogContent.setDialogMessage("Order processing Unsuccessful.\n Please check your network connection.");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
            case "dialogFor_passwordChanged":
                dialogContent.setDialogMessage("Password Change Unsuccessful.\n Please check your network connection.");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;
            // Only the network-error builder accepts dialogFor_networkError. For example,
            // open("dialogOf_success", "dialogFor_networkError") updates no view.
            case "dialogFor_networkError":
                dialogContent.setDialogMessage("Please check your network connection and try Again.");
                dialogContent.setDialogImage(R.drawable.ic_signup_logo_menu);
                setDialogContent(dialogContent);
                break;

        }
    }

    /**
     * Resolves the stored resource ids against context: getColor turns the color id into an ARGB
     * int and getDrawable loads the image id. It then applies both, along with the title and
     * message texts.
     */
    private void setDialogContent(DialogContent dialogContent) {
        tv_title.setText(dialogContent.getDialogTitle());
        tv_title.setTextColor(ContextCompat.getColor(context, dialogContent.getDialogTitleColor()));
        tv_message.setText(dialogContent.getDialogMessage());
        iv_dialogImage.setImageDrawable(ContextCompat.getDrawable(context, dialogContent.getDialogImage()));
    }
}
