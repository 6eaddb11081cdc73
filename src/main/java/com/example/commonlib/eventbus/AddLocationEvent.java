/*
 * Holds a location choice in public mutable fields. Each of the three constructors sets a
 * different subset of them, and any field a constructor skips keeps its Java default of null, 0 or
 * false.
 */
package com.example.commonlib.eventbus;

public class AddLocationEvent {
    public String city;
    public int city_id;
    public String province;
    public String district;
    public int province_id;
    public int district_id;
    public boolean isSelect;

    public AddLocationEvent(String city, int city_id) {
        this.city = city;
        this.city_id = city_id;
    }

    /**
     * Takes the three names first and then the three ids, each group in province, city, district
     * order, which differs from the order the fields are declared in.
     */
    public AddLocationEvent(String province, String city, String district, int province_id, int city_id, int district_id) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.province_id = province_id;
        this.city_id = city_id;
        this.district_id = district_id;
    }

    public AddLocationEvent(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
