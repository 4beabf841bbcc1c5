/*
 * Shared network constants: the list page size, domain names taken from the build config,
 * user-facing error messages paired with string codes, and enums that map response compression,
 * response encryption and request encryption flags to header string values.
 */
package com.framework.common.http;

import com.framework.BuildConfig;

public class APIConstant {

    /**
     * Number of items requested per page in list pages.
     */
    public static final int PAGE_SIZE_NORMAL = 20; //列表页分页长度

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * These domain values come from BuildConfig, so they are fixed at build time for each build
     * variant.
     */
    public static final String DOMAIN_NAME = BuildConfig.DOMAIN_NAME;
    public static final String QINIU_DOMAIN_NAME = BuildConfig.QINIU_DOMAIN_NAME;
    public static final String QRCODE_DOMAIN_NAME = BuildConfig.QRCODE_DOMAIN_NAME;

    public static final String SERVICE_EXCEPTION = "服务异常，请重试";
    /**
     * Each message constant is paired with the code declared after it. All codes are Strings, so
     * they must be compared with equals, not ==.
     */
    public static final String NET_CODE_SERVICE_ERROR = "service_error";

    public static final String CONNECT_EXCEPTION = "网络连接异常，请检查您的网络状态";
    public static final String NET_CODE_CONNECT = "400";

    public static final String SOCKET_TIMEOUT_EXCEPTION = "网络连接超时，请检查您的网络状态，稍后重试";
    public static final String NET_CODE_SOCKET_TIMEOUT = "402";

    public static final String UNKNOWN_HOST_EXCEPTION = "网络异常，请检查您的网络状态";
    public static final String NET_CODE_UNKNOWN_HOST = "401";

    /**
     * Result codes are Strings as well, so compare them with equals.
     */
    public static final String NET_CODE_SUCCESS = "1";
    public static final String NET_CODE_ERROR = "0";
    public static final String NET_CODE_NEED_LOGIN = "9999";

    /**
     * 响应数据压缩类型
     */
    public enum HEADER_RESPONSE_COMPRESSED {
        /**
         * getValue returns the string sent in the header.
         */
        NONE("0"),
        GZIP("1");

        private String value;

        HEADER_RESPONSE_COMPRESSED(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 响应数据加密状态
     */
    public enum HEADER_RESPONSE_STATUS {
        /**
         * Values overlap between these enums: ENCRYPT_SYMMETRIC is "2" here but "1" in
         * HEADER_FLAG_ENUM, so a value from one enum cannot be read with the other.
         */
        ENCRYPT_RSA("1"),
        ENCRYPT_SYMMETRIC("2"),
        ENCRYPT_NONE("3");

        private String value;

        HEADER_RESPONSE_STATUS(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 请求加密标志
     */
    public enum HEADER_FLAG_ENUM {
        /**
         * getValue gives the request flag's header string; ENCRYPT_NONE is "3" in both enums.
         */
        ENCRYPT_SYMMETRIC("1"),
        ENCRYPT_3DS("2"),
        ENCRYPT_NONE("3");

        private String value;

        HEADER_FLAG_ENUM(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    }
}
