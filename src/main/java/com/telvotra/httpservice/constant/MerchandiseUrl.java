/*
 * Lists the relative request paths for the merchandise service: categories, tags, snacks, goods,
 * chain goods, recycle bin, price-adjustment plans and stock. Two pairs hold identical strings:
 * ONOFFSHELVE with URL_ON_OFF_SHELVE, and ONOUTSELL with URL_ON_OUT_SELL. Changing one path
 * without its twin leaves callers of the other on the old route. Not every value lives under
 * merchandise/: TAKEOUT_SEARCH_GOODS points to cater/order, and the three no-discount constants
 * point to marketing/noDiscount. Several paths end in _v2, and braces mark placeholders such as
 * {categoryId}, {chainGoodsId} and {planId}.
 */
package com.telvotra.httpservice.constant;

/**
 * Each member is a compile-time constant, so other classes inline the literal and must be
 * recompiled after any value here changes. Some names end in CATE while their paths say goods, as
 * with URL_ADD_CATE and saveGoods, so match routes by the string, not the name.
 */
public class MerchandiseUrl {
    /*
     * 根据店铺id查询分类
     */
    public final static String LISTCATEGORIES = "merchandise/category/listCategories";

    /*
     * 据商品ids 规格Id,查询pos端规格品牌商品
     */
    public final static String GETGOODSLISTBYPACKAGETYPE ="merchandise/goods/listGoodsByPackageType_v2" ;

    /*
     * 根据标签id和类型查询商品列表数据
     */
    public final static String GETGOODSBYTAGIDANDTYPE ="merchandise/goods/listGoodsByTagIdAndType" ;

    /*商品售罄*/
    public final static String ONOUTSELL="merchandise/goods/onOutSell" ;

    /*商品上/下架*/
    public final static String ONOFFSHELVE="merchandise/goods/onOffShelve" ;

    /*根据商品id查询当前商品的规格*/
    public final static String GETPACKAGEGOODSBYGOODSID="merchandise/goods/getPackageGoodsByGoodsId_v2" ;

    /*
     * 查询 标签列表
     */
    public final static String GETTAGLIST = "merchandise/tag/listTags";


    /*
     * 保存标签
     */
    public final static String SAVETAG = "merchandise/tag/saveTag";


    /*
     * 点菜助手搜索商品
     */
    public final static String TAKEOUT_SEARCH_GOODS = "cater/order/searchGoods";

    /*
     * 根据分类id IDS查询 多个分类信息
     */
    public final static String LISTCATEGORIESBYIDS = "merchandise/category/listCategoriesByIds";

    /*
     * 保存分类
     */
    public final static String SAVECATEGORY = "merchandise/category/saveCategory";


    /*
     * 批量修改分类
     */
    public final static String UPDATECATEGORIES = "merchandise/category/updateCategories";

    /*
     * 批量删除分类
     */
    public final static String DELETECATEGORIES = "merchandise/category/deleteCategories";


    /*
     * 根据店铺id查询规格
     */
    public final static String GETSNACKLIST = "merchandise/snack/listSnacks";


    /*
     * 保存规格
     */
    public final static String SAVESNACK = "merchandise/snack/saveSnack";

    /*
     * 批量修改规格
     */
    public final static String UPDATESNACKS = "merchandise/snack/updateSnacks";

    /*
     * 批量删除规格
     */
    public final static String DELETESNACKS = "merchandise/snack/deleteSnacks";


    /*删除标签下绑定的商品*/
    public final static String SAVE_DELETE_4_TAG = "merchandise/goods/deleteGoods4Tag";

    /*为标签绑定商品*/
    public final static String SAVE_GOODS_2_TAG = "merchandise/goods/saveGoods2Tag";

    /**
     *  创建新的商品
     */
    public final static String URL_ADD_CATE = "merchandise/goods/saveGoods";

    /**
     *  修改商品
     */
    public final static String URL_UPDATE_CATE = "merchandise/goods/updateGoods";

    /**
     * Opens the group of paths under merchandise/chaingoods, which are separate from the
     * merchandise/goods paths above. Despite the ADD in its name, the server path ends in
     * saveChainGoods.
     */
    public final static String URL_ADD_CATE_TEMPLATE = "merchandise/chaingoods/saveChainGoods";

    /**
     * The path ends in findToBeDeleteChainGoods. Together with URL_DELETE_CATE_TEMPLATE and
     * URL_CANCEL_DELETE, it covers the delete side of the chaingoods group, and of those three
     * only URL_CANCEL_DELETE carries an id placeholder.
     */
    public final static String URL_GET_TO_DELETE_CHAIN = "merchandise/chaingoods/findToBeDeleteChainGoods";

    /**
     * The final segment scopes this summary count by merchant. It differs from COUNTGOODSSUMMARY,
     * which uses the merchandise/goods prefix, and the two must not be swapped because they reach
     * different server paths.
     */
    public final static String URL_GET_CATE_TEMPLATE_COUNT = "merchandise/chaingoods/countChainGoodsSummaryByMerchant";

    /**
     * The path has no id placeholder, so which chain goods to delete is not encoded in the path
     * itself.
     */
    public final static String URL_DELETE_CATE_TEMPLATE = "merchandise/chaingoods/deleteChainGoods";

    /**
     * Update counterpart of URL_ADD_CATE_TEMPLATE; both use the merchandise/chaingoods prefix and
     * differ only in save versus update in the last segment.
     */
    public final static String URL_UPDATE_CATE_TEMPLATE = "merchandise/chaingoods/updateChainGoods";

    /**
     * 获取sku信息
     */
    public final static String URL_GET_SKU_LIST = "merchandise/sku/generateSku";


    /**
     *获取单品 或 套餐
     */
    public final static String URL_GET_CATE_LIST_BY_STATE_TYPE = "merchandise/goods/listGoodsByStateType_v2";

    /**
     * 根据条件查询商品
     */
    public final static String URL_FIND_SIMPLE_GOODS_BY_SELL_STATE = "merchandise/goods/findSimpleGoodsBySellState";

    /**
     * 根据分类id查询商品
     */
    public final static String GET_GOODS_BY_CATEGORY_ID = "merchandise/category/listGoodsByCategoryId_v2";

    /**
     *  根据商品id获取商品信息
     */
    public final static String URL_GET_GOODS_LIST_BY_IDS = "merchandise/goods/listGoodsByIds_v2";

    //直接上架or不上架
    public final static String URL_DIRECT_SELL_GOODS = "merchandise/goods/directSellGoods";

    /**
     * 查询已删除的商品
     */
    public final static String URL_GET_RECYCLE_GOODS = "merchandise/recycle/bin/listRecycleGoods_v2";

    /**
     * 取消删除商品
     */
    public final static String URL_RECYCLE_GOODS = "merchandise/recycle/bin/recycleGoods";

    /**
     * 为商品分类添加商品
     */
    public final static String URL_SAVE_GOODS_2_CATEGORY = "merchandise/goods/saveGoods2Category";

    /**
     * 删除商品
     */
    public final static String URL_DELETE_GOODS = "merchandise/recycle/bin/deleteGoods";


    /**
     * 批量修改商品
     */
    public final static String URL_UPDATE_GOODS_LIST = "merchandise/goods/updateGoodsListOnlyField";

    /**
     * 批量修改商品顺序
     */
    public final static String URL_UPDATE_CATE_ORDER = "merchandise/goods/updateGoodsOrder";

    /**
     * 批量上下架商品
     */
    public final static String URL_ON_OFF_SHELVE = "merchandise/goods/onOffShelve";

    /**
     * 批量售罄
     */
    public final static String URL_ON_OUT_SELL = "merchandise/goods/onOutSell";

    /**
     * 根据商品分类获取分类模板
     */
    public final static String GET_GOODS_CHAIN_BY_CATEGORY_ID = "merchandise/category/listChainGoodsByCategoryId/{categoryId}";

    /**
     * 删除分类下的商品
     */
    public static final String SAVE_DELETE_4_CATEGORY = "merchandise/goods/deleteGoods4Category";

    /**
     * 取消删除分类模板
     */
    public static final String URL_CANCEL_DELETE = "merchandise/chaingoods/cancellDeleteChainGoods/{chainGoodsId}";

    /**
     * 将商品放入回收站
     */
    public static final String URL_PUT_INTO_RECYCLE_BIN = "merchandise/goods/putIntoRecycleBin";

    /**
     * 获取商品分析结果
     */
    public final static String COUNTGOODSSUMMARY = "merchandise/goods/countGoodsSummary";

    /**
     * 新建无折扣分类
     */
    public final static String URL_ADD_NO_DISCOUNT_CATE = "marketing/noDiscount/add";

    /**
     * 删除无折扣分类
     */
    public final static String URL_DELETE_NO_DISCOUNT_CATE = "marketing/noDiscount/delete";

    /**
     * 查询无折扣分类
     */
    public final static String URL_GET_NO_DISCOUNT_CATE = "marketing/noDiscount/list";

    /**
     * 新增调价计划
     */
    public final static String ADD_ADJUST_PRICE ="merchandise/goods/addAdjustPricePlan";

    /**
     * 调价计划列表
     */
    public final static String LIST_ADJUST_PRICE_PLAN ="merchandise/goods/listAdjustPricePlan";

    /**
     * 删除调价
     */
    public final static String DELETE_ADJUST_PRICE_PLAN ="merchandise/goods/deleteAdjustPricePlan/{planId}";

    /**
     * 修改调价计划
     */
    public final static String EDIT_ADJUST_PRICE_PLAN ="merchandise/goods/updateAdjustPricePlan";



    /**
     * 根据店铺获取商品和分类的信息
     */
    public static final String LISTALLGOODSANDCATEGORIES = "merchandise/goods/listAllGoodsAndCategories_v2";

    /**
     * 批量增加商品库存
     */
    public static final String URL_BATCH_INCREASE_GOODS_STOCK = "merchandise/goods/batchIncreaseGoodsStock";
}
