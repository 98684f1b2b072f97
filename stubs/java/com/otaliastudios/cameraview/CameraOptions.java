// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.CameraOptions (what the opened camera
// supports); the stand-in camera reports no options.
package com.otaliastudios.cameraview;

public class CameraOptions {

    CameraOptions() {
    }
}
