/*
 * Stand-in for the Baidu location SDK (not served by any registry): one location fix, with the
 * fields util/BDLbsService, aty/BaseActivity and aty/ChoseCityActivty read. LocationClient makes
 * it from its settings.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final Address address;

    BDLocation(double latitude, double longitude, String province, String city, String district, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = new Address(addrStr);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Address getAddress() {
        return address;
    }
}
