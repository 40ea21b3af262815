/*
 * Connects three list-screen views to a wallet-detail fragment: the constructor looks up a
 * RecyclerView, two RelativeLayouts and a SpringView by id in the source view and stores them on
 * the fragment's fields. unbind sets those fields back to null. Each lookup throws
 * IllegalStateException naming the field if the id is absent or the view has another type.
 */
package com.teldeza.sykq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.springview.SpringView;

public class MyWalletMoneyDetailFragment_ViewBinding implements Unbinder {
  private MyWalletMoneyDetailFragment target;

  @UiThread
  public MyWalletMoneyDetailFragment_ViewBinding(MyWalletMoneyDetailFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyDataLayout = Utils.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyDataLayout'", RelativeLayout.class);
    target.mNoNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetworkLayout'", RelativeLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletMoneyDetailFragment target = this.target;
    // A second unbind finds target already null and throws before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyDataLayout = null;
    target.mNoNetworkLayout = null;
    target.springView = null;
  }
}
