/*
 * Subclasses the support FileProvider without changes, inheriting all its behavior.
 */
package com.teldeza.sykq.activitys.home;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider{
}
