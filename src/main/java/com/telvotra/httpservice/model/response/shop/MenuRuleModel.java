/*
 * Pairs a string code with an int action, and reads back a cached list of such pairs from a JSON
 * string in SharedPreUtil.
 */
package com.telvotra.httpservice.model.response.shop;

import android.text.TextUtils;

import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 菜单规则: 菜单编码与其动作 (EnumShop.MenuRuleActionEnum), 以 JSON 列表缓存在 SharedPreUtil.saveMenuRules
 */
public class MenuRuleModel {

    private String code;
    private int action;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * 缓存的菜单规则, 没有时为 null
     */
    public static List<MenuRuleModel> getCacheMenuRuleList() {
        String json = SharedPreUtil.getMenuRules();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken keeps the List<MenuRuleModel> element type, so Gson builds
        // MenuRuleModel objects. Each call parses anew and returns a fresh list.
        return GsonUtil.gson().fromJson(json, new TypeToken<List<MenuRuleModel>>() {
        }.getType());
    }
}
