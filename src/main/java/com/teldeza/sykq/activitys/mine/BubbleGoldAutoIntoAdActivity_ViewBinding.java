/*
 * Looks up the views of BubbleGoldAutoIntoAdActivity's layout, stores them in that activity's
 * fields, and sends clicks on the cancel-ad layout and the tv_my_know view to its onViewClicked
 * handler. The constructor resolves every view under one root view. It keeps its own references to
 * the two clickable views so that unbind can later detach their listeners. unbind clears the
 * activity's fields, drops the activity reference and may run only once.
 */
package com.teldeza.sykq.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BubbleGoldAutoIntoAdActivity_ViewBinding implements Unbinder {
  private BubbleGoldAutoIntoAdActivity target;

  private View llCancelAdLayoutView;

  private View tvMyKnowView;

  @UiThread
  public BubbleGoldAutoIntoAdActivity_ViewBinding(BubbleGoldAutoIntoAdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BubbleGoldAutoIntoAdActivity_ViewBinding(final BubbleGoldAutoIntoAdActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.view_ad, "field 'mExpressContainer'", FrameLayout.class);
    target.llNormalLayout = Utils.findRequiredViewAsType(source, R.id.ll_normal_layout, "field 'llNormalLayout'", LinearLayout.class);
    target.tvSendGold = Utils.findRequiredViewAsType(source, R.id.tv_send_gold, "field 'tvSendGold'", TextView.class);
    target.tvMyGoldAndMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_and_money, "field 'tvMyGoldAndMoney'", TextView.class);
    target.llAutoOpenGetWinLayout = Utils.findRequiredViewAsType(source, R.id.ll_auto_open_get_win_layout, "field 'llAutoOpenGetWinLayout'", LinearLayout.class);
    target.llAutoAdLayout = Utils.findRequiredViewAsType(source, R.id.ll_auto_ad_layout, "field 'llAutoAdLayout'", LinearLayout.class);
    target.tvAutoGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_auto_gold_num, "field 'tvAutoGoldNum'", TextView.class);
    target.xtAutoMsg = Utils.findRequiredViewAsType(source, R.id.xt_auto_msg, "field 'xtAutoMsg'", XTextView.class);
    // The cancel layout is both a field and a click source, so it is looked up once as a plain
    // View, then cast for the field and also kept uncast for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_cancel_ad_layout, "field 'llCancelAdLayout' and method 'onViewClicked'");
    target.llCancelAdLayout = Utils.castView(view, R.id.ll_cancel_ad_layout, "field 'llCancelAdLayout'", RelativeLayout.class);
    llCancelAdLayoutView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding; both
    // listeners call the same onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_know, "method 'onViewClicked'");
    tvMyKnowView = view;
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
    BubbleGoldAutoIntoAdActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressContainer = null;
    target.llNormalLayout = null;
    target.tvSendGold = null;
    target.tvMyGoldAndMoney = null;
    target.llAutoOpenGetWinLayout = null;
    target.llAutoAdLayout = null;
    target.tvAutoGoldNum = null;
    target.xtAutoMsg = null;
    target.llCancelAdLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes, which capture target.
    llCancelAdLayoutView.setOnClickListener(null);
    llCancelAdLayoutView = null;
    tvMyKnowView.setOnClickListener(null);
    tvMyKnowView = null;
  }
}
