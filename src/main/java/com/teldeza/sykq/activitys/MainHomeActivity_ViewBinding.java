/*
 * Connects MainHomeActivity's view fields to views found by id under a root view, and sends clicks
 * on sixteen views to the activity's single onViewClicked(View) method. The constructor does all
 * lookups and listener setup in one pass; unbind reverses it by nulling the activity's fields,
 * removing each listener and dropping the stored views. The binder keeps its own references to the
 * clickable views so that unbind can detach listeners even from views the activity has no field
 * for. The binder owns these bindings until unbind, and unbind can succeed only once.
 */
package com.teldeza.sykq.activitys;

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
import com.teldeza.sykq.views.CircleProgress;
import com.teldeza.sykq.views.HorizontalRecycleview;
import com.teldeza.sykq.views.NoticeView;
import com.facebook.drawee.view.SimpleDraweeView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class MainHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null state is how a second unbind is
   * detected.
   */
  private MainHomeActivity target;

  /**
   * Each clickable view is stored here so unbind can remove its listener; several of these, such
   * as rlTopMoneyView, have no matching field on the activity.
   */
  private View userAvatarView;
  private View gifMemberUnJoinView;
  private View flAlreadyJoinView;
  private View rlLuckTurntableView;
  private View rlTopMoneyView;
  private View rlTopBmdView;
  private View rlSignRedBagView;
  private View rlGameCenterView;
  private View rlOpenBoxView;
  private View rlWinCenterView;
  private View rlLookMoreHotGameView;
  private View llClass1View;
  private View llClass2View;
  private View llClass3View;
  private View llClass4View;
  private View llClass5View;

  @UiThread
  public MainHomeActivity_ViewBinding(MainHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainHomeActivity_ViewBinding(final MainHomeActivity target, View source) {
    // Stored before the lookups so unbind later has the same activity to clear.
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it, throwing IllegalStateException
    // with the quoted description if the id is absent or the view is not the expected type.
    target.ivClass1 = Utils.findRequiredViewAsType(source, R.id.ivClass1, "field 'ivClass1'", CircleImageView.class);
    target.tvNameClass1 = Utils.findRequiredViewAsType(source, R.id.tvNameClass1, "field 'tvNameClass1'", TextView.class);
    target.ivClass2 = Utils.findRequiredViewAsType(source, R.id.ivClass2, "field 'ivClass2'", CircleImageView.class);
    target.tvNameClass2 = Utils.findRequiredViewAsType(source, R.id.tvNameClass2, "field 'tvNameClass2'", TextView.class);
    target.ivClass3 = Utils.findRequiredViewAsType(source, R.id.ivClass3, "field 'ivClass3'", CircleImageView.class);
    target.tvNameClass3 = Utils.findRequiredViewAsType(source, R.id.tvNameClass3, "field 'tvNameClass3'", TextView.class);
    target.ivClass4 = Utils.findRequiredViewAsType(source, R.id.ivClass4, "field 'ivClass4'", CircleImageView.class);
    target.tvNameClass4 = Utils.findRequiredViewAsType(source, R.id.tvNameClass4, "field 'tvNameClass4'", TextView.class);
    target.ivClass5 = Utils.findRequiredViewAsType(source, R.id.ivClass5, "field 'ivClass5'", CircleImageView.class);
    target.tvNameClass5 = Utils.findRequiredViewAsType(source, R.id.tvNameClass5, "field 'tvNameClass5'", TextView.class);
    // Lookup and cast are done as separate steps because this view is used both as a field and as
    // a click source; the description string names both bindings for error messages.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", SimpleDraweeView.class);
    userAvatarView = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    // DebouncingOnClickListener forwards to doClick while filtering repeated clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, so the activity must branch on p0's id to
        // tell the sixteen sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'tvTopMoney'", TextView.class);
    target.tvTopBmd = Utils.findRequiredViewAsType(source, R.id.tv_top_bmd, "field 'tvTopBmd'", TextView.class);
    target.tvSignInMoney = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_money, "field 'tvSignInMoney'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.tv_scroll_hint_text, "field 'notice'", NoticeView.class);
    target.rlvHotGame = Utils.findRequiredViewAsType(source, R.id.rlv_hot_game, "field 'rlvHotGame'", HorizontalRecycleview.class);
    view = Utils.findRequiredView(source, R.id.gif_member_un_join, "field 'gifMemberUnJoin' and method 'onViewClicked'");
    target.gifMemberUnJoin = Utils.castView(view, R.id.gif_member_un_join, "field 'gifMemberUnJoin'", GifImageView.class);
    gifMemberUnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgress.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    view = Utils.findRequiredView(source, R.id.fl_already_join, "field 'flAlreadyJoin' and method 'onViewClicked'");
    target.flAlreadyJoin = Utils.castView(view, R.id.fl_already_join, "field 'flAlreadyJoin'", FrameLayout.class);
    flAlreadyJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memActivityMoney = Utils.findRequiredViewAsType(source, R.id.mem_activity_money, "field 'memActivityMoney'", TextView.class);
    target.rlActivityFinishLayout = Utils.findRequiredViewAsType(source, R.id.rl_activity_finish_layout, "field 'rlActivityFinishLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_luck_turntable, "field 'rlLuckTurntable' and method 'onViewClicked'");
    target.rlLuckTurntable = Utils.castView(view, R.id.rl_luck_turntable, "field 'rlLuckTurntable'", RelativeLayout.class);
    rlLuckTurntableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click-only binding: the view is required to exist, but the activity gets no field for it,
    // so this stored reference is the only one the binder keeps.
    view = Utils.findRequiredView(source, R.id.rl_top_money, "method 'onViewClicked'");
    rlTopMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_bmd, "method 'onViewClicked'");
    rlTopBmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_red_bag, "method 'onViewClicked'");
    rlSignRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game_center, "method 'onViewClicked'");
    rlGameCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_box, "method 'onViewClicked'");
    rlOpenBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_win_center, "method 'onViewClicked'");
    rlWinCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look_more_hot_game, "method 'onViewClicked'");
    rlLookMoreHotGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five class containers receive the clicks, while their image and name children were bound
    // earlier as ivClass1 to ivClass5 and tvNameClass1 to tvNameClass5.
    view = Utils.findRequiredView(source, R.id.llClass1, "method 'onViewClicked'");
    llClass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClass2, "method 'onViewClicked'");
    llClass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClass3, "method 'onViewClicked'");
    llClass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClass4, "method 'onViewClicked'");
    llClass4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClass5, "method 'onViewClicked'");
    llClass5View = view;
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
    // Reads target into a local and nulls the field before clearing, so a second unbind throws
    // instead of clearing twice.
    MainHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding on to views after unbind; any use
    // of these fields afterwards sees null.
    target.ivClass1 = null;
    target.tvNameClass1 = null;
    target.ivClass2 = null;
    target.tvNameClass2 = null;
    target.ivClass3 = null;
    target.tvNameClass3 = null;
    target.ivClass4 = null;
    target.tvNameClass4 = null;
    target.ivClass5 = null;
    target.tvNameClass5 = null;
    target.userAvatar = null;
    target.tvTopMoney = null;
    target.tvTopBmd = null;
    target.tvSignInMoney = null;
    target.notice = null;
    target.rlvHotGame = null;
    target.gifMemberUnJoin = null;
    target.circleProgress = null;
    target.redPoint = null;
    target.flAlreadyJoin = null;
    target.memActivityMoney = null;
    target.rlActivityFinishLayout = null;
    target.rlLuckTurntable = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // no longer keep it reachable.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    gifMemberUnJoinView.setOnClickListener(null);
    gifMemberUnJoinView = null;
    flAlreadyJoinView.setOnClickListener(null);
    flAlreadyJoinView = null;
    rlLuckTurntableView.setOnClickListener(null);
    rlLuckTurntableView = null;
    rlTopMoneyView.setOnClickListener(null);
    rlTopMoneyView = null;
    rlTopBmdView.setOnClickListener(null);
    rlTopBmdView = null;
    rlSignRedBagView.setOnClickListener(null);
    rlSignRedBagView = null;
    rlGameCenterView.setOnClickListener(null);
    rlGameCenterView = null;
    rlOpenBoxView.setOnClickListener(null);
    rlOpenBoxView = null;
    rlWinCenterView.setOnClickListener(null);
    rlWinCenterView = null;
    rlLookMoreHotGameView.setOnClickListener(null);
    rlLookMoreHotGameView = null;
    // The five class containers are detached last, in the same order their listeners were
    // attached.
    llClass1View.setOnClickListener(null);
    llClass1View = null;
    llClass2View.setOnClickListener(null);
    llClass2View = null;
    llClass3View.setOnClickListener(null);
    llClass3View = null;
    llClass4View.setOnClickListener(null);
    llClass4View = null;
    llClass5View.setOnClickListener(null);
    llClass5View = null;
  }
}
