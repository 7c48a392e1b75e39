/*
 * Holds the signed-in user's key, region, name, phone and area name as strings, read only through
 * getters.
 */
package com.dravevel.android.emergency.login.entity;

/**
 * 登录用户
 */
public class UserEntity {
    private String appKey;
    private String region;
    private String name;
    private String phone;
    private String areaName;

    public String getAppKey() {
        return appKey;
    }

    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaName() {
        return areaName;
    }
}
