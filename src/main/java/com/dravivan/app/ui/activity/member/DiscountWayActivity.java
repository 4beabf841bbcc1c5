/*
 * Lets the shop pick its member discount mode (none, by member level, or per-item member price)
 * and save it through ShopSettingCache. initViewData loads the stored setting into discountWay,
 * and setDiscountWay copies each on-screen choice into currentDiscountWay, switches the level and
 * item-price panels, and enables Save only when the two differ. Choosing the level mode fetches
 * member levels and excluded categories through the presenter, whose callbacks fill levelList and
 * cateList. Level rows and the excluded-category count are rebuilt from those lists, and
 * MemberLevelCompileActivity and NoEnjoyDiscountCateActivity return edited lists through
 * onActivityResult.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.member.impl.MemberFunctionPresenter;
import com.telvotra.app.presenter.member.listener.IMemberFunctionContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class DiscountWayActivity extends BaseActivity<IMemberFunctionContract.Presenter, IMemberFunctionContract.IDiscountWayView> implements IMemberFunctionContract.IDiscountWayView {
    /**
     * Request codes for startActivityForResult: 0x1001 adds a level, and the next two values
     * (0x1002, 0x1003) edit a level and set excluded categories; onActivityResult switches on
     * them.
     */
    public static final int REQUEST_CODE_ADD_LEVEL = 0x00001001;
    public static final int REQUEST_CODE_COMPILE_LEVEL = REQUEST_CODE_ADD_LEVEL + 1;
    public static final int REQUEST_CODE_SET_NO_ENJOY_DISCOUNT_CATE = REQUEST_CODE_ADD_LEVEL + 2;
    public static final String RESULT_NAME_DISCOUNT_WAY = "discountWay";

    /**
     * Mode constants double as picker positions: the picker list is built in the order nothing,
     * member level, item member price, so setCurrentItem(discountWay) selects the saved mode.
     */
    public static final int DISCOUNT_WAY_NOTHING = 0;
    public static final int DISCOUNT_WAY_MEMBER_LEVEL = 1;
    public static final int DISCOUNT_WAY_ITEM_MEMBER_PRICE = 2;

    @BindView(R.id.tv_discount_way)
    TextView tvDiscountWay;
    @BindView(R.id.rl_discount_way)
    RelativeLayout rlDiscountWay;
    @BindView(R.id.ll_item_member_price)
    LinearLayout llItemMemberPrice;
    @BindView(R.id.rl_add_level)
    RelativeLayout rlAddLevel;
    @BindView(R.id.tv_no_enjoy_discount_cate)
    TextView tvNoEnjoyDiscountCate;
    @BindView(R.id.rl_no_enjoy_discount_cate)
    RelativeLayout rlNoEnjoyDiscountCate;
    @BindView(R.id.ll_member_level)
    LinearLayout llMemberLevel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_member_level_content)
    LinearLayout llMemberLevelContent;

    /**
     * Mode currently stored for the shop, set only from the loaded setting; Save compares against
     * it, and a failed save restores the entity's type from it.
     */
    private int discountWay = 0;
    /**
     * Mode chosen on screen, written by every setDiscountWay call and read when Save is tapped.
     */
    private int currentDiscountWay;

    /**
     * Created on the first tap of the mode row and reused afterwards.
     */
    private OptionPickerView pvOptions;// 联动选择器
    private MemberDiscountSettingEntity mMemberDiscountSetting;

    /**
     * Levels shown as rows; passed to MemberLevelCompileActivity and replaced wholesale from its
     * result or from the presenter.
     */
    private ArrayList<MemberLevelEntity> levelList = new ArrayList<>();
    /**
     * Categories that get no discount; its size is the count shown in tvNoEnjoyDiscountCate.
     */
    private ArrayList<MerchandiseResponse> cateList = new ArrayList<>();

    @Override
    @NonNull
    protected IMemberFunctionContract.Presenter setPresent() {
        // The presenter is given this activity, which is also returned as its view below, so
        // presenter callbacks land on the Success methods at the end of this class.
        return new MemberFunctionPresenter(this);
    }

    @Override
    @NonNull
    protected IMemberFunctionContract.IDiscountWayView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_discount_way;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.member_favorable_way, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    public void init() {
        initViewData();
        initListener();
    }

    private void initLevelView() {
        // Rows are removed and rebuilt from levelList each time, so callers must update the list
        // first; row separators depend on its final size.
        llMemberLevelContent.removeAllViews();
        if (levelList != null && levelList.size() > 0) {
            for (int i = 0; i < levelList.size(); i++) {
                addLevelView(levelList.get(i), i);
            }
        }
        // At five or more levels the add row is hidden, so no further level can be added from
        // here; with fewer, for example after a result holding four levels, it shows again.
        if (levelList.size() >= 5) {
            rlAddLevel.setVisibility(View.GONE);
        } else {
            rlAddLevel.setVisibility(View.VISIBLE);
        }
    }

    private void addLevelView(MemberLevelEntity level, final int index) {
        if (level != null) {
            // Inflated with attachToRoot false and then added explicitly at index, which keeps the
            // rows in list order.
            View view = LayoutInflater.from(this).inflate(R.layout.item_recycler_member_level, llMemberLevelContent, false);
            View viewShortLine = view.findViewById(R.id.view_short_line);
            View viewTopLine = view.findViewById(R.id.view_top_line);
            View viewBottomLine = view.findViewById(R.id.view_bottom_line);
            TextView tvLevel = (TextView) view.findViewById(R.id.tv_level);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);

            // Labels are 1-based: index 0 shows grade 1.
            tvLevel.setText(TextViewUtil.valueOf(getString(R.string.grade, (index + 1) + "")));
            // Shows the level name, then the discount text from DataUtil.discountToString placed
            // between the yb and bend strings.
            tvValue.setText(TextViewUtil.valueOf(level.getLevelName() + "，" + getString(R.string.yb) + DataUtil.discountToString(level.getDiscount()) + getString(R.string.bend)));

            // The first row gets the full top line and no short line, later rows get a short line;
            // only the last row (index + 1 == levelList.size()) gets the bottom line. With three
            // levels, row 0 has the top line, rows 1 and 2 short lines, and row 2 the bottom line.
            if (index == 0) {
                viewShortLine.setVisibility(View.GONE);
                viewTopLine.setVisibility(View.VISIBLE);
            } else {
                viewShortLine.setVisibility(View.VISIBLE);
                viewTopLine.setVisibility(View.GONE);
            }

            if (index + 1 == levelList.size()) {
                viewBottomLine.setVisibility(View.VISIBLE);
            } else {
                viewBottomLine.setVisibility(View.GONE);
            }

            // index is captured per row, so tapping a row opens the editor at that position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, index);
                }
            });

            llMemberLevelContent.addView(view, index);
        }
    }

    private void initSelectDiscountWayWindow() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.nothing));
        list.add(getString(R.string.press_member_level));
        list.add(getString(R.string.set_item_member_price));
        // The listener maps the picked text back to a mode by comparing it with the same string
        // resources; any text other than the two modes counts as nothing.
        pvOptions = OptionPickerUtils.showByString(DiscountWayActivity.this, CompatUtil.getString(this, R.string.member_favorable_way), list, new OnPickStringItemListener() {
            @Override
            public void pickedItem(int TAG, int position, String item) {
                if (getString(R.string.press_member_level).equals(item)) {
                    setDiscountWay(DISCOUNT_WAY_MEMBER_LEVEL);
                } else if (getString(R.string.set_item_member_price).equals(item)) {
                    setDiscountWay(DISCOUNT_WAY_ITEM_MEMBER_PRICE);
                } else {
                    setDiscountWay(DISCOUNT_WAY_NOTHING);
                }
            }
        });
        pvOptions.setCurrentItem(discountWay);// 默认选中已保存的优惠方式
    }

    private void setDiscountWay(int discountWay) {
        currentDiscountWay = discountWay;
        // Save is enabled only when the chosen mode differs from the stored one: with stored 1,
        // picking 2 enables it and picking 1 again disables it.
        if (this.discountWay == currentDiscountWay) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
        if (DISCOUNT_WAY_MEMBER_LEVEL == currentDiscountWay) {
            // 获取会员等级
            if (levelList.size() == 0) {
                // Levels and excluded categories are fetched only while levelList is empty, so
                // switching back to this mode after levels loaded reuses them.
                getPresent().getMemberLevelList(this, 5100);
                // 获取不享受优惠的品类
                getPresent().getNoDiscountCate(this);
            }
            llMemberLevel.setVisibility(View.VISIBLE);
            llItemMemberPrice.setVisibility(View.GONE);
            tvDiscountWay.setText(getString(R.string.press_member_level));
        } else if (DISCOUNT_WAY_ITEM_MEMBER_PRICE == currentDiscountWay) {
            llMemberLevel.setVisibility(View.GONE);
            llItemMemberPrice.setVisibility(View.VISIBLE);
            tvDiscountWay.setText(getString(R.string.set_item_member_price));
        } else {
            llMemberLevel.setVisibility(View.GONE);
            llItemMemberPrice.setVisibility(View.GONE);
            tvDiscountWay.setText(getString(R.string.nothing));
        }
    }

    public void initViewData() {
        // The success callback sets discountWay before calling setDiscountWay, so
        // currentDiscountWay starts equal to it and Save starts disabled.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                mMemberDiscountSetting = memberDiscountSetting;
                // Any type other than the member price or member level values, including an
                // unknown one, is treated as no discount.
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(mMemberDiscountSetting.getMemberDiscountTypeEnum())) {
                    discountWay = DISCOUNT_WAY_ITEM_MEMBER_PRICE;
                } else if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_LEVEL_DISCOUNT.getMemberDiscountType().equals(mMemberDiscountSetting.getMemberDiscountTypeEnum())) {
                    discountWay = DISCOUNT_WAY_MEMBER_LEVEL;
                } else {
                    discountWay = DISCOUNT_WAY_NOTHING;
                }
                setDiscountWay(discountWay);
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(DiscountWayActivity.this, CompatUtil.getString(DiscountWayActivity.this, R.string.get_member_discount_fail));
                // Without a loaded setting there is nothing to edit or save, so the screen closes
                // after the toast.
                finish();
            }
        });
    }

    public void initListener() {
    }

    @OnClick({R.id.rl_discount_way, R.id.rl_add_level, R.id.rl_no_enjoy_discount_cate, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_discount_way: // 优惠方式
                // The first tap only builds the picker through OptionPickerUtils.showByString;
                // later taps show the kept instance at the bottom of the screen.
                if (pvOptions == null) {
                    initSelectDiscountWayWindow();
                } else {
                    pvOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rl_add_level: // 添加等级
                Intent intent = new Intent(DiscountWayActivity.this, MemberLevelCompileActivity.class);
                // operationType 0 with position equal to the current size opens the editor to add
                // a level after the last one; the whole list goes along so it can come back
                // edited.
                intent.putExtra("operationType", 0);
                intent.putParcelableArrayListExtra("levelList", levelList);
                intent.putExtra("position", levelList.size());
                startActivityForResult(intent, REQUEST_CODE_ADD_LEVEL);
                break;
            case R.id.rl_no_enjoy_discount_cate: // 设置不享受优惠品类
                Intent nextIntent = new Intent(DiscountWayActivity.this, NoEnjoyDiscountCateActivity.class);
                // The current excluded list is sent so the next screen starts from it; the result
                // comes back under the same key.
                nextIntent.putExtra("noDiscountCate", cateList);
                startActivityForResult(nextIntent, REQUEST_CODE_SET_NO_ENJOY_DISCOUNT_CATE);
                break;
            case R.id.btn_save: // 保存
                // Writes the chosen mode into the loaded entity before it is passed to
                // updateMemberDiscount.
                if (DISCOUNT_WAY_ITEM_MEMBER_PRICE == currentDiscountWay) { // 商品会员价
                    mMemberDiscountSetting.setMemberDiscountTypeEnum(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType());
                } else if (DISCOUNT_WAY_MEMBER_LEVEL == currentDiscountWay) { // 按会员等级打折
                    mMemberDiscountSetting.setMemberDiscountTypeEnum(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_LEVEL_DISCOUNT.getMemberDiscountType());
                } else { // 无优惠
                    mMemberDiscountSetting.setMemberDiscountTypeEnum(EnumMember.MEMBER_DISCOUNT_TYPE.NONE_DISCOUNT.getMemberDiscountType());
                }
                // 更新会员优惠信息
                ShopSettingCache.getInstance().updateMemberDiscount(mMemberDiscountSetting, new ShopSettingCache.MemberDiscountSettingListener() {
                    @Override
                    public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                        // On success the caller gets RESULT_OK and this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void operationFail() {
                        // On failure the entity's type is set back from discountWay, the stored
                        // mode, so it again matches what was saved while the on-screen choice
                        // stays as picked.
                        if (DISCOUNT_WAY_ITEM_MEMBER_PRICE == discountWay) { // 商品会员价
                            mMemberDiscountSetting.setMemberDiscountTypeEnum(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType());
                        } else if (DISCOUNT_WAY_MEMBER_LEVEL == discountWay) { // 按会员等级打折
                            mMemberDiscountSetting.setMemberDiscountTypeEnum(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_LEVEL_DISCOUNT.getMemberDiscountType());
                        } else { // 无优惠
                            mMemberDiscountSetting.setMemberDiscountTypeEnum(EnumMember.MEMBER_DISCOUNT_TYPE.NONE_DISCOUNT.getMemberDiscountType());
                        }
                    }
                });
                break;
        }
    }

    public void onItemClick(View v, int position) {
        Intent intent = new Intent(DiscountWayActivity.this, MemberLevelCompileActivity.class);
        // operationType 1 with the tapped position opens the editor on an existing level.
        intent.putExtra("operationType", 1);
        intent.putParcelableArrayListExtra("levelList", levelList);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_CODE_COMPILE_LEVEL);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press, leave both lists unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_LEVEL: // 添加会员等级
                    ArrayList<MemberLevelEntity> levelList = data.getParcelableArrayListExtra("levelList");
                    // A null or empty returned list is ignored and the old rows stay.
                    if (levelList != null && levelList.size() > 0) {
                        this.levelList.clear();
                        this.levelList.addAll(levelList);
                        initLevelView();
                    }
                    break;
                case REQUEST_CODE_COMPILE_LEVEL: // 修改会员等级
                    ArrayList<MemberLevelEntity> level = data.getParcelableArrayListExtra("levelList");
                    if (level != null && level.size() > 0) {
                        this.levelList.clear();
                        this.levelList.addAll(level);
                        initLevelView();
                    }
                    break;
                case REQUEST_CODE_SET_NO_ENJOY_DISCOUNT_CATE: // 设置不享受优惠的品类
                    // Passed straight on; getNoDiscountCateSuccess treats null as an empty list
                    // and updates the count.
                    List<MerchandiseResponse> list = data.getParcelableArrayListExtra("noDiscountCate");
                    getNoDiscountCateSuccess(list);
                    break;
            }
        }
    }

    @Override
    public void getMemberLevelListSuccess(ArrayList<MemberLevelEntity> levelList) {
        // An empty or null list from the presenter leaves the rows untouched and levelList empty,
        // so the next switch to level mode fetches again.
        if (levelList != null && levelList.size() > 0) {
            this.levelList.clear();
            this.levelList.addAll(levelList);
            initLevelView();
        }
    }

    @Override
    public void getNoDiscountCateSuccess(List<MerchandiseResponse> cateList) {
        // Cleared before copying so a null list yields a count of 0 instead of keeping old
        // entries.
        this.cateList.clear();
        if (cateList != null) {
            this.cateList.addAll(cateList);
        }
        // Shows the count through the common_single string; three categories give 3.
        tvNoEnjoyDiscountCate.setText(getString(R.string.common_single, this.cateList.size() + ""));
    }
}
