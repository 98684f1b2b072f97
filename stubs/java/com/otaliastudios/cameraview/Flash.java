// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.Flash (the flash modes this project uses).
package com.otaliastudios.cameraview;

public enum Flash {
    OFF, ON
}
