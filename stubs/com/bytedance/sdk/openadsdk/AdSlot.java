// Stand-in for ByteDance Pangle's AdSlot and its Builder (com.bytedance.sdk.openadsdk): the request's settings.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, rewardName, userId, mediaExtra;
    int rewardAmount, orientation, adCount = 1, imgWidth, imgHeight;
    boolean supportDeepLink;
    float expressWidth, expressHeight;

    /**
     * Only the code id has a getter in this stub, whereas Pangle's AdSlot exposes its other
     * settings through getters too.
     */
    public String getCodeId() { return codeId; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }
        public Builder setSupportDeepLink(boolean v) { s.supportDeepLink = v; return this; }
        public Builder setRewardName(String v) { s.rewardName = v; return this; }
        public Builder setRewardAmount(int v) { s.rewardAmount = v; return this; }
        public Builder setUserID(String v) { s.userId = v; return this; }
        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }
        public Builder setOrientation(int v) { s.orientation = v; return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.imgWidth = w; s.imgHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public AdSlot build() { return s; }
    }
}
