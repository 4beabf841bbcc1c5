/*
 * Relative endpoint paths for account work: login, token refresh and logout, SMS codes for
 * password recovery and activation, password changes, merchant and store self-registration, agent
 * lookup, the staff permission list, staff names by mobile number and the latest-version check.
 */
package com.telvotra.httpservice.constant;

/**
 * The paths sit under several prefixes (user, message/code, merchants, agents, opt/versions), and
 * none starts with a slash. STAFF_LIST carries a {mobile} placeholder that must be filled before
 * use.
 */
public class UserUrl {
    //登录
    public static final String URL_LOGIN="user/login";

    //刷新 token
    public static final String URL_REFRESH_TOKEN="user/refreshToken";

    //退出登录
    public static final String URL_LOGOUT="user/logout";

    //获取找回密码的手机验证码
    public static final String URL_GET_FIND_CODE="user/find/mobile/code";

    //获取激活账号的手机验证码
    public static final String URL_GET_ACTIVATE_CODE="user/activate/mobile/code";

    //激活账号
    public static final String URL_ACTIVATE_ACCOUNT_VALIDATE_CODE="user/activate/user";

    //找回密码时校验手机验证码
    public static final String URL_FIND_PSD_VALIDATE_CODE="user/validate/mobile/code";

    //修改密码
    public static final String URL_MODIFY_PSD="user/modify/password";

    //设置密码
    public static final String URL_SET_PSD="user/set/password";

    //发送短信验证码
    public static final String MESSAGE_CODE="message/code/sendValidCode";

    //校验短信验证码
    public static final String CONFIRM_MESSAGE_CODE="message/code/confirmValidCode";

    //商户自助注册
    public static final String SELF_REGISTER_MERCHANT="merchants/thirdParty/selfRegistMerchant";

    //门店自助注册
    public static final String SELF_REGISTER_STORE="merchants/thirdParty/selfRegistShop";

    //查询代理商
    public static final String SEARCH_AGENTS="agents/allAgents";

    //员工权限列表
    public static final String GET_AUTH_LIST="merchants/staff/auth/list";

//根据手机号获取登录员工姓名
    public static final String STAFF_LIST="merchants/staff/login/staffList/{mobile}";

    /**检测最后版本*/
    public static final String LASTVERSION="opt/versions/checklastVersion";
}
