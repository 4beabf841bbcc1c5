/*
 * Contract for selling goods directly. The presenter loads goods by id or by a sell-state string,
 * sells goods from a list of DirectSellRequest, and raises stock in batch. The view has a matching
 * callback for each, and direct sale and stock increase report only a boolean.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.DirectSellRequest;
import com.telvotra.httpservice.model.request.merchandise.IncreaseGoodsStockRequest;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public interface ISellUpContract {
    interface Presenter extends IBasePresenter {
        void getCateListByIds(List<String> ids);

        void findSimpleGoodsBySellState(String sellState);
        /**
         * 直接售卖商品
         */
        void directSellGoods(List<DirectSellRequest> param);

        /**
         * The whole request list yields one boolean in batchIncreaseGoodsStockSuccess, so that
         * callback cannot show which entries failed.
         */
        void batchIncreaseGoodsStock(List<IncreaseGoodsStockRequest> requests);
    }

    interface View extends IBaseView {
        void getCateListByIdsSuccess(List<MerchandiseResponse> result);

        void batchIncreaseGoodsStockSuccess(boolean success);

        void directSellGoodsSuccess(boolean success);

        void findSimpleGoodsBySellStateSuccess(List<GetCateBySellStateResponse> result);
    }
}
