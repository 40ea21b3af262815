/*
 * Binds MineTabFragment to its inflated layout: the constructor looks up each required view by id,
 * assigns it to the fragment's fields, and attaches a debouncing click listener forwarding to
 * onViewClicked for the seven clickable ids. The clickable views are also kept here so unbind can
 * detach their listeners after nulling the fragment's fields. unbind may run once; a second call
 * throws.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.XTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private MineTabFragment target;

  /**
   * Kept so unbind can remove the listeners; among these only rlWeChatHandLogin also has a field
   * in the fragment.
   */
  private View rlWeChatHandLoginView;
  private View tvConvertClickView;
  private View tvWalletClickView;
  private View rlBusinessCooperationView;
  private View rlConnectServiceView;
  private View rlSettingView;
  private View rlMyInviteCodeView;

  /**
   * findRequiredViewAsType throws when an id is absent from source or has the wrong type, so the
   * layout must contain every one of these ids; the quoted string names the field in that error.
   */
  @UiThread
  public MineTabFragment_ViewBinding(final MineTabFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvMyGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_num, "field 'tvMyGoldNum'", TextView.class);
    target.xtAboutConvertRmb = Utils.findRequiredViewAsType(source, R.id.xt_about_convert_rmb, "field 'xtAboutConvertRmb'", XTextView.class);
    target.tvMyWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_num, "field 'tvMyWalletNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tvInviteMoney'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.express_2_ad_container, "field 'mAdContainer'", FrameLayout.class);
    // rl_we_chat_hand_login is both a bound field and a click target, so it is found once with
    // findRequiredView, then cast, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_we_chat_hand_login, "field 'rlWeChatHandLogin' and method 'onViewClicked'");
    target.rlWeChatHandLogin = Utils.castView(view, R.id.rl_we_chat_hand_login, "field 'rlWeChatHandLogin'", RelativeLayout.class);
    rlWeChatHandLoginView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely before
    // doClick forwards it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ids have no field in the fragment and are looked up only to attach the same
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_convert_click, "method 'onViewClicked'");
    tvConvertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_click, "method 'onViewClicked'");
    tvWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_cooperation, "method 'onViewClicked'");
    rlBusinessCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_connect_service, "method 'onViewClicked'");
    rlConnectServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_invite_code, "method 'onViewClicked'");
    rlMyInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTabFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared so the fragment keeps no reference to views from the torn-down
    // layout.
    target.ivHead = null;
    target.userName = null;
    target.tvUserId = null;
    target.tvMyGoldNum = null;
    target.xtAboutConvertRmb = null;
    target.tvMyWalletNum = null;
    target.tvPhoneNum = null;
    target.tvInviteMoney = null;
    target.mExpressContainer = null;
    target.tvInviteCode = null;
    target.mAdContainer = null;
    target.rlWeChatHandLogin = null;

    // Each listener is removed and its view reference dropped, so neither the views nor the
    // anonymous listeners holding target stay reachable from this object.
    rlWeChatHandLoginView.setOnClickListener(null);
    rlWeChatHandLoginView = null;
    tvConvertClickView.setOnClickListener(null);
    tvConvertClickView = null;
    tvWalletClickView.setOnClickListener(null);
    tvWalletClickView = null;
    rlBusinessCooperationView.setOnClickListener(null);
    rlBusinessCooperationView = null;
    rlConnectServiceView.setOnClickListener(null);
    rlConnectServiceView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlMyInviteCodeView.setOnClickListener(null);
    rlMyInviteCodeView = null;
  }
}
