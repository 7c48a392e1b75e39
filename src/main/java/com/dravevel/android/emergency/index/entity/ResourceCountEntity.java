/*
 * Holds one resource type's total and its per-level rows. Each row gives a level label, a count
 * and a share held as a string. All values are read only through getters.
 */
package com.dravevel.android.emergency.index.entity;

import java.util.List;

/**
 * 首页资源统计, type 为 scenery/hotel/travel/guide
 */
public class ResourceCountEntity {
    private String type;
    private int total;
    private List<RowsBean> rows;

    public String getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String level;
        private int num;
        private String per;

        public String getLevel() {
            return level;
        }

        public int getNum() {
            return num;
        }

        public String getPer() {
            return per;
        }
    }
}
