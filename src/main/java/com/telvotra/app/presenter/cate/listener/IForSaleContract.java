/*
 * Contract for the for-sale goods screen. The presenter loads goods by id, all categories and
 * goods matching a sell-state string, moves goods on or off shelf, changes their state through a
 * list of GoodsStateParam, and raises stock in batch. Each load returns a typed list to its own
 * view callback, and each action returns a boolean.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.GoodsStateParam;
import com.telvotra.httpservice.model.request.merchandise.IncreaseGoodsStockRequest;
import com.telvotra.httpservice.model.request.merchandise.OnOffShelveParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public interface IForSaleContract {
    interface Presenter extends IBasePresenter {
        void getCateListByIds(List<String> ids);

        void getCategoriesList();

        void findSimpleGoodsBySellState(String sellState);

        void onOffShelve(OnOffShelveParam param);

        void onOutSell(List<GoodsStateParam> param);

        /**
         * Takes a whole list of stock requests, but the view learns only one boolean for the
         * batch, not which entry failed.
         */
        void batchIncreaseGoodsStock(List<IncreaseGoodsStockRequest> requests);
    }

    interface View extends IBaseView {
        void getCateListByIdsSuccess(List<MerchandiseResponse> result);

        void getCategoriesListSuccess(List<CategoryResponse> result);

        /**
         * Receives the goods matching the sell-state string that was passed to
         * findSimpleGoodsBySellState.
         */
        void findSimpleGoodsBySellStateSuccess(List<GetCateBySellStateResponse> result);

        void onOffShelveSuccess(boolean success);

        void onOutSellSuccess(boolean success);

        void batchIncreaseGoodsStockSuccess(boolean success);
    }
}
