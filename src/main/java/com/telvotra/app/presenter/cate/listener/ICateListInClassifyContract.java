/*
 * Contract for the goods list inside a category or tag. The presenter sorts and loads goods,
 * assigns them to a category or tag, changes sell and shelve state in batches, removes goods from
 * a tag or category and moves them to the recycle bin. Each no-argument presenter command has a
 * matching create method on View that builds its request object, and each result returns through a
 * success callback.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsSellStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsShelveStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4TagRequest;
import com.telvotra.httpservice.model.request.merchandise.GoodByTagRequest;
import com.telvotra.httpservice.model.request.merchandise.Goods2CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.Goods2TagRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：ICateListInClassifyContract
 * 类描述：菜品分类-菜品列表Contract
 */

public interface ICateListInClassifyContract {

    /**
     * getGoodsSuccess is the only list callback, so loads by category and by tag both report
     * through it. Likewise, deleteGoods4TagOrCategorySuccess is the single callback for both
     * removals. The sell-status factory returns a list of requests, while the shelve-status
     * factory returns one request.
     */
    interface View extends IBaseView {
        /**
         * 更新菜品排序成功回调
         */
        void updateCateOrderSuccess();

        /**
         * 获取货品列表成功回调
         */
        void getGoodsSuccess(List<MerchandiseResponse> response);

        /**
         * 创建一个请求参数
         */

        Goods2CategoryRequest createGoods2CategoryRequest();

        /**
         * 创建一个请求参数
         */
        Goods2TagRequest createGoods2TagRequest();

        /**
         * 根据标签id和商品类型获取商品列表请求
         */
        GoodByTagRequest createGetGoodsByTagIdAndTypeRequest();

        /**
         * 批量操作商品出售状态请求
         *
         * @return
         */
        List<ChangeGoodsSellStatusRequest> createChangeGoodsSellStatusRequest();

        /**
         * 批量上下架商品请求
         */
        ChangeGoodsShelveStatusRequest createChangeGoodsShelveStatusRequest();

        /**
         * 将商品放入回收站请求
         */
        List<String> createPutIntoRecycleBinRequest();

        /**
         * 新增货品到分类成功
         */
        void saveGoods2CategorySuccess();

        //批量上下架货品成功回调
        void changeGoodsShelveStatusSuccess();

        /**
         * 批量操作货品出售状态成功回调
         */
        void changeGoodsSellStateSuccess();


        /**
         * 删除标签中的货品成功回调
         */
        void deleteGoods4TagOrCategorySuccess();


        /**
         * 将所选貨品放入回收站    成功回調
         */
        void putIntoRecycleBinSuccess();
    }

    /**
     * Sorting, loading by category and both removals take their input as parameters. The other
     * commands have none, and their only declared input is the view's create methods.
     * saveGoods2Label has no dedicated success callback in View.
     */
    interface Presenter extends IBasePresenter {

        //更新菜品排序
        void updateCateOrder(UpdateGoodsOrderRequest request);

        //获取菜列表
        void getGoodsByCategoryId(String categoryId);

        /**
         * 保存到分类
         */
        void saveGoods2Category();

        /**
         * 保存到标签
         */
        void saveGoods2Label();

        /**
         * 获取标签中的货品
         */
        void getGoodsByTagIdAndType();

        /**
         * 批量操作商品出售状态
         */
        void changeGoodsSellState();

        /**
         * 批量上下架商品
         */
        void changeGoodsShelveStatus();

        /**
         * 批量删除标签中的商品
         *
         * @param request
         */
        void deleteGoods4Tag(DeleteGoods4TagRequest request);


        /**
         * 将所选貨品放入回收站
         */
        void putIntoRecycleBin();

        /**
         * 删除分类中的商品
         */
        void deleteGoods4Category(DeleteGoods4CategoryRequest request);
    }
}
