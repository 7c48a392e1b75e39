/*
 * Holds a joined count, a not-joined count and a list of level and count pairs, all read through
 * getters.
 */
package com.dravevel.android.emergency.index.entity;

import java.util.List;

/**
 * 视频监控统计
 */
public class VideoCountEntity {
    private int joinNum;
    private int noJoinNum;
    private List<ListBean> list;

    public int getJoinNum() {
        return joinNum;
    }

    public int getNoJoinNum() {
        return noJoinNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String level;
        private int num;

        public String getLevel() {
            return level;
        }

        public int getNum() {
            return num;
        }
    }
}
