/*
 * Contract for creating and editing a goods combo. The presenter saves, loads for editing,
 * validates, generates SKUs for and batch-deletes combos, and runs operateMerchandise with a data
 * type, an optional id and an isAdd flag. Results arrive through View callbacks, and View also
 * builds a fresh MerchandiseResponse through createMerchandise.
 */
package com.telvotra.app.presenter.cate.listener;

import android.support.annotation.Nullable;

import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

/**
 * 类名称：ICateCombinedContract
 * 类描述：菜品管理-创建商品Contract抽象类
 */

public interface ICateCombinedContract {

    interface View extends IUploadImageView {
        //创建商品
        void saveMerchandiseSuccess(MerchandiseResponse merchandise);

        //生成SKU
        void generateSkuSuccess(MerchandiseResponse merchandise, int state);
        //编辑页数据回显
        void updateMerchandiseSuccess(MerchandiseResponse merchandise);

        //创建一个新的商品信息
        MerchandiseResponse createMerchandise();

        //批量删除套餐成功
        void deleteComboByIdsSuccess(MerchandiseResponse response);

    }

    /**
     * checkMerchandise returns a boolean synchronously, so it can gate saveMerchandise before any
     * request is sent. operateMerchandise accepts a null id.
     */
    interface Presenter extends IUploadImagePresenter {
        //创建商品
        void saveMerchandise(MerchandiseResponse merchandise);

        //编辑页数据回显
        void updateMerchandise(MerchandiseResponse merchandise);

        //生成SKU
        void generateSku(MerchandiseResponse merchandiseResponse, int type);

        //检测商品数据是否符合要求
        boolean checkMerchandise(MerchandiseResponse merchandise);

        //批量删除套餐
        void deleteComboByIds(MerchandiseResponse merchandise);

        //根据子套餐id下架对应商品
        void operateMerchandise(int dataType, @Nullable String id, boolean isAdd);
    }


}
