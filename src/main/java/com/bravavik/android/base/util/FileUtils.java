/*
 * Renames a file within its folder, replacing a different file that already holds the new name,
 * and deletes files; both report success as a boolean.
 */
package com.bravavik.android.base.util;

import java.io.File;

public class FileUtils {
    // 同目录下改名
    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists() || CommonUtils.isEmpty(newName)) {
            return false;
        }
        File target = new File(file.getParentFile(), newName);
        // The absolute-path check stops a rename to the file's own name from deleting the file
        // itself.
        if (target.exists() && !target.getAbsoluteFile().equals(file.getAbsoluteFile())) {
            target.delete();
        }
        return file.renameTo(target);
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }
}
