/*
 * Shared values: the page size, the string keys under which the app key, account and region
 * choices are stored and read, and two lists of six chart colors.
 */
package com.dravevel.android.emergency.common;

import android.graphics.Color;

import com.dravevel.android.emergency.R;

import java.util.Arrays;
import java.util.List;

/**
 * RESOURCE_COLOR holds color resource ids that must be resolved through Resources before drawing,
 * while RESOURCE_COLOR_RGB holds ready packed color ints; both come from Arrays.asList, so their
 * size is fixed.
 */
public class Constants {

    public static final int PAGE_SIZE = 10;//页面显示数量
    //保存appKey
    public static final String APPKEY = "appKey";
    //帐号手机号存取id
    public static final String PHONE = "phone";
    //帐号密码存取id
    public static final String PWD = "pwd";
    //存取地域id
    public static final String REGION = "region";
    //存取地域name
    public static final String NAME = "name";
    //存储首页带入查询的地域id
    public static final String REGION_SELECTED = "region_selected";
    //存储首页带入查询的地域名称
    public static final String AREA_NAME_SELECTED = "area_selected";
    //存储当前选择的地域名称
    public static final String AREA_NAME = "area";

    //MpAndroidChart颜色
    public static List<Integer> RESOURCE_COLOR = Arrays.asList(
            R.color.resource_blue, R.color.resource_green, R.color.resource_yellow,
            R.color.resource_red, R.color.resource_pink, R.color.resource_purple);
    //MpAndroidChart颜色
    public static List<Integer> RESOURCE_COLOR_RGB = Arrays.asList(
            Color.rgb(88, 183, 255), Color.rgb(66, 216, 133),
            Color.rgb(249, 201, 89), Color.rgb(255, 109, 109),
            Color.rgb(255, 136, 214), Color.rgb(130, 158, 246));

}
