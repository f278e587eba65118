/*
 * Shows a captured image file in a dialog that cannot be cancelled and asks the user to accept or
 * reject it. The image is loaded with Glide into the image view. The Yes and No buttons each
 * dismiss the dialog first and then report the choice to OnYesNoClickListener.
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
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.cyratec.infinitytouch.R
import com.cyratec.infinitytouch.callback.OnYesNoClickListener
import com.cyratec.infinitytouch.util.Util
import java.io.File

class ConfirmImageDialog(
    val mContext: Context,
    val file: File?,
    val mOnYesNoClickListener: OnYesNoClickListener
) : Dialog(mContext) {
    private var ivCapturedImage: AppCompatImageView? = null
    private var tvYes: AppCompatTextView? = null
    private var tvNo: AppCompatTextView? = null

    init {
        //getting display width
        val displayMetrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back key and touches outside the dialog are ignored, so the user can leave only
        // through Yes or No.
        setCancelable(false)
        setContentView(R.layout.dialog_confirm_image)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dialog width is the display width / 1.2, for example 720 px gives 600 px, and the height
        // wraps the content.
        window?.setLayout((width / 1.2).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        ivCapturedImage = findViewById(R.id.ivCapturedImage)
        tvYes = findViewById(R.id.tvYes)
        tvNo = findViewById(R.id.tvNo)

        // Clears any drawable already in the view before the new load, so an earlier picture is
        // not shown while Glide works.
        if (Util.hasImage(ivCapturedImage as ImageView)) {
            ivCapturedImage?.setImageDrawable(null)
        }

        // Glide loads the file asynchronously, so the image may appear after the dialog is already
        // visible.
        Glide.with(mContext).load(file).into(ivCapturedImage as ImageView)


        tvYes?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is dismissed before the listener is told, so the listener's work
                // starts with the dialog already closing.
                dismiss()
                mOnYesNoClickListener.onYesClicked()
            }
        })

        tvNo?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                mOnYesNoClickListener.onNoClicked()
            }
        })
    }
}
