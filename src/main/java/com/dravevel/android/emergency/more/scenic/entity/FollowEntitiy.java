package com.dravevel.android.emergency.more.scenic.entity;

/**
 * 关注/取消关注结果, state 为 1 表示成功
 */
public class FollowEntitiy {
    private int state;

    public int getState() {
        return state;
    }
}
