/*
 * Renders shop settings as named switches, with an on caption and an off caption shared by all
 * rows and set through setStatusDesc. A switch shows on when the item's open status equals the
 * OPEN enum's status. The adapter never changes an item's status itself; a tap hands the item to
 * the listener, which decides the outcome. While setCanAllClose(false) is in force, a tap that
 * would close the last open item is refused with a prompt dialog, and the listener is not called.
 */
package com.dravivan.app.ui.adapter.desk;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

public class ShopSettingAdapter extends BaseQuickAdapter<ShopSettingResponse, BaseViewHolder> {
    /**
     * True by default, so every switch may be turned off until a caller sets this to false.
     */
    private boolean canAllClose = true;
    private com.dravivan.app.ui.adapter.common.OnItemClickListener<ShopSettingResponse> onItemClickListener;
    private String statusOpenDesc;
    private String statusCloseDesc;

    public ShopSettingAdapter(@Nullable List<ShopSettingResponse> data) {
        super(R.layout.item_shop_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopSettingResponse item) {
        helper.setText(com.dravivan.print.R.id.tv_name, item.getSettingName());
        final CustomSwitch customSwitch = helper.getView(R.id.switch_shop_setting);
        customSwitch.setOn(TextUtils.equals(item.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()));
        // Both captions are null until setStatusDesc is called, so rows bound before that show no
        // caption text.
        helper.setText(R.id.tv_desk_cover_charge_desc, customSwitch.isOn() ? statusOpenDesc : statusCloseDesc);
        customSwitch.setOnClickButtonListener(new CustomSwitch.OnClickButtonListener() {
            @Override
            public void click(View view) {
                // Without a listener a tap does nothing, not even the last-open check.
                if (onItemClickListener != null) {
                    // The guard only applies when the tapped switch is on, that is, when the tap
                    // would close it.
                    if (!canAllClose && customSwitch.isOn()) {
                        int openCount = 0;
                        for (ShopSettingResponse settingResponse : getData()) {
                            if (TextUtils.equals(settingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
                                openCount++;
                            }
                        }
                        // Counts open items across all data, including the tapped one. With one
                        // open item the count is 1 and the close is blocked; with two the count is
                        // 2 and it goes through.
                        if (openCount <= 1) {
                            PromptDialogManager.show(mContext, "不可以同时关闭所有常规收款方式", R.string.common_sure, R.color.k4
                                    , null, 0, R.color.k1, null, false, false);
                            return;
                        }
                    }
                    onItemClickListener.onItemClick(null, null, item);
                }
            }
        });
        customSwitch.setGestureEnabled(false);
    }

    public void setOnItemClickListener(com.dravivan.app.ui.adapter.common.OnItemClickListener<ShopSettingResponse> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCanAllClose(boolean canAllClose) {
        this.canAllClose = canAllClose;
    }

    public void setStatusDesc(String open, String close) {
        this.statusOpenDesc = open;
        this.statusCloseDesc = close;
    }
}
