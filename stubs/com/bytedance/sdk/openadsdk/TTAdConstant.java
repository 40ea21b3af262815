// Stand-in for ByteDance Pangle's TTAdConstant (com.bytedance.sdk.openadsdk): the constants the app reads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
