package com.cyratec.infinitytouch.animation;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.cyratec.infinitytouch.R;

/**
 * Shows the tick beside the email field when the email is valid and hides it again when it is not.
 */
public class rightTickAnimator {

    private static final int DURATION = 300;

    public void validEmailTextFieldAnim(LottieAnimationView view) {
        view.animate().cancel();
        view.setImageResource(R.drawable.ic_tick_checked);
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }

    public void nonvalidEmailTextFieldAnim(LottieAnimationView view) {
        view.animate().cancel();
        view.animate().scaleX(0f).scaleY(0f).setDuration(DURATION)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE)).start();
    }
}
