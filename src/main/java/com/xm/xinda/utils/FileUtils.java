/*
 * Copies an input stream into a file in 8 KB chunks, creating missing parent directories, and
 * reports success as a boolean.
 */
package com.xm.xinda.utils;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述    文件工具：把下载的流写入文件
 */
public class FileUtils {

    /**
     * 把输入流写入文件（按需建上级目录），写完后以进度 1 通知 listener，
     * 所以收到 1 时文件已完整写入；写入失败不通知，返回 false
     *
     * @param append true 追加到已有文件末尾
     */
    public static boolean writeFileFromIS(File file, InputStream is, boolean append,
                                          FileIOUtils.OnProgressUpdateListener listener) {
        File parent = file.getParentFile();
        // A parent directory that cannot be created ends the call with false before the file is
        // opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Try-with-resources closes both the given input stream and the file stream on every exit
        // from the block. An IOException during read or write, or from opening the file, lands in
        // the catch and gives false.
        try (InputStream in = is; OutputStream os = new BufferedOutputStream(new FileOutputStream(file, append))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            return false;
        }
        if (listener != null) {
            listener.onProgressUpdate(1);
        }
        return true;
    }
}
