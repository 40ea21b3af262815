/*
 * Connects HotGameFragment's fields to views found under a source view and sends clicks on three
 * layouts to the fragment's onViewClicked, then undoes all of it in unbind. The constructor must
 * run first. It fills eight view fields on the fragment and keeps the three clicked layouts in its
 * own fields so that unbind can later detach their listeners. unbind then clears the fragment's
 * fields and may be called only once.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.springview.SpringView;

public class HotGameFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HotGameFragment target;

  /**
   * The three clickable layouts are kept only so that unbind can remove their listeners.
   */
  private View view2131296899;

  private View view2131296932;

  private View view2131296944;

  @UiThread
  public HotGameFragment_ViewBinding(final HotGameFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.hotGameFirst = Utils.findRequiredViewAsType(source, R.id.hot_game_first, "field 'hotGameFirst'", ImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.hotGameSecond = Utils.findRequiredViewAsType(source, R.id.hot_game_second, "field 'hotGameSecond'", ImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.hotGameThird = Utils.findRequiredViewAsType(source, R.id.hot_game_third, "field 'hotGameThird'", ImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // All three layouts share one handler, and the fragment tells them apart by the clicked view
    // passed in. DebouncingOnClickListener guards against rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.ll_first_layout, "method 'onViewClicked'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_layout, "method 'onViewClicked'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_layout, "method 'onViewClicked'");
    view2131296944 = view;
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
    HotGameFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    // Clearing target first marks this binding as spent before any fields are released.
    this.target = null;

    target.hotGameFirst = null;
    target.tvFirstName = null;
    target.hotGameSecond = null;
    target.tvSecondName = null;
    target.hotGameThird = null;
    target.tvThirdName = null;
    target.springView = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, so the
    // layouts no longer reference it.
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
