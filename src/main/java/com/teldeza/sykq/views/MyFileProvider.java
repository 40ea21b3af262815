package com.teldeza.sykq.views;

import android.support.v4.content.FileProvider;

/**
 * 描    述：FileProvider子类
 */
public class MyFileProvider extends FileProvider {

}
