// Stand-in for the moku offer wall's MokuHelper (com.fendasz.moku.planet): records the user, oaid and style, opens
// nothing; starting the wall before the SDK throws MokuException.
package com.fendasz.moku.planet.helper;

import android.content.Context;

import com.fendasz.moku.planet.entity.StyleConfig;
import com.fendasz.moku.planet.exception.MokuException;

public class MokuHelper {
    public static String oaid, userId;
    public static StyleConfig styleConfig;

    public static void initOaid(String id) {
        oaid = id;
    }

    public static void startSdk(Context context, String user) throws MokuException {
        if (user == null || user.isEmpty()) throw new MokuException("userId is empty");
        userId = user;
    }

    public static void initStyleConfig(StyleConfig config) {
        styleConfig = config;
    }

    public static void startMokuMainActivity(Context context) throws MokuException {
        if (userId == null) throw new MokuException("sdk not started");
    }
}
