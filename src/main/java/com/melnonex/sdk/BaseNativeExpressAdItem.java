/*
 * Abstract base tying the shared native ad base to express ad items.
 */
package com.melnonex.sdk;

public abstract class BaseNativeExpressAdItem extends BDAdvanceBaseAppNative implements BDAdvanceNativeExpressAdItem {
}
