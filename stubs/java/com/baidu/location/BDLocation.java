// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one located position that
// com.baidu.location.indoor.j fills; it keeps what is read back (coordinates, radius, location type).
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private float radius;
    private String networkLocationType;

    public BDLocation() {
    }

    /** 复制另一个位置 */
    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        networkLocationType = other.networkLocationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getNetworkLocationType() {
        return networkLocationType;
    }

    public void setNetworkLocationType(String networkLocationType) {
        this.networkLocationType = networkLocationType;
    }

    /*
     * The rest that j sets on a position; nothing in this project reads it back, so it is not kept.
     */

    public void setLocType(int locType) {
    }

    public void setDirection(float direction) {
    }

    public void setTime(String time) {
    }

    public void setFloor(String floor) {
    }

    public void setBuildingID(String buildingID) {
    }

    public void setBuildingName(String buildingName) {
    }

    public void setParkAvailable(boolean parkAvailable) {
    }

    public void setIndoorLocMode(boolean indoorLocMode) {
    }
}
