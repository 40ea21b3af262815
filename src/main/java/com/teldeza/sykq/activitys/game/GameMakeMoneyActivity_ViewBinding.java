/*
 * Connects GameMakeMoneyActivity's fields and click handling to its inflated layout. The
 * constructors look up each required view by id, assign the four view fields and attach debouncing
 * listeners that forward clicks to onViewClicked. The six clicked views are kept in fields so
 * unbind can remove their listeners and drop every reference.
 */
package com.teldeza.sykq.activitys.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.NormalWhiteTopBar;

public class GameMakeMoneyActivity_ViewBinding implements Unbinder {
  private GameMakeMoneyActivity target;

  /**
   * The six view fields hold the clicked views in the order bound below: tv_sign_in_money, then
   * the xq, xw, screenshot, jdz and height rows.
   */
  private View view2131297916;

  private View view2131297260;

  private View view2131297261;

  private View view2131297224;

  private View view2131297187;

  private View view2131297181;

  @UiThread
  public GameMakeMoneyActivity_ViewBinding(GameMakeMoneyActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameMakeMoneyActivity_ViewBinding(final GameMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", NormalWhiteTopBar.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    // tv_sign_in_money is both a bound field and a click target, so it is found once, cast to
    // TextView and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_money, "field 'tvSignInMoney' and method 'onViewClicked'");
    target.tvSignInMoney = Utils.castView(view, R.id.tv_sign_in_money, "field 'tvSignInMoney'", TextView.class);
    view2131297916 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not start two launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoneyNewSign = Utils.findRequiredViewAsType(source, R.id.iv_money_new_sign, "field 'ivMoneyNewSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xq_layout, "method 'onViewClicked'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xw_layout, "method 'onViewClicked'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_screenshot_layout, "method 'onViewClicked'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jdz_layout, "method 'onViewClicked'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height_make_money_layout, "method 'onViewClicked'");
    view2131297181 = view;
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
    GameMakeMoneyActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so it no longer holds the views after unbinding.
    target.toolBar = null;
    target.mExpressContainer = null;
    target.tvSignInMoney = null;
    target.ivMoneyNewSign = null;

    // Listeners are removed from the stored views as well, since each listener holds a reference
    // to the activity.
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
  }
}
