/*
 * Holds the HTTP header names used on requests as string constants, so callers share one spelling.
 * Only the sname and system headers get a fixed value constant here. The other keys, per their
 * notes, are filled per request with a formatted value such as a token, signature, timestamp or
 * coordinate.
 */
package com.telvotra.httpservice.constant;

/**
 * Api参数key，方便统一管理
 */
public class APIKey {

    /**
     * 微联系统Header编码类型
     */
    public static final String HEAD_CONTENT_TYPE = "Content-Type";

    /**
     * 返回报文压缩方式
     */
    public static final String HEAD_CONTENT_ENCODING = "Content-Encoding";

    /**
     * 用于微联内部用户登录 sname=android
     */
    public static final String LZ_SNAME = "lz-sname";

    /**
     * Fixed value paired with LZ_SNAME; send the two together as one header key and value.
     */
    public static final String LZ_SNAME_VALUE = "android";


    /**
     * 用于微联内部区分 system=mch
     */
    public static final String LZ_SYSTEM = "lz-system";

    /**
     * Fixed value paired with LZ_SYSTEM, used the same way as LZ_SNAME_VALUE.
     */
    public static final String LZ_SYSTEM_VALUE = "mch";

    /**
     * 用于微联内部区分 sversion=%s
     */
    public static final String LZ_SVERSION = "lz-sversion";

    /**
     * 用于微联内部区分 aversion=%s
     */
    public static final String LZ_AVERSION = "lz-aversion";

    /**
     * 用于微联内部登录成功的TOKEN  token=%s
     */
    public static final String LZ_TOKEN = "lz-token";

    /**
     * 请求签名 sign=%s
     */
    public static final String LZ_SIGN = "lz-sign";


    /**
     * 设备的唯一识别ID did=%s
     */
    public static final String LZ_DID = "lz-did";


    /**
     * 时间戳 timestamp=%s
     */
    public static final String LZ_TIMESTAMP = "lz-timestamp";


    /**
     * AppKey，凭这个appkey来访问接口
     */
    public static final String LZ_APPKEY = "lz-appkey";


    /**
     * 商家店铺ID shopId=%s
     */
    public static final String LZ_SHOPID = "lz-shopId";


    /**
     * 经度 lng
     */
    public static final String LZ_LNG = "lz-lng";


    /**
     * 纬度 lat
     */
    public static final String LZ_LAT = "lz-lat";
}
