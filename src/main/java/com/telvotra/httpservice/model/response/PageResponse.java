/*
 * Wraps one page of results as an ArrayList of any element type; the list is null until set.
 */
package com.telvotra.httpservice.model.response;

import java.util.ArrayList;

/**
 * 分页数据
 */
public class PageResponse<T> {

    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }
}
