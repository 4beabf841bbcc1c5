/*
 * Contract for creating, editing and deleting GoodChainEntity templates and undoing a deletion.
 * Presenter calls map one-to-one to View callbacks. Deletion takes a ChainGoodsDeleteParam, while
 * its callback returns the entity plus a reason string.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.ChainGoodsDeleteParam;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

/**
 * 类名称：IAddOrCompileTemplateContract
 * 类描述：菜品管理-业态模板管理/新建/编辑
 */

public interface IAddOrCompileTemplateContract {
    /**
     * Unlike the other callbacks, cancelDeleteSuccess can be called with false, so the view must
     * handle a reported failure there.
     */
    interface View extends IBaseView {
        /**
         * 新建业态
         *
         * @param data
         */
        void addCateTemplateSuccess(GoodChainEntity data);

        /**
         * 编辑业态
         *
         * @param data
         */
        void updateCateTemplateSuccess(GoodChainEntity data);

        /**
         * 删除业态
         *
         * @param data
         */
        void deleteCateTemplateSuccess(GoodChainEntity data, String reason);

        /**
         * 取消删除
         *
         * @param data true 取消删除成功 false 取消删除失败
         */
        void cancelDeleteSuccess(boolean data);


    }

    /**
     * cancelDelete takes a plain id string rather than a GoodChainEntity.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 新建业态
         *
         * @param item
         */
        void addCateTemplate(GoodChainEntity item);

        /**
         * 编辑业态
         *
         * @param item
         */
        void updateCateTemplate(GoodChainEntity item);

        /**
         * 删除业态
         *
         * @param deleteParam
         */
        void deleteCateTemplate(ChainGoodsDeleteParam deleteParam);

        /**
         * 撤销删除
         */
        void cancelDelete(String id);
    }
}
