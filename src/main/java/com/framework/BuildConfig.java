package com.framework;

/**
 * 构建配置。服务器地址来自系统属性 app.domain（以 / 结尾），未设置时指向本机的服务器
 * http://127.0.0.1:8080/；七牛上传地址与二维码地址都在它之下。
 */
public final class BuildConfig {
    private static final String DOMAIN_PROPERTY = "app.domain";

    public static final String DOMAIN_NAME = System.getProperty(DOMAIN_PROPERTY, "http://127.0.0.1:8080/");
    public static final String QINIU_DOMAIN_NAME = DOMAIN_NAME + "qiniu/";
    public static final String QRCODE_DOMAIN_NAME = DOMAIN_NAME + "qrcode/";
}
