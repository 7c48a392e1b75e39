/*
 * Pairs one day's label with that day's visitor total.
 */
package com.dravevel.android.emergency.index.entity;

/**
 * 近7日游客数
 */
public class ScenerySevenEntity {
    private String day;
    private int total;

    public String getDay() {
        return day;
    }

    public int getTotal() {
        return total;
    }
}
