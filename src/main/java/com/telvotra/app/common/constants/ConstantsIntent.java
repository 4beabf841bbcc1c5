/*
 * String keys under which values are stored and read back by name: generic id, name, type and
 * position keys, dialog and request flags, resource ids, serialized responses, id lists, and staff
 * and desk settings. A reader matches on the string value, not the field name. Keys are
 * case-sensitive, so "merchandiseResponse" and an all-lowercase spelling would be two different
 * keys. Every value in the class is distinct, so no two fields collide when used together.
 */
package com.telvotra.app.common.constants;

public class ConstantsIntent {

    public static final String KEY_BOOLEAN ="key_boolean" ;


    public static final String MERCHANDISECHARGERESPONSE = "merchandisechargeresponse";


    public static final String KEY_NAME = "key_name";
    public static final String KEY_OBJECT_ONE = "key_obj_one";
    public static final String KEY_OBJECT_TWO = "key_obj_two";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ARRAY_ONE = "key_array_one";
    public static final String KEY_ARRAY_TWO = "key_array_two";
    public static final String KEY_ID = "key_id";
    public static final String KEY_POSITION = "key_position";

    public static final String DIALOG_ACTION = "dialog_action";
    public static final String FLAG_REQUEST_TYPE = "request_type";
    public static final String FLAG_REQUEST = "flag_request";
    public static final String FLAG_TITLE = "flag_title";
    public static final String FLAG_CLSNAME = "flag_clsname";
    public static final String FLAG_CLSNAME_DESC = "flag_clsname_desc";
    /**
     * The value is "maxlength", with no flag_ prefix, so match it through this constant rather
     * than guessing the string from the field name.
     */
    public static final String FLAG_MAXLENGTH = "maxlength";
    public static final String FLAG_MAX_SELECT_COUNT = "flag_max_select_count";

    /**
     * These values are camelCase, unlike most keys here. HINT_STRING_RES and HINT_STRING differ
     * only by the "Res" suffix, so swapping the two constants reads the wrong entry.
     */
    public static final String BUTTON_STRING_RES = "buttonStringRes";
    public static final String BUTTON_COLOR_RES = "buttonColorRes";
    public static final String HINT_STRING_RES = "hintStringRes";
    public static final String HINT_STRING = "hintString";
    public static final String RESULT_INPUT_VALUE = "inputValue";

    public static final String REQUEST_CODE = "request_code";
    public static final String EXTRA_COUPON_TYPE = "extra_coupon_type";

    public static final String CATEGORYRESPONSE = "categoryresponse";
    public static final String MERCHANDISERESPONSE = "merchandiseResponse";

    public static final String DELIVERY_MEN_RESPONSE = "deliverymenresponse";

    public static final String PERIOD_REDUCED_RESPONSE = "periodreducedresponse";

    public static final String PACKAGETYPE = "packageType";
    public static final String SKUPROPERTYTYPE = "skuPropertyType";

    public static final String MERCHANDISE_TAG_RESPONSE = "merchandisetagresponse";


    /**
     * Singular and plural keys in this group differ only by a trailing "s" (skuPropertyResponse
     * and skuPropertyResponses), so one item and a list can sit side by side, and a dropped letter
     * reads the other entry.
     */
    public static final String SKUPROPERTYRESPONSES = "skuPropertyResponses";
    public static final String MERCHANDISESKUVALUERESPONSES = "merchandiseSkuValueResponses";

    public static final String SKUPROPERTYRESPONSE = "skuPropertyResponse";
    public static final String COOKINGMETHODRESPONSES = "cookingMethodResponses";
    public static final String COOKINGMETHODRESPONSE = "cookingMethodResponse";

    public static final String ADJUSTPRICEENTITYS = "adjustPriceEntitys";
    public static final String ADJUSTPRICEENTITY = "adjustPriceEntity";

    public static final String MERCHANDISERESPONSES = "merchandiseResponses";
    /**
     * The "not_" prefix keeps these values separate from skuPropertyResponse and
     * merchandiseResponses.
     */
    public static final String NOT_CHOOSE_SKUPROPERTYRESPONSE = "not_choose_skuPropertyResponse";
    public static final String NOT_MERCHANDISERESPONSES = "not_merchandiseResponses";

    public static final String PACKAGERESPONSES = "packageResponses";

    public static final String WEEKS = "weeks";

    public static final String DELIVERY_MEN_LIST = "delivery_men_list";

    public static final String BULK_DELIVERY_INDEX_JUST_TAKE_OUT = "bulk_delivery_index_just_take_out";

    public static final String KEY_CUTPRICERESPONSE = "key_cutpriceresponse";

    /**
     * Plural partner of PERIOD_REDUCED_RESPONSE, differing only by the trailing "s".
     */
    public static final String PERIOD_REDUCED_RESPONSES = "periodreducedresponses";


    //优惠券
    public static final String KEY_COUPON = "key_coupon";

    /**
     * These bare typed keys differ from KEY_ARRAY_ONE and KEY_OBJECT_ONE above, so a generic value
     * and the numbered ones can coexist.
     */
    public static final String KEY_INT = "key_int";

    public static final String KEY_LONG = "key_long";

    public static final String KEY_ARRAY = "key_array";

    public static final String KEY_OBJECT = "key_obj";

    //广告详情
    public static final String KEY_ADVERTINGDETAILS = "key_advertingdetails";
    public static final String KEY_ADVERTINGDETAILS_LIST = "key_advertingdetails_list";

    public static final String EXTRA_MARKETINGRELARESPONSE = "marketingrelaresponse";
    public static final String EXTRA_NAME_RAW_DATA = "rawData";
    public static final String EXTRA_MARKETING_ACTVITY_TYPE = "extra_marketing_activity_type";

    public static final String JOINEDACTIVITYIDS = "joinedActivityIds";
    public static final String JOINEDDOUBLEIDS = "joinedDoubleIds";
    public static final String JOINEDPACKAGEIDS = "joinedPackageIds";
    public static final String GOODSIDS = "goodsIds";
    public static final String SELECTED_GOODSIDS = "selectedGoodsIds";

    public static final String KEY_OPERATETYPE = "key_operatetype";

    public static final String KEY_MANAGER_TYPE = "key_manager_type";
    /**
     * TYPE_MANAGER_OPERATION and KEY_MANAGER_OPERATION hold different strings, so both entries can
     * be present at once.
     */
    public static final String TYPE_MANAGER_OPERATION = "type_manager_operation";
    public static final String KEY_MANAGER_OPERATION = "key_manager_operation";
    /**
     * Field names and values diverge here: KEY_STAFFMSG is "staff_msg" and KEY_INPUTPWD_TYPE is
     * "inputpswdtype", so search by the constant, not by the string.
     */
    public static final String KEY_STAFFMSG = "staff_msg";
    public static final String KEY_INPUTPWD_TYPE = "inputpswdtype";

    // 商户会员id
    public static final String MERCHANTMEMBER_ID = "merchantmemberid";
    public static final String KEY_STAFFMSG_PWD = "key_staffmsg_pwd";

    public static final String ISNORMALCATEGTORY = "isnormalcategtory";

    public static final String FLAG_TEXT_TITLE =  "text_title";
    public static final String FLAG_TEXT_DESC =  "text_desc";

    public static final String DESK_ADD_TYPE =  "desk_add_type";
    public static final String DESK_ADD_AREA =  "desk_add_area";
    public static final String DESK_AREA_SHOPAREARESPONSES =  "desk_area_shoparearesponses";

    public static final String DESK_SETTING_AREA =  "desk_setting_area";
    public static final String DESK_SETTING_SHOPDESKDETAILS =  "desk_setting_shopdeskdetails";


    /**
     * Formed by appending "_list" to the DESK_SETTING_SHOPDESKDETAILS value, which keeps the
     * single-desk entry and the list entry apart.
     */
    public static final String DESK_SETTING_SHOPDESKDETAILS_list =  "desk_setting_shopdeskdetails_list";

    public static final String DESK_AREA_DESK_LIST_SHOPAREAID =  "desk_area_desk_list_shopareaid";

    public static final String  DESK_AREA_EDIT_DEFAULT_TEE = "desk_area_edit_default_tee";

    public static final String SHOP_POS_DEVICE = "shop_pos_device";


}
