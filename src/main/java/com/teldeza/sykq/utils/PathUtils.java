/*
 * Resolves app-private directory paths under a huluz folder and makes sure each directory exists
 * before returning it. getFileStorePath picks the base: the app's external files directory when
 * external storage is mounted, otherwise the internal cache directory. Every other getter appends
 * one subfolder name to that base and runs create on it. All returned paths end with a slash, so
 * callers can append file names directly.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtils {
    //获取应用存储目录下/huluz路径
    public static String getFileStorePath(Context context){
        String path  ;
        // Checks the shared external storage state, not the app's own directory.
        if (isSDCardMounted()){
            path= context.getExternalFilesDir(null)+"/huluz/";
        }else {
             // The system may clear the internal cache directory when storage runs low, so files
             // here are not kept permanently.
             path = context.getCacheDir()+"/huluz/";
        }
        create(path);
        return path;
    }

    //获取huluzPath目录下apk路径
    public static String getApkPath(Context context){
        String path  ;
        // Example: with storage mounted the result is the external files directory followed by
        // /huluz/apk/; getFileStorePath creates the base, then create adds the leaf.
        path = getFileStorePath(context) + "apk/";
        create(path);
        return path;
    }

    //获取huluzPath目录下的camara目录的路径
    public static String getCamaraPath(Context context){
        String path  ;
        path = getFileStorePath(context) + "camara/";
        create(path);
        return path;
    }
    //获取huluzPath目录下的crop目录的路径
    public static String getCropPath(Context context) {
        String path  ;
        path = getFileStorePath(context) + "crop/";
        create(path);
        return path;
    }
    //获取huluzPath目录下的scale目录的路径
    public static String getScalePath(Context context) {
        String path  ;
        path = getFileStorePath(context) + "scale/";
        create(path);
        return path;
    }
    //获取huluzPath目录下的cachesmall目录的路径
    public static String getCacheSmallPath(Context context) {
        String path  ;
        path = getFileStorePath(context) + "cachesmall/";
        create(path);
        return path;
    }
    //获取huluzPath目录下的cache目录的路径
    public static String getCachePath(Context context) {
        String path  ;
        path = getFileStorePath(context) + "cache/";
        create(path);
        return path;
    }
    //获取huluzPath目录下的cashInfo目录的路径
    public static String getApkCash(Context context) {
        String path  ;
        path = getFileStorePath(context) + "cashInfo/";
        create(path);
        return path;
    }
    //获取huluzPath目录下的cashInfoData目录的路径
    public static String getApkCashData(Context context) {
        String path  ;
        path = getFileStorePath(context) + "cashInfoData/";
        create(path);
        return path;
    }

   //sd卡是否挂载
    private static boolean isSDCardMounted() {
        // Matches only MEDIA_MOUNTED, so a read-only mount counts as not mounted and the cache
        // directory is used.
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * mkdirs also creates any missing parents. Its result is ignored, so a failed creation still
     * returns the path, and callers find out only when they write to it.
     */
    private static void create(String path){
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
    }

}
