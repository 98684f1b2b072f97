// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.CameraUtils (decoding a captured JPEG).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

public class CameraUtils {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * 用 BitmapFactory 解码 JPEG，宽高不超过 maxWidth × maxHeight（按 2 的幂缩小采样，仍超出时再缩放），
     * 结果在主线程交给 callback；解码失败时交出 null。
     */
    public static void decodeBitmap(byte[] source, int maxWidth, int maxHeight, final BitmapCallback callback) {
        // Decodes on the calling thread and ignores the EXIF orientation, unlike CameraView, which
        // decodes in a background thread and rotates the Bitmap by its EXIF header.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(source, 0, source.length, options);
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeByteArray(source, 0, source.length, options);
        if (decoded != null && (decoded.getWidth() > maxWidth || decoded.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / decoded.getWidth(), (float) maxHeight / decoded.getHeight());
            decoded = Bitmap.createScaledBitmap(decoded, Math.max(1, (int) (decoded.getWidth() * scale)),
                    Math.max(1, (int) (decoded.getHeight() * scale)), true);
        }
        final Bitmap bitmap = decoded;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onBitmapReady(bitmap);
            }
        });
    }
}
