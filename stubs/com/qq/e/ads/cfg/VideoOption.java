// Stand-in for Tencent GDT's VideoOption and its Builder (com.qq.e): holds the options given.
package com.qq.e.ads.cfg;

public class VideoOption {
    public int autoPlayPolicy;
    public boolean autoPlayMuted = true;

    public static class Builder {
        private final VideoOption o = new VideoOption();

        public Builder setAutoPlayPolicy(int v) { o.autoPlayPolicy = v; return this; }
        public Builder setAutoPlayMuted(boolean v) { o.autoPlayMuted = v; return this; }
        public VideoOption build() { return o; }
    }
}
