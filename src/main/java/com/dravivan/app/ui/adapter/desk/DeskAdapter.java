/*
 * Renders shop desks through DeskDetailView. While editing, the user can multi-select desks that
 * are free, not called and not waiting. Selected desks are kept in deskDetails alongside each
 * desk's own selected flag, and taps, setSelectAll and setEditing update both together. Outside
 * editing, a tap in the plain desk mode is forwarded to the jump-statements listener instead.
 * isEditing changes only through setEditing, which also resets the selection and picks the
 * matching view mode.
 */
package com.dravivan.app.ui.adapter.desk;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.BaseApplication;
import com.telvotra.app.common.constants.EnumShopDesk;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.common.listener.AdapterSelectAllItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.DeskDetailView;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskAdapter extends BaseQuickAdapter<ShopDeskDetailsResponse, BaseViewHolder> {
    /**
     * Holds the selected desks in tap order. getDeskDetails returns this list itself, so callers
     * see and share the live list.
     */
    private ArrayList<ShopDeskDetailsResponse> deskDetails = new ArrayList<>();
    private boolean isEditing = false;
    // DeskDetailView modes: 8193 desks base, 8194 desks edit, 8195 area base, 8196 area edit
    private int deskDetailViewMode = 8193;
    private AdapterSelectAllItemListener<ShopDeskDetailsResponse> selectAllItemListener;
    private AdapterJumpStatementsListener<ShopDeskDetailsResponse> jumpStatementsListener;
    /**
     * Values for the mode argument of setEditing, choosing either the desk pair or the area pair
     * of view modes.
     */
    public static final int ADAPTERMODE_DESK = 0;
    public static final int ADAPTERMODE_AREA = 1;

    /**
     * The starting view mode is given here and applied to every row in convert.
     */
    public DeskAdapter(@Nullable List<ShopDeskDetailsResponse> data, int deskDetailViewMode) {
        super(R.layout.item_desk, data);
        this.deskDetailViewMode = deskDetailViewMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopDeskDetailsResponse item) {
        DeskDetailView deskDetailView = (DeskDetailView) helper.getView(R.id.desk_detail);
        deskDetailView.setStauts(deskDetailViewMode);
        deskDetailView.setData(item);
        deskDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A desk can be toggled only if its used status is FREE, its call status is not
                // HAD_CALL and its sub status is not WAIT. setSelectAll uses the same test.
                if (isEditing && TextUtils.equals(item.getUsedStatus(), EnumShopDesk.DESK_USED_STATUS.FREE.getUsedStatus()) && !TextUtils.equals(item.getCallStatus(), EnumShopDesk.DESK_CALL_STATUS.HAD_CALL.getCallStatus()) && !TextUtils.equals(item.getUsedSubStatus(), EnumShopDesk.DESK_USED_SUB_STATUS.WAIT.getUsedSubStatus())) {
                    int positon = mData.indexOf(item);
                    if (item.isSelected()) {
                        deskDetails.remove(item);
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                        deskDetails.add(item);
                    }
                    if (selectAllItemListener != null) {
                        // Select-all is reported only when the selected count equals the whole
                        // data size, so a single ineligible desk keeps it false.
                        selectAllItemListener.selectAll(deskDetails.size() == mData.size() ? true : false);
                    }
                    // Redraws the toggled row so its selected look updates.
                    notifyItemChanged(positon, item);
                } else if (!isEditing && deskDetailViewMode == 8193) {
                    if (jumpStatementsListener != null) {
                        jumpStatementsListener.jumpStatements(item);
                    }
                } else if (isEditing) {
                    // Reached while editing when the desk fails the eligibility test, so a hint
                    // toast is shown instead of selecting it.
                    BaseApplication.getInstance().showToast(mContext.getString(R.string.desk_no_free_hint));
                }
            }
        });
    }


    /**
     * Selecting all marks and adds only eligible desks and leaves the rest untouched. Desks
     * already in deskDetails are skipped so none is added twice. Deselecting clears every desk.
     * The listener receives the requested flag, not one recomputed from the result.
     */
    public void setSelectAll(boolean selectAll) {
        for (ShopDeskDetailsResponse deskDetail : mData) {
            if (selectAll && TextUtils.equals(deskDetail.getUsedStatus(), EnumShopDesk.DESK_USED_STATUS.FREE.getUsedStatus()) && !TextUtils.equals(deskDetail.getCallStatus(), EnumShopDesk.DESK_CALL_STATUS.HAD_CALL.getCallStatus()) && !TextUtils.equals(deskDetail.getUsedSubStatus(), EnumShopDesk.DESK_USED_SUB_STATUS.WAIT.getUsedSubStatus())) {
                deskDetail.setSelected(true);
                if (!deskDetails.contains(deskDetail)) {
                    deskDetails.add(deskDetail);
                }
            } else if (!selectAll) {
                deskDetails.remove(deskDetail);
                deskDetail.setSelected(false);
            }
            notifyDataSetChanged();
        }
        if (selectAllItemListener != null) {
            selectAllItemListener.selectAll(selectAll);
        }
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing, int mode) {
        isEditing = editing;
        // Flags on the old selection are cleared before the list itself is emptied below, so no
        // desk stays marked as selected.
        for (ShopDeskDetailsResponse deskDetail : deskDetails) {
            deskDetail.setSelected(false);
        }
        // A mode other than the two constants keeps the current view mode.
        if (mode == ADAPTERMODE_DESK) {
            deskDetailViewMode = isEditing ? 8194 : 8193;
        } else if (mode == ADAPTERMODE_AREA) {
            deskDetailViewMode = isEditing ? 8196 : 8195;
        }
        deskDetails.clear();
        notifyDataSetChanged();
    }

    public void setDeskDetailViewMode(int deskDetailViewMode) {
        this.deskDetailViewMode = deskDetailViewMode;
        notifyDataSetChanged();
    }

    public ArrayList<ShopDeskDetailsResponse> getDeskDetails() {
        return deskDetails;
    }

    public void setSelectAllItemListener(AdapterSelectAllItemListener<ShopDeskDetailsResponse> selectAllItemListener) {
        this.selectAllItemListener = selectAllItemListener;
    }

    public void setJumpStatementsListener(AdapterJumpStatementsListener<ShopDeskDetailsResponse> jumpStatementsListener) {
        this.jumpStatementsListener = jumpStatementsListener;
    }
}
