// Stand-in for ByteDance Pangle's TTAdDislike (com.bytedance.sdk.openadsdk): its callback interface.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        default void onRefuse() {
        }
    }
}
