package com.telvotra.app.common.listener;

import android.view.View;

/**
 * 拖动状态被改变时(拖动和非拖动)传递回调
 */

public interface OnDragStateChangeListener {

    //切换为拖动状态
    void OnChangetoDragState(View view);

    //切换为普通的非拖动状态
    void OnChangetoDragEnableState(View view);

}
