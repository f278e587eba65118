/*
 * Supplies the two pages of a ViewPager: sign-in at position 0 and sign-up at position 1. The
 * ViewPager given to the constructor is passed on to the sign-up fragment.
 */
package com.cyratec.infinitytouch.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyratec.infinitytouch.fragment.SigninFragment;
import com.cyratec.infinitytouch.fragment.SignupFragment;

public class HomePageAdapter extends FragmentPagerAdapter {
    /**
     * Fixed page count; getItem handles positions 0 and 1, matching this value.
     */
    private static int NUM_ITEMS = 2;
    ViewPager viewpager;

    public HomePageAdapter(FragmentManager fragmentManager,ViewPager viewPager) {
        super(fragmentManager);
        viewpager=viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: // Fragment # 0 - This will show Log In Fragment
                return SigninFragment.getInstance();
            case 1: // Fragment # 1 This will show Registration Fragment
                return SignupFragment.getInstance(viewpager);
            // Not reached while getCount returns 2, since the pager asks only for positions below
            // that count.
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
