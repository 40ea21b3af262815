/*
 * Connects NewMainHomeActivity to its layout. The constructors find each required view in the
 * source view, cast it and assign it to the activity's fields. They also attach debounced click
 * listeners that forward to the two onViewClicked overloads. unbind reverses this work and may be
 * called only once.
 */
package com.teldeza.sykq.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class NewMainHomeActivity_ViewBinding implements Unbinder {
    private NewMainHomeActivity target;

    /**
     * Each clicked view is kept so that unbind can remove the listener set on it.
     */
    private View view2131297227;

    private View view2131297216;

    private View view2131296776;

    @UiThread
    public NewMainHomeActivity_ViewBinding(NewMainHomeActivity target) {
        // By default the views are looked up in the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMainHomeActivity_ViewBinding(final NewMainHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is missing or has the wrong type, and the
        // error message names the field.
        target.rgBottomBar = Utils.findRequiredViewAsType(source, R.id.rg_bottom_bar, "field 'rgBottomBar'", RadioGroup.class);
        target.rbBarSaveMoney = Utils.findRequiredViewAsType(source, R.id.rb_bar_save_money, "field 'rbBarSaveMoney'", RadioButton.class);
        target.rbBarSignIn = Utils.findRequiredViewAsType(source, R.id.rb_bar_sign_in, "field 'rbBarSignIn'", RadioButton.class);
        target.rbBarCash = Utils.findRequiredViewAsType(source, R.id.rb_bar_cash, "field 'rbBarCash'", RadioButton.class);
        target.rbBarMine = Utils.findRequiredViewAsType(source, R.id.rb_bar_mine, "field 'rbBarMine'", RadioButton.class);
        target.rbBarEmpty = Utils.findRequiredViewAsType(source, R.id.rb_bar_empty, "field 'rbBarEmpty'", RadioButton.class);
        // A single lookup serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.rl_position_permission_layout, "field 'rlPositionPermissionLayout' and method 'onViewClicked'");
        target.rlPositionPermissionLayout = Utils.castView(view, R.id.rl_position_permission_layout, "field 'rlPositionPermissionLayout'", RelativeLayout.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so that onViewClicked(View) can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign_in_layout, "method 'onViewClicked'");
        view2131297227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument overload, which opens the sign-in screen.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_permission_into, "method 'onViewClicked'");
        view2131296776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NewMainHomeActivity target = this.target;
        // A second call throws here; target is cleared before the fields so that the same binding
        // cannot be released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgBottomBar = null;
        target.rbBarSaveMoney = null;
        target.rbBarSignIn = null;
        target.rbBarCash = null;
        target.rbBarMine = null;
        target.rbBarEmpty = null;
        target.rlPositionPermissionLayout = null;

        // Removing the listeners means these views no longer reach the activity through the
        // callbacks.
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131296776.setOnClickListener(null);
        view2131296776 = null;
    }
}
