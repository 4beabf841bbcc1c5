/*
 * Shows one custom toast at a time, reusing one inflated layout and cancelling the previous toast
 * before each new one. The static level field decides what may show. String showToast calls are
 * dropped while a leveled toast is pending. showLevelToast replaces a pending leveled toast only
 * if its own level number is equal or lower, and 1 is the top level. Each shown toast schedules a
 * reset five seconds later that clears the level and cancels that toast.
 */
package com.dravivan.app.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvotra.app.ui.R;
import com.telvotra.app.utils.UtilPixelTransfrom;

/**
 * toast显示工具类
 */
public class ToastUtils {
    private static Toast toast = null;
    private static Handler mHandler;
    public static final int TOP_LEVEL = 1;
    public static final int MIDDLE_LEVEL = 2;
    public static final int LOW_LEVEL = 3;

    private static View toastView;
    /**
     * -1 means no leveled toast is pending. Otherwise this holds the last accepted level until the
     * five-second reset.
     */
    private static int level = -1;

    public static void showToast(Context context, String msg) {
        if (level == -1) {
            initView(context, msg, -1, -1);
        }
    }

    public static void showLevelToast(Context context, String msg, int toastLevel) {
        // A larger number is a lower level. With level 2 pending, a level 3 request returns here
        // and a level 1 request goes through.
        if (level != -1 && toastLevel > level) {
            return;
        }
        level = toastLevel;
        //如果当前有一个级别更高的toast在在显示时，就不执行
        initView(context, msg, -1, -1);
    }

    public static void showToast(Context context, String msg, int time) {
        if (level == -1) {
            //如果当前有一个级别更高的toast在在显示时，就不执行
            initView(context, msg, -1, time);
        }
    }

    /**
     * This overload skips the level check, so a resource-id toast can replace a leveled one.
     */
    public static void showToast(Context context, int msgResId) {
        initView(context, null, msgResId, -1);
    }

    /**
     * Computed once, as 22dp in pixels, on the first show and then cached.
     */
    private static int yoffsit = 0;//提示信息默认距离屏幕底部的距离

    private static void initView(Context context, String msg, int msgResId, int time) {
        // A new Handler binds to the calling thread's Looper, so this needs a thread that has one,
        // normally the main thread.
        mHandler = new Handler();
        // Inflated once from the application context, then shared by every later toast.
        if (toastView == null)
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_view, null);
        TextView message = (TextView) toastView.findViewById(R.id.toast_msg);
        if (msg != null) {
            message.setText(msg);
        } else {
            message.setText(msgResId);
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(context);
        toast.setView(toastView);
        if (yoffsit == 0){
            yoffsit = UtilPixelTransfrom.dip2px(context, 22);
        }
        toast.setGravity(Gravity.BOTTOM,0,yoffsit);
        // time goes straight to setDuration, which takes Toast.LENGTH_SHORT or LENGTH_LONG, not
        // milliseconds.
        if (time != -1) {
            toast.setDuration(time);
        } else {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
        // 显示toast直到消失
        showUntilCancel(toast);

    }

    // 显示toast直到消失
    private static void showUntilCancel(final Toast toast) {
        // 设置显示5秒
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // Clearing the level lets string showToast calls display again.
                level = -1;
                if (toast != null)
                    toast.cancel();
            }
        }, 5 * 1000);
    }

}
