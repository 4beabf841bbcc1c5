/*
 * Drives the enterprise message-remind screen: it fetches the staff who receive notifications and
 * the full staff list, saves a new set of notified staff, and switches a single remind setting.
 * Each request is registered through addHttpListener and answers the view through one callback per
 * action. Remind-state changes also go into ShopSettingCache, the same cache the business settings
 * presenter fills, before the view is told.
 */
package com.telvotra.app.presenter.business;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.http.StaffHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseMessageRemindPresenter extends BasePresentRx<IEnterpriseMessageRemindContract.View> implements IEnterpriseMessageRemindContract.Presenter {

    public EnterpriseMessageRemindPresenter(IEnterpriseMessageRemindContract.View view) {
        super(view);
    }

    @Override
    public void getNotifyStaffList() {
        addHttpListener(ShopSettingHttp.getNotifyStaffList(new CallBackIml<Response<List<StaffInfoEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<StaffInfoEntity>> data) {
                // Passes the list straight through, so a null list reaches the view unchanged.
                view.getNotifyStaffListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getStaffList() {
        addHttpListener(StaffHttp.getStaffList(new CallBackIml<Response<List<StaffInfoEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<StaffInfoEntity>> data) {
                view.getStaffListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void updateNotifyStaff(List<String> params) {
        // The server's Boolean goes to the view as the finish flag; a missing value counts as false.
        addHttpListener(ShopSettingHttp.updateNotifyStaff(params, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                view.updateNotifyStaffFinish(Boolean.TRUE.equals(data.getData()));
            }
        }));
    }

    /**
     * The setting is wrapped in a list because updateShopSetting takes a list; the list is final
     * so the callback can fall back to it.
     */
    @Override
    public void updateMessageRemindState(final ShopSettingResponse shopSettingResponse) {
        final List<ShopSettingResponse> list = new ArrayList<>();
        list.add(shopSettingResponse);
        addHttpListener(ShopSettingHttp.updateShopSetting(list,new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // A success with no returned list still caches the sent setting but reports false
                // with that setting; a non-empty reply caches the reply and reports true with its
                // first element.
                if(data.getData() == null || data.getData().isEmpty()){
                    ShopSettingCache.getInstance().putAllSystem(list);
                    view.updateMessageRemindStateFinish(false,list.get(0));
                }else{
                    ShopSettingCache.getInstance().putAllSystem(data.getData());
                    view.updateMessageRemindStateFinish(true,data.getData().get(0));
                }
            }

            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                // Failures and errors report false with a null setting, so the view must accept
                // null here; the cache stays unchanged.
                view.updateMessageRemindStateFinish(false,null);
            }

            @Override
            public void error(CustomThrowable t) {
                view.updateMessageRemindStateFinish(false,null);
            }
        }));

    }


}
