/*
 * Manages a member's tags in two flow layouts. The first shows the tags the member has, followed
 * by a trailing "+" tile. The second shows the shop's tags and disables any the member already
 * has. show() starts a chain of calls: the presenter loads the member's tags,
 * getMemberLabelSuccess adds the "+" placeholder and redraws, then it asks for the shop tags. Taps
 * send add, attach or remove requests to the presenter, and the matching success callbacks update
 * the lists and views. shopLabelTvList is kept at the same indexes as shopLabelList, so a shop tag
 * found by id can be enabled or disabled by its position.
 */
package com.dravivan.app.ui.fragment.member;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvotra.app.BaseFragment;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.presenter.member.listener.IMemberInfoContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.member.MemberAccountEntity;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

/**
 * 会员标签.
 */

public class MemberLabelFragment extends BaseFragment<IMemberInfoContract.Presenter, IMemberInfoContract.View>
        implements IMemberInfoContract.View {

    //为会员添加的标签
    @BindView(R.id.fl_for_the_label)
    FlowLayout flForTheLabel;
    //一个可选的标签
    @BindView(R.id.fl_an_optional_tag)
    FlowLayout flAnOptionalLabel;

    /**
     * Built the first time "+" is tapped and reused afterwards. Its text is cleared before each
     * show.
     */
    private LimitInputInputDialog inputNameDialog;

    //店家可选标签
    private ArrayList<MemberTagResponse> shopLabelList = new ArrayList<>();
    //可选标签的视图
    private ArrayList<TextView> shopLabelTvList = new ArrayList<>();


    //会员已添加的标签
    private ArrayList<MemberTagResponse> memberLabelList = new ArrayList<>();

    /**
     * Set through newInstance. Sent when loading the member's tags and when adding or attaching a
     * tag.
     */
    private String memberId;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_member_label;
    }

    @Override
    public IMemberInfoContract.View getViewPresent() {
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Stores the presenter and member id directly on the instance instead of in an arguments
     * bundle.
     */
    public static MemberLabelFragment newInstance(IMemberInfoContract.Presenter mPresenter, String memberId) {
        MemberLabelFragment contentFragment = new MemberLabelFragment();
        contentFragment.setPresenter(mPresenter);
        contentFragment.setMemberId(memberId);
        return contentFragment;
    }


    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        // No data load starts here, because initData is empty. Tags appear only after show() is
        // called.
        init();
    }

    private void init() {
        initData();
    }

    private void initData() {

    }

    /**
     * Redraws every member tile in list order. The "add" placeholder is last, so the "+" tile
     * always ends the row.
     */
    private void initForTheLabelView() {
        flForTheLabel.removeAllViews();
        if (memberLabelList != null && memberLabelList.size() > 0) {
            for (int i = 0; i < memberLabelList.size(); i++) {
                addForTheLabelView(memberLabelList.get(i), i);
            }
        }
    }

    /**
     * index is the position in the flow layout. A tag whose id is "add" is drawn as a stroked "+"
     * tile, and every other tag shows its name.
     */
    private void addForTheLabelView(final MemberTagResponse label, int index) {
        if (label != null) {
            View labelView = LayoutInflater.from(getActivity()).inflate(R.layout.textview_for_the_label, flForTheLabel, false);
            TextView tv = (TextView) labelView.findViewById(R.id.tv_content);
            if (isAdd(label.getLabelId())) {
                tv.setText("+");
                tv.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selector_corners_stroke_1px_ebebeb_white));
            } else {
                tv.setText(label.getLabelName());
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdd(label.getLabelId())) {
                        // The size includes the "+" placeholder. With 19 real tags the size is 20,
                        // so adding is allowed; with 20 real tags the size is 21, so adding is
                        // blocked. A member can therefore have at most 20 tags.
                        if (memberLabelList.size() < 21) {

                            // Built only once, but confirm reads memberLabelList and shopLabelList
                            // when it runs, so the duplicate checks always use the current tags.
                            if (inputNameDialog == null) {
                                inputNameDialog = new LimitInputInputDialog.Builder(getActivity())
                                        .setType(LimitInputInputDialog.TYPE_SINGLE_ROW)
                                        .setBottomTips(getString(R.string.label_max_input_hint))
                                        .setLimitCharLen(12)
                                        .setHint(getString(R.string.please_input_label_name))
                                        .setTitle(getString(R.string.new_label_name))
                                        .setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {
                                            @Override
                                            public void confirm(Dialog dialog, String content) {
                                                // A non-empty name must not exactly match any of the
                                                // member's tags or the shop's tags. Only then is a
                                                // new tag with a null id sent to the presenter.
                                                if (!TextUtils.isEmpty(content)) {
                                                    if (haveBeenAddedToName(content, memberLabelList)) {
                                                        showToast(getString(R.string.label_name_same_tips));
                                                    } else if (haveBeenAddedToName(content, shopLabelList)) {
                                                        showToast(getString(R.string.label_name_same_to_shop_tips));
                                                    } else {
                                                        MemberTagResponse request = new MemberTagResponse(null, content);
                                                        request.setMerchantMemberId(memberId);
                                                        getPresent().addMemberLabel(MemberLabelFragment.this, request);
                                                    }
                                                } else if (TextUtils.isEmpty(content)) {
                                                    showToast(getString(R.string.please_input_label_name));
                                                }

                                            }
                                        }).build();
                            }
                            inputNameDialog.setInputText("");
                            inputNameDialog.show();
                        } else {
                            showToast(getString(R.string.label_beyond_tips));
                        }
                    } else {
                        // Tapping a real tag asks the presenter to remove it from the member.
                        getPresent().delMemberLabel(MemberLabelFragment.this, label);
                    }
                }
            });
            flForTheLabel.addView(labelView, index);
        }
    }

    private void initAnOptionalLabelView() {
        flAnOptionalLabel.removeAllViews();
        shopLabelTvList.clear();
        if (shopLabelList != null && shopLabelList.size() > 0) {
            for (int i = 0; i < shopLabelList.size(); i++) {
                addAnOptionalLabelView(shopLabelList.get(i), i);
            }
        }
    }

    private void addAnOptionalLabelView(final MemberTagResponse label, int index) {
        if (label != null) {
            View labelView = LayoutInflater.from(getActivity()).inflate(R.layout.textview_an_optional_label, flAnOptionalLabel, false);
            TextView tv = (TextView) labelView.findViewById(R.id.tv_content);
            // A shop tag the member already has is shown disabled. Enabling and disabling later
            // happen through shopLabelTvList.
            if (haveBeenAddedToId(label.getLabelId(), memberLabelList)) {
                tv.setEnabled(false);
            } else {
                tv.setEnabled(true);
            }
            tv.setText(label.getLabelName());

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same limit as the "+" tile: the size includes the placeholder, so
                    // at most 20 real tags are allowed.
                    if (memberLabelList.size() < 21) {
                        // Changes the shared shop tag object itself, setting the member id before
                        // the attach request is sent.
                        label.setMerchantMemberId(memberId);
                        getPresent().attachMemberLabel(MemberLabelFragment.this, label);
                    } else {
                        showToast(getString(R.string.label_beyond_tips));
                    }
                }
            });
            flAnOptionalLabel.addView(labelView, index);
            // Inserted at the same index as the tag in shopLabelList, which keeps the two lists
            // aligned.
            shopLabelTvList.add(index, tv);
        }
    }

    /**
     * The id "add" marks the placeholder entry that is drawn as the "+" tile.
     */
    private boolean isAdd(String labelId) {
        return "add".equals(labelId);
    }

    /**
     * Matches ids exactly. labelId must not be null, because equals is called on it.
     */
    private boolean haveBeenAddedToId(String labelId, ArrayList<MemberTagResponse> labelList) {
        boolean isAdded = false;
        if (labelList != null && labelList.size() != 0) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelId.equals(labelList.get(i).getLabelId())) {
                    isAdded = true;
                    break;
                }
            }
        }
        return isAdded;
    }

    /**
     * Exact, case-sensitive name match, used to reject duplicate new tag names.
     */
    private boolean haveBeenAddedToName(String labelName, ArrayList<MemberTagResponse> labelList) {
        boolean isAdded = false;
        if (labelList != null && labelList.size() != 0) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelName.equals(labelList.get(i).getLabelName())) {
                    isAdded = true;
                    break;
                }
            }
        }
        return isAdded;
    }

    /**
     * Returns -1 when no tag has the id. labelList must not be null.
     */
    private int getIndexToId(String labelId, ArrayList<MemberTagResponse> labelList) {
        int index = -1;
        for (int i = 0; i < labelList.size(); i++) {
            if (labelId.equals(labelList.get(i).getLabelId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Loads only while the shop list is empty. After shop tags have arrived, later calls do
     * nothing. If the shop result was empty, the next call loads again.
     */
    public void show() {
        if (shopLabelList.size() == 0) {
            getPresent().getMemberLabel(this, memberId);
        }
    }

    @Override
    public void getShopMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {
        // An empty result keeps the earlier shop list and its views.
        if (datas == null || datas.size() == 0) {
            Log.e(TAG, "getShopMemberLabelSuccess....datas is null");
        } else {
            shopLabelList.clear();
            shopLabelList.addAll(datas);
            initAnOptionalLabelView();
        }
    }

    @Override
    public void getMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {
        // The list is cleared first, and the placeholder is always added, so "+" appears even when
        // the member has no tags. The shop request comes after this, so shop tiles are enabled or
        // disabled against the new member list.
        memberLabelList.clear();
        if (datas == null || datas.size() <= 0) {
            Log.e(TAG, "getMemberLabelSuccess....datas is null");
        } else {
            memberLabelList.addAll(datas);
        }
        memberLabelList.add(memberLabelList.size(), new MemberTagResponse("add"));
        initForTheLabelView();
        getPresent().getShopMemberLabel(this);
    }

    @Override
    public void delMemberLabelSuccess(MemberTagResponse request) {
        // Removes the entry equal to request by MemberTagResponse.equals, redraws the member row,
        // and enables the matching shop tile again if one exists.
        memberLabelList.remove(request);
        initForTheLabelView();
        int i = getIndexToId(request.getLabelId(), shopLabelList);
        if (i >= 0) {
            shopLabelTvList.get(i).setEnabled(true);
        }
    }

    @Override
    public void attachMemberLabelSuccess(MemberTagResponse label) {
        // Attached tags are placed at index 0 in both the list and the layout, so the "+" tile
        // stays last without a full redraw.
        memberLabelList.add(0, label);
        addForTheLabelView(label, 0);
        int i = getIndexToId(label.getLabelId(), shopLabelList);
        if (i >= 0) {
            shopLabelTvList.get(i).setEnabled(false);
        }
    }

    @Override
    public void addMemberLabelSuccess(MemberTagResponse label) {
        // The new tag is also put at the front of the shop list, and the shop row is redrawn so
        // the views stay aligned with the list. The redraw shows the tag disabled because the
        // member now has a tag with the same id.
        memberLabelList.add(0, label);
        addForTheLabelView(label, 0);
        shopLabelList.add(0, label);
        initAnOptionalLabelView();
    }

    /**
     * This callback and the ones below are left empty; this fragment responds only to tag results.
     */
    @Override
    public void getMemberInfoSuccess(MemberInfoEntity infoEntity) {

    }

    @Override
    public void updateMemberRemarkSuccess(String remark) {

    }

    @Override
    public void setMemberInfo(MemberInfoEntity data) {

    }

    @Override
    public void getMemberAccountSuccess(MemberAccountEntity data) {

    }

    @Override
    public void getMemberRechargeRecordsSuccess(PageResponse<MemberFlowRecordsEntity> data) {

    }

    @Override
    public void getMemberRechargeRecordsFinish() {

    }

    @Override
    public void getMemberCreditRecordsSuccess(PageResponse<MemberFlowRecordsEntity> data) {

    }

    @Override
    public void getMemberCreditRecordsFinish() {

    }

    @Override
    public void getMemberConsumeRecordsSuccess(PageResponse<MemberConsumeFlowEntity> data) {

    }

    @Override
    public void getMemberConsumeRecordsFinish() {

    }
}
