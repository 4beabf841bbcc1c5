/*
 * Shows a list of function entries, each with an icon, a name and one shared row height, and runs
 * the entry's own action when it is tapped. FunctionModel carries the label, the drawable resource
 * and a ClickBusiness callback, and convert binds them into each row. ItemClickListener, once
 * passed to setOnItemClickListener, looks up the tapped model and calls its callback.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.telvotra.app.ui.R;

import java.util.List;

public class StatIndexFunctionListAdapter extends BaseQuickAdapter<StatIndexFunctionListAdapter.FunctionModel, BaseViewHolder> {
    /**
     * Row height in pixels, applied to every row's ll_content in convert, so all rows share it
     * whatever the layout file declares.
     */
    private int height;

    public StatIndexFunctionListAdapter(@Nullable List<FunctionModel> data, int height) {
        super(R.layout.item_stat_index_function, data);
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionModel item) {
        helper.setImageDrawable(R.id.iv_img, CompatUtil.getDrawable(mContext, item.img));
        helper.setText(com.dravivan.print.R.id.tv_name, item.name);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = ll_content.getLayoutParams();
        layoutParams.height = height;
        // Setting the params back is what makes the view lay out again with the new height, and
        // recycled rows get it on every bind.
        ll_content.setLayoutParams(layoutParams);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public static class ItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            FunctionModel item = (FunctionModel) adapter.getItem(position);
            // A missing item or an entry built with a null ClickBusiness ignores the tap instead
            // of throwing.
            if (item != null && item.clickBusiness != null) {
                item.clickBusiness.click();
            }
        }
    }

    public static class FunctionModel {
        public String name;
        @DrawableRes
        public int img;
        public ClickBusiness clickBusiness;
        public FunctionModel(String name, @DrawableRes int img, ClickBusiness clickBusiness) {
            this.name = name;
            this.img = img;
            this.clickBusiness = clickBusiness;
        }
        public interface ClickBusiness {
            void click();
        }
    }
}
