// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.CameraView. There is no camera device here:
// the view shows no preview, there is no camera to open or close, and capturePicture hands back a plain grey JPEG
// of the view's size (640 x 480 before layout) to the listeners on the main thread.
package com.otaliastudios.cameraview;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private final List<CameraListener> mListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Flash mFlash = Flash.OFF;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * There is no camera device to open on resume and close on pause, so following the owner's
     * lifecycle, start and stop do nothing, and the listeners hear of no opened or closed camera.
     */

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void start() {
    }

    public void stop() {
    }

    /** 不再回调任何监听 */
    public void destroy() {
        mListeners.clear();
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
    }

    public Flash getFlash() {
        return mFlash;
    }

    public void setFlash(Flash flash) {
        mFlash = flash;
    }

    /** 拍照的尺寸：视图的大小，还没布局时 640 x 480 */
    public Size getPictureSize() {
        if (getWidth() > 0 && getHeight() > 0) {
            return new Size(getWidth(), getHeight());
        }
        return new Size(640, 480);
    }

    /** “拍”一张纯灰色的 JPEG，在主线程交给此刻登记着的每个监听的 onPictureTaken */
    public void capturePicture() {
        Size size = getPictureSize();
        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        final byte[] jpeg = out.toByteArray();
        final List<CameraListener> listeners = new ArrayList<>(mListeners);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : listeners) {
                    listener.onPictureTaken(jpeg);
                }
            }
        });
    }
}
