/*
 * Holds one location reading as a plain mutable bean: area code, full address and district as
 * strings, plus latitude and longitude, each reached only through its getter and setter.
 */
package com.weather.app.bean;

/**
 * A location fix: area code (adcode), address, district and coordinates.
 */
public class LocationBean {
    private String adCode;
    private String address;
    private String district;
    /**
     * Coordinates are primitives, so a bean whose setters were never called reports 0.0 for both,
     * whereas the three strings stay null.
     */
    private double latitude;
    private double longitude;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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
}
