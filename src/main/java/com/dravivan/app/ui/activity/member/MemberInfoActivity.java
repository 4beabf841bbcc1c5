/*
 * Shows one member's profile with a collapsing header, account totals and four tabbed pages of
 * records and labels. handleIntent reads either a full member entity or only an id. initView then
 * fetches the shop's member-discount setting, and init runs only once that setting arrives, so the
 * discount flag is known before any header field is shown. init fills the header from the entity
 * or asks the presenter to load it, builds the tab strip and the ViewPager of fragments, requests
 * the account totals and registers listeners. Presenter results come back through the
 * IMemberInfoContract.View callbacks, which write into the bound views.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.entity.TagModel;
import com.dravivan.app.ui.fragment.member.MemberLabelFragment;
import com.dravivan.app.ui.fragment.member.MemberRecordFragment;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.member.impl.MemberInfoPresenter;
import com.telvotra.app.presenter.member.listener.IMemberInfoContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.member.MemberAccountEntity;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员页面
 */
public class MemberInfoActivity extends BaseActivity<IMemberInfoContract.Presenter, IMemberInfoContract.View>
        implements OnTabSelectListener, IMemberInfoContract.View {

    /**
     * 会员信息
     */
    public static final String EXTRA_NAME_MEMBER_INFO = "memberInfo";

    /**
     * 会员Id
     */
    public static final String EXTRA_NAME_MEMBER_ID = "memberId";

    @BindView(R.id.toolbar_content)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    //会员等级
    @BindView(R.id.tv_level)
    TextView tvLevel;
    //会员名字
    @BindView(com.dravivan.print.R.id.tv_name)
    TextView tvName;
    //电话号码
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    //会员折扣
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    //会员优惠券数量
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    //会员等级标识
    @BindView(R.id.tv_level_logo)
    TextView tvLevelLogo;
    @BindView(R.id.rl_member_data)
    RelativeLayout rlMemberData;
    //会员余额
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    //消费金额
    @BindView(R.id.tv_monetary)
    TextView tvMonetary;
    //历史积分
    @BindView(R.id.tv_cumulative_score)
    TextView tvCumulativeScore;
    //充值次数
    @BindView(R.id.tv_recharge_count)
    TextView tvRechargeCount;
    //消费次数
    @BindView(R.id.tv_consume_count)
    TextView tvConsumeCount;
    //剩余积分
    @BindView(R.id.tv_remaining_points)
    TextView tvRemainingPoints;
    //使用积分
    @BindView(R.id.tv_used_integral)
    TextView tvUsedIntegral;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    //会员生日
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tl_member)
    CommonTabLayout tlMember;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * indicators
     */
    private ArrayList<CustomTabEntity> mTitles = new ArrayList<CustomTabEntity>();


    /**
     * Holds the member passed in the intent, or the one loaded later by getMemberInfoSuccess. It
     * stays null until then, which is why the coupon click falls back to memberId.
     */
    private MemberInfoEntity memberInfoEntity;
    /**
     * Pages of the ViewPager, kept in the same order as mTitles so that a tab index and a page
     * index refer to the same page.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Id used for every presenter request and for each fragment. When an entity came in the
     * intent, init overwrites it with that entity's merchant member id.
     */
    private String memberId;
    /**
     * True only when the shop setting selects the level-based discount type. It decides whether
     * the level and discount views are shown, both when member data is set and when the app bar
     * returns to full height.
     */
    private boolean isOpenMemberDiscount;

    @NonNull
    @Override
    protected IMemberInfoContract.Presenter setPresent() {
        // The presenter is given this activity so that its results arrive through the View
        // callbacks below.
        return new MemberInfoPresenter(this);
    }

    @NonNull
    @Override
    protected IMemberInfoContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.member_info, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Either extra may be absent; init chooses its path from whether this entity is null.
        memberInfoEntity = intent.getParcelableExtra(EXTRA_NAME_MEMBER_INFO);
        memberId = intent.getStringExtra(EXTRA_NAME_MEMBER_ID);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The rest of setup waits for this callback, and the screen is not populated until
        // operationSuccess calls init.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                // Compares the shop's discount type with the level-discount constant. Any other
                // discount type turns the level and discount views off.
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_LEVEL_DISCOUNT.getMemberDiscountType()
                        .equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                    isOpenMemberDiscount = true;
                } else {
                    isOpenMemberDiscount = false;
                }
                init();
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(MemberInfoActivity.this, CompatUtil.getString(MemberInfoActivity.this, R.string.get_member_discount_fail));
                // Without the setting init never runs, so the activity is closed after the toast
                // rather than left unfilled.
                finish();
            }
        });
    }

    /**
     * Must run after isOpenMemberDiscount is set. The else branch fixes memberId before
     * initViewPager passes memberId into each fragment, so reordering these steps would hand the
     * fragments a stale or null id. Each call appends four more fragments to fragmentList.
     */
    public void init() {
        if (memberInfoEntity == null) {
            // This load is asynchronous, and the header stays empty until getMemberInfoSuccess
            // receives the entity.
            getPresent().getMemberInfo(memberId);
        } else {
            memberId = memberInfoEntity.getMerchantMemberId();
            setMemberInfo(memberInfoEntity);
        }

        initMemberInfoTab();
        initViewPager();
        initViewData();
        initListener();
    }

    /**
     * init indicator tab
     */
    private void initMemberInfoTab() {
        // Clearing before adding keeps exactly four tab entries even if this method runs again.
        if (mTitles == null) {
            mTitles = new ArrayList<>();
        }
        mTitles.clear();
        mTitles.add(new TagModel(getString(R.string.consume_record)));
        mTitles.add(new TagModel(getString(R.string.recharge_record)));
        mTitles.add(new TagModel(getString(R.string.integral_record)));
        mTitles.add(new TagModel(getString(R.string.combo_label)));

        // The tab labels here must stay in the same order as the fragments added in initViewPager.
        tlMember.setTabData(mTitles);
    }

    /**
     * The three MemberRecordFragment pages differ only in the integer code passed along with the
     * presenter and memberId. The fourth page is the label fragment, and all four pages share the
     * activity's presenter.
     */
    private void initViewPager() {
        // record pages in tab order: consume, recharge, credit
        fragmentList.add(MemberRecordFragment.newInstance(getPresent(), 4097, memberId));
        fragmentList.add(MemberRecordFragment.newInstance(getPresent(), 4098, memberId));
        fragmentList.add(MemberRecordFragment.newInstance(getPresent(), 4099, memberId));
        fragmentList.add(MemberLabelFragment.newInstance(getPresent(), memberId));

        // The adapter returns items straight from fragmentList, so the page count and order follow
        // that list.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // The page listener is registered only after this point, so the first page's show() is
        // called directly here.
        vpContent.setCurrentItem(0);
        ((MemberRecordFragment) fragmentList.get(0)).show();
        // With four pages and a limit of four, every page is kept alive once created, so switching
        // tabs does not rebuild the fragments.
        vpContent.setOffscreenPageLimit(4);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; onTabSelect handles the
                // opposite direction.
                tlMember.setCurrentTab(position);
                Fragment fragment = fragmentList.get(position);
                // The label page is the only page that is not a MemberRecordFragment. Each page's
                // show() is called every time that page is selected, including on revisits.
                if (fragment instanceof MemberRecordFragment) {
                    ((MemberRecordFragment) fragment).show();
                } else {
                    ((MemberLabelFragment) fragment).show();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * When the position changes, moving the pager fires onPageSelected, which calls that page's
     * show().
     */
    @Override
    public void onTabSelect(int position) {
        tlMember.setCurrentTab(position);
        vpContent.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * The totals arrive later in getMemberAccountSuccess.
     */
    public void initViewData() {
        getPresent().getMemberAccount(memberId);
    }

    public void initListener() {
        tlMember.setOnTabSelectListener(this);
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so
        // -verticalOffset > 0 means it has collapsed by any amount. For example, an offset of -1
        // hides both views, and an offset of 0 restores them if the discount flag is on.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (-verticalOffset > 0) {
                    tvLevel.setVisibility(View.GONE);
                    tvDiscount.setVisibility(View.GONE);
                } else {
                    if (isOpenMemberDiscount) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvLevel.setVisibility(View.VISIBLE);
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                        tvLevel.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    @OnClick({R.id.ll_coupon, R.id.tv_level_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                //会员优惠券
                Intent intent = new Intent(this, MemberCouponManageActivity.class);
                // memberInfoEntity is null while the member load is pending, so memberId is sent
                // in its place.
                intent.putExtra("merchantmemberid", memberInfoEntity != null ? memberInfoEntity.getMerchantMemberId() : memberId);
                startActivity(intent);
                break;
            case R.id.tv_level_logo:
                //会员资料
                Intent intentData = new Intent(this, MemberDataActivity.class);
                // The extra can be null if the member has not loaded yet.
                intentData.putExtra(EXTRA_NAME_MEMBER_INFO, memberInfoEntity);
                startActivity(intentData);
                break;
            default:
                break;
        }
    }

    /**
     * Only sex code 1 gets R.string.Mr; every other value, including 0 or unknown codes, gets
     * R.string.Ms.
     */
    private String getSexName(int sex) {
        return 1 == sex ? CompatUtil.getString(this, R.string.Mr) : CompatUtil.getString(this, R.string.Ms);
    }

    @Override
    public void setMemberInfo(MemberInfoEntity data) {
        if (data == null) {
            Log.e(LOG_TAG, "setMemberInfo,data is null");
        } else {
            tvLevel.setText(TextViewUtil.valueOf(data.getLevelName()));
            // The title is appended directly to the real name, e.g. the real name followed by the
            // Mr string when sex is 1.
            tvName.setText(TextViewUtil.valueOf(data.getRealName() + getSexName(data.getSex())));
            Drawable drawable;
            // Uses the same sex test as getSexName, so the icon and the title always agree.
            if (1 == data.getSex()) {
                drawable = getResources().getDrawable(R.mipmap.icon_man);
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_woman);
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);/*绘制在右边*/
            tvPhone.setText(TextViewUtil.valueOf(data.getMobile()));
            // The discount text is written only when the member has a level code. Its visibility
            // is decided separately by isOpenMemberDiscount below.
            if (data.getLevelCode() != null) {
                tvDiscount.setText(getString(R.string.discount) + DataUtil.discountToString(data.getDiscount()));
            }
            // A null coupon count is shown as 0 through the unit_zhang format.
            tvCouponCount.setText(StringFormat.formatForRes(R.string.unit_zhang, String.valueOf(null == data.getCouponNum() ? 0 : data.getCouponNum())));
            // tvLevelLogo receives the level code only when the level discount is on; otherwise it
            // keeps its previous text.
            if (isOpenMemberDiscount) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvLevel.setVisibility(View.VISIBLE);
                tvLevelLogo.setText(TextViewUtil.valueOf(data.getLevelCode()));
            } else {
                tvDiscount.setVisibility(View.GONE);
                tvLevel.setVisibility(View.GONE);
            }
            // Parses birthDate with the "MM-dd" pattern into a time and reformats it with the
            // month-and-day pattern, e.g. "03-15" becomes "03月15日".
            tvBirthday.setText(TextViewUtil.valueOf(DateUtil.getStringTime(DateUtil.getLongTime(data.getBirthDate(), "MM-dd"), "MM月dd日")));// 显示本地时间
        }
    }

    @Override
    public void getMemberAccountSuccess(MemberAccountEntity data) {
        if (data == null) {
            Log.e(LOG_TAG, "getMemberAccountSuccess,data is null");
        } else {
            // The balance is prefixed with the balance label, while the total spent is shown
            // without a label.
            tvBalance.setText(getString(R.string.balance) + DataUtil.fen2YuanToString(data.getCurrentAmount()));
            tvMonetary.setText(DataUtil.fen2YuanToString(data.getTotalCostAmount()));
            tvCumulativeScore.setText(TextViewUtil.valueOf(data.getTotalCredit()));
            tvRechargeCount.setText(TextViewUtil.valueOf(data.getRechargeTimes()));
            tvConsumeCount.setText(TextViewUtil.valueOf(data.getCostTimes()));
            tvRemainingPoints.setText(TextViewUtil.valueOf(data.getSurplusCredit()));
            tvUsedIntegral.setText(TextViewUtil.valueOf(data.getTotalUseCredit()));
        }

    }

    @Override
    public void getMemberInfoSuccess(MemberInfoEntity infoEntity) {
        if (infoEntity == null) {
            Log.e(LOG_TAG, "getMemberInfoSuccess,data is null");
        } else {
            // Stored so that the coupon and profile clicks can use the loaded member.
            memberInfoEntity = infoEntity;
            setMemberInfo(memberInfoEntity);
        }
    }

    @Override
    public void updateMemberRemarkSuccess(String remark) {

    }

    /**
     * This activity takes no action on the contract's record and label callbacks.
     */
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

    @Override
    public void getShopMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {

    }

    @Override
    public void getMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {

    }

    @Override
    public void delMemberLabelSuccess(MemberTagResponse label) {

    }

    @Override
    public void attachMemberLabelSuccess(MemberTagResponse label) {

    }

    @Override
    public void addMemberLabelSuccess(MemberTagResponse label) {

    }
}
