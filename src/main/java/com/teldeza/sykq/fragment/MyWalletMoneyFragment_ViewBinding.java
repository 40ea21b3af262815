/*
 * Connects a wallet fragment to its layout. The constructor stores thirteen views on the
 * fragment's fields and attaches click listeners to four views, each passing the clicked view to
 * the fragment's onViewClicked. The binding keeps its own references to those four clickable views
 * so unbind can detach their listeners after the fragment's fields are cleared. unbind nulls the
 * fragment fields, detaches the listeners and drops the references, and may run only once per
 * binding.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

import pl.droidsonroids.gif.GifImageView;

public class MyWalletMoneyFragment_ViewBinding implements Unbinder {
  private MyWalletMoneyFragment target;

  /**
   * Separate from target.rlWeChatGet, which unbind nulls before it detaches this view's listener.
   */
  private View rlWeChatGetView;

  /**
   * This view, like the download and play layouts, has no field on the fragment, so this reference
   * is the only way unbind can reach it.
   */
  private View tvXjDetailView;

  private View llDownloadGameLayoutView;

  private View llPlayGameLayoutView;

  @UiThread
  public MyWalletMoneyFragment_ViewBinding(final MyWalletMoneyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the given class.
    target.tvNewUsefulMoney = Utils.findRequiredViewAsType(source, R.id.tv_new_useful_money, "field 'tvNewUsefulMoney'", TextView.class);
    target.rlvConvert = Utils.findRequiredViewAsType(source, R.id.rlv_convert, "field 'rlvConvert'", RecyclerView.class);
    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", GifImageView.class);
    target.tvPlayGameTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_play_game_time_price, "field 'tvPlayGameTimePrice'", TextView.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
    target.tvNormalWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_normal_withdraw, "field 'tvNormalWithdraw'", TextView.class);
    target.llCountTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_count_time_layout, "field 'llCountTimeLayout'", LinearLayout.class);
    // The lookup and the cast are split because the same view is needed both as a typed fragment
    // field and as a plain View for the listener. The description names both uses, so a missing id
    // reports both of them.
    view = Utils.findRequiredView(source, R.id.rl_we_chat_get, "field 'rlWeChatGet' and method 'onViewClicked'");
    target.rlWeChatGet = Utils.castView(view, R.id.rl_we_chat_get, "field 'rlWeChatGet'", RelativeLayout.class);
    rlWeChatGetView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.llIsShowGameLayout = Utils.findRequiredViewAsType(source, R.id.ll_is_show_game_layout, "field 'llIsShowGameLayout'", LinearLayout.class);
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
    // Bound for clicks only, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_xj_detail, "method 'onViewClicked'");
    tvXjDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_game_layout, "method 'onViewClicked'");
    llDownloadGameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_game_layout, "method 'onViewClicked'");
    llPlayGameLayoutView = view;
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
    MyWalletMoneyFragment target = this.target;
    // The check runs before any state changes, so a repeated call leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewUsefulMoney = null;
    target.rlvConvert = null;
    target.ivFinger = null;
    target.tvPlayGameTimePrice = null;
    target.mHours = null;
    target.mMinute = null;
    target.mSecond = null;
    target.tvNormalWithdraw = null;
    target.llCountTimeLayout = null;
    target.rlWeChatGet = null;
    target.mExpressContainer = null;
    target.llIsShowGameLayout = null;
    target.tvStepTwo = null;

    // The anonymous listeners capture target. Removing them stops these views from keeping the
    // fragment reachable if they outlive it.
    rlWeChatGetView.setOnClickListener(null);
    rlWeChatGetView = null;
    tvXjDetailView.setOnClickListener(null);
    tvXjDetailView = null;
    llDownloadGameLayoutView.setOnClickListener(null);
    llDownloadGameLayoutView = null;
    llPlayGameLayoutView.setOnClickListener(null);
    llPlayGameLayoutView = null;
  }
}
