/*
 * Read-only holder of a name, level, contact and address; nothing here assigns the fields, so
 * getters return null unless filled externally.
 */
package com.dravevel.android.emergency.more.hotel.entity;

/**
 * 酒店或旅行社
 */
public class HotelEntity {
    private String name;
    private String level;
    private String contact;
    private String address;

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }
}
