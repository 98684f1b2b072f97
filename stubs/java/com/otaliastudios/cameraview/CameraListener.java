// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.CameraListener: the callbacks of CameraView,
// all empty by default; the stand-in CameraView calls only onPictureTaken, on the main thread.
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    /** 拍到的照片，JPEG 字节 */
    public void onPictureTaken(byte[] jpeg) {
    }
}
