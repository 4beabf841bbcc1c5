/*
 * Contract for managing secondary sorts of goods, built on the image-upload view and presenter so
 * the same screen also handles picture uploads. The presenter loads goods by a package-type
 * string, generates SKUs, deletes by id list, adds or updates one MerchandiseResponse and reorders
 * items. The view gets the created or updated item back, and only flags for delete and reorder.
 */
package com.telvotra.app.presenter.cate.listener;

import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public interface ITwoSortsManageContract {

    interface View extends IUploadImageView {
        void getSkuListSuccess(GenerateSkuResponse result);

        /**
         * Reports the result of deleteGoods, which takes a list of ids, as one boolean for the
         * whole list.
         */
        void deleteTwoSortsSuccess(boolean isSuccess);

        void addTwoSortsSuccess(MerchandiseResponse result );

        void updateTwoSortsSuccess(MerchandiseResponse result );

        void updateTwoSortsOrderSuccess(boolean result );
        void getFixedDoubleSuccess(List<MerchandiseResponse> result);
        void getAnyDoubleSuccess(List<MerchandiseResponse> result);

    }

    interface Presenter extends IUploadImagePresenter {
        void getGoodsListByPackageType(String packageType);

        void getSkuList(GetSkuListRequest request);

        void deleteGoods(List<String> ids);

        void addTwoSorts(MerchandiseResponse request);

        void updateTwoSorts(MerchandiseResponse request);

        void updateTwoSortsOrder(UpdateGoodsOrderRequest request);
    }
}
