/*
 * Contract for shop business switches. The presenter fetches and updates a list of
 * ShopSettingResponse entries and can return one by position from a cache. The view gets a success
 * and a failure callback for both fetch and update.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

/**
 * 类名称：IBusinessSwitchManagerContract
 * 类描述：营业管理-业务开关
 */

public interface IBusinessSwitchManagerContract {

    interface View extends IBaseView {

        /**
         * 获取系统配置数据之后返回统一异步处理
         */
        void getShopSettingSuccess(List<ShopSettingResponse> response);

        void getShopSettingFail();


        /**
         * 异步更新统一处理
         */
        void updateShopSettingSuccess(List<ShopSettingResponse> response);

        /**
         * The failure callback receives a list, named oldResponse, instead of an error.
         */
        void updateShopSettingFail(List<ShopSettingResponse> oldResponse);

    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取系统配置
         */
        void getShopSetting();

        /**
         * 获取系统配置数据从缓存
         */
         ShopSettingResponse getShopSettingFormCache(int pos);

        /**
         * 更新商铺配置情况
         */
        void updateShopSetting(ShopSettingResponse response);


    }
}
