// Stand-in for the aiyingli offer wall's IBXSdk (com.aiyingli.ibxmodule), not served here: records its settings and
// opens nothing.
package com.aiyingli.ibxmodule;

import android.app.Application;
import android.content.Context;

public class IBXSdk {
    private static final IBXSdk INSTANCE = new IBXSdk();
    public String appId, appSecret, userId;
    public boolean highCostState;

    public static IBXSdk getInstance() {
        return INSTANCE;
    }

    public IBXSdk init(Application app, String appId, String appSecret, String userId) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.userId = userId;
        return this;
    }

    public IBXSdk setHighCostState(boolean state) {
        highCostState = state;
        return this;
    }

    public void start(Context context) {
    }
}
