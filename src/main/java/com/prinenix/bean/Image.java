package com.prinenix.bean;

/**
 * One photo slot of the 拍照评估 / 优先审核 flows. Whole lists travel between the screens as JSON
 * (JsonUtils), so every field here takes part in that round trip.
 */
public class Image {

    private String name;
    /**
     * The tip text may contain a literal "\n" (backslash, n) that the camera screen turns into a
     * line break.
     */
    private String tips;
    /**
     * Drawable of the example photo.
     */
    private int exampleResId;
    /**
     * Path of the picked or taken photo, null until there is one.
     */
    private String localFile;
    /**
     * Bytes; the upload progress is progress / fileSize.
     */
    private long fileSize;
    private long progress;
    /**
     * Upload status text, null while waiting.
     */
    private String status;
    /**
     * URL after upload, or the rejected photo's URL in a Reject.
     */
    private String imageUrl;
    /**
     * 1-based slot number.
     */
    private int sn;
    /**
     * Why the photo was rejected (only in a Reject).
     */
    private String reason;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getExampleResId() {
        return exampleResId;
    }

    public void setExampleResId(int exampleResId) {
        this.exampleResId = exampleResId;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public String getReason() {
        return reason;
    }
}
