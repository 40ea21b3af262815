/*
 * ButterKnife binding for OpenBoxActivity. It finds sixteen required views in the given root and
 * stores them in the activity's fields. Five clickable views send debounced clicks to a single
 * onViewClicked(View) handler, which tells them apart by the view passed in. unbind() nulls every
 * field and removes the five listeners, and may run only once.
 */
package com.teldeza.sykq.activitys.box;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.XTextView;

import pl.droidsonroids.gif.GifImageView;

public class OpenBoxActivity_ViewBinding implements Unbinder {
  private OpenBoxActivity target;

  /**
   * Holds the five views with click listeners so unbind can detach exactly those.
   */
  private View[] clicks;

  @UiThread
  public OpenBoxActivity_ViewBinding(OpenBoxActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBoxActivity_ViewBinding(final OpenBoxActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message.
    target.ivMsgSwitch = Utils.findRequiredViewAsType(source, R.id.iv_msg_switch, "field 'ivMsgSwitch'", ImageView.class);
    target.rlRbSp = Utils.findRequiredViewAsType(source, R.id.rl_rb_sp, "field 'rlRbSp'", RecyclerView.class);
    target.tvBoxOpenProgress = Utils.findRequiredViewAsType(source, R.id.tv_box_open_progress, "field 'tvBoxOpenProgress'", TextView.class);
    target.gifOpenBox = Utils.findRequiredViewAsType(source, R.id.gif_open_box, "field 'gifOpenBox'", GifImageView.class);
    target.rlBoxTotalState = Utils.findRequiredViewAsType(source, R.id.rl_box_total_state, "field 'rlBoxTotalState'", RelativeLayout.class);
    // iv_box_state is both bound to a field and listed among the click ids below.
    target.ivBoxState = Utils.findRequiredViewAsType(source, R.id.iv_box_state, "field 'ivBoxState'", ImageView.class);
    target.tvBoxWaiteTime = Utils.findRequiredViewAsType(source, R.id.tv_box_waite_time, "field 'tvBoxWaiteTime'", TextView.class);
    target.xtTodaySpPrice = Utils.findRequiredViewAsType(source, R.id.xt_today_sp_price, "field 'xtTodaySpPrice'", XTextView.class);
    target.tvTodaySpNum = Utils.findRequiredViewAsType(source, R.id.tv_today_sp_num, "field 'tvTodaySpNum'", TextView.class);
    target.tvYesterdaySpNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sp_num, "field 'tvYesterdaySpNum'", TextView.class);
    target.xtTodayOpenBoxHint = Utils.findRequiredViewAsType(source, R.id.xt_today_open_box_hint, "field 'xtTodayOpenBoxHint'", XTextView.class);
    target.xvTomorrowSpPrice = Utils.findRequiredViewAsType(source, R.id.xv_tomorrow_sp_price, "field 'xvTomorrowSpPrice'", XTextView.class);
    target.rlOpenBoxLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_open_box_loading_layout, "field 'rlOpenBoxLoadingLayout'", RelativeLayout.class);
    target.rlOpenBoxAdLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_open_box_ad_loading_layout, "field 'rlOpenBoxAdLoadingLayout'", RelativeLayout.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.rlAppointSwitch = Utils.findRequiredViewAsType(source, R.id.rl_appoint_switch, "field 'rlAppointSwitch'", RelativeLayout.class);
    // The order here only sets the order in clicks. Every id reaches the same handler, which
    // receives the clicked view.
    int[] ids = {R.id.iv_back, R.id.iv_box_state, R.id.gif_open_box, R.id.right_rule, R.id.rl_msg_switch};
    clicks = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws if any of these ids is absent from the layout.
      clicks[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // One listener is created per view; each one passes on its own clicked view.
      clicks[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The handler gets the actual view, so it can switch on its id.
          target.onViewClicked(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBoxActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMsgSwitch = null;
    target.rlRbSp = null;
    target.tvBoxOpenProgress = null;
    target.gifOpenBox = null;
    target.rlBoxTotalState = null;
    target.ivBoxState = null;
    target.tvBoxWaiteTime = null;
    target.xtTodaySpPrice = null;
    target.tvTodaySpNum = null;
    target.tvYesterdaySpNum = null;
    target.xtTodayOpenBoxHint = null;
    target.xvTomorrowSpPrice = null;
    target.rlOpenBoxLoadingLayout = null;
    target.rlOpenBoxAdLoadingLayout = null;
    target.mExpressContainer = null;
    target.rlAppointSwitch = null;

    // Removing each listener drops the view's reference back to the activity.
    for (View v : clicks) v.setOnClickListener(null);
    clicks = null;
  }
}
