// Stand-in for the xianwan offer wall's XWADPage (com.xianwan.sdklibrary.helper): jumpToAD records the config and
// opens nothing.
package com.xianwan.sdklibrary.helper;

public class XWADPage {
    public static XWADPageConfig lastConfig;

    public static void jumpToAD(XWADPageConfig config) {
        lastConfig = config;
    }
}
