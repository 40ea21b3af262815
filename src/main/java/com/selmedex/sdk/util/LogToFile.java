/*
 * Appends timestamped log lines to a single text file. init must run first to set the directory
 * from a Context. Each level method passes its one-letter level to writeToFile, which builds the
 * line, creates the directory if needed and opens the file in append mode for that call. Before
 * init, calls only write an Android error log and return.
 */
package com.selmedex.sdk.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 保存log到本地文件。
 * <p>
 * 1.Application中初始化：LogToFile.init(getApplicationContext());
 * 2.保存到本地文件，执行:LogToFile.d()等相关方法
 */
public class LogToFile {

    private static String TAG = "LogToFile";

    // log输出格式
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
    private static Date date = new Date();

    // 日志文件存储路径
    private static String logPath;

    // 日志级别
    private static final char VERBOSE = 'v';
    private static final char DEBUG = 'd';
    private static final char INFO = 'i';
    private static final char WARN = 'w';
    private static final char ERROR = 'e';


    /**
     * 初始化目录
     */
    public static void init(Context context) {
        // Log lines end up in this directory as log_sdk_log.txt.
        logPath = getFilePath(context) + "/Logs";
    }

    /**
     * get sdcard file path
     */
    private static String getFilePath(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            return context.getFilesDir().getPath();
        }
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * verbose
     */
    public static void v(String tag, String message) {
        writeToFile(VERBOSE, tag, message);
    }

    /**
     * debug
     */
    public static void d(String tag, String message) {
        writeToFile(DEBUG, tag, message);
    }

    /**
     * info
     */
    public static void i(String tag, String message) {
        writeToFile(INFO, tag, message);
    }

    /**
     * warn
     */
    public static void w(String tag, String message) {
        writeToFile(WARN, tag, message);
    }

    /**
     * error
     */
    public static void e(String tag, String message) {
        writeToFile(ERROR, tag, message);
    }

    /**
     * write log to file
     */
    private static void writeToFile(char type, String tag, String msg) {
        // Without this guard, the path would be built from "null".
        if (logPath == null) {
            Log.e(TAG, "logPath == null ，未初始化LogToFile");
            return;
        }

        BufferedWriter bufWriter = null;
        // Every level goes to this one file, so entries can be told apart only by the letter in
        // each line.
        String logName = "log_sdk_log.txt";
        String fileName = logPath + "/" + logName;

        // For example, d("Net", "up") yields "<timestamp> d Net up\n".
        String needWriteMessage = dateFormat.format(new Date()) + " " + type + " " + tag + " " + msg + "\n";

        File logDirs = new File(logPath);
        // The result of mkdirs is not checked. If the directory cannot be made, the
        // FileOutputStream below throws FileNotFoundException, which is caught and printed.
        if (!logDirs.exists()) {
            logDirs.mkdirs();
        }
        try {
            //true = append file
            FileOutputStream fileOutputStream = new FileOutputStream(fileName, true);
            // The file is reopened in append mode on every call, so earlier lines are kept. Text
            // is encoded with the platform default charset.
            bufWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));

            bufWriter.write(needWriteMessage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // close flushes the buffered line to disk. bufWriter is null when opening the file
            // failed.
            if (bufWriter != null) {
                try {
                    bufWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
