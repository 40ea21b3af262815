/*
 * Binds the views of a NewSignInRedBagActivity layout to the activity's fields by id and sends
 * clicks on three views, the open-red-bag image, the tv_bmb_num text and the back icon, to the
 * activity's onViewClicked. Two of the clickable views are both stored in fields and given a
 * listener from a single lookup, while the back icon is held only by this binding. unbind nulls
 * every field, then detaches the three listeners, and it can run once. The constructor's lookups
 * and unbind's clearing have to list the same fields.
 */
package com.teldeza.sykq.activitys.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.CircleProgress;
import com.teldeza.sykq.views.HorizontalRecycleview;
import com.teldeza.sykq.views.NoticeView;
import com.teldeza.sykq.views.XTextView;

import pl.droidsonroids.gif.GifImageView;

public class NewSignInRedBagActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private NewSignInRedBagActivity target;

  /**
   * Retained views whose listeners unbind must remove. ivOpenRedBag and tvBmbNum are also kept on
   * the activity, but those fields are cleared first, so unbind relies on these copies.
   */
  private View view2131296772;

  private View view2131297654;

  private View view2131296833;
  @UiThread
  public NewSignInRedBagActivity_ViewBinding(NewSignInRedBagActivity target) {
    // Looks up against the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSignInRedBagActivity_ViewBinding(final NewSignInRedBagActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws if the id is absent or the view is not the given
    // class; the quoted text only labels the error.
    target.tvThirdMoney = Utils.findRequiredViewAsType(source, R.id.tv_third_money, "field 'tvThirdMoney'", TextView.class);
    target.tvSecondMoney = Utils.findRequiredViewAsType(source, R.id.tv_second_money, "field 'tvSecondMoney'", TextView.class);
    target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tv_first_money, "field 'tvFirstMoney'", TextView.class);
    target.tvTodaySignInState = Utils.findRequiredViewAsType(source, R.id.tv_today_sign_in_state, "field 'tvTodaySignInState'", XTextView.class);
    target.ivAppointRemind = Utils.findRequiredViewAsType(source, R.id.iv_appoint_remind, "field 'ivAppointRemind'", ImageView.class);
    target.rlSignAdLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_ad_loading_layout, "field 'rlSignAdLoadingLayout'", RelativeLayout.class);
    target.rlvWaiteRedBag = Utils.findRequiredViewAsType(source, R.id.rlv_waite_red_bag, "field 'rlvWaiteRedBag'", HorizontalRecycleview.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
    // One lookup serves two purposes: castView checks the found view against GifImageView before
    // it goes into the field, and the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_open_red_bag, "field 'ivOpenRedBag' and method 'onViewClicked'");
    target.ivOpenRedBag = Utils.castView(view, R.id.iv_open_red_bag, "field 'ivOpenRedBag'", GifImageView.class);
    view2131296772 = view;
    // Debounced, so a repeated tap before the first click has been handled does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSignInFinish = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_finish, "field 'tvSignInFinish'", TextView.class);
    target.rlSignLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_loading_layout, "field 'rlSignLoadingLayout'", RelativeLayout.class);
    target.gifMemberUnJoin = Utils.findRequiredViewAsType(source, R.id.gif_member_un_join, "field 'gifMemberUnJoin'", GifImageView.class);
    target.gifOpenBox = Utils.findRequiredViewAsType(source, R.id.gif_open_box, "field 'gifOpenBox'", GifImageView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
    target.tvBoxCountTime = Utils.findRequiredViewAsType(source, R.id.tv_box_count_time, "field 'tvBoxCountTime'", TextView.class);
    target.rlWaiteOpenBox = Utils.findRequiredViewAsType(source, R.id.rl_waite_open_box, "field 'rlWaiteOpenBox'", RelativeLayout.class);
    target.flAlreadyJoin = Utils.findRequiredViewAsType(source, R.id.fl_already_join, "field 'flAlreadyJoin'", FrameLayout.class);
    // Bound as a plain View without a class check, so any view type under this id is accepted.
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.memActivityMoney = Utils.findRequiredViewAsType(source, R.id.mem_activity_money, "field 'memActivityMoney'", TextView.class);
    // The field name and the id differ; only the id decides which view is found, and it must be a
    // NoticeView.
    target.notice = Utils.findRequiredViewAsType(source, R.id.tv_scroll_hint_text, "field 'notice'", NoticeView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.sign_in_express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
    // Same pattern as the red-bag image: the view is cast to TextView for tvBmbNum and also
    // becomes a click source.
    view = Utils.findRequiredView(source, R.id.tv_bmb_num, "field 'tvBmbNum' and method 'onViewClicked'");
    target.tvBmbNum = Utils.castView(view, R.id.tv_bmb_num, "field 'tvBmbNum'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back icon is bound only for its click, so no activity field points to it.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same method with the clicked view, and that argument is
        // what separates the three sources.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSignInRedBagActivity target = this.target;
    // Throws on a repeated unbind, because by then the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind; after this, any
    // use of them in the activity throws a NullPointerException.
    target.tvThirdMoney = null;
    target.tvSecondMoney = null;
    target.tvFirstMoney = null;
    target.tvTodaySignInState = null;
    target.ivAppointRemind = null;
    target.rlSignAdLoadingLayout = null;
    target.rlvWaiteRedBag = null;
    target.mHours = null;
    target.mMinute = null;
    target.mSecond = null;
    target.ivOpenRedBag = null;
    target.tvSignInFinish = null;
    target.rlSignLoadingLayout = null;
    target.gifMemberUnJoin = null;
    target.gifOpenBox = null;
    target.circleProgress = null;
    target.tvBoxCountTime = null;
    target.rlWaiteOpenBox = null;
    target.flAlreadyJoin = null;
    target.redPoint = null;
    target.memActivityMoney = null;
    target.notice = null;
    target.mExpressContainer = null;
    target.ivFinger = null;
    target.tvBmbNum = null;

    // Detaching each listener removes the last reference from the views back to the activity
    // through the anonymous listeners; nulling the view fields then releases the views themselves.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
