/*
 * Describes, as a Retrofit service interface, the HTTP calls for managing goods: listing and
 * editing goods and categories, shelving and sell state, snack packs, tags, SKU generation, the
 * recycle bin, chain goods templates, no-discount lists, price adjustment plans and stock. Each
 * method only binds an HTTP verb and a relative path to its arguments, which are sent as a
 * converted body, as query parameters or as URL path segments. Nothing is sent until the returned
 * Flowable is subscribed, and every result arrives wrapped in the shared Response type. The
 * interface holds no state and requires no call order. Several methods reuse one endpoint and
 * differ only in how they type the request or decode the reply.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.request.DirectSellRequest;
import com.telvotra.httpservice.model.request.data.MerchandiseTagRequest;
import com.telvotra.httpservice.model.request.merchandise.AddCategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.CateChargeRequest;
import com.telvotra.httpservice.model.request.merchandise.CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.ChainGoodsDeleteParam;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsSellStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsShelveStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4TagRequest;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.request.merchandise.GoodByTagRequest;
import com.telvotra.httpservice.model.request.merchandise.Goods2CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.Goods2TagRequest;
import com.telvotra.httpservice.model.request.merchandise.GoodsStateParam;
import com.telvotra.httpservice.model.request.merchandise.IncreaseGoodsStockRequest;
import com.telvotra.httpservice.model.request.merchandise.OnOffShelveParam;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.merchandise.AdjustPriceEntity;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.ChainGoodsSummaryResponse;
import com.telvotra.httpservice.model.response.merchandise.CountGoodsSummaryResponse;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;
import com.telvotra.httpservice.model.response.merchandise.TakeoutGoods;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MerchandiseAPI {

    /**
     * 获取所有商品信息
     */
    @GET("merchandise/goods/listAllGoodsAndCategories_v2")
    Flowable<Response<GoodsAndCategoriesResponse>> getAllGoodsAndCateGoriesList(
        @Query("needComputeSpecialDiscount") String needComputeSpecialDiscount);

    /**
     * 批量修改商品
     */
    @POST("merchandise/goods/updateGoodsListOnlyField")
    Flowable<Response<String>> updateGoodsList(
        @Body List<MerchandiseResponse> merchandise);

    /**
     * 根据商品Id查询商品
     */

    @POST("merchandise/goods/listGoodsByIds_v2")
    Flowable<Response<List<MerchandiseResponse>>> getCateListByIds(@Body CommonGoodsRequest id);

    /**
     * 根据商品状态查询商品
     */
    @POST("merchandise/goods/listGoodsByStateType_v2")
    Flowable<Response<List<MerchandiseResponse>>> getCateListByStateType(
        @Body CommonGoodsRequest param);


    /**
     * 上下架
     */
    @POST("merchandise/goods/onOffShelve")
    Flowable<Response<Boolean>> onOffShelve(
            @Body OnOffShelveParam onOffShelveParam);


    /**
     * 下架
     */
    @POST("merchandise/goods/onOutSell")
    Flowable<Response<Boolean>> onOutSell(@Body List<GoodsStateParam> goodsStateParam);


    /**
     * 直接上架
     */
    @POST("merchandise/goods/directSellGoods")
    Flowable<Response<Boolean>> directSellGoods(@Body List<DirectSellRequest> goodsStateParam);

    /**
     * 获取分类列表
     */
    @GET("merchandise/category/listCategories")
    Flowable<Response<List<CategoryResponse>>> getCategoriesList();

    /**
     * 获取多个分类列表
     */
    @GET("merchandise/category/listCategoriesByIds")
    Flowable<Response<List<CategoryResponse>>> getCategoriesListByIds(@Body List<String> id);

    /**
     * 获取商品汇总信息（在售商品，已售罄商品，已下架商品)
     */
    @GET("merchandise/goods/countGoodsSummary")
    Flowable<Response<CountGoodsSummaryResponse>> getCountGoodsSummary();

    /**
     * 下架分类分类
     */
    @POST("merchandise/goods/onOutSell")
    Flowable<Response<Object>> changeGoodsSellState(@Body List<ChangeGoodsSellStatusRequest> goodsStatusParams);

    /**
     * 上下架分类
     */
    @POST("merchandise/goods/onOffShelve")
    Flowable<Response<Object>> changeGoodsShelveStatus(
        @Body ChangeGoodsShelveStatusRequest request);

    /**
     * 编辑商品
     */
    @POST("merchandise/goods/updateGoods")
    Flowable<Response<MerchandiseResponse>> updateCate(@Body MerchandiseResponse merchandise);

    /**
     * 保存商品
     */
    @POST("merchandise/goods/saveGoods")
    Flowable<Response<MerchandiseResponse>> addCate(@Body MerchandiseResponse merchandise);

    /**
     * 获取售罄和未上架的商品
     */
    @POST("merchandise/goods/findSimpleGoodsBySellState")
    Flowable<Response<List<GetCateBySellStateResponse>>> findSimpleGoodsBySellState(@Body String param);

    /**
     * 修改商品排序和顺序
     */
    @POST("merchandise/goods/updateGoodsOrder")
    Flowable<Response<Boolean>> updateCateOrder(@Body UpdateGoodsOrderRequest goodsOrder);


    /**
     * 获取套餐商品分类
     */
    @POST("merchandise/goods/getPackageGoodsByGoodsId_v2")
    Flowable<Response<MerchandiseResponse>> getPackageGoodsByGoodsId(@Body CommonGoodsRequest request);

    /**
     * 根据配置类型获取相应的商品
     */
    @POST("merchandise/goods/listGoodsByPackageType_v2")
    Flowable<Response<List<MerchandiseResponse>>> getGoodsListByPackageType(@Body CommonGoodsRequest request);

    /**
     * 根据小吃包获取相应的商品
     */
    @GET("merchandise/goods/listGoodsBySnackId/{snackId}")
    Flowable<Response<List<MerchandiseResponse>>> getGoodsListBySnackId(@Path("snackId") String snackId);

    /**
     * 获取小吃包分类
     */
    @GET("merchandise/snack/listSnacks")
    Flowable<Response<List<SnackResponse>>> getSnackList();

    /**
     * 新增小吃包分类
     */
    @POST("merchandise/snack/saveSnack")
    Flowable<Response<Object>> saveSnack(@Body CateChargeRequest request);

    /**
     * 修改小吃包分类
     */
    @POST("merchandise/snack/updateSnacks")
    Flowable<Response<Object>> updateSnacks(@Body List<CateChargeRequest> requests);


    /**
     * 删除小吃包分类
     */
    @POST("merchandise/snack/deleteSnacks")
    Flowable<Response<Object>> deleteSnacks(@Body List<String> ids);

    /**
     * 获取属性
     */
    @POST("merchandise/sku/generateSku")
    Flowable<Response<GenerateSkuResponse>> getSkuList(@Body GetSkuListRequest listRequest);

    /**
     * 获取标签列表
     */
    @GET("merchandise/tag/listTags")
    Flowable<Response<List<MerchandiseTagResponse>>> getTagList();

    /**
     * 按标签ID查询商品列表
     */
    @POST("merchandise/goods/listGoodsByTagIdAndType")
    Flowable<Response<List<MerchandiseResponse>>> getGoodsByTagIdAndType(@Body GoodByTagRequest request);

    /**
     * 保存商品标签
     */
    @POST("merchandise/tag/saveTag")
    Flowable<Response<String>> saveTag(@Body MerchandiseTagRequest request);

    /**
     * 获取外卖商品
     */
    @POST("cater/order/searchGoods")
    Flowable<Response<List<TakeoutGoods>>> getTakeoutGoods(@Query("platformType") String platformType);

    /**
     * 查询回收站商品
     */
    @POST("merchandise/recycle/bin/listRecycleGoods_v2")
    Flowable<Response<List<MerchandiseResponse>>> getRecycleGoods(@Body String except);

    /**
     * 商品放入回收站
     */
    @POST("merchandise/goods/putIntoRecycleBin")
    Flowable<Response<Object>> putIntoRecycleBin(@Body List<String> cateIds);

    /**
     * 商品移出回收站
     */
    @POST("merchandise/recycle/bin/recycleGoods")
    Flowable<Response<Boolean>> recycleGoods(@Body RecycleGoodsUpdateParam updateParam);

    /**
     * 商品批量添加到分类
     */
    @POST("merchandise/goods/saveGoods2Category")
    Flowable<Response<Boolean>> saveGoods2Category(@Body Goods2CategoryRequest goods2CategoryRequest);

    /*
    * 商品批量添加标签
    */
    @POST("merchandise/goods/saveGoods2Tag")
    Flowable<Response<Object>> saveGoods2Tag(@Body Goods2TagRequest goods2TagRequest);

    /*
    * 商品批量从分类移到新分类
    */
    @POST("merchandise/goods/deleteGoods4Category")
    Flowable<Response<Boolean>> deleteGoods4Category(@Body DeleteGoods4CategoryRequest deleteGoods4CategoryRequest);

    /*
    * 商品批量移除标签
    */
    @POST("merchandise/goods/deleteGoods4Tag")
    Flowable<Response<Object>> deleteGoods4Tag(@Body DeleteGoods4TagRequest deleteGoods4TagRequest);

    /*
    * 删除门店分类
    */
    @POST("merchandise/category/deleteCategories")
    Flowable<Response<Object>> deleteCategories(@Body List<String> listRequest);

    /*
    * 更新门店分类
    */
    @POST("merchandise/category/updateCategories")
    Flowable<Response<Object>> updateCategories(@Body List<CategoryRequest> listRequest);

    /**
     * 新增分类
     */
    @POST("merchandise/category/saveCategory")
    Flowable<Response<Object>> addCategory(@Body AddCategoryRequest request);

    /**
     * The category id becomes one encoded URL segment, and Retrofit throws an
     * IllegalArgumentException for a null value before any request is made. Unlike
     * getGoodsByCategoryId below, this is a GET with no body, and it reads from the chain goods
     * list of the category.
     */
    @GET("merchandise/category/listChainGoodsByCategoryId/{categoryId}")
    Flowable<Response<List<MerchandiseResponse>>> getGoodsChainByCategoryId(@Path("categoryId") String categoryId);

    /**
     * The criteria travel in a CommonGoodsRequest body. The same request type drives the id, state
     * type and package type goods queries above, so a field added to it reaches all of those
     * endpoints.
     */
    @POST("merchandise/category/listGoodsByCategoryId_v2")
    Flowable<Response<List<MerchandiseResponse>>> getGoodsByCategoryId(@Body CommonGoodsRequest commonGoodsRequest);

    /**
     * GoodChainEntity serves as both the request body and the decoded reply, so any field added to
     * it is both sent and read back.
     */
    @POST("merchandise/chaingoods/saveChainGoods")
    Flowable<Response<GoodChainEntity>> addCateTemplate(@Body GoodChainEntity request);

    /**
     * No parameters are bound, so the request carries only the path and whatever headers the
     * Retrofit client adds. The reply is decoded into ChainGoodsSummaryResponse.
     */
    @GET("merchandise/chaingoods/countChainGoodsSummaryByMerchant")
    Flowable<Response<ChainGoodsSummaryResponse>> getCateTemplateCount();

    /**
     * This is the update counterpart of addCateTemplate, with the same body and reply type, and it
     * differs only in its path.
     */
    @POST("merchandise/chaingoods/updateChainGoods")
    Flowable<Response<GoodChainEntity>> updateCateTemplate(@Body GoodChainEntity request);

    /**
     * Deletion takes a ChainGoodsDeleteParam rather than a bare id, and its reply is decoded as a
     * GoodChainEntity like the save and update calls.
     */
    @POST("merchandise/chaingoods/deleteChainGoods")
    Flowable<Response<GoodChainEntity>> deleteCateTemplate(@Body ChainGoodsDeleteParam chainGoodsDeleteParam);

    @POST("merchandise/chaingoods/findToBeDeleteChainGoods")
    Flowable<Response<List<GoodChainEntity>>> getToDeleteChain();

    /**
     * The literal segment in the annotation fixes the URL, not the method name. For id "42" the
     * request goes to merchandise/chaingoods/cancellDeleteChainGoods/42.
     */
    @GET("merchandise/chaingoods/cancellDeleteChainGoods/{chainGoodsId}")
    Flowable<Response<Boolean>> cancelDelete(@Path("chainGoodsId") String chainGoodsId);

    /**
     * This posts to the same path as getRecycleGoods but decodes the list as GoodChainEntity
     * instead of MerchandiseResponse, so the two methods expose one reply through different model
     * types.
     */
    @POST("merchandise/recycle/bin/listRecycleGoods_v2")
    Flowable<Response<List<GoodChainEntity>>> getRecycleGoodsTemplate(@Body String  chainGoodsDeleteParam);

    /**
     * The goods are read from the marketing service path rather than the merchandise path, yet
     * they are decoded as MerchandiseResponse like the goods queries.
     */
    @GET("marketing/noDiscount/list")
    Flowable<Response<List<MerchandiseResponse>>> getNoDiscountCate();

    /**
     * Goods ids go as a plain list body. The delete call below takes the same shape, so one id
     * list can be passed to either.
     */
    @POST("marketing/noDiscount/add")
    Flowable<Response<Object>> addNoDiscountCate(@Body List<String> goodsIds);

    /**
     * This is the inverse of addNoDiscountCate and takes the same list of goods ids.
     */
    @POST("marketing/noDiscount/delete")
    Flowable<Response<Object>> deleteNoDiscountCate(@Body List<String> goodsIds);

    /**
     * This call and putIntoRecycleBin both take a plain list of goods id strings, whereas
     * recycleGoods takes a RecycleGoodsUpdateParam.
     */
    @POST("merchandise/recycle/bin/deleteGoods")
    Flowable<Response<Boolean>> deleteGoods(@Body List<String> goodsIds);



    /**
     * 添加调价计划
     */
    @POST("merchandise/goods/addAdjustPricePlan")
    Flowable<Response<String>> addAdjustPrice(@Body AdjustPriceEntity entity);

    /**
     * 删除调价计划
     */
    @GET("merchandise/goods/deleteAdjustPricePlan/{planId}")
    Flowable<Response<Boolean>> deleteAdjustPrice(@Path("planId") String planId);

    /**
     * 编辑调价计划
     */
    @POST("merchandise/goods/updateAdjustPricePlan")
    Flowable<Response<String>> editAdjustPrice(@Body AdjustPriceEntity entity);

  /**
   * 查询调价计划
   */
  @POST("merchandise/goods/listAdjustPricePlan")
  Flowable<Response<List<AdjustPriceEntity>>> getAdjustPricePlanList();


  /**
   * 更新商品库存
   */
  @POST("merchandise/goods/batchIncreaseGoodsStock")
  Flowable<Response<Boolean>> batchIncreaseGoodsStock(@Body List<IncreaseGoodsStockRequest> request);

}
