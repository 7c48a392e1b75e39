/*
 * One scenic spot in a list, with its visitor and load figures and its video feeds. Only focus has
 * a setter, so the follow flag on an item already held can be flipped after a follow call without
 * reloading the list.
 */
package com.dravevel.android.emergency.more.scenic.entity;

import java.util.List;

/**
 * 景区列表项及其视频监控, focus 为 1 表示已关注
 */
public class SceneryListEntity {
    private String id;
    private String name;
    private String level;
    private int rtNum;
    private int maxLoad;
    private int receptionTotal;
    private int videoNum;
    /**
     * Kept as an int rather than a boolean, so any value other than 1 reads as not followed.
     */
    private int focus;
    private List<VideosBean> videos;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public int getRtNum() {
        return rtNum;
    }

    public int getMaxLoad() {
        return maxLoad;
    }

    public int getReceptionTotal() {
        return receptionTotal;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getFocus() {
        return focus;
    }

    /**
     * The single mutator here; every other field only has a getter.
     */
    public void setFocus(int focus) {
        this.focus = focus;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public static class VideosBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
