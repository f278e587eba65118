/*
 * Hosts a two-page ViewPager for sign-in (page 0) and sign-up (page 1), with two text tabs above
 * it. The tab colours follow the current page, whether it changes by swipe, by tap or through
 * setCurrentPage. Back from page 1 returns to page 0, and from page 0 closes the activity. Touches
 * on the root layout hide the soft keyboard.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.adapter.HomePageAdapter;
import com.cyratec.infinitytouch.util.Util;

public class Home extends AppCompatActivity {

    @BindView(R.id.viewPager_home) ViewPager viewPager_home;
    @BindView(R.id.tvBtn_home_signin) TextView tvBtn_signin;
    @BindView(R.id.tvBtn_home_signup) TextView tvBtn_signup;
    @BindView(R.id.root_view) LinearLayout main_content_view;

    HomePageAdapter homePageAdapter;
    Util util = new Util();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);


        // The adapter gets the ViewPager itself along with the fragment manager.
        homePageAdapter = new HomePageAdapter(getSupportFragmentManager(),viewPager_home);
        viewPager_home.setAdapter(homePageAdapter);
        // Recolours both tabs whenever a new page is selected, such as after a swipe.
        viewPager_home.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: position 1 gives sign-in the inactive colour and sign-up the active
                // one.
                tvBtn_signin.setTextColor(getResources().getColor(position == 0 ? R.color.active_color_sign : R.color.inactive_color_sign));
                tvBtn_signup.setTextColor(getResources().getColor(position == 1 ? R.color.active_color_sign : R.color.inactive_color_sign));
            }
        });


        //Click Listener for tvBtn_signin
        tvBtn_signin.setOnClickListener(v -> {

            // Besides changing the page, the tap sets the colours directly and hides the keyboard
            // left open by the other page's fields.
            viewPager_home.setCurrentItem(0);
            tvBtn_signup.setTextColor(getResources().getColor(R.color.inactive_color_sign));
            tvBtn_signin.setTextColor(getResources().getColor(R.color.active_color_sign));
            Util.hideSoftKeyboard(Home.this);

        });


        //Click Listener for tvBtn_signup
        tvBtn_signup.setOnClickListener(v -> {

            viewPager_home.setCurrentItem(1);
            tvBtn_signin.setTextColor(getResources().getColor(R.color.inactive_color_sign));
            tvBtn_signup.setTextColor(getResources().getColor(R.color.active_color_sign));
            Util.hideSoftKeyboard(Home.this);


        });

        //Touch Listener for Main Layout
        main_content_view.setOnTouchListener((v,event)-> {

            Util.hideSoftKeyboard(Home.this);
            return true;
        });

        //setup universal touch listener for removing keyboard of outer area touch
        util.setupUI(main_content_view,this);

    }

    @Override
    public void onBackPressed() {

        // Back from the sign-up page moves to sign-in instead of leaving, setting the colours
        // explicitly.
        if (viewPager_home.getCurrentItem() == 1){

            viewPager_home.setCurrentItem(0);
            tvBtn_signup.setTextColor(getResources().getColor(R.color.inactive_color_sign));
            tvBtn_signin.setTextColor(getResources().getColor(R.color.active_color_sign));

        }else {

            finish();
        }
    }

    /**
     * Changes the page; the page-change listener updates the tab colours.
     */
    public void setCurrentPage(int index){
        // Index 0 is the sign-in page and 1 the sign-up page, matching the colour logic above.
        viewPager_home.setCurrentItem(index);
    }
}
