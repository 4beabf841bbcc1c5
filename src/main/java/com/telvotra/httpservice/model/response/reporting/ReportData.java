/*
 * Pairs an int title with a list of ReportFormCode values, and can be passed on as a Serializable.
 */
package com.telvotra.httpservice.model.response.reporting;

import java.io.Serializable;
import java.util.List;

/**
 * 报表数据类
 */
public class ReportData implements Serializable
{

  /**
   * A fixed value, so serialized data stays readable after compatible changes to the class.
   */
  private static final long serialVersionUID = 6590900819336858938L;
  public int title;//对应title
  public List<ReportFormCode> reportList;

  public ReportData(int title, List<ReportFormCode> reportList)
  {
    this.title = title;
    this.reportList = reportList;
  }
}
