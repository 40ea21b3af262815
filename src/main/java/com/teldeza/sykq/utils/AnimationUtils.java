/*
 * Makes a view drift endlessly with two infinitely repeating property animators, one horizontal
 * and one vertical with separate durations, grouped in an AnimatorSet with a start delay; any
 * exception is printed and not rethrown.
 */
package com.teldeza.sykq.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {

	/**
	 * 做一些无规律的漂浮运动
	 *  @param rootAnimtionView 在里面做动画
	 *  @param delayStartUp 延迟启动
	 *  @param leftAndRightDuration 左右漂浮时长
	 *  @param upAndDownDuration 上下漂浮时长
	 *
	 */
	public static void floatAnim(View rootAnimtionView, int delayStartUp, int leftAndRightDuration, int upAndDownDuration) {
		try {
			List<Animator> animators = new ArrayList<>();
			// x轴方向上的动画
			float[] xFloat = {0,1,0};
			ObjectAnimator animator1 = ObjectAnimator.ofFloat(rootAnimtionView, "translationX", xFloat);
			animator1.setDuration(leftAndRightDuration);
			animator1.setRepeatCount(ObjectAnimator.INFINITE);
			animator1.start();
			animators.add(animator1);
			// y轴方向的动画
			float[] yFloat = {0,10,0};
			ObjectAnimator animator2 = ObjectAnimator.ofFloat(rootAnimtionView, "translationY", yFloat);
			animator2.setDuration(upAndDownDuration);
			animator2.setRepeatCount(ObjectAnimator.INFINITE);
			animator2.start();
			animators.add(animator2);
			// 设置混合动画
			AnimatorSet set = new AnimatorSet();
			set.playTogether(animators);
			set.setStartDelay(delayStartUp);
			set.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
