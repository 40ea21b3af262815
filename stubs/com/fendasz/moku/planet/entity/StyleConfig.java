// Stand-in for the moku offer wall's StyleConfig (com.fendasz.moku.planet): the style settings.
package com.fendasz.moku.planet.entity;

public class StyleConfig {
    public String titleText;
    public int titleColor, statusBarColor, titleBackColor, titleTextColor, tabBackgroundColor, tabIndicatorColor,
            tabTextColor, tabSelectedTextColor;

    public void setTitleText(String v) { titleText = v; }
    public void setTitleColor(int v) { titleColor = v; }
    public void setStatusBarColor(int v) { statusBarColor = v; }
    public void setTitleBackColor(int v) { titleBackColor = v; }
    public void setTitleTextColor(int v) { titleTextColor = v; }
    public void setTabBackgroundColor(int v) { tabBackgroundColor = v; }
    public void setTabIndicatorColor(int v) { tabIndicatorColor = v; }
    public void setTabTextColor(int v) { tabTextColor = v; }
    public void setTabSelectedTextColor(int v) { tabSelectedTextColor = v; }
}
