/*
 * Round-trips a list through one comma-joined column: ["a","b"] becomes "a,b" and back. Null maps
 * to null both ways, and an empty list becomes "" and returns empty. Elements must not contain
 * commas, since every comma splits on read.
 */
package com.telvotra.httpservice.model.custom;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO 转换器: 字符串列表以逗号连接存为一列
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Wrapped in ArrayList because Arrays.asList is fixed-size.
        return new ArrayList<>(Arrays.asList(TextUtils.split(databaseValue, ",")));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : TextUtils.join(",", entityProperty);
    }
}
