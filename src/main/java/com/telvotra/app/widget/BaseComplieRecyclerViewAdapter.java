/*
 * Base adapter for lists whose items can be picked while an edit mode is on, keeping each item's
 * selected flag and the selectDatas list in step. Single picks go through selected and bulk
 * changes through setSelectAll, and both return early unless isCompile is true and operationType
 * permits the action. selectType records whether the last action was a select-all, a clear-all or
 * a normal pick. The listener hears of a selectType change before it is stored, and gets the new
 * selection after the rows are refreshed.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.telvotra.httpservice.model.response.BaseCompile;

import java.util.ArrayList;
import java.util.List;

/**
 * 可编辑RecyclerViewAdapper基类
 *
 * @param <T>
 */
public abstract class BaseComplieRecyclerViewAdapter<T extends BaseCompile> extends BaseRecyclerViewAdapter<T> {

    /*===== 当前选中编辑参数 =====*/
    /**
     * 普通状态下选中
     */
    public static final int SELECT_TYPE_NORMAL = 0;
    /**
     * 全选状态 = 所有item最后isSelect = true
     */
    public static final int SELECT_TYPE_ALL = 1;
    /**
     * 反选状态 所有item最后isSelect = false
     */
    public static final int SELECT_TYPE_INVERSE = 2;

    /*===== 编辑状态操作参数 =====*/
    /**
     * 支持多选去掉其他操作状态
     */
    public static final int OPERATION_TYPE_MULTI_SELECT = 0;
    /**
     * 支持单选去掉其他操作状态
     */
    public static final int OPERATION_TYPE_SINGLE_SELECT = 1;
    /**
     * 编辑状态不可选
     */
    public static final int OPERATION_TYPE_NONE_SELECT = 2;

    /**
     * 是否是编辑状态
     */
    protected boolean isCompile = false;
    /**
     * 选中数据集合
     */
    protected List<T> selectDatas = new ArrayList<>();
    /**
     * 当前选中状态
     */
    protected int selectType = SELECT_TYPE_NORMAL;
    /**
     * 点击操作类型，0为可多选，1 为单选，2为编辑不可选
     */
    protected int operationType = OPERATION_TYPE_MULTI_SELECT;
    /**
     * 选中item监听器
     */
    protected ChangeSelectedListener<T> changeSelectedListener;

    /**
     * 构造函数
     *
     * @param context
     * @param datas
     */
    public BaseComplieRecyclerViewAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param datas
     */
    public BaseComplieRecyclerViewAdapter(Context context, List<T> datas, boolean isCompile) {
        super(context, datas);
        this.isCompile = isCompile;
    }

    /**
     * 构造函数
     *
     * @param context
     * @param datas
     * @param isCompile
     * @param operationType
     */
    public BaseComplieRecyclerViewAdapter(Context context, List<T> datas, boolean isCompile,
                                          int operationType) {
        super(context, datas);
        this.isCompile = isCompile;
        this.operationType = operationType;
    }

    /**
     * 构造函数
     *
     * @param context
     * @param datas
     * @param isCompile
     * @param selectDatas 初始选中数据
     */
    public BaseComplieRecyclerViewAdapter(Context context, List<T> datas, boolean isCompile,
                                          @NonNull List<T> selectDatas) {
        super(context, datas);
        this.isCompile = isCompile;
        // updateData, called inside setSelectDatas, replaces matched entries of this same list
        // with the objects from datas. The loop below therefore sees those objects and flags any
        // that datas contains by equals.
        setSelectDatas(selectDatas);
        if (datas != null && datas.size() > 0 && selectDatas != null && selectDatas.size() > 0) {
            for (T t : selectDatas) {
                if (datas.contains(t)) {
                    t.setSelected(true);
                }
            }
        }
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public ChangeSelectedListener<T> getChangeSelectedListener() {
        return changeSelectedListener;
    }

    public void setChangeSelectedListener(ChangeSelectedListener<T> changeSelectedListener) {
        this.changeSelectedListener = changeSelectedListener;
    }

    public int getSelectType() {
        return selectType;
    }

    /**
     * 设置全选状态
     *
     * @param selectAll true=全选状态 false=反选状态
     */
    public void setSelectAll(boolean selectAll) {
        /* 是否支持可编辑，不支持则不操作 */
        if (OPERATION_TYPE_MULTI_SELECT != operationType) {
            Log.i(TAG, "当前操作状态非多选，不可全选或反选！");
            return;
        }

        /* 是否为编辑状态 */
        if (!isCompile) {
            Log.i(TAG, "当前为非编辑状态！");
            return;
        }

        // Repeating the current bulk action changes nothing. Calling with true while already
        // SELECT_TYPE_ALL returns before touching the items or the listener.
        if (SELECT_TYPE_ALL == selectType && selectAll) {
            Log.i(TAG, "当前已为全选状态，不用操作！");
            return;
        }
        if (SELECT_TYPE_INVERSE == selectType && !selectAll) {
            Log.i(TAG, "当前已为反选状态，不用操作！");
            return;
        }

        /* 状态切换 */
        if (selectAll) {
            /* 全选状态 */
            if (null != changeSelectedListener) {
                // The listener receives the old and new type before selectType is overwritten.
                changeSelectedListener.selectTypeChange(selectType, SELECT_TYPE_ALL);
            }
            selectType = SELECT_TYPE_ALL;
        } else {
            /* 反选状态 */
            if (null != changeSelectedListener) {
                changeSelectedListener.selectTypeChange(selectType, SELECT_TYPE_INVERSE);
            }
            selectType = SELECT_TYPE_INVERSE;
        }

        // Every item gets the same flag. With true, an item is added only when absent, so repeated
        // calls add no duplicates; with false, each item is removed by equals. Selected entries
        // that are not in datas stay in selectDatas.
        if (datas != null) {
            for (T data : datas) {
                data.setSelected(selectAll);
                if (selectAll) {
                    if (!selectDatas.contains(data)) {
                        selectDatas.add(data);
                    }
                } else {
                    selectDatas.remove(data);
                }
            }
            refresh();

            if (changeSelectedListener != null) {
                changeSelectedListener.change(getSelectDatas());
            }
        } else {
            Log.e(TAG, "datas is null!");
        }
    }

    /**
     * Never returns null: a missing list is replaced by a new empty one, which later adds go into.
     */
    public List<T> getSelectDatas() {
        if (selectDatas == null) {
            selectDatas = new ArrayList<T>();
        }
        return selectDatas;
    }

    /**
     * Stores the given list itself, not a copy. It then clears every item's flag and re-marks the
     * items whose UDID matches an entry.
     */
    public void setSelectDatas(List<T> selectDatas) {
        this.selectDatas = selectDatas;
        if (selectDatas == null) {
            this.selectDatas = new ArrayList<T>();
        }
        updateData();
    }

    @Override
    public void refresh(List<T> selectDatas) {
        setSelectDatas(selectDatas);
        refresh();
        if (changeSelectedListener != null) {
            changeSelectedListener.change(getSelectDatas());
        }
    }

    /**
     * Clears every flag first. Then, for each selected entry, it scans datas for a matching
     * getUDID, marks the match and puts that data object into the selection slot, so the selection
     * holds the very objects in datas. The cost is the number of selections times the number of
     * items, and getUDID must be non-null for each data item.
     */
    private void updateData() {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelected(false);
        }
        if (selectDatas != null && !selectDatas.isEmpty()) {
            for (int j = 0; j < selectDatas.size(); j++) {
                for (int i = 0; i < datas.size(); i++) {
                    T data = datas.get(i);
                    if (data.getUDID().equals(selectDatas.get(j).getUDID())) {
                        data.setSelected(true);
                        selectDatas.set(j, data);
                    }
                }
            }
        }

    }

    public boolean isCompile() {
        return isCompile;
    }

    /**
     * Only an actual change re-applies the current selection to the items, refreshes the rows and
     * notifies the listener.
     */
    public void setCompile(boolean compile) {
        if (isCompile != compile) {
            isCompile = compile;
            refresh(selectDatas);
        }
    }

    /**
     * Item选中操作,普通操作
     *
     * @param data
     * @param select true 选中 false不选中
     */
    public void selected(T data, boolean select) {
        /* 判空 */
        if (data == null) {
            Log.e(TAG, "selected,data is null!");
            return;
        }

        /* 是否编辑状态 */
        if (!isCompile) {
            return;
        }

        /* 是否支持可编辑，不支持则不操作 */
        if (OPERATION_TYPE_NONE_SELECT == operationType) {
            Log.i(TAG, "当前操作状态为不可选！");
            return;
        }

        /* 是否是单选模式，是则清除其他选择 */
        if (OPERATION_TYPE_SINGLE_SELECT == operationType) {
            if (null != datas && datas.size() > 0) {
                for (T oldData : datas) {
                    oldData.setSelected(false);
                }
            }
            if (null != selectDatas && selectDatas.size() > 0) {
                selectDatas.clear();
            }
        }

        /* 切换为普通状态 */
        if (SELECT_TYPE_NORMAL != selectType) {
            if (null != changeSelectedListener) {
                changeSelectedListener.selectTypeChange(selectType, SELECT_TYPE_NORMAL);
            }
            selectType = SELECT_TYPE_NORMAL;
        }

        /* 选中 */
        data.setSelected(select);
        if (select) {
            selectDatas.add(data);
        } else {
            selectDatas.remove(data);
        }
        refresh();
        if (changeSelectedListener != null) {
            changeSelectedListener.change(getSelectDatas());
        }
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Resets the flags and the selection only: it does not refresh the rows, change selectType or
     * notify the listener.
     */
    public void clean() {
        /* 清除数据当前选中 */
        if (null != datas && datas.size() > 0) {
            for (T data : datas) {
                data.setSelected(false);
            }
        }

        /* 清除选中 */
        if (null != selectDatas && selectDatas.size() > 0) {
            selectDatas.clear();
        }
    }

    /**
     * 选择改变监听器
     *
     * @param <T>
     */
    public interface ChangeSelectedListener<T extends BaseCompile> {
        /**
         * 选择数据改变
         *
         * @param datas
         */
        public void change(List<T> datas);

        /**
         * 当前选中状态改变
         *
         * @param oldSelectType
         * @param newSelectType
         */
        public void selectTypeChange(int oldSelectType, int newSelectType);
    }
}
