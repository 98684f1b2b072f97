// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.CameraOptions (what the opened camera
// supports); the stand-in camera never opens, so none is made.
package com.otaliastudios.cameraview;

public class CameraOptions {
}
