// Stand-in for Tencent GDT's GlobalSetting (com.qq.e): records the settings.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static int channel;
    public static boolean enableMediationTool;

    public static void setChannel(int c) {
        channel = c;
    }

    public static void setEnableMediationTool(boolean b) {
        enableMediationTool = b;
    }
}
