// Stands in for android.support.v4.util.Consumer of the support library 28 (not served here; 27.0.2 lacks it).
package android.support.v4.util;

public interface Consumer<T> {
    void accept(T t);
}
