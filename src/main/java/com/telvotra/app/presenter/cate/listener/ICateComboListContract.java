/*
 * Contract for a combo list screen. The presenter runs batch delete or restore, batch take-down
 * and reordering. The view exposes factories for a shelve-status request and an order request,
 * matching the two no-argument commands. It receives one data-less success callback per action.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsShelveStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：ICateComboListContract
 * 类描述：菜品管理- 套餐列表Contract抽象类
 */

public interface ICateComboListContract {

    interface View extends IBaseView {
        //创建一个请求对象
        ChangeGoodsShelveStatusRequest createRequest();

        //创建一个请求对象
        UpdateGoodsOrderRequest createUpdateCateOrderRequests();
        
        //批量诚怀或恢复套餐成功
        void deleteComboByIdsSuccess();

        //批量下架套餐成功
        void outLineComboByIdsSuccess();

        //排序成功
        void sortComboSuccess();


    }

    /**
     * deleteComboByIds is the only command given its data directly, as a list of
     * MerchandiseResponse.
     */
    interface Presenter extends IBasePresenter {
        //批量诚怀或恢套餐
        void deleteComboByIds(List<MerchandiseResponse> list);

        //批量下架套餐
        void outLineComboByIds();

        //排序
        void sortCombo();
    }
}
