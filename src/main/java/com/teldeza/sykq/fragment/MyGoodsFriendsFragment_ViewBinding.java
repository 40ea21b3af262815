/*
 * Butter Knife binding for MyGoodsFriendsFragment: the constructor looks up rl_good_friend in the
 * source view and assigns it to recyclerView. unbind sets the field back to null, and a second
 * call to unbind throws.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class MyGoodsFriendsFragment_ViewBinding implements Unbinder {
  private MyGoodsFriendsFragment target;

  @UiThread
  public MyGoodsFriendsFragment_ViewBinding(MyGoodsFriendsFragment target, View source) {
    this.target = target;

    // Throws if rl_good_friend is missing or is not a RecyclerView; the error message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_good_friend, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsFriendsFragment target = this.target;
    // Because target was set to null on the first unbind, a repeat call fails here rather than
    // clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
