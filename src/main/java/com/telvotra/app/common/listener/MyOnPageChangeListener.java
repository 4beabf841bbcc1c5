/*
 * Slides a cursor view sideways with a 300 ms translate animation when a ViewPager selects one of
 * pages 0 to 3. After that it hands the new index to the subclass through customPageSelected. One
 * page step is twice the offset plus the cursor width, and two and three are multiples of it.
 * currIndex holds the previously selected page, so each animation starts from where the cursor
 * last stopped.
 */
package com.telvotra.app.common.listener;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    View cursor;

    private int currIndex = 0;// 当前页卡编号


    int offset = 0;// 移动条图片的偏移量
    int bmpW = 0;// 移动条图片的长度

    /**
     * Field initialisers run before the constructor body, while offset and bmpW are still 0, so
     * one, two and three start at 0 and only get real values at the reassignments below.
     */
    int one = offset * 2 + bmpW;// 移动一页的偏移量,比如1->2,或者2->3，
    int two = one * 2;// 移动两页的偏移量,比如1->3

    int three = one * 3;


    public MyOnPageChangeListener(View cursor, int offset, int bmpW) {
        this.cursor = cursor;
        this.offset = offset;
        this.bmpW = bmpW;

        // For example, offset 20 and bmpW 60 give one = 100, two = 200 and three = 300 pixels.
        one = offset * 2 + bmpW;
        two = one * 2;
        three = one * 3;
    }

    /**
     * 切换页卡时移动游标
     */
    @Override
    public void onPageSelected(int arg0) {
        Animation animation = null;
        // Only indices 0 to 3 are matched. If the new page equals currIndex, or the index is
        // outside 0 to 3, animation stays null and the cursor does not move.
        switch (arg0) {
            case 0:
                if (currIndex == 1) {
                    animation = new TranslateAnimation(one, 0, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, 0, 0, 0);
                } else if (currIndex == 3) {
                    animation = new TranslateAnimation(three, 0, 0, 0);
                }
                break;
            case 1:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                } else if (currIndex == 3) {
                    animation = new TranslateAnimation(three, one, 0, 0);
                }
                break;
            case 2:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, two, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, two, 0, 0);
                } else if (currIndex == 3) {
                    animation = new TranslateAnimation(three, two, 0, 0);
                }
                break;
            case 3:
                if (currIndex == 0) {
                    animation = new TranslateAnimation(offset, three, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, three, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, three, 0, 0);
                }
                break;

        }
        // currIndex is updated even when no animation was built, so the next selection starts from
        // this page.
        currIndex = arg0;
        if (animation != null) {
            // true表示图片停在动画结束位置
            animation.setFillAfter(true);
            // 设置动画的持续时间
            animation.setDuration(300);
            // 开始动画
            cursor.startAnimation(animation);
        }
        // Runs for every selection, after the animation has started, whether or not the cursor
        // moved.
        customPageSelected(currIndex);
    }

    /**
     * Scroll progress is ignored, so the cursor moves only once a page is selected.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * Subclass hook that receives the index of the page just selected.
     */
    public abstract void customPageSelected(int pageIndex);
}
