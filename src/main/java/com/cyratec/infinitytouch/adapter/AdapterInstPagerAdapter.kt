/*
 * Supplies a ViewPager with the instruction pages in instImages, one inflated page per pair,
 * showing the pair's drawable and caption. The pager calls instantiateItem to build and attach a
 * page and destroyItem to detach it. The page view itself serves as the page's key, so
 * isViewFromObject compares by identity.
 */
package com.cyratec.infinitytouch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.cyratec.infinitytouch.R

/**
 * Instruction pages: image and caption. CaptureFingerInstructionNewDialog treats the last of the
 * four as the Done page.
 */
val instImages = listOf(
    R.drawable.ic_left_finger_correct to "Left hand: place the finger flat and centred",
    R.drawable.ic_left_finger_wrong to "Left hand: do not tilt the finger or touch only the tip",
    R.drawable.ic_right_finger_correct to "Right hand: place the finger flat and centred",
    R.drawable.ic_right_finger_wrong to "Right hand: do not tilt the finger or touch only the tip"
)

class AdapterInstPagerAdapter(val mContext: Context) : PagerAdapter() {

    // The page count follows the list, so adding a pair to instImages adds a page; the four pairs
    // give four pages.
    override fun getCount(): Int = instImages.size

    // instantiateItem returns the inflated view itself as the key, so a view matches a key only
    // when both are the same object.
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false so that the page can be added explicitly below; with true, inflate
        // would return the container instead of the page.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_inst_page, container, false)
        // The ?. leaves the page without an image, rather than throwing, if the layout has no view
        // with this id.
        view.findViewById<AppCompatImageView>(R.id.ivInstImage)?.setImageResource(instImages[position].first)
        view.findViewById<AppCompatTextView>(R.id.tvInstText)?.text = instImages[position].second
        // The pager expects instantiateItem to add the page to the container itself; without this
        // line the page would never be shown.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Undoes the addView in instantiateItem; the cast holds because instantiateItem returns a
        // View for each page.
        container.removeView(`object` as View)
    }
}
