/*
 * Entry point for the screenshot task. The constructor saves the caller's identifiers, puts the
 * listener in a static map and stores the debug flag. It then builds a GaoEPresenter with itself
 * as the view and starts the init request at once. The presenter reports back through showInit. On
 * success, the task page URL from the response opens WebViewJieTuActivity with the same
 * identifiers. On failure, the user sees a toast.
 */
package com.selmedex.sdk.category.gaoead;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.selmedex.sdk.WebViewJieTuActivity;
import com.selmedex.sdk.common.bean.InitBean;
import com.selmedex.sdk.common.help.GaoEContract;
import com.selmedex.sdk.common.help.gaoead.GaoEPresenter;
import com.selmedex.sdk.common.listener.GaoEListener;
import com.selmedex.sdk.util.SPHelper;

import java.util.HashMap;

/**
 * 截图任务入口：初始化（取 token 和任务页地址，开始心跳）成功后打开任务页
 */
public class JieTuAd implements GaoEContract.View {

    /**
     * Static and process-wide under the single key "gaoEListener". Each new JieTuAd replaces the
     * previous listener, so only the latest one is reachable.
     */
    public static HashMap<String, GaoEListener> mMap = new HashMap<>();

    private final Activity mActivity;
    private final String mAppkey;
    private final String mUid;
    private final String mAdType;
    private final String mOaid;
    private final GaoEContract.Presenter mPresenter;

    public JieTuAd(Activity activity, GaoEListener listener, String appkey, String uid, String adType, boolean isDebug, String oaid) {
        mActivity = activity;
        mAppkey = appkey;
        mUid = uid;
        mAdType = adType;
        mOaid = oaid;
        mMap.put("gaoEListener", listener);
        // Saved before the presenter is built and the first request runs.
        SPHelper.put(activity, "isdebug", isDebug);
        mPresenter = new GaoEPresenter(activity, this);
        // The request starts inside the constructor, so showInit may be called on an instance
        // whose creator hasn't used it yet.
        getNewData();
    }

    @Override
    public void showInit(InitBean initResponse) {
        String url = initResponse.getData() == null ? null : initResponse.getData().getUrl();
        // A non-zero code, missing data or an empty URL all count as failure. The toast shows the
        // server's msg, or the default text when msg is empty.
        if (initResponse.getCode() != 0 || TextUtils.isEmpty(url)) {
            Toast.makeText(mActivity, TextUtils.isEmpty(initResponse.getMsg()) ? "初始化失败" : initResponse.getMsg(),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The page activity gets the URL from the response plus the same appkey, uid, adType and
        // oaid passed to the constructor.
        Intent intent = new Intent(mActivity, WebViewJieTuActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("appkey", mAppkey);
        intent.putExtra("uid", mUid);
        intent.putExtra("adType", mAdType);
        intent.putExtra("oaid", mOaid);
        mActivity.startActivity(intent);
    }

    @Override
    public void getNewData() {
        // Reuses the identifiers held since construction; type is always 1 from here.
        mPresenter.init(mAppkey, mUid, mAdType, 1, mOaid);
    }
}
