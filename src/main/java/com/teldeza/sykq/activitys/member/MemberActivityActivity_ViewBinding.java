/*
 * Binds the member activity screen's views to fields of MemberActivityActivity and sends clicks on
 * nine views to its onViewClicked method. The constructor finds every view by resource id and
 * casts each to its field's type, including library widgets such as a horizontal progress bar, a
 * ViewFlipper and a GIF view. It also attaches debounced click listeners and keeps each clicked
 * view in a field here. unbind then clears the activity's fields, detaches the listeners and drops
 * those references, so it must be called exactly once, after construction succeeded.
 */
package com.teldeza.sykq.activitys.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.RollAdView;
import com.teldeza.sykq.views.XTextView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import pl.droidsonroids.gif.GifImageView;

public class MemberActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here marks the bindings as
   * already released.
   */
  private MemberActivityActivity target;

  /**
   * These nine fields exist only to reach the clickable views again in unbind; several of those
   * views have no field in the activity.
   */
  private View view2131297779;

  private View view2131297756;

  private View view2131297778;

  private View view2131297775;

  private View view2131297777;

  private View view2131297813;

  private View view2131297888;

  private View view2131297909;

  private View view2131296702;

  @UiThread
  public MemberActivityActivity_ViewBinding(MemberActivityActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, so if any id is missing or has the wrong type, the exception
   * leaves the fields and listeners before it already assigned.
   */
  @UiThread
  public MemberActivityActivity_ViewBinding(final MemberActivityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class; it throws
    // IllegalStateException, quoting the field description, if the id is absent or the view is of
    // another type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ZzHorizontalProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", ViewFlipper.class);
    target.mRollView = Utils.findRequiredViewAsType(source, R.id.main_roll_view, "field 'mRollView'", RollAdView.class);
    target.tvTypeActivity = Utils.findRequiredViewAsType(source, R.id.tv_type_activity, "field 'tvTypeActivity'", TextView.class);
    target.xtMemberMoney = Utils.findRequiredViewAsType(source, R.id.xt_member_money, "field 'xtMemberMoney'", XTextView.class);
    target.tvWalletHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_wallet_hint_msg, "field 'tvWalletHintMsg'", TextView.class);
    target.llNormalUser = Utils.findRequiredViewAsType(source, R.id.ll_normal_user, "field 'llNormalUser'", LinearLayout.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
    target.tvActivityMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_money, "field 'tvActivityMoney'", TextView.class);
    target.xtSignInContent = Utils.findRequiredViewAsType(source, R.id.xt_sign_in_content, "field 'xtSignInContent'", XTextView.class);
    target.xtBoxContent = Utils.findRequiredViewAsType(source, R.id.xt_box_content, "field 'xtBoxContent'", XTextView.class);
    target.xtGameMmContent = Utils.findRequiredViewAsType(source, R.id.xt_game_mm_content, "field 'xtGameMmContent'", XTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The withdraw view is both a field and a click target, so it is looked up once and then cast,
    // and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_go_withdraw, "field 'tvGoWithdraw' and method 'onViewClicked'");
    target.tvGoWithdraw = Utils.castView(view, R.id.tv_go_withdraw, "field 'tvGoWithdraw'", TextView.class);
    view2131297779 = view;
    // All nine listeners here share the debounce flag of DebouncingOnClickListener, so two taps on
    // different views within one frame run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the one onViewClicked method, which must branch on the clicked
        // view's id to decide what to do.
        target.onViewClicked(clicked);
      }
    });
    target.ivAlreadyWithdraw = Utils.findRequiredViewAsType(source, R.id.iv_already_withdraw, "field 'ivAlreadyWithdraw'", ImageView.class);
    target.tvAlreadyStop = Utils.findRequiredViewAsType(source, R.id.tv_already_stop, "field 'tvAlreadyStop'", TextView.class);
    target.rlGetMoneyDtl = Utils.findRequiredViewAsType(source, R.id.rl_get_money_dtl, "field 'rlGetMoneyDtl'", RelativeLayout.class);
    target.rlIsJoinMember = Utils.findRequiredViewAsType(source, R.id.rl_is_join_member, "field 'rlIsJoinMember'", RelativeLayout.class);
    target.ivYuanUnit = Utils.findRequiredViewAsType(source, R.id.iv_yuan_unit, "field 'ivYuanUnit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_join_member, "field 'tvFreeJoinMember' and method 'onViewClicked'");
    // The field is a GifImageView, so a layout that declares this id as a plain TextView would
    // make castView throw.
    target.tvFreeJoinMember = Utils.castView(view, R.id.tv_free_join_member, "field 'tvFreeJoinMember'", GifImageView.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading_layout, "field 'rlLoadingLayout'", RelativeLayout.class);
    // From here on each view is bound only for its click and gets no activity field; the view is
    // stored here solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_sign_in, "method 'onViewClicked'");
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_box, "method 'onViewClicked'");
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_game_mm, "method 'onViewClicked'");
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClicked'");
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivityActivity target = this.target;
    // Calling unbind twice throws IllegalStateException with this message instead of a
    // NullPointerException on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means any code in the activity that touches these views after
    // unbind gets null and must check for it.
    target.progress = null;
    target.tvPercent = null;
    target.marqueeView = null;
    target.mRollView = null;
    target.tvTypeActivity = null;
    target.xtMemberMoney = null;
    target.tvWalletHintMsg = null;
    target.llNormalUser = null;
    target.mHours = null;
    target.mMinute = null;
    target.mSecond = null;
    target.tvActivityMoney = null;
    target.xtSignInContent = null;
    target.xtBoxContent = null;
    target.xtGameMmContent = null;
    target.recyclerView = null;
    target.tvGoWithdraw = null;
    target.ivAlreadyWithdraw = null;
    target.tvAlreadyStop = null;
    target.rlGetMoneyDtl = null;
    target.rlIsJoinMember = null;
    target.ivYuanUnit = null;
    target.tvFreeJoinMember = null;
    target.rlLoadingLayout = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity and would otherwise keep it reachable through the view.
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
  }
}
