/*
 * Banner position held as two strings; nothing here parses or checks them.
 */
package com.cyvaza.sdk;

/**
 * banner位置参数，x/y取值0、0.5、1
 */
public class BannerParams {
    public String x;
    public String y;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
