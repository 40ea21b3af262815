// Stand-in for the xianwan offer wall's XWADPageConfig and its Builder (com.xianwan.sdklibrary.helper): the page settings.
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    public String userId, actionBarBgColor, actionBarTitle, actionBarTitleColor, msaOAID, advertID;
    public int pageType, actionBarBackImageRes;

    public static class Builder {
        private final XWADPageConfig c = new XWADPageConfig();

        public Builder(String userId) { c.userId = userId; }
        public Builder pageType(int v) { c.pageType = v; return this; }
        public Builder actionBarBgColor(String v) { c.actionBarBgColor = v; return this; }
        public Builder actionBarBackImageRes(int v) { c.actionBarBackImageRes = v; return this; }
        public Builder actionBarTitle(String v) { c.actionBarTitle = v; return this; }
        public Builder actionBarTitleColor(String v) { c.actionBarTitleColor = v; return this; }
        public Builder msaOAID(String v) { c.msaOAID = v; return this; }
        public Builder advertID(String v) { c.advertID = v; return this; }
        public XWADPageConfig build() { return c; }
    }
}
