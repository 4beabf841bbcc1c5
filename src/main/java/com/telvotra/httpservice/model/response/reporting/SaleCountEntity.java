/*
 * Holds a named count with a display colour.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.graphics.Color;

public class SaleCountEntity {

    public String name;
    /**
     * Parsed from a fixed hex string each time an instance is created.
     */
    public int color = Color.parseColor("#ff575d");
    public int count;

    public SaleCountEntity() {
    }

    public SaleCountEntity(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
