/*
 * Count of one level tab, shared by the scenic, hotel, travel agency and guide screens.
 * TravelActivity shows level and num, and maps a value of "all" to an empty level filter. It also
 * keeps focus true on the one selected tab.
 */
package com.dravevel.android.emergency.more.scenic.entity;

/**
 * 各等级数量统计(景区、酒店、旅行社、导游共用); value 为查询用的等级值
 */
public class SceneryCountEntity {
    private String level;
    private String num;
    private String value;
    /**
     * Set on the client to mark the selected tab; the adapter redraws from this flag on each bind.
     */
    private boolean focus;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
