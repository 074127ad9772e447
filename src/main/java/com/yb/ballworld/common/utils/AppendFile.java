/*
 * Opens a file in append mode and adds one line per call, creating missing folders first. The file
 * sits under the app's private files folder, or at a path the caller gives. The wrappers choose
 * push.log or data.log in the default log folder. Errors never reach the caller: with no app
 * context the call returns early, and I/O failures are only printed.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yb.ballworld.common.baseapp.AppContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends diagnostic lines to log files in the app's files folder.
 */
public class AppendFile {

    /** Callers write only while enabled. */
    public static volatile boolean enabled = false;

    /**
     * Appends content as a line to the default log file.
     */
    public static void append(String content) {
        // Null dir and null name both fall back to the defaults, so this writes to
        // files/log/append.log.
        append(null, null, content);
    }

    /**
     * Appends content as a line to file name in folder dir; an empty dir or name means the
     * default "log" folder or "append.log" file.
     */
    public static void append(String dir, String name, String content) {
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        // dir is relative to the files folder. TextUtils.isEmpty treats null and an empty text
        // alike.
        File folder = new File(context.getFilesDir(), TextUtils.isEmpty(dir) ? "log" : dir);
        // The result is ignored. If the folder can't be made, the FileWriter below fails and the
        // IOException is printed.
        folder.mkdirs();
        File file = new File(folder, TextUtils.isEmpty(name) ? "append.log" : name);
        // true opens the file in append mode, so earlier lines are kept. try-with-resources closes
        // the writer on every call.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a line to the push log (the same push.log the IM writes to).
     */
    public static void appendPushLog(String content) {
        // An empty dir selects the default log folder, so the line goes to files/log/push.log.
        append("", "push.log", content);
    }

    /**
     * Appends a line to the data log.
     */
    public static void appendDataLog(String content) {
        append("", "data.log", content);
    }

    /**
     * Appends content as a line to the file at path, creating its folders.
     */
    public static void appendFile(String path, String content) {
        File file = new File(path);
        // getAbsoluteFile gives a bare name such as a.log a parent, the working folder.
        // getParentFile on the relative file would return null.
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the line tagName:content to the file at path.
     */
    public static void appendFileTagged(String path, String tagName, String content) {
        // Tag net with content ok gives the line net:ok.
        appendFile(path, tagName + ":" + content);
    }
}
