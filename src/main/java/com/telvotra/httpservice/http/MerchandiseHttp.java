/*
 * Exposes MerchandiseAPI endpoints as static methods that take a CallBack and return an RxJava
 * Disposable. The endpoints cover categories, goods, snacks, tags, SKUs, package goods, goods
 * chains, the recycle bin, discount exclusions, price-adjustment plans and takeout goods. Each
 * method gets an API implementation through getAPI and calls exactly one API method with its
 * arguments unchanged to get a Flowable. It then passes that Flowable and the callback to a helper
 * inherited from BaseHttp. Most methods use subscribeWithLoading; getCategoriesListByIds and
 * getCountGoodsSummary use subscribe instead. No fields are kept, so calls share no state and need
 * no set order.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.MerchandiseAPI;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Only static members; BaseHttp supplies the subscribe and subscribeWithLoading helpers that end
 * each method.
 */
public class MerchandiseHttp extends BaseHttp {

    /**
     * Looks up a MerchandiseAPI implementation from the object RetrofitManager.getInstance()
     * returns; nothing is cached here, so every request repeats this lookup.
     */
    public static MerchandiseAPI getAPI() {
        return RetrofitManager.getInstance().create(MerchandiseAPI.class);
    }

    /**
     * 1.1查询商品分类列表（web）
     */
    public static Disposable getCategoriesList(CallBack<Response<List<CategoryResponse>>> callBack) {
        // Takes no filter; getCategoriesListByIds below returns the same List<CategoryResponse>
        // shape but limits the request to the ids it is given.
        Flowable<Response<List<CategoryResponse>>> o = getAPI().getCategoriesList();
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 根据数组无序查询商品分类
     */
    public static Disposable getCategoriesListByIds(List<String> categoryIds, CallBack<Response<List<CategoryResponse>>> callBack) {
        // Uses subscribe rather than subscribeWithLoading, one of only two methods in this class
        // to do so; switching helpers changes how BaseHttp handles this request, not what is sent.
        Flowable<Response<List<CategoryResponse>>> o = getAPI().getCategoriesListByIds(categoryIds);
        return subscribe(o, callBack);
    }

    /**
     * 查询在售，待售，下架商品数目
     */
    public static Disposable getCountGoodsSummary(CallBack<Response<CountGoodsSummaryResponse>> callBack) {
        // Also uses plain subscribe; the counts come back as one CountGoodsSummaryResponse rather
        // than a list.
        Flowable<Response<CountGoodsSummaryResponse>> o = getAPI().getCountGoodsSummary();
        return subscribe(o, callBack);
    }

    /**
     * 1.2批量删除商品分类（web）
     */
    public static Disposable deleteCategories(List<String> categoryIds, CallBack<Response<Object>> callBack) {
        // Deletes by a list of ids in one API call; null, empty or duplicate ids are not checked
        // here.
        Flowable<Response<Object>> o = getAPI().deleteCategories(categoryIds);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 1.3修改商品分类
     */
    public static Disposable updateCategories(List<CategoryRequest> categoryRequest, CallBack<Response<Object>> callBack) {
        // Takes a list of CategoryRequest so several categories change in one call, while
        // addCategory below sends a single AddCategoryRequest.
        Flowable<Response<Object>> o = getAPI().updateCategories(categoryRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 1.4新增分类
     */
    public static Disposable addCategory(AddCategoryRequest addCategoryRequest, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().addCategory(addCategoryRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 2.1根据分类ID查询商品详情(有top)（web）
     */
    public static Disposable getGoodsByCategoryId(CommonGoodsRequest categoryIdRequest, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        // CommonGoodsRequest is the request type for several lookups here: by category, package
        // goods, ids, package type and state type. Which of its fields matter is decided by the
        // API method chosen, not by this class.
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getGoodsByCategoryId(categoryIdRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 查询传入分类ID所有下的商品链
     */
    public static Disposable getGoodsChainByCategoryId(String categoryId, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        // The category id goes as a bare String here, unlike getGoodsByCategoryId, which wraps it
        // in CommonGoodsRequest; both reply with List<MerchandiseResponse>.
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getGoodsChainByCategoryId(categoryId);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 2.2批量修改商品出售状态
     */
    public static Disposable changeGoodsSellState(List<ChangeGoodsSellStatusRequest> changeGoodsSellStatusRequests, CallBack<Response<Object>> callBack) {
        // Sell state takes a list of per-item requests, while changeGoodsShelveStatus below takes
        // one ChangeGoodsShelveStatusRequest for the whole batch.
        Flowable<Response<Object>> o = getAPI().changeGoodsSellState(changeGoodsSellStatusRequests);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 2.3批量修改商品陈列状态
     */
    public static Disposable changeGoodsShelveStatus(ChangeGoodsShelveStatusRequest changeGoodsShelveStatusRequest, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().changeGoodsShelveStatus(changeGoodsShelveStatusRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 2.4批量删除商品(即商品放入回收站)
     */
    public static Disposable putIntoRecycleBin(List<String> longIds, CallBack<Response<Object>> callBack) {
        // putIntoRecycleBin and deleteGoods both send a List<String> of ids, but they call
        // different API methods. They reply with Response<Object> and Response<Boolean>
        // respectively, so they are not interchangeable for callers that read the payload.
        Flowable<Response<Object>> o = getAPI().putIntoRecycleBin(longIds);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 3.1查询所有商品、所有分类列表（web）
     */
    public static Disposable getAllGoodsAndCateGoriesList(String needComputeSpecialDiscount, CallBack<Response<GoodsAndCategoriesResponse>> callBack) {
        // needComputeSpecialDiscount is a String, not a boolean, and is forwarded unchanged;
        // getRecycleGoods takes a parameter of the same name and type.
        Flowable<Response<GoodsAndCategoriesResponse>> o = getAPI().getAllGoodsAndCateGoriesList(needComputeSpecialDiscount);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 4.1查询标签列表(web)
     */
    public static Disposable getTagList(CallBack<Response<List<MerchandiseTagResponse>>> callBack) {
        // Tags are read as MerchandiseTagResponse, while saveTag below sends a
        // MerchandiseTagRequest and gets a String payload back.
        Flowable<Response<List<MerchandiseTagResponse>>> o = getAPI().getTagList();
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 4.2根据标签ID查询商品列表
     */
    public static Disposable getGoodsByTagIdAndType(GoodByTagRequest goodByTagRequest, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        // GoodByTagRequest carries the tag id and type together as one request object.
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getGoodsByTagIdAndType(goodByTagRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 5.1查询小吃列表
     */
    public static Disposable getSnackList(CallBack<Response<List<SnackResponse>>> callBack) {
        // The snack methods that follow read the list, delete by ids, list goods per snack, create
        // and batch-update; creation and update both use CateChargeRequest, one item versus a
        // list.
        Flowable<Response<List<SnackResponse>>> o = getAPI().getSnackList();
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 5.2删除小吃
     */
    public static Disposable deleteSnacks(List<String> ids, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().deleteSnacks(ids);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 5.3查询当前小吃（分类）包含的商品（web）
     */
    public static Disposable getGoodsListBySnackId(String requiredCategoryId, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        // The snack is identified by requiredCategoryId, a plain String forwarded unchanged.
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getGoodsListBySnackId(requiredCategoryId);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 5.4 新建小吃
     */
    public static Disposable saveSnack(CateChargeRequest cateChargeRequest, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().saveSnack(cateChargeRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 5.5 批量修改小吃价格
     */
    public static Disposable updateSnacks(List<CateChargeRequest> request, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().updateSnacks(request);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 6.1新建标签
     */
    public static Disposable saveTag(MerchandiseTagRequest merchandiseTagRequest, CallBack<Response<String>> callBack) {
        // The reply payload is typed String; nothing here parses or checks it.
        Flowable<Response<String>> o = getAPI().saveTag(merchandiseTagRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 7.1 Sku列表
     */
    public static Disposable getSkuList(GetSkuListRequest request, CallBack<Response<GenerateSkuResponse>> callBack) {
        // The SKU request goes in whole, and the reply is a single GenerateSkuResponse, not a
        // list.
        Flowable<Response<GenerateSkuResponse>> o = getAPI().getSkuList(request);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 8.1 根据商品ID查询套餐子商品（web）
     */
    public static Disposable getPackageGoodsByGoodsId(CommonGoodsRequest goodsIdRequest, CallBack<Response<MerchandiseResponse>> callBack) {
        // Returns one MerchandiseResponse, unlike the list-returning lookups that share
        // CommonGoodsRequest.
        Flowable<Response<MerchandiseResponse>> o = getAPI().getPackageGoodsByGoodsId(goodsIdRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.1 新增套餐类商品（web）
     */
    public static Disposable addCate(MerchandiseResponse merchandiseResponse, CallBack<Response<MerchandiseResponse>> callBack) {
        // Creating and updating package goods both send and return MerchandiseResponse, so the
        // response model is also the request body here.
        Flowable<Response<MerchandiseResponse>> o = getAPI().addCate(merchandiseResponse);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.2 修改套餐类商品
     */
    public static Disposable updateCate(MerchandiseResponse merchandiseResponse, CallBack<Response<MerchandiseResponse>> callBack) {
        Flowable<Response<MerchandiseResponse>> o = getAPI().updateCate(merchandiseResponse);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.3 根据ids查询套餐列表
     */
    public static Disposable getCateListByIds(CommonGoodsRequest goodsIdsRequest, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getCateListByIds(goodsIdsRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.4 根据套餐类型查询商品列表
     */
    public static Disposable getGoodsListByPackageType(CommonGoodsRequest packageTypeRequest, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getGoodsListByPackageType(packageTypeRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.5 商品列表及套餐修改排序和分类
     */
    public static Disposable updateCateOrder(UpdateGoodsOrderRequest request, CallBack<Response<Boolean>> callBack) {
        // One UpdateGoodsOrderRequest carries the order and category changes for the batch; the
        // payload type is Boolean.
        Flowable<Response<Boolean>> o = getAPI().updateCateOrder(request);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.7 批量删除商品(放入回收站)
     */
    public static Disposable deleteGoods(List<String> deleteCommonGoodsIdList, CallBack<Response<Boolean>> callBack) {
        Flowable<Response<Boolean>> o = getAPI().deleteGoods(deleteCommonGoodsIdList);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.8 获取商品列表(回收站)
     */
    public static Disposable getRecycleGoods(String needComputeSpecialDiscount, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        // Returns recycled goods as List<MerchandiseResponse>, while getRecycleGoodsTemplate below
        // returns recycled chains as GoodChainEntity.
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getRecycleGoods(needComputeSpecialDiscount);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.9 获取回收站的商品链
     */
    public static Disposable getRecycleGoodsTemplate(String mode, CallBack<Response<List<GoodChainEntity>>> callBack) {
        // mode is a String forwarded unchanged; no value is validated here.
        Flowable<Response<List<GoodChainEntity>>> o = getAPI().getRecycleGoodsTemplate(mode);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.10 回收商品或回收商品链
     */
    public static Disposable recycleGoods(RecycleGoodsUpdateParam param, CallBack<Response<Boolean>> callBack) {
        // Restoring sends one RecycleGoodsUpdateParam and replies with a Boolean payload.
        Flowable<Response<Boolean>> o = getAPI().recycleGoods(param);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.11 根据状态类型查询商品列表
     */
    public static Disposable getCateListByStateType(CommonGoodsRequest stateTypeRequest, CallBack<Response<List<MerchandiseResponse>>> callBack) {
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getCateListByStateType(stateTypeRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.12 批量上/下架商品(调料等）
     */
    public static Disposable onOffShelve(OnOffShelveParam param, CallBack<Response<Boolean>> callBack) {
        // onOffShelve sends one OnOffShelveParam for the batch, while onOutSell below sends a list
        // of GoodsStateParam, one per item; the two go to different API methods.
        Flowable<Response<Boolean>> o = getAPI().onOffShelve(param);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.13 批量上/暂停/停止出售商品(不是调料的其他商品)
     */
    public static Disposable onOutSell(List<GoodsStateParam> param, CallBack<Response<Boolean>> callBack) {
        Flowable<Response<Boolean>> o = getAPI().onOutSell(param);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.14 批量增加商品库存
     */
    public static Disposable batchIncreaseGoodsStock(List<IncreaseGoodsStockRequest> request, CallBack<Response<Boolean>> callBack) {
        // The list is forwarded as is, so duplicate entries for the same goods are not merged
        // here.
        Flowable<Response<Boolean>> o = getAPI().batchIncreaseGoodsStock(request);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.15 立即出售商品
     */
    public static Disposable directSellGoods(List<DirectSellRequest> request, CallBack<Response<Boolean>> callBack) {
        // Takes a list like batchIncreaseGoodsStock and likewise replies with a Boolean payload.
        Flowable<Response<Boolean>> o = getAPI().directSellGoods(request);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.16 根据子商品状态查询商品
     */
    public static Disposable findSimpleGoodsBySellState(String state, CallBack<Response<List<GetCateBySellStateResponse>>> callBack) {
        // state is a String forwarded unchanged, with no check of allowed values here.
        Flowable<Response<List<GetCateBySellStateResponse>>> o = getAPI().findSimpleGoodsBySellState(state);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.17 查询商品链模板数量（PC版）
     */
    public static Disposable getCateTemplateCount(CallBack<Response<ChainGoodsSummaryResponse>> callBack) {
        // Takes no arguments and returns the chain counts as a single ChainGoodsSummaryResponse.
        Flowable<Response<ChainGoodsSummaryResponse>> o = getAPI().getCateTemplateCount();
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.18 添加商品链模板
     */
    public static Disposable addCateTemplate(GoodChainEntity goodChainEntity, CallBack<Response<GoodChainEntity>> callBack) {
        // Adding, updating and deleting goods chains all reply with GoodChainEntity; delete sends
        // a ChainGoodsDeleteParam instead of the entity.
        Flowable<Response<GoodChainEntity>> o = getAPI().addCateTemplate(goodChainEntity);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.19 修改商品链
     */
    public static Disposable updateCateTemplate(GoodChainEntity goodChainEntity, CallBack<Response<GoodChainEntity>> callBack) {
        Flowable<Response<GoodChainEntity>> o = getAPI().updateCateTemplate(goodChainEntity);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.20 删除商品链
     */
    public static Disposable deleteCateTemplate(ChainGoodsDeleteParam param, CallBack<Response<GoodChainEntity>> callBack) {
        Flowable<Response<GoodChainEntity>> o = getAPI().deleteCateTemplate(param);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.21  获取待删除商品链
     */
    public static Disposable getToDeleteChain(CallBack<Response<List<GoodChainEntity>>> callBack) {
        Flowable<Response<List<GoodChainEntity>>> o = getAPI().getToDeleteChain();
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 9.22  删除的商品链取消删除
     */
    public static Disposable cancelDelete(String cancelDeleteIds, CallBack<Response<Boolean>> callBack) {
        // Unlike the list-based deletes in this class, the ids go as one String, forwarded
        // unchanged.
        Flowable<Response<Boolean>> o = getAPI().cancelDelete(cancelDeleteIds);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 10.1 保存商品、栏目关系，改变商品类别
     */
    public static Disposable saveGoods2Category(Goods2CategoryRequest request, CallBack<Response<Boolean>> callBack) {
        // Linking goods to categories here and unlinking with deleteGoods4Category below use
        // separate request types; both reply with a Boolean payload.
        Flowable<Response<Boolean>> o = getAPI().saveGoods2Category(request);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 11.1 获取未打折的菜品
     */
    public static Disposable getNoDiscountCate(CallBack<Response<List<MerchandiseResponse>>> callBack) {
        // The discount-exclusion methods read, delete and add; delete and add both take a
        // List<String> of ids and reply with Response<Object>.
        Flowable<Response<List<MerchandiseResponse>>> o = getAPI().getNoDiscountCate();
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 11.2  删除未打折菜品
     */
    public static Disposable deleteNoDiscountCate(List<String> ids, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().deleteNoDiscountCate(ids);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 11.3  添加未打折菜品
     */
    public static Disposable addNoDiscountCate(List<String> ids, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().addNoDiscountCate(ids);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 保存商品与标签关系
     *
     * @param goods2TagRequest 商品ID与标签关系
     */
    public static Disposable saveGoods2Tag(Goods2TagRequest goods2TagRequest, CallBack<Response<Object>> callBack) {
        // Tag links are saved and removed with separate request types, and both reply with
        // Response<Object>, unlike category unlinking, which replies with Boolean.
        Flowable<Response<Object>> o = getAPI().saveGoods2Tag(goods2TagRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 删除商品和标签关系
     *
     * @param deleteGoods4TagRequest 商品ID与标签ID关系
     */
    public static Disposable deleteGoods4Tag(DeleteGoods4TagRequest deleteGoods4TagRequest, CallBack<Response<Object>> callBack) {
        Flowable<Response<Object>> o = getAPI().deleteGoods4Tag(deleteGoods4TagRequest);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 删除商品和分类关系
     *
     * @param deleteGoods4CategoryRequest 商品ID与分类ID
     */
    public static Disposable deleteGoods4Category(DeleteGoods4CategoryRequest deleteGoods4CategoryRequest, CallBack<Response<Boolean>> callBack) {
        Flowable<Response<Boolean>> o = getAPI().deleteGoods4Category(deleteGoods4CategoryRequest);
        return subscribeWithLoading(o, callBack);
    }
    /**
     * 新增调价预案
     *
     */
    public static Disposable addAdjustPrice(AdjustPriceEntity adjustPriceEntity, CallBack<Response<String>> callBack) {
        // Add and edit send AdjustPriceEntity and reply with a String payload; delete below needs
        // only priceId and replies with Boolean.
        Flowable<Response<String>> o = getAPI().addAdjustPrice(adjustPriceEntity);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 编辑调价预案
     *
     */
    public static Disposable editAdjustPrice(AdjustPriceEntity adjustPriceEntity, CallBack<Response<String>> callBack) {
        Flowable<Response<String>> o = getAPI().editAdjustPrice(adjustPriceEntity);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 删除调价预案
     *
     */
    public static Disposable deleteAdjustPrice(String priceId, CallBack<Response<Boolean>> callBack) {
        Flowable<Response<Boolean>> o = getAPI().deleteAdjustPrice(priceId);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 获取调价预案列表
     *
     */
    public static Disposable getAdjustPricePlanList(CallBack<Response<List<AdjustPriceEntity>>> callBack) {
        // Takes no arguments and returns every plan as List<AdjustPriceEntity>, the same type add
        // and edit send.
        Flowable<Response<List<AdjustPriceEntity>>> o = getAPI().getAdjustPricePlanList();
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 查询外卖商品信息
     *
     */
    public static Disposable getTakeoutGoodsByType(String platformType, CallBack<Response<List<TakeoutGoods>>> callBack) {
        // The wrapper's name differs from the API method getTakeoutGoods it calls; platformType is
        // forwarded as a String without checks.
        Flowable<Response<List<TakeoutGoods>>> o = getAPI().getTakeoutGoods(platformType);
        return subscribeWithLoading(o, callBack);
    }

    /**
     * 批量修改商品价格和属性信息
     *
     */
    public static Disposable updateGoodsList(@NonNull List<MerchandiseResponse> cacheGoodEntityList, CallBack<Response<String>> callBack) {
        // The @NonNull here is RxJava's annotation and does no check of its own, so a null list
        // reaches the API call unchanged. Each MerchandiseResponse in the list is sent as is, and
        // the reply payload is typed String.
        Flowable<Response<String>> o = getAPI().updateGoodsList(cacheGoodEntityList);
        return subscribeWithLoading(o, callBack);
    }
}
