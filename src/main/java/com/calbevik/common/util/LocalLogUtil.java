/*
 * Appends timestamped text entries to a daily log file in a fixed external-storage folder,
 * creating the folder and file when needed. I/O errors are printed and never reach the caller.
 */
package com.calbevik.common.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LocalLogUtil {
    public static void writeLog(String x) {
        // Entries containing this marker are also echoed to logcat under the serialPort tag.
        if (x.contains("发送串口信息")) {
            Log.e("serialPort",x);
        }
        Date date = new Date();
        DateFormat fm1 = new SimpleDateFormat("yyyy-MM-dd");
        fm1.setTimeZone(DateUtil.defaultTimeZone);
        // The file name is the day in yyyy-MM-dd plus a fixed suffix, so each calendar day gets a
        // new file. The time zone is the one captured when DateUtil loaded.
        String j = fm1.format(date);
        String filePath = "/storage/emulated/0/AppLogs/Log";
        String folder = j + "操作日志.txt";
        File file = new File(filePath, folder);
        // A second Date is taken, so an entry written across midnight can land in the previous
        // day's file with the next day's timestamp.
        date = new Date();
        DateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fm.setTimeZone(DateUtil.defaultTimeZone);
        String content = "\n" + fm.format(date) + "\n" + x;
        noSafeWriteFileFromString(file, content, true);
    }

    private static void noSafeWriteFileFromString(File file, String content, boolean append) {
        if (file == null || content == null) return;
        if (!createOrExistsFile(file)) return;
        BufferedWriter bw = null;
        try {
            // Append mode keeps earlier entries. A new writer is opened and closed on every call.
            bw = new BufferedWriter(new FileWriter(file, append));
            bw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 文件已存在则判断是否为文件，否则创建父目录和文件
    private static boolean createOrExistsFile(File file) {
        if (file.exists()) {
            // A directory already at this path makes this false, and nothing is written.
            return file.isFile();
        }
        File parentFile = file.getParentFile();
        // Missing parent folders are created; a parent that exists as a plain file fails the
        // check.
        if (parentFile == null || !(parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
