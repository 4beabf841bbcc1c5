/*
 * Wraps one caption, fixed in the constructor, which the tab layout reads back through
 * getTabTitle.
 */
package com.dravivan.app.ui.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有文字的指示器标签（首页图表、会员详情、平台流水详情的 CommonTabLayout）
 */
public class TagModel implements CustomTabEntity {
    private String title;

    public TagModel(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
