/*
 * Saves area edits on the cover-charge screen and, when asked, also saves one shop setting
 * afterwards. The two requests run in sequence: the setting update starts only from the area
 * update's success callback. The local ShopSettingCache is written only after the setting update
 * succeeds. The view gets updateShopAreaSuccess once, at the end of whichever path runs.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskEditCoverCHargePresenter  extends BasePresentRx<IDeskEditCoverChargeContract.View> implements IDeskEditCoverChargeContract.Presenter {
    public DeskEditCoverCHargePresenter(IDeskEditCoverChargeContract.View view) {
        super(view);
    }

    @Override
    public void getShopAreaList() {
        addHttpListener(ShopHttp.getShopAreaList(new CallBackIml<Response<List<ShopAreaResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopAreaResponse>> data) {
                view.getShopAreaListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void updateShopArea(List<ShopAreaRequest> shopArealist, ShopSettingResponse coverShopSetting, boolean isChangeCoverShopSetting) {
        addHttpListener(ShopHttp.updateShopArea(shopArealist, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // A null setting or a false isChangeCoverShopSetting ends the flow after the area
                // update alone.
                if(coverShopSetting == null || !isChangeCoverShopSetting){//只修改区域
                    view.updateShopAreaSuccess();
                }else{
                    // The settings endpoint takes a list, so the single setting is wrapped in a
                    // one-element list.
                    List<ShopSettingResponse> shopSettingResponses = new ArrayList<>();
                    shopSettingResponses.add(coverShopSetting);
                    addHttpListener(ShopSettingHttp.updateShopSetting(shopSettingResponses, new CallBackIml<Response<List<ShopSettingResponse>>>(){
                        @Override
                        public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                            // If this second request fails, the area changes are already saved,
                            // but the cache is not written and the view gets no success call.
                            ShopSettingCache.getInstance().put(coverShopSetting);
                            view.updateShopAreaSuccess();
                        }
                    }));
                }
            }
        }));
    }
}
