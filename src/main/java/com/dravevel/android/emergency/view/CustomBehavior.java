package com.dravevel.android.emergency.view;

import android.support.design.widget.AppBarLayout;

/**
 * 监控、视频页 AppBarLayout 的 behavior, 在代码中设置
 */
public class CustomBehavior extends AppBarLayout.Behavior {
}
