// Stand-in for otaliastudios CameraView's com.otaliastudios.cameraview.Size (a width and height in pixels).
package com.otaliastudios.cameraview;

public class Size {

    private final int mWidth;
    private final int mHeight;

    Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
