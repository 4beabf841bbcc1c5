/*
 * Contract for the main/sub combo detail screen, shaped like ICateCombinedContract. It covers
 * saving, loading for editing, validating, generating SKUs, batch deleting and operating on goods
 * by an optional id, with View success callbacks and a createMerchandise factory.
 */
package com.telvotra.app.presenter.cate.listener;

import android.support.annotation.Nullable;

import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

/**
 * 类名称：ICateMajorAndMinorComboDetailContract
 * 类描述：菜品管理-主子套餐创建详情Contract
 */

public interface ICateMajorAndMinorComboDetailContract {

    interface View extends IUploadImageView {

        //获取商品信息
        MerchandiseResponse createMerchandise();

        //创建商品
        void saveMerchandiseSuccess(MerchandiseResponse merchandise);

        //生成SKU
        void generateSkuSuccess(MerchandiseResponse data,int dataType );

        //编辑页数据回显
        void updateMerchandiseSuccess(MerchandiseResponse data);

        //批量删除套餐成功
        void deleteComobByIdsSuccess(MerchandiseResponse response);

    }

    /**
     * operateMerchandise names its flag isDelete and its id categoryId, while
     * ICateCombinedContract uses isAdd and id. A caller moving between the two contracts must
     * check which sense the flag has in each implementation.
     */
    interface Presenter extends IUploadImagePresenter {

        //创建商品
        void saveMerchandise(MerchandiseResponse merchandiseResponse);

        //编辑页数据回显
        void updateMerchandise(MerchandiseResponse merchandiseResponse);

        //生成SKU
        void generateSku(MerchandiseResponse merchandiseResponse, int dataType);

        //检测商品数据是否符合要求
        boolean checkMerchandise(MerchandiseResponse merchandiseResponse );

        //批量删除套餐
        void deleteComobByIds(MerchandiseResponse merchandiseResponse );

        //根据子套餐id下架对应商品
        void operateMerchandise(int dataType, @Nullable String categoryId, boolean isDelete );
    }
}
