/*
 * Reuses IdiomFragment unchanged, adding only a no-argument factory for new instances.
 */
package com.teldeza.sykq.fragment;

import com.peldevo.scenemodule.fragment.IdiomFragment;

public class CYTabFragment extends IdiomFragment {

    public static CYTabFragment newInstance() {
        return new CYTabFragment();
    }
}
