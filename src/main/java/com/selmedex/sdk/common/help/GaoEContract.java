/*
 * Contract between a screen and its presenter. View.getNewData asks the presenter to init, and the
 * presenter returns the init response through View.showInit. Presenter also declares a heartbeat
 * call.
 */
package com.selmedex.sdk.common.help;

import com.selmedex.sdk.common.bean.InitBean;

public interface GaoEContract {

    interface View {
        void showInit(InitBean initResponse);

        void getNewData();
    }

    interface Presenter {
        void init(String appkey, String id, String userType, int type, String Oaid);

        void heart();
    }
}
