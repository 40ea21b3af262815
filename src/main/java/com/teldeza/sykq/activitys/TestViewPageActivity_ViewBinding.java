/*
 * Binds the activity's RecyclerView field to the view with id recyclerView and clears it in
 * unbind, which may run only once per binding.
 */
package com.teldeza.sykq.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldeza.sykq.R;

public class TestViewPageActivity_ViewBinding implements Unbinder {
    private TestViewPageActivity target;

    @UiThread
    public TestViewPageActivity_ViewBinding(TestViewPageActivity target) {
        // Searches the whole window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestViewPageActivity_ViewBinding(TestViewPageActivity target, View source) {
        this.target = target;

        // Throws if no view with that id exists or it is not a RecyclerView; the quoted text names
        // the field in the error.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestViewPageActivity target = this.target;
        // Target is nulled below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
    }
}
