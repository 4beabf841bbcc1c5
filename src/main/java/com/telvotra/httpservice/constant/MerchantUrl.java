/*
 * Relative request paths under three prefixes: agents, merchants/shops and tender.
 */
package com.telvotra.httpservice.constant;

public class MerchantUrl {

    /**
     * Takes a {merchantId} placeholder under the agents/vas prefix.
     */
    public static final String CHECK_INCREMENT_DATA="agents/vas/merchant/{merchantId}";

    public static final String AGENT_DETAILS="agents/{agentId}";

    public static final String UPDATE_SHOP_LOGO = "merchants/shops/updateShop";

    /**
     * 根据商户id查询门店信息
     */
    public static final String QUERY_BY_MERCHANTID = "merchants/shops/queryByMerchant/{merchantId}";


    /**
     * This and the next path take no shop id placeholder, despite their ByShopId names.
     */
    public static final String FIND_CAPITAL_RAISE_PROJECT_BY_SHOPID = "tender/capitalRaiseProject/findCapitalRaiseProjectByShopId";

    public static final String FIND_CAPITAL_RAISE_PROJECT_HISTORY_BY_SHOPID = "tender/capitalRaiseProject/findCapitalRaiseProjectHistoryByShopId";

    /**
     * Neither tender/member path takes a placeholder.
     */
    public static final String GET_LATEST_STATICS = "tender/member/getLatestStatics";

    public static final String GET_MEMBER_SHAREHOLDER = "tender/member/list";
}
