/*
 * Fills the screen with a paged walkthrough of instruction pages from AdapterInstPagerAdapter,
 * with a worm dots indicator that follows the pager. The counter i holds the current page and is
 * updated both by the Next button and by swipes, so both ways of moving stay in step. Next on the
 * last page (index instImages.size - 1) works like Skip: it dismisses the dialog and reports
 * isFlashOn to the callback. Cancel only dismisses and reports nothing.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.cyratec.infinitytouch.R
import com.cyratec.infinitytouch.adapter.AdapterInstPagerAdapter
import com.cyratec.infinitytouch.adapter.instImages
import com.cyratec.infinitytouch.callback.CallbackSelectFinger
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class CaptureFingerInstructionNewDialog(
    val mContext: Context,
    val type: String?,
    val mCallbackSelectFinger: CallbackSelectFinger
) : Dialog(mContext) {

    /**
     * Set to true in initView, and nothing in this dialog changes it afterwards.
     */
    private var isFlashOn = false
    private var viewPager: ViewPager? = null
    private var wormDotsIndicator: WormDotsIndicator? = null
    private var tvNext: AppCompatTextView? = null
    private var tvSkip: AppCompatTextView? = null
    private var tvCancel: AppCompatTextView? = null
    /**
     * Index of the page that the Next button advances from.
     */
    private var i = 0

    init {
        //getting display width
        val displayMetrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_capture_finger_inst_new)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both dimensions are MATCH_PARENT, so the walkthrough covers the whole screen.
        window?.setLayout(  WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        initView()
    }

    private fun initView() {
        viewPager = findViewById(R.id.viewPager)
        wormDotsIndicator = findViewById(R.id.worm_dots_indicator)
        tvNext = findViewById(R.id.tvNext)
        tvSkip = findViewById(R.id.tvSkip)
        tvCancel = findViewById(R.id.tvCancel)

        viewPager?.adapter = AdapterInstPagerAdapter(mContext)
        // Ties the dots to the pager so they track page changes. The !! throws if the layout has
        // no viewPager.
        wormDotsIndicator?.setViewPager(viewPager!!)
        isFlashOn = true


        // Starts from the pager's current item, which is 0 for a new adapter, or 0 if the pager is
        // missing.
        i = viewPager?.currentItem ?: 0
        tvNext?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With four images the last index is 3, so tapping Next on page 3 finishes the
                // walkthrough.
                if (viewPager?.currentItem == instImages.size - 1) {
                    dismiss()
                    mCallbackSelectFinger.onContinueClicked(isFlashOn)
                } else {
                    // Moves i forward and scrolls smoothly to it: from page 1, i becomes 2. The
                    // label is then set from the pager's new current item, and onPageSelected sets
                    // it as well.
                    i++
                    viewPager?.setCurrentItem(i, true)
                    if (viewPager?.currentItem == instImages.size - 1) {
                        tvNext?.text = "Done"
                    } else {
                        tvNext?.text = "Next"
                    }
                }
            }
        })
        // Skip reports to the callback right away, exactly as finishing the last page does.
        tvSkip?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                mCallbackSelectFinger.onContinueClicked(isFlashOn)
            }
        })
        // Cancel closes the dialog without calling the callback, so the caller gets no continue
        // event.
        tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe updates i so the next tap on Next continues from the page the user swiped
            // to. Positions 0 to 2 show "Next", and position 3 or higher shows "Done".
            override fun onPageSelected(position: Int) {
                i = position
                if (position < 3) {
                    tvNext?.text = "Next"
                } else {
                    tvNext?.text = "Done"
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

}
