package com.telvotra.httpservice.model.response;

import java.util.List;

/**
 * 分页数据
 */
public class PageResponse<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
