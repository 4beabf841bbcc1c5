/*
 * Relative request paths for shop layout and equipment: areas and desks, desk-use status, login
 * and root equipment, value-added services, desk QR code templates, POS devices and shop notices.
 * Area paths use shop/area and desk paths use shop/desk, and LIST_SHOP_AREA_DESK_SUMMARY_ALL sits
 * under shop/area. GETSHOPAREALIST alone ends with a trailing slash. LISTSHOPAREADESKSUMMARY is
 * marked @Deprecated, so the compiler warns wherever it is used.
 */
package com.telvotra.httpservice.constant;

public class ShopUrl {

    /*
     *批量插入桌位
     * */
    public final static String BATCHINSERTSHOPDESK = "shop/desk/batchInsertShopDesk";

    /*
    *查询店铺区域列表
    * */
    public final static String GETSHOPAREALIST = "shop/area/listShopArea/";


    /*
     *插入桌位区域
     * */
    public final static String INSERTSHOPAREA = "shop/area/insertShopArea";

    /*
     *删除桌位区域
     * */
    public final static String DELETESHOPAREA = "shop/area/deleteShopArea";

    /*
     *更新桌位区域
     * */
    public final static String UPDATESHOPAREA = "shop/area/updateShopArea";

    /*
     *插入桌位
     * */
    public final static String INSERTSHOPDESK = "shop/desk/insertShopDesk";


    /*
     *删除桌位
     * */
    public final static String DELETESHOPDESK = "shop/desk/deleteShopDesks";

    /*
     *更新桌位
     * */
    public final static String UPDATESHOPDESK = "shop/desk/updateShopDesks";

    /*
     *根据区域分组 查询桌位数量汇总
     * */
    @Deprecated
    public final static String LISTSHOPAREADESKSUMMARY = "shop/desk/listShopAreaDeskSummary/{groupByColum}";

    /*
     *根据区域全部分组 查询桌位数量汇总
     * */
    public final static String LIST_SHOP_AREA_DESK_SUMMARY_ALL = "shop/area/listShopAreaDeskSummaryAll";

    /*
     *根据区域查询桌位
     * */
    public final static String LISTSHOPDESKBYAREA = "shop/desk/listShopDeskByArea/{shopAreaId}";

    /*
     *根据区域和使用状态查询桌位
     * */
    public final static String LISTSHOPDESKBYSTATUS = "shop/desk/listShopDeskByStatus/{shopAreaId}/{usedStatus}";


    /**
     * Unlike the desk lookups around it, this path takes no placeholder, so the id it names is not
     * part of the path.
     */
    public final static String FIND_AREA_DESK_BY_ID = "shop/desk/findAreaDeskById";

   /*
   *修改座位使用状态
   * */
    public final static String CHANGEUSEDSTATUS = "shop/desk/changeUsedStatus";


    /**
     * Plain desk list with no placeholder. The area, status and seat-number variants around it
     * take {shopAreaId}, {usedStatus}, or {seatNumStart} and {seatNumEnd}.
     */
    public final static String LISTSHOPDESK = "shop/desk/listShopDesk";

    /*
     * 根据座位数区间查询桌位
     * */
    public final static String LISTSHOPDESKBYSEATNUM = "shop/desk/listShopDeskBySeatNum/{seatNumStart}/{seatNumEnd}";

    /*
     * 点菜机登陆信息查询
     * */
    public final static String GET_LOGIN_EQUIPMENTS = "merchants/equipments/shop/loginEquipments";

    /*
     *获取主设备
     * */
    public final static String GET_ROOT_EQUIPMENT = "merchants/equipments/shop/getRootEquipment";

    /**
     * 设置主设备
     */
    public final static String SET_ROOT_EQUIPMENT = "merchants/equipments/shop/setRootEquipment";

    /**
     * 获取店铺直接增值服务过期时间
     */
    public final static String GETSHOPEXPIREDTIME = "shop/value/added/getShopExpiredTime";

    /**
     * Shares the shop/value/added prefix with GETSHOPEXPIREDTIME.
     */
    public final static String ACTIVATED_VALUE_ADDED = "shop/value/added/activatedValueAdded";

    /**
     * Same string as ShopSettingUrl.URL_GET_SHOP_SETTING_INFO; the two constants reach one route,
     * so a change to it belongs in both files.
     */
    public static final String COMMON_INIT_INFO_4_APP = "initInfo/commonInitInfo4App";

    /**
     * 获取二维码模板
     */
    public final static String GET_QRCODE_TEMP_LIST = "shop/qrcode/desk/template/listAll";

    /**
     * 获取模板设置信息
     */
    public final static String GET_QRCODE_TEMP_SETTING = "shop/qrcode/desk/template/findById/{qrCodeTempalteId}";

    /**
     * 选择场景二维码模板
     */
    public final static String SELECT_DESK_QRCODE_TEMPLATE = "shop/qrcode/desk/selectDeskQrCodeTemplate";


    /**
     * 查询店铺POS设备列表
     * */
    public static final String LIST_SHOP_POS_DEVICE = "shop/pos/device/listShopPosDevice";


    /***
     * 查询店铺公告
     */
    public static final String URL_GET_SHOP_NOTICE = "shop/notice/getShopNotice";

    /***
     * 修改店铺公告
     */
    public static final String URL_UPDATE_SHOP_NOTICE = "shop/notice/updateShopNotice";



}
