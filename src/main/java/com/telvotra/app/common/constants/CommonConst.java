/*
 * Shared fixed values: three identifier strings, two upload type codes, the id of the top category
 * level, and two trade codes that separate retail (1) from catering (2).
 */
package com.telvotra.app.common.constants;

public class CommonConst {
    public final static String APP_SIGN = "YOUR_APP_SIGN";
    public final static String TENCENT_QQ_APP_ID = "YOUR_QQ_APP_ID";
    public final static String TENCENT_WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    public final static int UPLOAD_IMAGE_TYPE = 2;
    public final static int UPLOAD_CRASH_TYPE = 6;

    public static final int TOP_LEVEL_CATEGORY_ID = 0;

    public static final int TRADE_SELL_RETAIL = 1;//零售
    public static final int TRADE_CATER = 2;//餐饮
}
