// Stands in for Meituan Robust's ChangeQuickRedirect (hot-patch hook); no patch is ever installed.
package com.meituan.robust;

public interface ChangeQuickRedirect {
}
