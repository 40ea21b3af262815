/*
 * Connects MyWalletBmdFragment's view fields to the views in its layout and routes clicks on two
 * views to its onViewClicked method, through ButterKnife's Unbinder. The constructor looks up each
 * view by id in source and fails if a required view is missing or of the wrong type. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind works once: it clears the
 * target's fields and listeners, and a second call throws IllegalStateException.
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
import com.teldeza.sykq.views.XTextView;

public class MyWalletBmdFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyWalletBmdFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the rl_we_chat_get view.
   */
  private View rlWeChatGetView;

  /**
   * The tv_gold_detail view has no field on the target, so this reference is unbind's only way to
   * reach it.
   */
  private View tvGoldDetailView;

  @UiThread
  public MyWalletBmdFragment_ViewBinding(final MyWalletBmdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvCurrentConvertMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_convert_money, "field 'tvCurrentConvertMoney'", XTextView.class);
    target.tvBmdTotal = Utils.findRequiredViewAsType(source, R.id.tv_bmd_total, "field 'tvBmdTotal'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.recyclerViewGold = Utils.findRequiredViewAsType(source, R.id.recyclerView_gold, "field 'recyclerViewGold'", RecyclerView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.rlAaaaaa = Utils.findRequiredViewAsType(source, R.id.rl_aaaaaa, "field 'rlAaaaaa'", RelativeLayout.class);
    target.mHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mHours'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mMinute'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecond'", TextView.class);
    target.tvNormalWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_normal_withdraw, "field 'tvNormalWithdraw'", TextView.class);
    target.llCountTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_count_time_layout, "field 'llCountTimeLayout'", LinearLayout.class);
    // This view is both a field and a click target. It is found once as a plain View, cast to
    // RelativeLayout for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_we_chat_get, "field 'rlWeChatGet' and method 'onViewClicked'");
    target.rlWeChatGet = Utils.castView(view, R.id.rl_we_chat_get, "field 'rlWeChatGet'", RelativeLayout.class);
    rlWeChatGetView = view;
    // DebouncingOnClickListener ignores a click that comes right after another. Both listeners
    // pass the clicked view, so onViewClicked can tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_detail, "method 'onViewClicked'");
    tvGoldDetailView = view;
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
    MyWalletBmdFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets these views be released even while the fragment object itself stays
    // alive.
    target.tvCurrentConvertMoney = null;
    target.tvBmdTotal = null;
    target.mExpressContainer = null;
    target.recyclerViewGold = null;
    target.tvRate = null;
    target.rlAaaaaa = null;
    target.mHours = null;
    target.mMinute = null;
    target.mSecond = null;
    target.tvNormalWithdraw = null;
    target.llCountTimeLayout = null;
    target.rlWeChatGet = null;

    // Removing the listeners drops their references to the target fragment.
    rlWeChatGetView.setOnClickListener(null);
    rlWeChatGetView = null;
    tvGoldDetailView.setOnClickListener(null);
    tvGoldDetailView = null;
  }
}
