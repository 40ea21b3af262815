/*
 * Mutable holder for the advertised app's package name, with only a getter and a setter.
 */
package com.bravavik.android.view.bean;

/**
 * 广告应用的包信息
 */
public class FoxPackageBaen {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
