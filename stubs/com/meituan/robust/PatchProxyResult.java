// Stands in for Meituan Robust's PatchProxyResult: the answer of a patch look-up.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported = false;
    public Object result;
}
