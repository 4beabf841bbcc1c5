/*
 * Looks up the cached menu rule list for the rule whose code equals the given one and returns its
 * action, defaulting to the unlimited action.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import android.text.TextUtils;

import com.telvotra.httpservice.constant.EnumShop;
import com.telvotra.httpservice.model.response.shop.MenuRuleModel;

import java.util.List;

public class MenuRuleBusiness implements IMenuRuleBusiness {

    @Override
    public int getActionToCode(String menuRuleCode){
        // The default is kept when the code is "-1", the cached list is null or empty, or no rule
        // matches. Otherwise the first match wins.
        int code=EnumShop.MenuRuleActionEnum.RULE_ACTION_UNLIMITED.getCode();
        List<MenuRuleModel> menuRuleModels=MenuRuleModel.getCacheMenuRuleList();
        // "-1" marks a view without a menu rule
        if(!TextUtils.equals("-1",menuRuleCode)&&menuRuleModels!=null&&!menuRuleModels.isEmpty()){
            for( MenuRuleModel menuRuleModel:menuRuleModels){
                if(TextUtils.equals(menuRuleCode,menuRuleModel.getCode())){
                    code=menuRuleModel.getAction();
                    break;
                }
            }
        }
    return code;
    }

}
