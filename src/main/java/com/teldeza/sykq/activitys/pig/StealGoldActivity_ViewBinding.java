/*
 * Finds the views of a StealGoldActivity layout by id, assigns them to the activity's fields, and
 * routes clicks on the back icon and the rule view to the activity's onViewClicked. The
 * one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches any given root. unbind reverses all of it: it nulls each field, detaches
 * both listeners and marks the binding as cleared. When the layout changes, the field lists in the
 * constructor and in unbind have to change together.
 */
package com.teldeza.sykq.activitys.pig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StealGoldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null value here to detect a second call.
   */
  private StealGoldActivity target;

  /**
   * Clickable views are kept only here, not in activity fields, so unbind can still reach them to
   * remove their listeners.
   */
  private View view2131296833;

  private View view2131297341;

  @UiThread
  public StealGoldActivity_ViewBinding(StealGoldActivity target) {
    // The decor view is only a useful root once the activity's content view is set; before that,
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StealGoldActivity_ViewBinding(final StealGoldActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class makes the constructor
    // throw, and the quoted text names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_steal, "field 'recyclerView'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivAvatar'", CircleImageView.class);
    target.xtTodayStealGold = Utils.findRequiredViewAsType(source, R.id.xt_today_steal_gold, "field 'xtTodayStealGold'", TextView.class);
    target.tvMeStealOtherGold = Utils.findRequiredViewAsType(source, R.id.tv_me_steal_other_gold, "field 'tvMeStealOtherGold'", TextView.class);
    target.tvOtherStealMeGold = Utils.findRequiredViewAsType(source, R.id.tv_other_steal_me_gold, "field 'tvOtherStealMeGold'", TextView.class);
    target.tvStealCount = Utils.findRequiredViewAsType(source, R.id.tv_steal_count, "field 'tvStealCount'", TextView.class);
    target.tvStealCountLimit = Utils.findRequiredViewAsType(source, R.id.tv_steal_count_limit, "field 'tvStealCountLimit'", TextView.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
    target.rlCountTime = Utils.findRequiredViewAsType(source, R.id.rl_count_time, "field 'rlCountTime'", RelativeLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.express_2_ad_container, "field 'mAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    view2131296833 = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // posting, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both clickable views call the same method and pass the clicked view, which is the only
        // thing that tells the two apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.steal_rule, "method 'onViewClicked'");
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StealGoldActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views, so later code in the
    // activity sees null rather than stale views.
    target.recyclerView = null;
    target.ivAvatar = null;
    target.xtTodayStealGold = null;
    target.tvMeStealOtherGold = null;
    target.tvOtherStealMeGold = null;
    target.tvStealCount = null;
    target.tvStealCountLimit = null;
    target.mHours = null;
    target.mMinute = null;
    target.mSecond = null;
    target.rlCountTime = null;
    target.mAdContainer = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}
