/*
 * Binds desk records to a grid of QR code tiles and keeps a list of the desks picked in edit mode.
 * convert draws each desk's code and shows its tick only while editing. selectedItem and
 * setAllSelected change each desk's selected flag and the shared list together; outside edit mode
 * a tap opens the QR dialog instead. setEditing does not refresh anything, so rows only reflect a
 * new mode when they are next bound.
 */
package com.dravivan.app.ui.adapter.desk;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.common.dialog.QrcodeDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ZXingUtils;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskQrcodeAdapter extends BaseQuickAdapter<ShopDeskDetailsResponse, BaseViewHolder> {
    private boolean isAllSelected = false;
    private boolean isEditing = false;
    /**
     * Selected desks in the order they were chosen, kept in step with each item's flag. The getter
     * returns this same list, so changes the caller makes show up here too.
     */
    private ArrayList<ShopDeskDetailsResponse> deskQrcodeResponses = new ArrayList<>();
    /**
     * Read once when the adapter is built; while it is null no row ever gets a QR code drawn.
     */
    private LoginResponse loginResponse = LoginResponse.getCacheUserInfo();

    public DeskQrcodeAdapter(@Nullable List<ShopDeskDetailsResponse> data) {
        super(R.layout.item_qrcode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDeskDetailsResponse item) {
        ImageView qrCode = helper.getView(R.id.iv_img);
        if (loginResponse != null) {
            Bitmap bitmap = null;
            // A desk with its own public URL encodes that. Otherwise the stored scavenging-order
            // URL is joined with the area desk id, so every desk still gets a scannable code.
            if (item.getPublicQrcodeUrl() != null) {
                bitmap = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(item.getPublicQrcodeUrl(), 200, 200));
            } else {
                bitmap = ZXingUtils.drawBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() +
                        item.getAreaDeskId(), 200, 200));
            }
            // On a null bitmap the image view is left as it was.
            if (bitmap != null) {
                qrCode.setImageBitmap(bitmap);
            }
        }

        ImageView imageView = helper.getView(R.id.img_selected);
        // The tick needs both edit mode and the flag, so leaving edit mode hides ticks without
        // clearing any selection.
        imageView.setVisibility(isEditing && item.isSelected() ? View.VISIBLE : View.GONE);

        helper.setText(com.dravivan.print.R.id.tv_name, item.getDeskName());
    }

    /**
     * Toggles the selection of a desk while editing, otherwise shows its QR code.
     *
     * @return true if the desk was deselected
     */
    public boolean selectedItem(ShopDeskDetailsResponse desk, int position) {
        boolean isNotselectedAll = false;
        if (isEditing) {
            if (desk.isSelected()) {
                // Deselecting one desk also drops the all-selected state, and the true return
                // reports that to the caller.
                deskQrcodeResponses.remove(desk);
                desk.setSelected(false);
                isAllSelected = false;
                isNotselectedAll = true;
            } else {
                desk.setSelected(true);
                deskQrcodeResponses.add(desk);
            }
            notifyItemChanged(position);
        } else {
            QrcodeDialog.show(mContext, desk);
        }
        return isNotselectedAll;
    }

    public boolean isAllSelected() {
        return isAllSelected;
    }

    /**
     * Only items whose flag actually changes are added or removed, so calling this twice with the
     * same value never duplicates list entries.
     */
    public void setAllSelected(boolean allSelected) {
        isAllSelected = allSelected;
        for (ShopDeskDetailsResponse item : getData()) {
            if (allSelected) {
                if (!item.isSelected()) {
                    item.setSelected(true);
                    deskQrcodeResponses.add(item);
                }
            } else {
                if (item.isSelected()) {
                    item.setSelected(false);
                    deskQrcodeResponses.remove(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public ArrayList<ShopDeskDetailsResponse> getDeskQrcodeResponses() {
        return deskQrcodeResponses;
    }
}
