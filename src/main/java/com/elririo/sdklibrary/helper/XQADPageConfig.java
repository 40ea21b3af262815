/*
 * Describes one offer-wall page for XQADPage to open: which page (list or detail), the ad id,
 * appSign, msaOAID and the action-bar look. Builder takes appSign in its constructor and starts
 * the title, colours and back icon from Constants with pageType set to list. build() copies every
 * builder field into a fresh config through its setters. The class is Serializable, and XQADPage
 * hands it to XQWebActivity.startActivity.
 */
package com.elririo.sdklibrary.helper;

import android.support.annotation.DrawableRes;

import com.elririo.sdklibrary.constants.Constants;

import java.io.Serializable;

public class XQADPageConfig implements Serializable {
    /**
     * Only PAGE_AD_DETAIL is compared against elsewhere, so any other int behaves like
     * PAGE_AD_LIST.
     */
    public static final int PAGE_AD_LIST = 0;
    public static final int PAGE_AD_DETAIL = 1;
    /**
     * Required non-empty only when pageType is PAGE_AD_DETAIL, both by jumpToAD and by getADLink's
     * choice of link.
     */
    private String advertID;
    private String actionBarTitle;
    private String actionBarTitleColor;
    private String actionBarBgColor;
    /**
     * Part of the hashed keycode and also sent as the appsign parameter.
     */
    private String appSign;
    private int pageType;
    private int actionBarBackImageRes;
    /**
     * Fed into the hashed keycode and sent as the msaoaid parameter.
     */
    private String msaOAID;

    public String getAdvertID() {
        return advertID;
    }

    public void setAdvertID(String advertID) {
        this.advertID = advertID;
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getActionBarTitle() {
        return actionBarTitle;
    }

    public void setActionBarTitle(String actionBarTitle) {
        this.actionBarTitle = actionBarTitle;
    }

    public String getActionBarBgColor() {
        return actionBarBgColor;
    }

    public void setActionBarBgColor(String actionBarBgColor) {
        this.actionBarBgColor = actionBarBgColor;
    }

    public String getActionBarTitleColor() {
        return actionBarTitleColor;
    }

    public void setActionBarTitleColor(String actionBarTitleColor) {
        this.actionBarTitleColor = actionBarTitleColor;
    }

    public int getActionBarBackImageRes() {
        return actionBarBackImageRes;
    }

    public void setActionBarBackImageRes(@DrawableRes int actionBarBackImageRes) {
        this.actionBarBackImageRes = actionBarBackImageRes;
    }

    public String getMsaOAID() {
        return msaOAID;
    }

    public void setMsaOAID(String msaOAID) {
        this.msaOAID = msaOAID;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Fields not set through a setter keep the defaults below, so a bare new Builder(sign).build()
     * yields a list page with the Constants title, colours and icon.
     */
    public static class Builder {
        private String advertID;
        private String actionBarTitle = Constants.XQ_HOME_TITLE;
        private String actionBarBgColor = Constants.XQ_PAGE_ACTION_COLOR;
        private String actionBarTitleColor = Constants.XQ_PAGE_TITLE_COLOR;
        /**
         * Final and set only by the constructor, so each builder is tied to one appSign.
         */
        private final String appSign;
        private int actionBarBackImageRes = Constants.XQ_PAGE_BACK_IMAGE;
        private int pageType = PAGE_AD_LIST;
        private String msaOAID;

        /**
         * appSign is not validated here; jumpToAD rejects a null value later.
         */
        public Builder(String appSign) {
            this.appSign = appSign;
        }

        public Builder msaOAID(String msaOAID) {
            this.msaOAID = msaOAID;
            return this;
        }

        /**
         * No range check; values other than 0 and 1 are kept as given.
         */
        public Builder pageType(int type) {
            this.pageType = type;
            return this;
        }

        public Builder advertID(String advertID) {
            this.advertID = advertID;
            return this;
        }

        public Builder actionBarTitle(String actionBarTitle) {
            this.actionBarTitle = actionBarTitle;
            return this;
        }

        public Builder actionBarBgColor(String actionBarBgColor) {
            this.actionBarBgColor = actionBarBgColor;
            return this;
        }

        public Builder actionBarTitleColor(String actionBarTitleColor) {
            this.actionBarTitleColor = actionBarTitleColor;
            return this;
        }

        public Builder actionBarBackImageRes(@DrawableRes int arrawRes) {
            actionBarBackImageRes = arrawRes;
            return this;
        }

        /**
         * Each call creates a new config, so one builder can produce several independent configs.
         * The config's public setters still allow changes after build.
         */
        public XQADPageConfig build() {
            XQADPageConfig config = new XQADPageConfig();
            config.setAppSign(appSign);
            config.setActionBarTitle(actionBarTitle);
            config.setActionBarTitleColor(actionBarTitleColor);
            config.setActionBarBgColor(actionBarBgColor);
            config.setPageType(pageType);
            config.setAdvertID(advertID);
            config.setMsaOAID(msaOAID);
            config.setActionBarBackImageRes(actionBarBackImageRes);
            return config;
        }
    }
}
