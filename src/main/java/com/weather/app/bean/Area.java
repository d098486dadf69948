/*
 * A plain data holder for one area, with getters and setters and no logic; nothing checks that
 * address, realAddr and district agree, so callers must keep them consistent.
 */
package com.weather.app.bean;

/**
 * An administrative area (province, city or district). address is the area's own name, realAddr the
 * comma-joined names from the province down ("广东省,广州市,天河区").
 */
public class Area {
    /**
     * Unset fields keep Java defaults: code, lat and lng read 0, the strings null and both flags
     * false, which a caller cannot tell from a real zero or false.
     */
    private long code;
    private String address;
    private String realAddr;
    private double lat;
    private double lng;
    private String district;
    private boolean location;
    private boolean inMyCity;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRealAddr() {
        return realAddr;
    }

    public void setRealAddr(String realAddr) {
        this.realAddr = realAddr;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public boolean isLocation() {
        return location;
    }

    /**
     * The two flags are independent of each other and stored as given.
     */
    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isInMyCity() {
        return inMyCity;
    }

    public void setInMyCity(boolean inMyCity) {
        this.inMyCity = inMyCity;
    }
}
