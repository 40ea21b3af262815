/*
 * Keeps a numeric account uid in sync for a channel id and channel user id pair, caching it in the
 * static ConfigUtil.uidMy and in preferences under "user_uid_renwu". signIn asks hasLogin whether
 * the stored channel id, channel user id and a positive stored uid match the arguments. If they
 * do, it reuses the stored uid; otherwise it posts to the sync endpoint and, on status 1 with a
 * member, stores the returned uid and channel values. getMyUid reads the static and falls back to
 * preferences. Exceptions are printed and swallowed, so callers get no failure signal.
 */
package com.peldevo.scenemodule.util;

import android.content.Context;

import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.listener.NormalTypeCallback;
import com.peldevo.scenemodule.model.LoginBean;
import com.lzy.okgo.model.Response;

/**
 * 注册初始化工具类
 */
public class SigninUtil {

    /**
     * 通过渠道和渠道user_id同步账号
     */
    public static void signIn(Context context,  String mChannel_id, String mChannel_user_id, String extra) {
        try {
            LogUtil.e("渠道mChannel_id=" + mChannel_id + "   mChannel_user_id=" + mChannel_user_id);
            // For example, stored "a", "u1" and uid 42 with a call of ("a", "u1") gives true, and
            // no request is made.
            boolean state = hasLogin(context,  mChannel_id, mChannel_user_id);
            LogUtil.e("账户同步state=" + state);
            if (state) {
                // This path needs no network; the uid is copied into the static so later getMyUid
                // calls see it at once.
                int uid = PreferencesUtils.getIntSp(context, "user_uid_renwu");
                ConfigUtil.uidMy = uid;
                LogUtil.e("账号同步成功111");
            } else {
        /*-------------------------------请求-----------------------------------------------*/
                OkNetUtils.getBasePostRequest(context, "https://api.example/index.php/login/synclogin")
                        .execute(new NormalTypeCallback<LoginBean>(LoginBean.class) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        // OkGo runs this callback after the request completes, after signIn has
                        // already returned, so uidMy keeps its earlier value until then.
                        try {
                            LoginBean bean = response.body();
                            if (bean != null) {
                                int status = bean.getStatus();
                                // Any other status, or a null member, leaves the stored uid and
                                // channel values untouched and only logs.
                                if (status == 1) {
                                    LoginBean.MemberBean data = bean.getMember();
                                    if (data != null) {
                                        LogUtil.e("账号同步成功222" + data.getUid());
                                        int uid = data.getUid();
                                        ConfigUtil.uidMy = uid;
                                        // The uid is persisted so that hasLogin's uidStore > 0
                                        // check can pass on the next signIn.
                                        PreferencesUtils.putIntSp(context, "user_uid_renwu", uid);

                                        // If a channel value is skipped here, hasLogin later
                                        // compares against the older stored value, so the next
                                        // signIn may request again.
                                        if (StringUtilMy.stringAvalable( mChannel_id)) {
                                            PreferencesUtils.putStringSp(context, "sp_chaid_renwu", mChannel_id);
                                        }
                                        if (StringUtilMy.stringAvalable( mChannel_user_id)) {
                                            PreferencesUtils.putStringSp(context, "sp_chauserid_renwu", mChannel_user_id);
                                        }

                                    } else {
                                        LogUtil.e("账号同步失败");
                                    }
                                } else {
                                    LogUtil.e("账号同步失败");
                                }
                            }
                        } catch (Exception ex) {
                            Throwable throwable = ex;
                            throwable.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        LogUtil.e("账号同步失败");
                    }
                });
            }
        } catch (Exception ex) {
            Throwable throwable = ex;
            throwable.printStackTrace();
        }
    }


    /**
     * 获取是否登录
     */
    private static boolean hasLogin(Context context,  String mChannelId, String mChannelUserId) {
        try {
            // If either argument fails the check, control falls through to return false, which
            // forces a network sync.
            if (StringUtilMy.stringAvalable(mChannelId) && StringUtilMy.stringAvalable(mChannelUserId)) {
                String loginChannelId = PreferencesUtils.getStringSp(context, "sp_chaid_renwu");
                String loginUserId = PreferencesUtils.getStringSp(context, "sp_chauserid_renwu");
                int uidStore = PreferencesUtils.getIntSp(context, "user_uid_renwu");
                LogUtil.e("loginChannelId=" + loginChannelId + "  loginUserId=" + loginUserId + "  uidStore=" + uidStore);
                // equals is called on the arguments, so a null stored value simply yields false.
                return mChannelId.equals(loginChannelId) && mChannelUserId.equals(loginUserId) && uidStore > 0;
            }
        } catch (Exception ex) {
            Throwable throwable = ex;
            throwable.printStackTrace();
            LogUtil.e("获取登陆状态异常");
        }
        return false;
    }


    /**
     * 获取uid
     */
    public static int getMyUid(Context context) {
        int uid = 0;
        try {
            uid = ConfigUtil.uidMy;
            // Both 0 and -1 count as unset; if preferences hold no valid uid either, that value is
            // returned and re-read on every call.
            if (uid == 0 || uid == -1) {
                uid = PreferencesUtils.getIntSp(context, "user_uid_renwu");
                ConfigUtil.uidMy = uid;
            }
        } catch (Exception ex) {
            // On an exception the method returns whatever uid held, 0 if the read failed before
            // assignment.
            ex.printStackTrace();
        }
        return uid;
    }

}
