/*
 * Process-wide settings singleton whose setters return the same instance so calls can be chained.
 */
package com.melnonex.sdk.manager;

/**
 * 接入配置：应用名、调试日志、审核模式（审核期间不请求广告）
 */
public class BDAdvanceConfig {
    private static final BDAdvanceConfig instance = new BDAdvanceConfig();
    private String appName;
    private boolean debug;
    private boolean audit;

    public static BDAdvanceConfig getInstance() {
        return instance;
    }

    /**
     * BDManager.init reads the app name and debug flag, so both must be set before init for the
     * SDK to get them.
     */
    public BDAdvanceConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public BDAdvanceConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * While this is true, the shown loaders fail every load without requesting ads.
     */
    public BDAdvanceConfig enableAudit(boolean audit) {
        this.audit = audit;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isAudit() {
        return audit;
    }
}
