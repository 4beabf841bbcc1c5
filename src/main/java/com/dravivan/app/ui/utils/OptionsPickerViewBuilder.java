/*
 * Presets the pickerview library's options builder with the app's picker style. It sets localized
 * cancel and finish labels, size-20 text, white backgrounds, theme colors, dismissal on an outside
 * tap, non-cyclic wheels and double line spacing. Callers add data and call build(), and any
 * setter they call afterwards overrides these defaults.
 */
package com.dravivan.app.ui.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.telvotra.app.ui.R;

public class OptionsPickerViewBuilder extends OptionsPickerBuilder {

    public OptionsPickerViewBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
        setCancelText(context.getResources().getString(R.string.cancel));//取消按钮文字
        setSubmitText(context.getResources().getString(com.framework.R.string.common_finish));//确认按钮文字
        setContentTextSize(20);//滚轮文字大小
        setTitleSize(20);//标题文字大小
        setBgColor(Color.WHITE);
        setTitleBgColor(Color.WHITE);
        setOutSideCancelable(true);
        setTitleColor(context.getResources().getColor(R.color.k1));
        setSubmitColor(context.getResources().getColor(R.color.k4));
        setCancelColor(context.getResources().getColor(R.color.k1));
        setCyclic(false, false, false);
        // Each of the three wheels starts at index 1, the second entry, not the first.
        setSelectOptions(1, 1, 1);
        isCenterLabel(false);
        isDialog(false);
        setLineSpacingMultiplier(2);
    }
}
