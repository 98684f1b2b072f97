/*
 * Saves a Bitmap as a full-quality JPEG in a public external-storage directory of the given type
 * and returns the file's absolute path, or null on any failure.
 */
package com.prinenix.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExternalStorageUtils {

    /**
     * 把图片以JPEG保存到外部存储的公共目录(如Environment.DIRECTORY_PICTURES)
     *
     * @return 文件的绝对路径,失败返回null
     */
    public static String writeExternalStoragePublic(String dirType, String fileName, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(dirType);
        // Returns null when the directory is absent and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A file with the same name is truncated and overwritten.
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the top JPEG setting. If compress reports failure, control falls
            // through to return null, even though the file has already been created.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including the successful return inside the try.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
