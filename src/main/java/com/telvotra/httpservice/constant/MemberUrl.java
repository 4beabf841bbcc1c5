/*
 * Collects the relative request paths for member operations: creating and searching members,
 * statistics, account flow records, labels, levels and upgrade conditions, member details and
 * discount bindings. Most paths sit under the member/ prefix, but QUERY_MEMBER_COUPON_LIST points
 * into marketing/coupon, so moving member paths by prefix must leave that one alone. Of the three
 * flow-record paths, only the consume-flow path carries a v2 segment. Segments in braces, such as
 * {merchantMemberId}, {levelType}, {levelId} and {conditionId}, are named placeholders that must
 * be substituted before a request is made.
 */
package com.telvotra.httpservice.constant;

/**
 * Holds only static final String constants and no behaviour. Because each value is a compile-time
 * constant, code in other classes that uses it keeps the literal it was compiled with until that
 * code is rebuilt. The placeholder {merchantMemberId} appears under the same name in five paths
 * (label, info, account, remark and coupon list), so the same variable name fills each of them.
 */
public class MemberUrl {

    /**
     * 新增会员
     */
    public static final String URL_ADD_MEMBER = "member/addMerchantMember";

    /**
     * 会员搜索接口
     */
    public static final String URL_MEMBER_SEARCH = "member/queryMemberStatistics";


    /**
     * 获取会员最近七天的会员新增和消费数据
     */
    public static final String URL_GET_LATELY_SEVEN_DAYS_MEMBERS = "member/queryMemberSevenDayStatistics";

    /**
     * 获取当前会员各项统计
     */
    public static final String URL_GET_MEMBER_PANDECT = "member/currentMemberStatistics";

    /**
     * 查询会员流水
     */
    public static final String URL_GET_MEMBER_CONSUME_RECORDS = "member/account/v2/queryMemberConsumeFlowRecords";

    /**
     * 获取会员冲值流水
     */
    public static final String URL_GET_MEMBER_RECHARGE_RECORDS = "member/account/queryMemberRechargeFlowRecords";

    /**
     * 获取会员积分流水
     */
    public static final String URL_GET_MEMBER_CREDIT_RECORDS = "member/account/queryMemberCreditFlowRecords";

    /**
     * 增加会员标签
     */
    public static final String URL_ADD_MEMBER_LABEL = "member/label/addMemberLabel";

    /**
     * 获取会员标签
     */
    public static final String URL_GET_MEMBER_LABEL = "member/label/queryMemberLabel/{merchantMemberId}";

    /**
     * 获取门店会员标签
     */
    public static final String URL_GET_SHOP_MEMBER_LABEL = "member/label/queryMerchantLabel";

    /**
     * 删除会员标签
     */
    public static final String URL_DEL_MEMBER_LABEL = "member/label/detachMemberLabels";

    /**
     * 附加会员标签
     */
    public static final String URL_ATTACH_MEMBER_LABEL = "member/label/attachMemberLabel";


    /**
     * 会员分页列表
     */
    public static final String QUERY_MEMBER_PAGE = "member/queryMemberStatisticsPage";

    /**
     * 根据账户主体类型获取会员级别列表
     */
    public static final String URL_GET_MEMBER_LEVEL_LIST = "member/selectMemberLevels/{levelType}";

    /**
     * 添加新的会员级别
     */
    public static final String URL_ADD_MEMBER_LEVEL = "member/addLevelAndCondition";

    /**
     * 删除会员级别
     */
    public static final String URL_DEL_MEMBER_LEVEL = "member/delLevel/{levelId}";

    /**
     * 修改会员级别
     */
    public static final String URL_MODIFY_MEMBER_LEVEL = "member/modifyLevel";

    /**
     * 添加新的会员升级条件
     */
    public static final String URL_ADD_MEMBER_LEVEL_CONDITION = "member/addLevelCondition";

    /**
     * 修改会员升级条件
     */
    public static final String URL_MODIFY_MEMBER_LEVEL_CONDITION = "member/modifyLevelCondition";

    /**
     * 删除会员升级条件
     */
    public static final String URL_DEL_MEMBER_LEVEL_CONDITION = "member/delLevelCondition/{conditionId}";


    /**
     * 会员信息
     */
    public static final String URL_GET_MEMBER_INFO = "member/merchantMember/{merchantMemberId}";


    /**
     * 获取会员账户信息
     */
    public static final String URL_GET_MEMBER_ACCOUNT = "member/selectMemberAccount/{merchantMemberId}";

    /**
     *  更新会员备注
     */
    public static final String URL_UPDATE_MEMBER_REMARK = "member/updateMerchantMemberRemark/{merchantMemberId}";

    /**
     * 获取会员折扣关系
     */
    public static final String URL_GET_MERCHANT_MEMBER_DISCOUNT_SETTING = "member/setting/getMerchantMemberDiscountSetting";

    /**
     * 查询会员优惠券
     */
    public static final String QUERY_MEMBER_COUPON_LIST = "marketing/coupon/listMerchantMemberCoupon/{merchantMemberId}";

    /**
     * 绑定会员/解绑会员优惠
     */
    public static final String URL_SET_MERCHANT_MEMBER_DISCOUNT_SETTING = "member/setting/bindMerchantMemberDiscountSetting";
}
