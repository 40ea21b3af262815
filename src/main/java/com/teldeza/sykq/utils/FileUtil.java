/*
 * Copies one file byte for byte, creating the destination's missing parent directories first.
 */
package com.teldeza.sykq.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 复制文件，目标目录不存在时创建
     */
    public static void copyFile(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        // Throws before any stream opens when the directories can't be created; an existing dest
        // file is overwritten.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("mkdirs failed: " + parent);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Writes only len bytes, since a read can fill less than the whole buffer.
                out.write(buffer, 0, len);
            }
        }
    }
}
