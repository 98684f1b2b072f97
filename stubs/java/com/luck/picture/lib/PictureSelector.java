// Stand-in for LuckSiege PictureSelector's com.luck.picture.lib.PictureSelector: instead of the library's own
// album screen it opens the system image picker, and reads the picked image back out of its result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** 用来把 content:// 的 Uri 解析成文件路径 */
    private static Context sContext;

    /** 选图时是否压缩（PictureSelectionModel.compress） */
    static boolean sCompress;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** 系统选图器只选图片，即应用要的 PictureMimeType.ofImage() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    Activity getActivity() {
        return mActivity;
    }

    /**
     * 从系统选图器的结果里取出选中的图片。file:// 的 Uri 取它的路径；content:// 的 Uri 查 MediaStore 的 DATA 列，
     * 查不到时就把 Uri 字符串本身当作路径。要压缩时交回应用缓存目录里压缩过的副本。没有选中任何图片时返回空列表。
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Yields at most one image, the data Uri of the system picker's result, whereas the
        // library returns the whole list its own album screen puts in the result Intent.
        if (data == null || data.getData() == null) {
            return result;
        }
        String path = toPath(data.getData());
        result.add(new LocalMedia(sCompress ? compress(path) : path));
        return result;
    }

    /** 把图片压成 JPEG 写进应用的缓存目录，返回副本的路径 */
    private static String compress(String path) {
        // Re-encodes every picked image at JPEG quality 80 whatever its size, while the library
        // leaves images smaller than minimumCompressSize uncompressed.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        File copy = new File(sContext.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new IllegalStateException("压缩失败: " + path, e);
        }
        return copy.getPath();
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme()) && sContext != null) {
            Cursor cursor = sContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(0);
                        if (path != null) {
                            return path;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.toString();
    }
}
