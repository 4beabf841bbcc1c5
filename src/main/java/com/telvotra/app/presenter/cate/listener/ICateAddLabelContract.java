/*
 * Contract for the add-label screen. addTag sends a tag name and getTagList loads the tag list,
 * and each is answered by its own View callback with MerchandiseTagResponse data.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.List;

/**
 * 类名称：ICateAddLabelContract
 * 类描述：菜品管理-新建标签Contract抽象类
 */

public interface ICateAddLabelContract {

    interface View extends IBaseView {
        /**
         * 添加标签
         *
         * @param data
         */
        void addTagSuccess(MerchandiseTagResponse data);

        //获取标签列表成功
        void getTagListSuccess(List<MerchandiseTagResponse> data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Only the name is sent; the created tag comes back in addTagSuccess.
         */
        void addTag(String tagName);

        void getTagList();

    }

}
