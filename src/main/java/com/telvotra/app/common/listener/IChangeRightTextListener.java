package com.telvotra.app.common.listener;

/**
 * Single callback; the meaning of the flag is noted on changeText.
 */
public interface IChangeRightTextListener {
    //true 表示可编辑 false表示不可编辑
    void changeText(boolean action);
}
