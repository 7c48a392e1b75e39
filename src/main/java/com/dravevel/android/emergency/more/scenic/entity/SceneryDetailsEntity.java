/*
 * Read-only details of one scenic spot, with getters only. Scalar fields give load, parking and
 * contact data. Three nested lists carry videos, today's hourly visitors and per-year monthly
 * receptions, and each getter returns its list as held, not a copy.
 */
package com.dravevel.android.emergency.more.scenic.entity;

import java.util.List;

/**
 * 景区详情: 承载量、停车位、联系人、视频、当日客流及历年接待趋势
 */
public class SceneryDetailsEntity {
    private String name;
    private String region;
    private int receptionTotal;
    /**
     * Capacity figure, to be compared against rtNum for current visitors and receptionTotal for
     * the day.
     */
    private int maxLoad;
    /**
     * Used and total spaces come as a pair, so free spaces are parkTotal minus parkUsed, for
     * example 300 minus 120 gives 180.
     */
    private int parkUsed;
    private int parkTotal;
    private int rtNum;
    /**
     * A separate count from the videos list; nothing here checks that the two agree.
     */
    private int videoNum;
    private String contactor;
    private String contact;
    private String address;
    /**
     * Each list getter hands back this same list reference, so a caller that edits it changes the
     * entity itself.
     */
    private List<VideosBean> videos;
    private List<TouristTrendBean> touristTrend;
    private List<HisRecTrendBean> hisRecTrend;

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public int getReceptionTotal() {
        return receptionTotal;
    }

    public int getMaxLoad() {
        return maxLoad;
    }

    public int getParkUsed() {
        return parkUsed;
    }

    public int getParkTotal() {
        return parkTotal;
    }

    public int getRtNum() {
        return rtNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public String getContactor() {
        return contactor;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<TouristTrendBean> getTouristTrend() {
        return touristTrend;
    }

    public List<HisRecTrendBean> getHisRecTrend() {
        return hisRecTrend;
    }

    /**
     * Has the same two fields as SceneryListEntity.VideosBean but is a separate type, so one
     * cannot be passed where the other is expected.
     */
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

    /**
     * 当日客流, hourTime 形如 "yyyy-MM-dd HH"
     */
    public static class TouristTrendBean {
        private String hourTime;
        private int rtNum;

        public String getHourTime() {
            return hourTime;
        }

        public int getRtNum() {
            return rtNum;
        }
    }

    /**
     * 某一年的逐月接待人数, monthTime 形如 "yyyy-MM"
     */
    public static class HisRecTrendBean {
        private String year;
        private List<RowsBean> rows;

        public String getYear() {
            return year;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String monthTime;
            private int recNum;

            public String getMonthTime() {
                return monthTime;
            }

            public int getRecNum() {
                return recNum;
            }
        }
    }
}
