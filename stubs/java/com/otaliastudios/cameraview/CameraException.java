// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.CameraException (a camera failure passed to
// CameraListener.onCameraError); the stand-in camera never fails, so none is made.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
}
