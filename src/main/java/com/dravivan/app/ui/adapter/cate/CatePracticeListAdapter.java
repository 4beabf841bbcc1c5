/*
 * Shows cooking methods as a numbered, draggable list in which a tap either opens the method or,
 * in edit mode, toggles its selection. Each row is filled by ViewHolder.setDateView, which reads
 * the adapter's edit flag and each item's active flag. The row's click handler updates those
 * flags, the shared selectedDatas list and isSelectedAll, reports selectAll to the listener and
 * redraws. setEditing(false) and setSelectedAll are the bulk paths that reset or fill the same
 * three pieces of state, so they must stay consistent with the per-tap logic.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.CookingMethodResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>作法列表</p>
 */
public class CatePracticeListAdapter extends BaseItemDraggableAdapter<CookingMethodResponse, CatePracticeListAdapter.ViewHolder> {
    private boolean isEditing = false;//是否时编辑模式
    private boolean isSelectedAll = false;//是否全选
    /**
     * Items chosen in edit mode, kept in step with each item's active flag; it is assigned only in
     * the constructor, so the list handed out by getSelectedDatas reflects later changes.
     */
    private List<CookingMethodResponse> selectedDatas;
    private AdapterItemListener<CookingMethodResponse> listener;//事件监听

    public CatePracticeListAdapter(@Nullable List<CookingMethodResponse> data) {
        super(R.layout.item_cate_classify, data);
        // The field has no initializer, so it is always null at this point and the list is always
        // created here.
        if (selectedDatas == null) {
            selectedDatas = new ArrayList<>();
        }
    }

    @Override
    protected void convert(ViewHolder helper, CookingMethodResponse item) {
        // The shown number comes from the item's index in mData, found by equality, rather than
        // from the holder's position; for the first item, index 0 becomes label 1.
        helper.setDateView(item, mData.indexOf(item));
    }

    /**
     * <p>更新每项的内容</p>
     */
    public class ViewHolder extends BaseViewHolder {
        protected ImageView img_select;//是否选中
        protected ImageView img_changename;//修改名称
        protected ImageView img_sort;//排序
        protected TextView tv_classifyname; //名称
        protected TextView tv_shortcutmenu_nums;
        protected LinearLayout ll_content;

        /**
         * Views are looked up once per holder so that setDateView can reuse the fields on every
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * <p>绑定控件</p>
         */
        public void initView() {
            img_select = getView(R.id.img_select);
            img_changename = getView(R.id.img_changename);
            img_sort = getView(R.id.img_sort);
            tv_classifyname = getView(R.id.tv_classifyname);
            tv_shortcutmenu_nums = getView(R.id.tv_shortcutmenu_nums);
            ll_content = getView(R.id.ll_content);
        }


        /**
         * <p>赋值</p>
         *
         * @param t
         */
        public void setDateView(final CookingMethodResponse t, int position) {
            //编辑模式下显示选择和排序图标
            img_select.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            // The rename icon is hidden in every mode for this list.
            img_changename.setVisibility(View.GONE);
            img_sort.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            //是否为编辑模式，一次给图片
            TextViewUtil.setDrawable(tv_shortcutmenu_nums, isEditing ? -1 : R.mipmap.icon_list_enter, 1);
            tv_shortcutmenu_nums.setText(t.getName());

            tv_classifyname.setText(StringFormat.formatForRes(R.string.catepractice_order, position + 1));//赋值序号

            // The background is reset to white on each bind, using a colour from another library's
            // R class.
            ll_content.setBackgroundColor(ContextCompat.getColor(mContext, com.caldroid.R.color.white));

            // The check icon follows the item's active flag, not its presence in selectedDatas.
            if (t.isActive()) {
                img_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duaoxuan));
            } else {
                img_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck));
            }

            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditing()) {//判断是否是编辑模式
                        // Tapping an active, listed item unselects it and drops select-all, while
                        // tapping an unlisted item selects it; with 3 items, the third such tap
                        // brings the list size to 3 and sets isSelectedAll. An item that is listed
                        // but not active matches neither branch and stays as it is.
                        if (t.isActive() && selectedDatas.contains(t)) {
                            selectedDatas.remove(t);
                            t.setActive(false);
                            isSelectedAll = false;
                        } else if (!selectedDatas.contains(t)) {
                            t.setActive(true);
                            selectedDatas.add(t);
                            if (selectedDatas.size() == mData.size()) {
                                isSelectedAll = true;
                            }
                        }
                        if (listener != null) {
                            listener.selectAll(isSelectedAll);
                        }
                        // The listener hears the select-all state after every edit-mode tap, and
                        // then all rows redraw so the check icons match.
                        notifyDataSetChanged();
                    } else {//进入
                        if (listener != null) {
                            listener.enterNext(t);
                        }
                    }
                }
            });
        }
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
        // Leaving edit mode clears every selection, every active flag and the select-all state;
        // entering it keeps whatever was selected before.
        if (!isEditing) {
            isSelectedAll = false;
            selectedDatas.clear();
            for (CookingMethodResponse categroryResponse : mData) {
                categroryResponse.setActive(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterItemListener<CookingMethodResponse> listener) {
        this.listener = listener;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    /**
     * 如果直接全选了,单选集合必须要有下属数据
     *
     * @param selectedAll
     */
    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
        for (CookingMethodResponse t : mData) {
            t.setActive(selectedAll);
            // Selecting all adds only items not yet listed, so the list gets no duplicates;
            // unselecting keeps the list until after the redraw and then empties it.
            if (isSelectedAll && !selectedDatas.contains(t)) {
                selectedDatas.add(t);
            }
        }
        notifyDataSetChanged();
        if (!isSelectedAll) {
            selectedDatas.clear();
        }
        if (listener != null) {
            listener.selectAll(isSelectedAll);
        }
    }

    /**
     * 获取选择的数据
     *
     * @return
     */
    public List<CookingMethodResponse> getSelectedDatas() {
        // Returns the adapter's own list, not a copy.
        return selectedDatas;
    }
}
