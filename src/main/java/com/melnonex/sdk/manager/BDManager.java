/*
 * Singleton that starts the bxm SDK, binds a media user to it and asks for runtime permissions.
 * init passes the app name and debug flag from BDAdvanceConfig to the SDK, so they must be set
 * first. AdReporter later reads the stored app key and user data back for each report.
 */
package com.melnonex.sdk.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bxm.sdk.ad.BxmAdSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * bxm 初始化、绑定媒体用户（互动页给用户记奖励）、申请广告需要的权限
 */
public class BDManager {
    private static final BDManager stance = new BDManager();
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private String appKey;
    private String userData;

    public static BDManager getStance() {
        return stance;
    }

    public void init(Application application, String appKey) {
        this.appKey = appKey;
        BDAdvanceConfig config = BDAdvanceConfig.getInstance();
        BxmAdSDK.init(application, appKey, config.getAppName(), config.isDebug());
    }

    /**
     * The appKey given here goes only to the SDK, and the key stored by init stays unchanged.
     */
    public void bindUserData(Context context, String appKey, String userData) {
        this.userData = userData;
        BxmAdSDK.bindUserData(context, appKey, userData);
    }

    public void requestPermission(Activity activity) {
        List<String> lack = new ArrayList<>();
        // Only permissions not yet granted are collected, so an app that already has all of them
        // sees no dialog.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lack.add(permission);
            }
        }
        // With nothing missing, no request is made.
        if (!lack.isEmpty()) {
            // 1024 is the request code the activity receives back in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, lack.toArray(new String[0]), 1024);
        }
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserData() {
        return userData;
    }
}
