// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.CameraView. There is no camera device here:
// the view shows no preview, start/stop only open and close a pretend camera (reported to the listeners), and
// capturePicture hands back a plain grey JPEG of the view's size (640 x 480 before layout) to the listeners on the
// main thread.
package com.otaliastudios.cameraview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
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
    private boolean mOpened;
    private Lifecycle mLifecycle;
    private final LifecycleObserver mLifecycleObserver = new OwnerObserver();

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 跟随 owner 的生命周期：resume 时 start，pause 时 stop，destroy 时 destroy */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycle != null) {
            mLifecycle.removeObserver(mLifecycleObserver);
        }
        mLifecycle = owner.getLifecycle();
        mLifecycle.addObserver(mLifecycleObserver);
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        if (mOpened) {
            return;
        }
        mOpened = true;
        final CameraOptions options = new CameraOptions();
        dispatch(new Dispatch() {
            @Override
            public void to(CameraListener listener) {
                listener.onCameraOpened(options);
            }
        });
    }

    public void stop() {
        if (!mOpened) {
            return;
        }
        mOpened = false;
        dispatch(new Dispatch() {
            @Override
            public void to(CameraListener listener) {
                listener.onCameraClosed();
            }
        });
    }

    /** 关闭相机并不再回调任何监听 */
    public void destroy() {
        stop();
        mListeners.clear();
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

    /** “拍”一张纯灰色的 JPEG，在主线程交给每个监听的 onPictureTaken */
    public void capturePicture() {
        Size size = getPictureSize();
        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        final byte[] jpeg = out.toByteArray();
        dispatch(new Dispatch() {
            @Override
            public void to(CameraListener listener) {
                listener.onPictureTaken(jpeg);
            }
        });
    }

    private interface Dispatch {
        void to(CameraListener listener);
    }

    /** 在主线程回调此刻登记着的监听 */
    private void dispatch(final Dispatch dispatch) {
        final List<CameraListener> listeners = new ArrayList<>(mListeners);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : listeners) {
                    dispatch.to(listener);
                }
            }
        });
    }

    private class OwnerObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume() {
            start();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause() {
            stop();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy() {
            destroy();
        }
    }
}
