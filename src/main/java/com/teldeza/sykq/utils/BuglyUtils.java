/*
 * Declares an empty utility class with no fields or methods.
 */
package com.teldeza.sykq.utils;

public class BuglyUtils {
}
