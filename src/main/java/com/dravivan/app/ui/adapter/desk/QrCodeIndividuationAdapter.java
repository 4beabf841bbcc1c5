/*
 * Shows QR code templates, each with a radio-style mark by its name; the marked template is the id
 * kept in shared preferences. A row with a picture id loads that picture. A row without one is
 * labelled "无" and shows a locally generated QR code as a placeholder. Tapping an unmarked name
 * passes the row position to the adapter's item click listener, which must be set. Tapping the
 * image opens the QR dialog with the picture URL, or with null for the placeholder. setSelectedId
 * saves the new id and redraws every row.
 */
package com.dravivan.app.ui.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.common.dialog.QrcodeDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.ZXingUtils;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;

import java.util.List;

/**
 * 二维码个性化
 */
public class QrCodeIndividuationAdapter extends BaseQuickAdapter<DeskQrcodeTemplateResponse, BaseViewHolder> {
    private int selectedId;

    public QrCodeIndividuationAdapter(@Nullable List<DeskQrcodeTemplateResponse> data) {
        super(R.layout.item_qrcode_individuation, data);
        // Starts from the id last saved by setSelectedId.
        selectedId = SharedPreUtil.getDeskQrcodeTemplateId();
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeskQrcodeTemplateResponse item) {
        String imgUrl = null;
        // Only a positive picture id counts; a null or zero id falls through to the placeholder
        // branch.
        if (item.getQrcodeTemplatePicId() != null && item.getQrcodeTemplatePicId() > 0) {
            imgUrl = GetImageUtils.getImageUrl(Long.valueOf(item.getQrcodeTemplatePicId().intValue()), 0, 0, 2);
            helper.setText(com.dravivan.print.R.id.tv_name, item.getTemplateName());
            GlideUtil.getGlide(mContext, imgUrl).into((ImageView) helper.getView(R.id.iv_qrcode_tem));
        } else {
            helper.setText(com.dravivan.print.R.id.tv_name, "无");
            helper.setImageBitmap(R.id.iv_qrcode_tem, ZXingUtils.createQRImage("ceshi", ScreenUtil.dp2px(mContext, 100.0F), ScreenUtil.dp2px(mContext, 100.0F)));
        }
        // Copied to a final local so the image click handler can capture it; it stays null for the
        // placeholder row.
        final String qrcodeImgUrl = imgUrl;
        boolean isSelect = item.getDeskQrcodeTemplateId().intValue() == selectedId;
        TextViewUtil.setDrawable(((TextView) helper.getView(com.dravivan.print.R.id.tv_name)), isSelect ? R.mipmap.ic_xuanz : R.mipmap.ic_weixuan02, 0);
        // Captured when the row is bound. setSelectedId redraws all rows, which replaces these
        // listeners with ones holding the new state.
        final boolean finalIsSelect = isSelect;
        helper.getView(com.dravivan.print.R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!finalIsSelect) {
                    getOnItemClickListener().onItemClick(QrCodeIndividuationAdapter.this, null, getData().indexOf(item));
                }
            }
        });
        helper.getView(R.id.iv_qrcode_tem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QrcodeDialog.show(mContext, qrcodeImgUrl, item);
            }
        });
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        SharedPreUtil.saveDeskQrcodeTemplateId(selectedId);
        notifyDataSetChanged();
    }
}
