/*
 * Shows one page of the guide, inflating the layout whose id is passed in the fragment's
 * arguments. Only the last page, where index equals count minus one, wires its id_ok button. That
 * button saves the key_first_open flag, opens NewMainHomeActivity and finishes the hosting
 * activity.
 */
package com.teldeza.sykq.activitys.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.utils.SpUtil;

public class PageFragment extends Fragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // Arguments must be set, or bundle is null and this throws; a missing key reads as 0. For
        // example, index 2 with count 3 is the last page.
        int index = bundle.getInt("index");
        int layoutId = bundle.getInt("layoutId");
        int pageSize = bundle.getInt("count");
        // With a null parent, the root element's layout attributes are not resolved against
        // container.
        rootView = inflater.inflate(layoutId, null);
        if (index == pageSize - 1) {
            // The last page's layout must contain id_ok, or findViewById returns null and
            // setOnClickListener throws.
            View button = rootView.findViewById(R.id.id_ok);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*
                     * 记录用户首次已查看引领页动画
                     * 1.跳转到主页面
                     * 2.关闭引领页
                     */
                    SpUtil.saveOrUpdate("key_first_open","first"); //第一次打开
                    Intent intent = new Intent(getActivity(), NewMainHomeActivity.class);
                    startActivity(intent);
                    // Finishing takes the guide off the back stack, so pressing back on the home
                    // screen does not return to it.
                    getActivity().finish();
                }
            });
        }
        return rootView;
    }
}
