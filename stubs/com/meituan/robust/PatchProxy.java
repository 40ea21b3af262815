// Stands in for Meituan Robust's PatchProxy: no hot patch is ever installed, so every look-up
// answers isSupported false and the original code runs.
package com.meituan.robust;

public class PatchProxy {
    public static PatchProxyResult proxy(Object[] args, Object thiz, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return new PatchProxyResult();
    }
}
