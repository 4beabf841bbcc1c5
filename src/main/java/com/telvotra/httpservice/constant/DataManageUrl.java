package com.telvotra.httpservice.constant;

/**
 * 资料管理Url
 */
public class DataManageUrl {

    /**
     * 根据商家ID,查询商家所有的商品单位（市斤、个、缸等）
     */
    public static final String LIST_MERCHANDISE_UNITS = "shop/merchandise/unit/listShopMerchandiseUnits";

    /**
     * 新增商家商品单位（市斤、个、缸等）
     */
    public static final String NEW_MERCHANDISE_UNITS = "shop/merchandise/unit/insertShopMerchandiseUnit";

    /**
     * 更新商家商品单位（市斤、个、缸等）
     */
    public static final String UPDATE_MERCHANDISE_UNITS = "shop/merchandise/unit/updateShopMerchandiseUnit";

    /**
     * 删除商家商品单位（市斤、个、缸等）
     */
    public static final String DELETE_MERCHANDISE_UNITS = "shop/merchandise/unit/deleteShopMerchandiseUnit/{merchandiseUnitId}";

    /**
     * 根据商家ID,查询商家所有的商品属性（规格、做法、口味、加料等）
     */
    public static final String LIST_MERCHANDISE_FLAVOR = "shop/merchandise/flavor/listShopMerchandiseFlavor";

    /**
     * 新增商家商品属性（规格、做法、口味、加料等）
     */
    public static final String NEW_MERCHANDISE_FLAVOR = "shop/merchandise/flavor/insertShopMerchandiseFlavor";

    /**
     * 更新商家商品属性（规格、做法、口味、加料等）
     */
    public static final String UPDATE_MERCHANDISE_FLAVOR = "shop/merchandise/flavor/updateShopMerchandiseFlavor";

    /**
     * 删除商家商品属性（规格、做法、口味、加料等）
     */
    public static final String DELETE_MERCHANDISE_FLAVOR = "shop/merchandise/flavor/deleteShopMerchandiseFlavor/{merchandiseFlavorId}";

    /**
     * 获取叫号词语
     */
    public static final String LIST_CALL_SERVICE = "shop/call/service/words/listShopCallServiceWords";

    /**
     * 添加叫号词语
     */
    public static final String NEW_CALL_SERVICE = "shop/call/service/words/insertShopCallServiceWords";

    /**
     * 更新叫号词语
     */
    public static final String UPDATE_CALL_SERVICE = "shop/call/service/words/updateShopCallServiceWords";

    /**
     * 删除叫号词语
     */
    public static final String DELETE_CALL_SERVICE = "shop/call/service/words/deleteShopCallServiceWords/{shopCallServiceWordsId}";

    /**
     * 查询商品标签列表
     */
    public static final String LIST_MERCHANDISE_TAG = "merchandise/tag/listTags";

    /**
     * 新增商品标签
     */
    public static final String NEW_MERCHANDISE_TAG = "merchandise/tag/saveTag";

    /**
     * 更新商品标签
     */
    public static final String UPDATE_MERCHANDISE_TAG = "merchandise/tag/updateTag";

    /**
     * 删除商品标签
     */
    public static final String DELETE_MERCHANDISE_TAG = "merchandise/tag/deleteTags";

    /**
     * 查询商家会员标签列表
     */
    public static final String LIST_MEMBER_LABEL = "member/label/queryMerchantLabel";

    /**
     * 新增商家会员标签
     */
    public static final String NEW_MEMBER_LABEL = "member/label/addMerchantMemberLabel";

    /**
     * 修改商家会员标签
     */
    public static final String UPDATE_MEMBER_LABEL = "member/label/updateMerchantMemberLabel";

    /**
     * 删除商家会员标签
     */
    public static final String DELETE_MEMBER_LABEL = "member/label/removeMerchantMemberLabel/{labelId}";

    /**
     * 查询会员积分配置
     */
    public static final String LIST_MEMBER_CREDIT_SETTING = "member/setting/getMemberCreditSetting";

    /**
     * 修改会员积分配置
     */
    public static final String UPDATE_MEMBER_CREDIT_SETTING = "member/setting/bindMemberCreditSetting";
}
