/*
 * Connects a game-list fragment to its layout: the constructor finds a RecyclerView, a SpringView
 * and an empty-state TextView by id and assigns them to the fragment. unbind clears the three
 * fields. A missing id or a mismatched view type makes the lookup throw IllegalStateException
 * naming the field.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.springview.SpringView;

public class NormalGameFragment_ViewBinding implements Unbinder {
  private NormalGameFragment target;

  @UiThread
  public NormalGameFragment_ViewBinding(NormalGameFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.tvEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_empty_layout, "field 'tvEmptyLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalGameFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on an already-released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.tvEmptyLayout = null;
  }
}
