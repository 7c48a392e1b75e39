/*
 * Pairs a short name with a current people count.
 */
package com.dravevel.android.emergency.monitor.entity;

/**
 * 景区实时人数
 */
public class MonitorCountEntity {
    private String shortname;
    private int peopleNum;

    public String getShortname() {
        return shortname;
    }

    public int getPeopleNum() {
        return peopleNum;
    }
}
