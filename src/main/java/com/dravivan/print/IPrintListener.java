/*
 * Callback that receives the outcome of a print job together with the job itself.
 */
package com.dravivan.print;

public interface IPrintListener {

    /**
     * 打印结果
     */
    void onPrintResult(PrintResult result, PrintBaseModel data);

}
