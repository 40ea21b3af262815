/*
 * Butter Knife binding for InactiveListFragment: the constructor looks up rl_inactive in the
 * source view and assigns it to the fragment's recyclerView field. unbind clears that field, and a
 * second call to unbind throws.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class InactiveListFragment_ViewBinding implements Unbinder {
  private InactiveListFragment target;

  @UiThread
  public InactiveListFragment_ViewBinding(InactiveListFragment target, View source) {
    this.target = target;

    // Throws if rl_inactive is missing or is not a RecyclerView; the error message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_inactive, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InactiveListFragment target = this.target;
    // target is cleared before the field, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
