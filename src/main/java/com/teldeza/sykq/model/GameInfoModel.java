/*
 * Describes one entry shown in a game list: its id, name, type code, image address, display money
 * text and link. All are plain fields with getters and setters and no checks.
 */
package com.teldeza.sykq.model;

    public class GameInfoModel {
        private int adid;
        private String adname;
        /**
         * Defaults to 0 when absent, which matches none of the listed codes 1, 3, 5 and 11.
         */
        private int adType; //1 游戏 5 金币 11 分享 3 链接
        private String imgurl;
        private String showmoney;
        /**
         * The link and image address are plain Strings with no format check here.
         */
        private String adlink;

        public int getAdid() {
            return adid;
        }

        public void setAdid(int adid) {
            this.adid = adid;
        }

        public String getAdname() {
            return adname;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getShowmoney() {
            return showmoney;
        }

        public void setShowmoney(String showmoney) {
            this.showmoney = showmoney;
        }

        public String getAdlink() {
            return adlink;
        }

        public void setAdlink(String adlink) {
            this.adlink = adlink;
        }
    }
