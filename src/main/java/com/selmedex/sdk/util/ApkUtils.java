/*
 * Sets a file's mode to 755 by starting chmod as a separate process, without waiting for it or
 * checking its result.
 */
package com.selmedex.sdk.util;

import java.io.IOException;

public class ApkUtils {

    public static void setPermission(String apkFileName) {

        String[] cmdSetPermission = {"chmod", "755", apkFileName};

        Runtime runtime = Runtime.getRuntime();

        try {

            // Only a failure to start the process is caught and printed.
            runtime.exec(cmdSetPermission);

        } catch (IOException e) {

            e.printStackTrace();

        }
    }
}
