/*
 * Builds an OptionPickerView, shows it as a popup at the bottom of the activity's window, attaches
 * the pick listener and returns it so the caller can adjust or dismiss it. One group of overloads
 * takes IPickerData items with a typed object listener; the other takes plain strings with a
 * string listener. The shorter overloads pass -1 as the tag and forward to the full ones, and two
 * string overloads also set the starting position.
 */
package com.dravivan.app.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.framework.view.widget.picker.IPickerData;
import com.framework.view.widget.picker.OnPickObjectItemListener;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;

import java.util.List;

public class OptionPickerUtils {

    public static  <T extends IPickerData> OptionPickerView showByIPickerData(Context context, String title, List<T> datas, int TAG, OnPickObjectItemListener<T> onPickItemListener) {
        // The context is cast to Activity to reach its decor view, so an application or service
        // context throws ClassCastException here.
        OptionPickerView<T> unitSelectWindow = new OptionPickerView<>(context,
                title,datas,TAG);
        unitSelectWindow.showAtLocation(((Activity)context).getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        // The listener is attached only after the popup is already on screen.
        unitSelectWindow.setOnPickItemListener(onPickItemListener);

        return unitSelectWindow;

    }

    public static  <T extends IPickerData> OptionPickerView showByIPickerData(Context context, String title, List<T> datas, OnPickObjectItemListener<T> onPickItemListener) {
        return showByIPickerData(context,title,datas,-1,onPickItemListener);
    }



    public static OptionPickerView showByString(Context context, String title, List<String> datas, int TAG, OnPickStringItemListener onPickItemListener) {
        // For strings the constructor takes the data before the title, the reverse of the generic
        // constructor above.
        OptionPickerView unitSelectWindow = new OptionPickerView(context,
                datas,title,TAG);
        unitSelectWindow.showAtLocation(((Activity)context).getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        unitSelectWindow.setOnPickItemListener(onPickItemListener);

        return unitSelectWindow;

    }

    public static OptionPickerView showByString(Context context, String title, List<String> datas, int TAG, OnPickStringItemListener onPickItemListener, int currentItem) {
        OptionPickerView unitSelectWindow = new OptionPickerView(context,
                datas,title,TAG);
        unitSelectWindow.showAtLocation(((Activity)context).getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        unitSelectWindow.setOnPickItemListener(onPickItemListener);
        // The starting position is set after the popup is shown, and the index is passed through
        // unchecked.
        unitSelectWindow.setCurrentItem(currentItem);
        return unitSelectWindow;

    }


    /**
     * Same as the tagged version with -1 as the tag.
     */
    public static OptionPickerView showByString(Context context, String title, List<String> datas, OnPickStringItemListener onPickItemListener) {
        return showByString(context,title,datas,-1,onPickItemListener);
    }

    public static OptionPickerView showByString(Context context, String title, List<String> datas, OnPickStringItemListener onPickItemListener, int currentItem) {
        return showByString(context,title,datas,-1,onPickItemListener,currentItem);
    }



}
