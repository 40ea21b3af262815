/*
 * Abstract base tying the shared native ad base to feed items.
 */
package com.melnonex.sdk;

public abstract class BaseFeedAdItem extends BDAdvanceBaseAppNative implements BDAdvanceFeedItem {
}
