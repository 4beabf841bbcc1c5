/*
 * Shows goods as a draggable list with a check icon on each row, and keeps a selection list
 * alongside the rows' selected flags. selectType records how the selection was last made: 1 after
 * select-all, 2 after clear-all and 0 after a single-row tap. Every change of it goes through
 * selectTypeChange with the old and new values before the field is updated. Each path that changes
 * the selection redraws the whole list and then passes the selection list to the change listener.
 * setSelectDatas loads a selection from outside, and updateData matches it to the rows by UDID.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 固定a组双排适配器
 */
public class FixedADoubleCompileListAdapter extends BaseItemDraggableAdapter<MerchandiseResponse, FixedADoubleCompileListAdapter.ViewHolder> {
    public static final String TAG = FixedADoubleCompileListAdapter.class.getSimpleName();
    /**
     * 0 means rows were chosen one by one, 1 all selected, 2 all cleared; setSelectType changes it
     * without telling the listener.
     */
    private int selectType = 0;
    private List<MerchandiseResponse> selectDatas;
    private BaseComplieRecyclerViewAdapter.ChangeSelectedListener<MerchandiseResponse> changeSelectedListener;

    public FixedADoubleCompileListAdapter(@Nullable List<MerchandiseResponse> data) {
        super(R.layout.item_recycler_fixed_a_double_compile, data);
        // The field is still null at this point, so every adapter starts with an empty selection.
        if (selectDatas == null) {
            selectDatas = new ArrayList<>();
        }
    }

    public BaseComplieRecyclerViewAdapter.ChangeSelectedListener<MerchandiseResponse> getChangeSelectedListener() {
        return changeSelectedListener;
    }

    public void setChangeSelectedListener(BaseComplieRecyclerViewAdapter.ChangeSelectedListener<MerchandiseResponse> changeSelectedListener) {
        this.changeSelectedListener = changeSelectedListener;
    }

    /**
     *获取所有的选择类型
     */
    public int getSelectType() {
        return selectType;
    }

    /**
     *设置选择类型
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    @Override
    protected void convert(ViewHolder helper, MerchandiseResponse item) {
        // The position is the row's index found by indexOf in the data list; it is used only to
        // decide on the top divider.
        helper.setDataShow(item,mData.indexOf(item));
    }

    /**
     * 设置全选
     *
     * @param selectAll
     */
    public  void setSelectAll(boolean selectAll) {

        //当前全选状态，点全并不起作用
        if (1 == selectType && selectAll) {
            Log.i(TAG,"当前已为全选状态，不用操作！");
        }
        //当前反选状态，点击取反无用
        else if (2 == selectType && !selectAll) {
            Log.i(TAG,"当前已为反选状态，不用操作！");
        }
        else  {

            // The listener sees the previous type first, for example selectTypeChange(0, 1) when
            // select-all follows single taps.
            if (selectAll) {
                if (null != changeSelectedListener) {
                    changeSelectedListener.selectTypeChange(this.selectType, 1);

                }
                this.selectType = 1;
            }
            else {
                if (null != changeSelectedListener) {
                    changeSelectedListener.selectTypeChange(this.selectType, 2);
                }
                this.selectType = 2;
            }
            if (null != mData) {
                for (MerchandiseResponse t : mData) {
                    t.setSelected(selectAll);
                    if (selectAll) {
                        // The contains check keeps rows already picked one by one from being added
                        // a second time.
                        if (!selectDatas.contains(t)) {
                            selectDatas.add(t);
                        }
                    }
                    else {
                        selectDatas.remove(t);
                    }
                }
                refresh();

                if (null != changeSelectedListener) {
                    changeSelectedListener.change(getSelectDatas());
                }

            }
            else {
                Log.e(TAG,"datas is null!");
            }
        }
    }
    /**
     * 单项选择控制方法
     * @param row
     */
    public void selected( MerchandiseResponse row,boolean selected) {
        if (row == null) {
            Log.e(TAG,"selected,data is null!");
        }
        else {

            //控制被选状态
            if (0 != selectType) {
                if (null != changeSelectedListener) {
                    changeSelectedListener.selectTypeChange(this.selectType, 0);
                }
                this.selectType = 0;
            }

            row.setSelected(selected);
            if (selected) {
                //选中包含数据
                selectDatas.add(row);
            }
            else {
                selectDatas.remove(row);
            }
            refresh();

            if (null != changeSelectedListener) {
                changeSelectedListener.change(getSelectDatas());
            }

        }
    }


    /**
     * 刷新界面
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 根据所有选中的row，刷新界面，并回调监听
     *
     * @param selectDatas
     */
    public void refresh(List<MerchandiseResponse> selectDatas) {
        setSelectDatas(selectDatas);
        refresh();

        if (null != changeSelectedListener) {
            changeSelectedListener.change(getSelectDatas());
        }
    }

    /**
     * 根据selectDatas 来更新datas
     */
    private void updateData() {
        // Clears every flag, then sets it for the rows found in the selection.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            MerchandiseResponse data = mData.get(i);
            data.setSelected(false);
            if (selectDatas == null || selectDatas.isEmpty()) {
                continue;
            }
            for (int j = 0; j < selectDatas.size(); j++) {
                // Each matching selection entry is replaced by the row object itself, so the
                // selection then holds the instances the list shows and a later remove with a
                // tapped row acts on them; entries with no matching UDID stay as given.
                if (data.getUDID().equals(selectDatas.get(j).getUDID())) {
                    data.setSelected(true);
                    selectDatas.set(j, data);
                }
            }
        }
    }

    /**
     * 设置被选数据集，并同步修改来源数据的属性
     *
     * @param selectDatas
     */
    public void setSelectDatas(List<MerchandiseResponse> selectDatas) {
        // The given list is kept, not copied, so later taps change the caller's list; null becomes
        // a new empty list.
        this.selectDatas = selectDatas;
        if (null == selectDatas) {
            this.selectDatas = new ArrayList<>();
        }
        updateData();
    }
    /**
     * 获取所有选中的数据
     */
    public List<MerchandiseResponse> getSelectDatas() {
        // Created on demand, so callers and listeners never receive null.
        if (selectDatas == null) {
            selectDatas = new ArrayList<>();
        }
        return selectDatas;
    }

    class ViewHolder extends BaseViewHolder{

            RelativeLayout rlContent;
            View viewBottomLine;
            ImageView ivSort;
            View viewTopLine;
            TextView tvName;
            ImageView ivSelected;
        ViewHolder(View view) {
            super(view);
            initView();
        }

        public void initView() {
            this.viewTopLine = getView(R.id.view_top_line);
            this.ivSelected = getView(R.id.iv_selected);
            this.tvName = getView(com.dravivan.print.R.id.tv_name);
            this.ivSort = getView(R.id.iv_sort);
            this.viewBottomLine = getView(R.id.view_bottom_line);
            this.rlContent = getView(R.id.rl_content);
        }

        public void setDataShow(final MerchandiseResponse row,int position){
            if(position==0){
                viewTopLine.setVisibility(View.VISIBLE);
            }else{
                viewTopLine.setVisibility(View.GONE);
            }
            if(row.isSelected()){
                ivSelected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_duaoxuan3));
            }else{
                ivSelected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_duoxuan_uncheck3));
            }
            tvName.setText(TextViewUtil.valueOf(row.getGoodsName()));
            rlContent.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_corners_j2_solid_white_stroke_x1_x2));
            // The drag handle is hidden when the list holds a single row.
            if(1==mData.size()){
                ivSort.setVisibility(View.GONE);
            }else{
                ivSort.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips the row's flag through selected, which also resets selectType to
                    // 0 and notifies the listener.
                    selected(row, !row.isSelected());
                }
            });
        }
    }
}
