/*
 * Wrapper for the page-facing ad fields, which sit in the nested DataBean as plain getter and
 * setter pairs: activity URL, image URL, click report URL and exposure report URL. The outer class
 * holds nothing else. FoxResponseBean.DataBean extends DataBean with the advert app details and
 * the log bean.
 */
package com.bravavik.android.nativead.bean;

/**
 * 广告信息（交给页面的部分）
 */
public class AdResponseBean {

    public static class DataBean {
        private String activityUrl;
        private String imageUrl;
        private String reportClickUrl;
        private String reportExposureUrl;

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }

        public void setReportClickUrl(String reportClickUrl) {
            this.reportClickUrl = reportClickUrl;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public void setReportExposureUrl(String reportExposureUrl) {
            this.reportExposureUrl = reportExposureUrl;
        }
    }
}
