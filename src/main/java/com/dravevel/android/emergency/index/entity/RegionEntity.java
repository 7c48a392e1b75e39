/*
 * One node of a region tree with a code, a name and child nodes. Utils walks the children to build
 * the province, city and district columns.
 */
package com.dravevel.android.emergency.index.entity;

import java.util.List;

/**
 * 地区树: 省、市、区县
 */
public class RegionEntity {
    private String code;
    private String name;
    private List<RegionEntity> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<RegionEntity> getChildren() {
        return children;
    }
}
