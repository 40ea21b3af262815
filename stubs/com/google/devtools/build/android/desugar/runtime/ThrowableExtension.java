// Stands in for the desugaring runtime's ThrowableExtension: Throwable's own method.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
