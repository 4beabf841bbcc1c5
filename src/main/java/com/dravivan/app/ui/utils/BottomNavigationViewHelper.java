/*
 * Configures a given BottomNavigationView in place: labels are forced visible for every item, and
 * horizontal item translation is switched off.
 */
package com.dravivan.app.ui.utils;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * 底部导航栏：关闭切换动画，每一项都显示文字
 */
public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
