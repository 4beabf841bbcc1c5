/*
 * Screen for choosing which goods a printer handles, split into shop, ELE and MT tabs shown in a
 * ViewPager with a radio-button bar kept in step. The intent supplies the starting tab, title,
 * mode flag, preselected goods ids and known printers, and initView builds the three fragments
 * from them. The toolbar's right button either saves the shop selection straight away through
 * MerchandiseHttp.updateGoodsList, or packs all three tabs' selections into a PrinterResponse and
 * opens SelectPrinterActivity. The screen closes on a successful save or when that activity
 * returns RESULT_OK. isAutoCheck stops the pager and the radio bar from driving each other in a
 * loop.
 */
package com.dravivan.app.ui.activity.printer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.framework.common.utils.GsonUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.activity.printer.fragment.ShopGoodsFragment;
import com.dravivan.app.ui.activity.printer.fragment.TakeOutGoodsFragment;
import com.dravivan.app.ui.adapter.marketing.BaseFragmentPagerAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.custom.PrinterEnum;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;
import com.telvotra.httpservice.model.response.printer.TakeoutEntity;

import java.util.ArrayList;
import java.util.List;

public class PrinterGoodsSettingActivity extends BaseActivity<IBasePresenter, IBaseView>
        implements IBaseView , ViewPager.OnPageChangeListener, ToolBarView.OnBarRightClickListener {
    /**
     * Values compared against the key_type extra: ALL shows the radio bar, and ALL or SHOP start
     * on page 0, ELE on page 1 and MT on page 2.
     */
    public static final String ALL = "ALL", SHOP = "SHOP", ELE = "ELE", MT = "MT";
    @BindView(R.id.rb_shop_goods)
    RadioButton rbShopGoods;
    @BindView(R.id.rb_ele_goods)
    RadioButton rbEleGoods;
    @BindView(R.id.rb_mt_goods)
    RadioButton rbMtGoods;
    @BindView(R.id.rg_group_setting)
    RadioGroup rgGroupSetting;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ShopGoodsFragment shopGoodsFragment;
    private TakeOutGoodsFragment eleTakeOutGoodsFragment, mtTakeOutGoodsFragment;
    /**
     * Order matters: index 0 shop, 1 ELE, 2 MT, matching the page numbers used in onPageSelected
     * and the radio listener.
     */
    private List<BaseFragment> baseFragments;
    /**
     * The default ALL is overwritten in handleIntent; a missing key_type extra leaves type null,
     * which matches no constant, so the radio bar is hidden and the pager stays on page 0.
     */
    private String type = ALL, title;
    /**
     * True only while onPageSelected checks a radio button itself, so the radio listener skips
     * moving the pager.
     */
    private boolean isAutoCheck = false;
    //如果为true是不需要先选打印机直接保存,否则是有选择打印机这一过程
    private boolean setGoodsNeedPrinter = false;
    /**
     * One list shared by the three fragments' bundles as the preselected goods ids.
     */
    private List<String> goodsIds;
    private List<PrinterResponse> printerResponses;

    /**
     * Lists are created here so handleIntent can add to goodsIds and initView can add fragments
     * without null checks.
     */
    public PrinterGoodsSettingActivity() {
        goodsIds = new ArrayList<>();
        baseFragments = new ArrayList<>();
    }

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_printer_goods_setting;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        type = intent.getStringExtra("key_type");
        title = intent.getStringExtra("key_title");
        setGoodsNeedPrinter = intent.getBooleanExtra("setGoodsNeedPrinter", false);
        // The key is the simple class name of String, the same key used when passing goodsIds to
        // the fragments.
        List<String> getGoodsIds = intent.getStringArrayListExtra(String.class.getSimpleName());
        // Copied into the existing list so the field keeps its ArrayList instance, which initView
        // casts to ArrayList.
        if (getGoodsIds != null && !getGoodsIds.isEmpty()) {
            goodsIds.addAll(getGoodsIds);
        }
        // May be null; onRightClick treats null or empty as having no printers.
        printerResponses = intent.getParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class));
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(title, true);
        // The label tells the user whether the button saves directly (setGoodsNeedPrinter true) or
        // moves on to printer selection.
        getToolBarView().setRightText(getString(setGoodsNeedPrinter ? R.string.common_save : R.string.common_next));
        getToolBarView().setOnRightClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putBoolean("setGoodsNeedPrinter", setGoodsNeedPrinter);
        // Only the shop fragment receives the mode flag; the takeout fragments get a platform type
        // instead.
        bundle.putStringArrayList(String.class.getSimpleName(), (ArrayList<String>) goodsIds);
        shopGoodsFragment = ShopGoodsFragment.newInstance(bundle);
        // Each fragment gets its own presenter instance.
        shopGoodsFragment.setPresenter(new BasePresentRx());
        baseFragments.add(shopGoodsFragment);
        bundle = new Bundle();
        // The platform type string, keyed by the enum's simple name, is what makes the two
        // TakeOutGoodsFragment instances differ.
        bundle.putString(PrinterEnum.PlatformType.class.getSimpleName(), PrinterEnum.PlatformType.ELE.getPlatformType());
        bundle.putStringArrayList(String.class.getSimpleName(), (ArrayList<String>) goodsIds);
        eleTakeOutGoodsFragment = TakeOutGoodsFragment.newInstance(bundle);
        eleTakeOutGoodsFragment.setPresenter(new BasePresentRx());
        baseFragments.add(eleTakeOutGoodsFragment);
        bundle = new Bundle();
        bundle.putString(PrinterEnum.PlatformType.class.getSimpleName(), PrinterEnum.PlatformType.MT.getPlatformType());
        bundle.putStringArrayList(String.class.getSimpleName(), (ArrayList<String>) goodsIds);
        mtTakeOutGoodsFragment = TakeOutGoodsFragment.newInstance(bundle);
        mtTakeOutGoodsFragment.setPresenter(new BasePresentRx());
        baseFragments.add(mtTakeOutGoodsFragment);
        rgGroupSetting.setVisibility(TextUtils.equals(this.type, ALL) ? View.VISIBLE : View.GONE);
        // Keeps the fragments on the other pages retained, so onRightClick can read selections
        // from tabs that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), baseFragments));
        viewPager.addOnPageChangeListener(this);
        // Example: key_type "MT" gives page 2 and hides the radio bar; "SHOP" gives page 0.
        if (TextUtils.equals(this.type, ALL) || TextUtils.equals(this.type, SHOP)) {
            viewPager.setCurrentItem(0);
        } else if (TextUtils.equals(this.type, ELE)) {
            viewPager.setCurrentItem(1);
        } else if (TextUtils.equals(this.type, MT)) {
            viewPager.setCurrentItem(2);
        }
        rgGroupSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores checks made by onPageSelected, so only a user tap on a radio button
                // moves the pager.
                if (!isAutoCheck) {
                    switch (checkedId) {
                        case R.id.rb_shop_goods:
                            viewPager.setCurrentItem(0);
                            break;
                        case R.id.rb_ele_goods:
                            viewPager.setCurrentItem(1);
                            break;
                        case R.id.rb_mt_goods:
                            viewPager.setCurrentItem(2);
                            break;
                    }
                }
            }
        });
    }

    private void updateGoodsPrintableStatus(List<MerchandiseResponse> merchandiseResponses) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The flag is set only around the check() calls: swiping to page 1 checks rb_ele_goods,
        // and the radio listener sees isAutoCheck true and does not set the page again.
        isAutoCheck = true;
        if (position == 0) {
            rgGroupSetting.check(R.id.rb_shop_goods);
        } else if (position == 1) {
            rgGroupSetting.check(R.id.rb_ele_goods);
        } else if (position == 2) {
            rgGroupSetting.check(R.id.rb_mt_goods);
        }
        isAutoCheck = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRightClick(View v) {
        if (setGoodsNeedPrinter) {//商品管理设置需要打印
            // The cast relies on the shop fragment returning MerchandiseResponse items when built
            // with setGoodsNeedPrinter true; the other branch reads the same method as a list of
            // String ids.
            final List<MerchandiseResponse> merchandiseResponses = (List<MerchandiseResponse>) shopGoodsFragment.getCustomData();
            if (merchandiseResponses != null && !merchandiseResponses.isEmpty()) {
                // Every item is sent, not just the selected ones; each item's selection state is
                // copied into its do-not-print flag before the update.
                for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {
                    if (merchandiseResponse.isSelected()) {
                        merchandiseResponse.setDonotPrint(true);
                    } else {
                        merchandiseResponse.setDonotPrint(false);
                    }
                }
                // The request is registered with the presenter, and the activity finishes only
                // from handlerSuccess.
                getPresent().addHttpListener(MerchandiseHttp.updateGoodsList(merchandiseResponses, new CallBackIml<Response<String>>() {
                    @Override
                    public void handlerSuccess(Response<String> data) {
                            PrinterGoodsSettingActivity.this.finish();
                    }
                }));
            } else {
                showToast("请选择美食");
            }
        } else {
            // Printer selection needs at least one known printer; otherwise only a toast is shown.
            if (printerResponses != null && !printerResponses.isEmpty()) {
                // Both takeout entities are dereferenced below, so these fragments must return
                // non-null entities.
                TakeoutEntity eleTakeoutEntity = eleTakeOutGoodsFragment.getTakeoutEntity(), mtTakeoutEntity = mtTakeOutGoodsFragment.getTakeoutEntity();
                List<String> ids = (List<String>) shopGoodsFragment.getCustomData();
                // Continues if any tab has a selection. Example: no shop ids and no ELE foods but
                // one MT food still opens printer selection, with null or empty product ids.
                if ((eleTakeoutEntity.getFoodIds() != null && !eleTakeoutEntity.getFoodIds().isEmpty()) || (mtTakeoutEntity.getFoodIds() != null && !mtTakeoutEntity.getFoodIds().isEmpty()) || (ids != null && !ids.isEmpty())) {
                    PrinterResponse printerResponse = new PrinterResponse();
                    printerResponse.setProductIds(ids);
                    // The takeout selections travel as Gson JSON strings, while the shop ids stay
                    // a list.
                    printerResponse.setElemeProducts(GsonUtil.gson().toJson(eleTakeoutEntity));
                    printerResponse.setMeituanProducts(GsonUtil.gson().toJson(mtTakeoutEntity));
                    //跳转选择打印机
                    Intent intent = new Intent(PrinterGoodsSettingActivity.this, SelectPrinterActivity.class);
                    // The cast relies on printerResponses having come from
                    // getParcelableArrayListExtra as an ArrayList.
                    intent.putParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class), (ArrayList<PrinterResponse>) printerResponses);
                    intent.putExtra(PrinterResponse.class.getSimpleName(), printerResponse);
                    // Request code 100 is not checked in onActivityResult, which acts on the
                    // result code alone.
                    startActivityForResult(intent, 100);
                } else {//没有选择商品,直接提示
                    showToast("请选择美食");
                }
            } else {//打印机为空需要先添加打印机
                showToast("打印机为空,请先配置打印机!!!");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any started activity closes this screen too; any other result leaves the
        // user on the goods tabs.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
