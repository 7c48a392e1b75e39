/*
 * One tour group, with name, head count and start and end times. The times stay raw strings and
 * are never parsed here.
 */
package com.dravevel.android.emergency.more.team.entity;

/**
 * 旅游团队
 */
public class TeamEntity {
    private String tname;
    private int peopleNum;
    private String stime;
    private String etime;

    public String getTname() {
        return tname;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getStime() {
        return stime;
    }

    public String getEtime() {
        return etime;
    }
}
