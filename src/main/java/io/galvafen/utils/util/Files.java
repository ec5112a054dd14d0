/*
 * Checks, deletes, reads and writes files, with text read and written as UTF-8. Reading and
 * writing both close their stream through close, which ignores a failure to close. An IOException
 * is printed, and then readString returns null while write returns without reporting it.
 */
package io.galvafen.utils.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers (UTF-8 text).
 */
public class Files {

    public static boolean checkFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes a file or a directory with its content. */
    public static boolean deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for a plain file, so the recursion only descends into directories.
        // Children go first because a directory must be empty to be deleted. Their results are
        // ignored, and only this file's delete decides the return value.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        return file.delete();
    }

    /** Whole file as text, or null when it cannot be read. */
    public static String readString(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at end of file. All bytes are decoded at
            // once, so a multibyte character split across chunks stays whole.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /** Replaces the file content with the text, creating parent directories. */
    public static void write(File file, String content) {
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // FileOutputStream truncates an existing file, so the old content is replaced.
            out = new FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
