/*
 * Shows a fixed tips dialog from the dialog_lmw_data_question_tips layout, 32 dp narrower than the
 * screen, whose only wiring is a close icon that dismisses it.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ScreenUtil;
import com.telvotra.app.utils.UtilPixelTransfrom;

/**
 * 数据常见问题提示弹框 Dialog
 */

public class LMWDataQuestionTipsDialog extends BaseDialog {

    private ImageView imgClose;            //关闭按钮

    public LMWDataQuestionTipsDialog(Context context) {
        super(context, true);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_lmw_data_question_tips;
    }

    @Override
    protected int getWidth() {
        // The width uses this app's ScreenUtil and dip2px, so the 32 dp margin is fixed in code
        // rather than read from a dimension resource.
        return ScreenUtil.getScreenWidth(getContext()) - UtilPixelTransfrom.dip2px(getContext(), 32);
    }

    @Override
    protected void initView() {
        super.initView();
        imgClose = (ImageView) findViewById(R.id.iv_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}
