/*
 * Holds three lists for a line chart: time-axis labels, thing names and a list of Float lists.
 * Nothing here checks that their sizes agree. Setters keep the caller's list references rather
 * than copies, so later edits through either side are visible to both.
 */
package com.telvotra.httpservice.model.response.reporting;

import java.util.List;

public class LineChartResult
{
    private List<String> timeAry;// 时间轴
    private List<String> thingAry;
    /**
     * The elements are boxed Float values, so an inner list can contain null entries.
     */
    private List<List<Float>> thingValuesAry;

    public List<String> getTimeAry()
    {
        return timeAry;
    }

    public void setTimeAry(List<String> timeAry)
    {
        this.timeAry = timeAry;
    }

    public List<String> getThingAry()
    {
        return thingAry;
    }

    public void setThingAry(List<String> thingAry)
    {
        this.thingAry = thingAry;
    }

    public List<List<Float>> getThingValuesAry()
    {
        return thingValuesAry;
    }

    public void setThingValuesAry(List<List<Float>> thingValuesAry)
    {
        this.thingValuesAry = thingValuesAry;
    }
}
