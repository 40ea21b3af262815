/*
 * Loads three view animations for a view and returns the entry animation; when the caller plays
 * it, its end listener starts the voice animation and makes the view visible. The exit animation
 * gets a listener that clears the view's animation and hides it.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.teldeza.sykq.R;

public class AnimationSetUtils {

    public static Animation initAnimation(Context context, final View view) {
        Animation animationVoice = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.voice_button_anim);
        Animation animationExit = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.voice_button_exit_anim);
        Animation animationIn = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.voice_button_in_anim);
        // Overrides the entry animation's resource duration to 10 ms, so the voice animation
        // begins almost at once.
        animationIn.setDuration(10);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animationVoice);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationExit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing first stops any running animation on the view before it is hidden;
                // INVISIBLE keeps its layout space.
                view.clearAnimation();
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return animationIn;
    }
}
