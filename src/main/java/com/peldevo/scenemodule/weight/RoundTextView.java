/*
 * A TextView whose rounded background is handled by a RoundViewDelegate built in the
 * three-argument constructor; measuring, layout and background color all go through that delegate.
 */
package com.peldevo.scenemodule.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class RoundTextView extends TextView {

  private RoundViewDelegate delegate;

  public RoundTextView(Context context) {
    this(context, null);
  }

  public RoundTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    delegate = new RoundViewDelegate(this, context, attrs);
  }

  public RoundViewDelegate getDelegate() {
    return delegate;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Square mode applies only once the view already has a size, so 120x80 is remeasured as
    // exactly 120x120.
    if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
      int max = Math.max(getWidth(), getHeight());
      int measureSpec = View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
      super.onMeasure(measureSpec, measureSpec);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Radius follows the height, e.g. 80 px tall gives 40, before the delegate updates.
    if(delegate.isRadiusHalfHeight()){
      delegate.setCornerRadius(getHeight()/2);
    }
    delegate.update();
  }

  /**
   * Bypasses the TextView background; the color goes to the delegate instead.
   */
  @Override public void setBackgroundColor(int color) {
    delegate.setBackgroundColor(color);
    delegate.update();
  }
}
