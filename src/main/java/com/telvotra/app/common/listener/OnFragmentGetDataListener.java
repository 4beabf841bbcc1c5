package com.telvotra.app.common.listener;

import java.util.List;

/**
 * 需要分页加载的fragment实现的接口
 */
public interface OnFragmentGetDataListener<T> {
    /**
     * 获取数据
     * @param list 查询到的数据
     * @param total 总条数 分页中的page
     * @param size  默认查询的条数 分页中的limit
     */
    void getData(List<T> list, int total, int size);
}
