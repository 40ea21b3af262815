/*
 * Binds GameSimapleDetailActivity's five display views and its two click targets, iv_back and
 * ivStartGame, to the layout. Both clicks go through debouncing listeners to onViewClicked. unbind
 * clears the fields and listeners and throws if it is called a second time.
 */
package com.teldeza.sykq.activitys.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class GameSimapleDetailActivity_ViewBinding implements Unbinder {
  private GameSimapleDetailActivity target;

  /**
   * The two view fields hold iv_back and ivStartGame, in that order, so unbind can detach their
   * listeners.
   */
  private View view2131296702;

  private View view2131296694;

  @UiThread
  public GameSimapleDetailActivity_ViewBinding(GameSimapleDetailActivity target) {
    // This form looks the views up in the window's decor view, so the content view must be set
    // before it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameSimapleDetailActivity_ViewBinding(final GameSimapleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has a different
    // type.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tvWin, "field 'tvWin'", TextView.class);
    target.tvGameIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_game_introduce, "field 'tvGameIntroduce'", TextView.class);
    target.ivGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'ivGame'", ImageView.class);
    target.tvPlayPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_play_people_count, "field 'tvPlayPeopleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStartGame, "method 'onViewClicked'");
    view2131296694 = view;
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
    GameSimapleDetailActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvWin = null;
    target.tvGameIntroduce = null;
    target.ivGame = null;
    target.tvPlayPeopleCount = null;

    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
