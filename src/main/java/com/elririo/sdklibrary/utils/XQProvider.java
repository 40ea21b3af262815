/*
 * Subclasses FileProvider without adding or overriding any members.
 */
package com.elririo.sdklibrary.utils;

import android.support.v4.content.FileProvider;

public class XQProvider extends FileProvider {


}
