package com.telvotra.app.presenter.data;

import com.framework.presenter.IBaseView;
import com.telvotra.app.common.constants.Enum;
import com.telvotra.httpservice.model.response.data.IDataManageResponse;

/**
 * Extends the data-management presenter with per-type list, save and delete operations.
 */
public interface IDataManagerOperateContract {

    /**
     * manageType is compared with TYPE_MANAGER type values, and an unmatched value is handled as
     * units. In the edit methods, data must be the response class for that type, and any mode
     * other than NEW or EDIT deletes.
     */
    interface Presenter extends IDataManageContract.Presenter {

        /**
         * 获取对应类型的列表
         * @param manageType 类型
         */
        void get(int manageType);

        /**
         * 保存操作
         * @param manageType 类型
         * @param editOperation 是否是编辑
         * @param data 要保存的数据
         */
        void save(int manageType, boolean editOperation,IDataManageResponse data);


        /**
         * 删除
         * @param manageType  类型
         * @param data 要删除的数据
         */
        void delete(int manageType, IDataManageResponse data);

        /**
         * 编辑单位信息
         *
         * @param editMode 操作类型
         * @param data     操作数据
         */
        void editUnit(Enum.OPERATE editMode, IDataManageResponse data);

        /**
         * 编辑会员口味信息
         *
         * @param editMode 操作类型
         * @param data     操作数据
         */
        void editTaste(Enum.OPERATE editMode, IDataManageResponse data);


        /**
         * 编辑菜品标签
         *
         * @param editMode        操作类型
         * @param data 数据
         */
        void editFoodTag(Enum.OPERATE editMode, IDataManageResponse data);


        /**
         * 编辑会员标签
         *
         * @param editMode        操作类型
         * @param data 数据
         */
        void editMemberTag(Enum.OPERATE editMode, IDataManageResponse data);

        /**
         * 编辑服务内容信息
         *
         * @param editMode 操作类型
         * @param data     操作数据
         */
        void editServiceContent(Enum.OPERATE editMode, IDataManageResponse data);
    }

    interface View extends IBaseView {

    }
}
