// Stand-in for AMap location's fix: the place a location client reports.
package com.amap.api.location;

public class AMapLocation {
    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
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
}
