/*
 * Abstract base tying the shared native ad base to native render items.
 */
package com.melnonex.sdk;

public abstract class BaseNativeRenderAdItem extends BDAdvanceBaseAppNative implements BDAdvanceNativeRenderItem {
}
