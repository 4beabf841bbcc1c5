/*
 * Bottom-anchored, full-width list dialog whose rows are built at runtime from a string array.
 * setData inflates one row per string, tags each row's text with its index and can color it.
 * Tapping a row reports that index through Action and then closes the dialog. A separate cancel
 * view only closes it.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;

/**
 * 类描述：选择Dialog
 */

public class SingleChoseDialog extends BaseDialog {

    LinearLayout ll_content;

    public SingleChoseDialog(Context context) {
        super(context, true);
    }

    @Override
    protected int getContentView() {
        return R.layout.common_dialog_single_chose;
    }

    @Override
    protected float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    protected int getWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView() {
        super.initView();
        ll_content= (LinearLayout) findViewById(R.id.ll_conetent);
        TextView tv_cancel = (TextView) findViewById(com.dravivan.print.R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 加载显示数据
     *
     * @param date
     */
    public void setData(String[] date, final Action action,int... color) {
        // Clearing first lets setData be called again without stacking rows; ll_content is
        // assigned in initView, which must have run before this.
        ll_content.removeAllViews();
        for (int i = 0; i < date.length; i++) {
            View item = View.inflate(getContext(), R.layout.common_single_chose_item, null);
            TextView tv_item_text = (TextView) item.findViewById(R.id.tv_item_text);
            tv_item_text.setText(date[i]);
            // The index stored in the tag is the value onClickItem receives, so reported positions
            // follow the array order.
            tv_item_text.setTag(i);
            // Colors apply by position: with three strings and two colors, the third row keeps the
            // layout's color; a null or empty color array colors none.
            if((color!=null)&&(color.length>i)){
                tv_item_text.setTextColor(color[i]);
            }
            tv_item_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null action, a tap neither reports an index nor dismisses the dialog.
                    if (action != null) {
                        action.onClickItem((int) v.getTag());
                        SingleChoseDialog.this.dismiss();
                    }
                }
            });
            ll_content.addView(item);
        }
    }

    public interface Action {
        void onClickItem(int pos);
    }

}
