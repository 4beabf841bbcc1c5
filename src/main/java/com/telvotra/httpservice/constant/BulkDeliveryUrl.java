/*
 * Relative endpoint paths, with no leading slash or host, for the cater/poi and cater/deliveryMen
 * requests. DELETE_DELIVERY_MEN holds a {recordId} placeholder that has to be replaced with the
 * record's id before the path is requested. The other paths are used as they stand.
 */
package com.telvotra.httpservice.constant;

public class BulkDeliveryUrl {
    /**
     * 批量派单。
     */
    public static final String HOME = "cater/poi/home";

    /**
     * 门店地图。
     */
    public static final String STOREMAP = "cater/poi/storemap";

    /**
     * 解绑。
     */
    public static final String RELEASE_BINDING= "cater/poi/releasebinding";

    /**
     * 团购。
     */
    public static final String GET_TUANGOU_MAP = "cater/poi/tuanGou";



    /**
     * 团购详情。
     */
    public static final String GET_TUANGOU_DETAILS = "cater/poi/tuangouDetails";



    /**
     * 释放团购。
     */
    public static final String RELEASE_TUANGOU = "cater/poi/releaseTuanGou";

    /**
     * 配送员保存
     */
    public static final String DELIVERY_MEN_SAVE = "cater/deliveryMen/save";

    /**
     * 配送员列表
     */
    public static final String DELIVERY_MEN_LIST = "cater/deliveryMen/list";

    /**
     * 配送员删除
     */
    public static final String DELETE_DELIVERY_MEN = "cater/deliveryMen/delete/{recordId}";

    /**
     * 需求派单详情
     */
    public static final String DETAILS = "cater/poi/details";

}
