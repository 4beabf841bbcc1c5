/*
 * Applies per-field authority rules to the views of a screen object. It fetches the staff's auth
 * list asynchronously from UserCache and gets the annotated view fields through
 * ViewAuthorityService. For each field it then sets visibility, text or enabled state from the
 * annotation, the menu rule action and the granted function ids. Static fields hold the
 * collaborators, and get() must have bound the service before controlView runs, which
 * controlViewState ensures.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import android.view.View;
import android.widget.TextView;

import com.lorvalin.jurisdiction.models.ControlPropertyEnum;
import com.lorvalin.jurisdiction.models.FieldInfo;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.cache.UserCache;
import com.telvotra.httpservice.constant.EnumShop;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

public class ViewAuthorityControlHelper {
    private static ViewAuthorityControlHelper viewAuthorityControlHelper;
    /**
     * Set only by get(). controlView dereferences it, so it must be non-null before the callback
     * fires.
     */
    private static IViewAuthorityService<List<FieldInfo>> viewAuthorityService;
    private static IAuthorityBusiness authorityBusiness = new AuthorityBusiness();

    private static IMenuRuleBusiness menuRuleBusiness = new MenuRuleBusiness();

    private static IAuthorityText authorityText = new AuthorityText();

    private ViewAuthorityControlHelper() {

    }


    /**
     * Lazily creates the singleton and binds the service on the first call; later calls return the
     * same instance.
     */
    public static synchronized ViewAuthorityControlHelper get() {
        if (viewAuthorityControlHelper == null) {
            viewAuthorityControlHelper = new ViewAuthorityControlHelper();
            viewAuthorityService = ViewAuthorityService.get();
        }
        return viewAuthorityControlHelper;
    }

    /**
     * 依据员工角色对界面元素进行控制
     *
     * @param context
     * @param roleId
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public static void controlViewState(final Object context,final String roleId) throws IllegalAccessException, IllegalArgumentException {

        if(viewAuthorityService == null){
            get();
        }

        // The work is deferred to the callback, so views change only after the auth list arrives
        // and handlerSuccess runs.
        UserCache.getInstance().getAuthResponList(new CallBackIml<Response<List<AuthResponse>>>() {

            @Override
            public void handlerSuccess(Response<List<AuthResponse>> data) {
                // An IllegalAccessException from reading a field is caught and printed here, which
                // aborts the remaining fields of that pass.
                try {
                    controlView(context, data.getData(), roleId);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 对界面各种属性进行控制
     *
     * @param context
     * @param authResposes
     * @param roleId
     * @throws IllegalAccessException
     */
    private static void controlView(Object context, List<AuthResponse> authResposes,String roleId) throws IllegalAccessException {
        // The field list comes from the cache or from reflection; null means there is nothing to
        // control.
        List<FieldInfo> fieldInfos = viewAuthorityService.execute(context);
        if (fieldInfos != null) {
            View v;
            ControlPropertyEnum[] controlPropertyEnum;
            for (FieldInfo fieldInfo : fieldInfos) {
                // setAccessible lets private view fields be read. The field value must be a View,
                // or the cast throws ClassCastException.
                fieldInfo.getField().setAccessible(true);
                v = (View) fieldInfo.getField().get(context);
                controlPropertyEnum = fieldInfo.getViewAuthorityCheckTrace()
                        .controlProperty();
                // This is the menu rule action for the field. A "-1" or unknown rule code yields
                // the unlimited action.
                int actionCode = menuRuleBusiness.getActionToCode(fieldInfo.getViewAuthorityCheckTrace().menuRuleCode());
                // A notification-click action leaves every property of this view untouched.
                if (EnumShop.MenuRuleActionEnum.RULE_ACTION_NOTIFICATION_CLICK.getCode() != actionCode) {
                    for (ControlPropertyEnum m : controlPropertyEnum) {
                        switch (m) {
                            case Visibility:
                                // The invisible rule forces the annotation's visibility. Otherwise
                                // a missing authority also forces it, and only a granted function
                                // id restores defVisibility. Example: fucId -1 is always granted,
                                // so such a view gets defVisibility unless its rule is invisible.
                                if (EnumShop.MenuRuleActionEnum.RULE_ACTION_INVISIBLE.getCode() == actionCode) {
                                    v.setVisibility(fieldInfo.getViewAuthorityCheckTrace()
                                            .visibility());
                                } else if (!authorityBusiness.hasAuthority(authResposes, fieldInfo.getViewAuthorityCheckTrace()
                                        .fucId(),roleId)) {
                                    v.setVisibility(fieldInfo.getViewAuthorityCheckTrace()
                                            .visibility());
                                } else {
                                    v.setVisibility(fieldInfo.getViewAuthorityCheckTrace()
                                            .defVisibility());
                                }
                                break;

                            case Text:
                                // AuthorityText yields "true" on a match, so the view shows either
                                // "true" or an empty string. For this property the view must be a
                                // TextView.
                                String strText = authorityText.getTextByFuncId(authResposes, fieldInfo.getViewAuthorityCheckTrace()
                                        .fucId(),roleId);
                                if (strText != null) {
                                    ((TextView) v).setText(strText);
                                } else {
                                    ((TextView) v).setText("");
                                }
                                break;
                            case Enable:
                                // Enable works the other way from visibility: not-clickable or no
                                // authority applies enabled(), while a granted id applies its
                                // negation. Example: with enabled()=false, the view is enabled
                                // only when the id is granted and the rule is not not-clickable.
                                if (EnumShop.MenuRuleActionEnum.RULE_ACTION_NOT_CLICKABLE.getCode() == actionCode) {
                                    v.setEnabled(fieldInfo.getViewAuthorityCheckTrace()
                                            .enabled());
                                } else if (authorityBusiness.hasAuthority(authResposes, fieldInfo.getViewAuthorityCheckTrace()
                                        .fucId(),roleId)) {
                                    v.setEnabled(!fieldInfo.getViewAuthorityCheckTrace()
                                            .enabled());
                                } else {
                                    v.setEnabled(fieldInfo.getViewAuthorityCheckTrace()
                                            .enabled());
                                }
                                break;
                        }
                    }
                }
            }
        }
    }
}
