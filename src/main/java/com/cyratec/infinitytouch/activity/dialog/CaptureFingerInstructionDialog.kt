/*
 * Shows a sized dialog that teaches finger placement, with example images for a correct and a
 * wrong placement, and asks whether to use the flash. The switch writes its state into isFlashOn,
 * which starts as true. When the user taps Continue, the dialog closes and passes that flag to the
 * finger-selection callback.
 */
package com.cyratec.infinitytouch.activity.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyratec.infinitytouch.R
import com.cyratec.infinitytouch.callback.CallbackSelectFinger
import com.suke.widget.SwitchButton

class CaptureFingerInstructionDialog(
    val mContext: Context,
    val type: String?,
    val mCallbackSelectFinger: CallbackSelectFinger
) : Dialog(mContext) {

    private var switchButton: SwitchButton? = null
    private var ivWrong: AppCompatImageView? = null
    private var ivCorrect: AppCompatImageView? = null
    private var tvContinue: AppCompatTextView? = null
    /**
     * Copy of the switch state. It is read only when Continue is tapped.
     */
    private var isFlashOn = false

    init {
        //getting display width
        val displayMetrics = DisplayMetrics()
        // Width of the default display in pixels. It is used below to make the dialog width / 1.2,
        // so a 1080 px screen gives a 900 px dialog.
        window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_capture_finger_inst)
        // Puts a transparent window background in place of the default dialog frame, so only the
        // layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((width / 1.2).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        switchButton = findViewById(R.id.switch_button)
        ivWrong = findViewById(R.id.ivWrong)
        ivCorrect = findViewById(R.id.ivCorrect)
        tvContinue = findViewById(R.id.tvContinue)

        switchButton?.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                isFlashOn = isChecked
            }
        })
        switchButton?.isChecked = true
        // Set directly so the flag is true even if setting isChecked does not trigger the listener
        // above.
        isFlashOn = true

        tvContinue?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is dismissed before the callback runs, so the caller continues with
                // this dialog already closing.
                dismiss()
                mCallbackSelectFinger.onContinueClicked(isFlashOn)
            }
        })

        // Case-insensitive substring match: "LeftHand" and "left_thumb" both pick the left-hand
        // images. A null type or any other text, such as "right", falls through to the right-hand
        // images.
        if (type != null && type!!.contains("left", ignoreCase = true)) {
            ivCorrect?.setImageResource(R.drawable.ic_left_finger_correct)
            ivWrong?.setImageResource(R.drawable.ic_left_finger_wrong)
        } else {
            ivCorrect?.setImageResource(R.drawable.ic_right_finger_correct)
            ivWrong?.setImageResource(R.drawable.ic_right_finger_wrong)
        }
    }
}
