/*
 * Lists, adds, updates singly or in bulk, and deletes shop printers, with PrinterResponse reused
 * as the request body for every write.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Insert decodes an Integer reply, while the updates return an untyped Object. Delete sends
 * printerId as a primitive long query parameter on a POST with no body, so the id is always
 * included.
 */
public interface PrinterApi {

    /**
     * 打印机列表
     */
    @GET("shop/printer/listShopPrinter")
    Flowable<Response<List<PrinterResponse>>> listPrinter();

    /**
     * 新增打印机
     */
    @POST("shop/printer/insertShopPrinter")
    Flowable<Response<Integer>> insertPrinter(@Body PrinterResponse printer);

    /**
     * 更新打印机
     */
    @POST("shop/printer/updateShopPrinter")
    Flowable<Response<Object>> updatePrinter(@Body PrinterResponse printer);

    /**
     * 批量更新打印机
     */
    @POST("shop/printer/updateShopPrinterList")
    Flowable<Response<Object>> updatePrinterList(@Body List<PrinterResponse> printer);

    /**
     * 删除打印机
     */
    @POST("shop/printer/deleteShopPrinter")
    Flowable<Response<Object>> deletePrinter(@Query("printerId") long printerId);
}
