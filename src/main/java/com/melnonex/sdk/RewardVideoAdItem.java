/*
 * Declares a reward video ad that can be shown, tagged and destroyed.
 */
package com.melnonex.sdk;

public interface RewardVideoAdItem {
    void show();

    String getSdkTag();

    void destroy();
}
