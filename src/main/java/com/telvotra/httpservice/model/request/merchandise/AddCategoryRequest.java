/*
 * Three-string bean filled only through setters; any field left unset stays null. CategoryRequest
 * carries the same name, code and categoryType plus id and order.
 */
package com.telvotra.httpservice.model.request.merchandise;

/**
 * 新增商品分类
 */
public class AddCategoryRequest {

    private String name;
    private String code;
    private String categoryType;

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
}
