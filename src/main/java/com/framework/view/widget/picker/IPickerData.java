/*
 * Contract for items shown in the option picker by their display string.
 */
package com.framework.view.widget.picker;

/**
 *
 * 使用该选择器，需要实现该接口
 *
 */
public interface IPickerData {
    String getShowItem();
}
