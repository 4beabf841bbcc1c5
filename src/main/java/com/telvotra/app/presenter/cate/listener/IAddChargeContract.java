/*
 * Contract between a package-charging screen and its presenter. The presenter runs add, edit and
 * lookup requests and reports back through View, while View builds request objects through its
 * create methods.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.CateChargeRequest;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：IAddChargeContract
 * 类描述：套餐计费Contract抽象类
 */

public interface IAddChargeContract {

    interface View extends IBaseView {

        /**
         * 新增/编辑套餐成功
         */
        void addOrEditChargeSuccess();


        /**
         * 根据套餐id获取所有关联商品成功
         *
         * @param goods 所有商品
         */
        void getGoodsListBySnackIdSuccess(List<MerchandiseResponse> goods);

        //创建一个新的请求参数
        CateChargeRequest createAddChargeRequest();

        //创建一个待编辑的请求参数
        List<CateChargeRequest> createEditChargeRequest();
    }

    /**
     * addCharge takes no arguments and addOrEditCharge takes only an int flag, so the view's
     * create methods are the declared source of request data.
     */
    interface Presenter extends IBasePresenter {

        //新增套餐
        void addCharge();

        // 编辑
        void editCharge(List<CateChargeRequest> requests);

        //新增/编辑套餐
        void addOrEditCharge(int flag);

        //根据套餐id获取所有关联商品
        void getGoodsListBySnackId(String cateSnackId);

        /**
         * Returns whether requests are acceptable for the given flag; this contract does not
         * define the flag values.
         */
        boolean checkRequest(int flag, List<CateChargeRequest> requests);
    }


}
