/*
 * Distinct integer request codes, written in hexadecimal between 0x1001 and 0x1028. Declaration
 * order is not numeric, so check the whole list before adding a value. 0x1001 to 0x100B and 0x1010
 * to 0x1028 are all taken, leaving 0x100C to 0x100F free inside the range. Every value is below
 * 0x10000, within the 16-bit limit the Android support library places on request codes started
 * from a FragmentActivity.
 */
package com.telvotra.app.common.constants;

/**
 * 请求码
 */
public class ConstantsRequestCode {


    public static final int REQUEST_CODE_SELECT_CATE = 0x1001;//选择分类
    public static final int REQUEST_CODE_ADD_CHARGE = 0x1002;
    public static final int REQUEST_CODE_ADD_CATEGORY_NAME = 0x1003;//分类名称
    public static final int REQUEST_CODE_EDIT_CATEGORY = 0x1004;//编辑分类
    public static final int REQUEST_CODE_EDIT_SHORT_CUT = 0x1005;//编辑快捷分类
    public static final int REQUEST_CODE_NEW = 0x1006;
    public static final int REQUEST_CODE_EDIT = 0x1007;
    public static final int REQUEST_CODE_ADD_LABEL = 0x1008;//新增标签
    public static final int REQUEST_CODE_ADD_CATE = 0x1009;//新增分类

    public static final int REQUEST_CODE_HOT_CATE = 0x1013;


    public static final int REQUEST_CODE_CATE_DETAILS = 0x1010;
    public static final int REQUEST_CODE_CATEINCLS = 0x1011 ;//分类与类

    public static final int REQUEST_CODE_TAG = 0x1012; //新增标签
    public static final int REQUEST_CODE_BARGAIN = 0x1014;//设置砍价
    public static final int REQUEST_CODE_ANY_DOUBLE = 0x1015;//设置任意双拼 及 设置套餐

    public static final int REQUEST_CODE_FIXED_A_DOUBLE = 0x1016;//设置指定双拼

    public static final int REQUEST_CODE_EDIT_CATE = 0x1024;

    public static final int REQUEST_CODE_COMBO_MASTER = 0x1018;//创建套餐主商品

    public static final int REQUEST_CODE_MEMBER_NO_ENJOY_DISCOUNT_CATE = 0x1017;

    public static final int REQUEST_CODE_COMBO_MINOR = 0x1019;//创建套餐副商品



    //点餐页面 单品菜带规格过滤 传参
    public static final int REQUEST_CODE_SINGLE_NO_SIZE_FILETER_OUTLINE = 0x1021;

    public static final int REQUEST_CODE_SINGLE_NO_SIZE  = 0x1022;

    public static final int REQUEST_CODE_ECHO_TIME = 0x1023; //回显时间段

    /**
     * 0x100A is 4106 and 0x100B is 4107, so these two fall numerically between
     * REQUEST_CODE_ADD_CATE (0x1009) and REQUEST_CODE_CATE_DETAILS (0x1010, 4112).
     */
    public static final int REQUEST_CODE_ADD = 0x100A; //添加套餐

    public static final int REQUEST_CODE_ADJUST_PRICE = 0x100B;


    public static final int ADD_PERIOD_REDUCED_GOODS = 0x1025; //添加限时特价商品


    public static final int REQUEST_CODE_PRINTER_SHOP_GOODS = 0x1026; //选择商品打印方法



    /**
     * Declared here but numerically 0x1020 (4128), between REQUEST_CODE_COMBO_MINOR and
     * REQUEST_CODE_SINGLE_NO_SIZE_FILETER_OUTLINE.
     */
    public static final int REQUEST_CODE_COMBO_MORE_SELECT = 0x1020;//创建套餐副商品多选

    public static final int REQUEST_CODE_PRINTER_ELE_GOODS = 0x1027; //外卖配送商品
    public static final int REQUEST_CODE_PRINTER_MT_GOODS = 0x1028; //外卖配送商品

}
