/*
 * Payload of five String fields, either filled through setters or copied from a CategoryResponse
 * so a fetched category can be edited and sent.
 */
package com.telvotra.httpservice.model.request.merchandise;

import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

/**
 * 修改分类 (名称与排序)
 */
public class CategoryRequest {

    private String id;
    private String name;
    private String code;
    private String categoryType;
    /**
     * Held as a String, as CategoryResponse returns it, so no numeric conversion happens on copy.
     */
    private String order;

    public CategoryRequest() {
    }

    /**
     * Copies the five values once; later setter calls on this request leave categoryResponse
     * untouched, and a null argument throws NullPointerException.
     */
    public CategoryRequest(CategoryResponse categoryResponse) {
        this.id = categoryResponse.getId();
        this.name = categoryResponse.getName();
        this.code = categoryResponse.getCode();
        this.categoryType = categoryResponse.getCategoryType();
        this.order = categoryResponse.getOrder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
