/*
 * Carries one day's entry counts in two nested parts that are read only through getters. reception
 * gives a total and a real-time number; tour gives a count of tours and the number of their
 * people.
 */
package com.dravevel.android.emergency.index.entity;

/**
 * 首页当日入园及团队统计
 */
public class EntryDayEntity {
    private ReceptionBean reception;
    private TourBean tour;

    public ReceptionBean getReception() {
        return reception;
    }

    public TourBean getTour() {
        return tour;
    }

    public static class ReceptionBean {
        private int total;
        private int realTimeNum;

        public int getTotal() {
            return total;
        }

        public int getRealTimeNum() {
            return realTimeNum;
        }
    }

    public static class TourBean {
        private int tourNum;
        private int peopleNum;

        public int getTourNum() {
            return tourNum;
        }

        public int getPeopleNum() {
            return peopleNum;
        }
    }
}
