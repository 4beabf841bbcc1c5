/*
 * Pairs a name with a float value; the public fields let callers read and set both directly.
 */
package com.telvotra.httpservice.model.response.reporting;

public class ColumnChartEntity
{
    public String name;
    public float value;

    public ColumnChartEntity()
    {
    }

    public ColumnChartEntity(String name, float value)
    {
        this.name = name;
        this.value = value;
    }
}
