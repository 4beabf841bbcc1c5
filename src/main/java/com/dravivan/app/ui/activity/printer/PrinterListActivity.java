/*
 * Lists the shop's kitchen, tag and dish printers in three separate lists and shows a switch for
 * the shop's kitchen-printer setting. The printer list arrives in the launching intent and is
 * split by type in handleIntent; initView then builds one adapter over each of the three lists.
 * The switch state is fetched in delayLoadData and is changed only through click(), which sends
 * the opposite status to the server and applies whatever the server sends back. Tapping a printer
 * or the save view opens PrinterSettingActivity. A PrinterResponse event on the EventBus sets
 * reloadData, and the next onResume then refetches and re-splits the whole list.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.Enum.OPERATE;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.PrinterHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.custom.PrinterEnum;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 厨打
 */
public class PrinterListActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener, CustomSwitch.OnStateChangeListener, CustomSwitch.OnClickButtonListener {

    /**
     * The eight views below are assigned by PrinterListActivity_ViewBinding, which also clears
     * them in unbind.
     */
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    @BindView(R.id.switch_print)
    CustomSwitch switchPrint;
    @BindView(R.id.kitchen_recycler_view)
    RecyclerView kitchenRecyclerView;
    @BindView(R.id.tag_recycler_view)
    RecyclerView tagRecyclerView;
    @BindView(R.id.dish_recycler_view)
    RecyclerView dishRecyclerView;
    @BindView(R.id.tv_kitchen_printer_desc)
    TextView tvKitchenPrinterDesc;
    @BindView(R.id.tv_tag_printer_desc)
    TextView tvTagPrinterDesc;
    @BindView(R.id.tv_dish_printer_desc)
    TextView tvDishPrinterDesc;

    /**
     * One adapter per printer type; each is tagged with its type so the shared onItemClick can
     * tell which list a tapped position belongs to.
     */
    private PrinterAdapter kitchenPrinterAdapter,tagPrinterAdapter,dishPrinterAdapter;
    /**
     * The full, unsplit list; it is passed on as it stands to PrinterSettingActivity in every
     * intent this screen sends.
     */
    private List<PrinterResponse> printerResponses;
    /**
     * The three type lists are the same objects the adapters are built over, so a refill clears
     * and re-adds to them rather than assigning new lists.
     */
    private List<PrinterResponse> kitchenPrinterResponses = new ArrayList<>();
    private List<PrinterResponse> tagPrinterResponses = new ArrayList<>();
    private List<PrinterResponse> dishPrinterResponses = new ArrayList<>();
    /**
     * Stays null until getKitchPrintSwitch gets a non-null setting; click() relies on it to know
     * which status to send.
     */
    private ShopSettingResponse kitchenShopSetting;
    /**
     * Set by refreshData and consumed by the next onResume, so several events while the screen is
     * hidden cause only one refetch.
     */
    private boolean reloadData = false;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Printers whose type matches none of the three names are left out of every list and
        // appear on no screen here, though they stay in printerResponses.
        printerResponses = intent.getParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class));
        if (printerResponses != null && !printerResponses.isEmpty()) {
            for (PrinterResponse printerResponse : printerResponses) {
                if (TextUtils.equals(PrinterEnum.Type.KITCHEN.getName(), printerResponse.getType())) {
                    kitchenPrinterResponses.add(printerResponse);
                } else if (TextUtils.equals(PrinterEnum.Type.TAG.getName(), printerResponse.getType())) {
                    tagPrinterResponses.add(printerResponse);
                } else if (TextUtils.equals(PrinterEnum.Type.DISH.getName(), printerResponse.getType())) {
                    dishPrinterResponses.add(printerResponse);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for refreshData to receive events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_printer_list;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.kitchen_printer_list, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The lists were filled in handleIntent, so the adapters show the intent's printers
        // straight away with no network call.
        kitchenPrinterAdapter = new PrinterAdapter(kitchenPrinterResponses, PrinterEnum.Type.KITCHEN.getName());
        kitchenPrinterAdapter.setOnItemClickListener(this);

        kitchenRecyclerView.setHasFixedSize(true);
        kitchenRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        kitchenRecyclerView.setAdapter(kitchenPrinterAdapter);

        tagPrinterAdapter = new PrinterAdapter(tagPrinterResponses, PrinterEnum.Type.TAG.getName());
        tagPrinterAdapter.setOnItemClickListener(this);

        tagRecyclerView.setHasFixedSize(true);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tagRecyclerView.setAdapter(tagPrinterAdapter);

        dishPrinterAdapter = new PrinterAdapter(dishPrinterResponses, PrinterEnum.Type.DISH.getName());
        dishPrinterAdapter.setOnItemClickListener(this);

        dishRecyclerView.setHasFixedSize(true);
        dishRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dishRecyclerView.setAdapter(dishPrinterAdapter);

        // Each description is hidden whenever its list is null or empty.
        setDescVisiable(tvDishPrinterDesc, dishPrinterResponses);
        setDescVisiable(tvKitchenPrinterDesc, kitchenPrinterResponses);
        setDescVisiable(tvTagPrinterDesc, tagPrinterResponses);

        switchPrint.setOnStateChangeListener(this);
        switchPrint.setOnClickButtonListener(this);
        // With dragging turned off, the switch can only change through click() and the server
        // replies that follow it.
        switchPrint.setGestureEnabled(false);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Only the switch state is loaded here; the printer list came in through the intent.
        getKitchPrintSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so an event that arrives during the request sets it
        // again for the following resume.
        if (reloadData) {
            reloadData = false;
            getPrinterList();
        }
    }

    private void getPrinterList() {
        getPresent().addHttpListener(PrinterHttp.getPrinter(new CallBackIml<Response<List<PrinterResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<PrinterResponse>> data) {
                // printerResponses is replaced by the reply even when it is null, and later
                // intents pass on that value.
                printerResponses = data.getData();
                // A null reply keeps the previous three lists; any other reply, empty included,
                // clears and rebuilds them.
                if (printerResponses != null) {
                    kitchenPrinterResponses.clear();
                    tagPrinterResponses.clear();
                    dishPrinterResponses.clear();
                    for (PrinterResponse printerResponse : printerResponses) {
                        if (TextUtils.equals(PrinterEnum.Type.KITCHEN.getName(), printerResponse.getType())) {
                            kitchenPrinterResponses.add(printerResponse);
                        } else if (TextUtils.equals(PrinterEnum.Type.TAG.getName(), printerResponse.getType())) {
                            tagPrinterResponses.add(printerResponse);
                        } else if (TextUtils.equals(PrinterEnum.Type.DISH.getName(), printerResponse.getType())) {
                            dishPrinterResponses.add(printerResponse);
                        }
                    }
                }
                // The adapters and descriptions are refreshed on every reply, null included, so
                // they stay in step with the three lists.
                kitchenPrinterAdapter.setNewData(kitchenPrinterResponses);
                tagPrinterAdapter.setNewData(tagPrinterResponses);
                dishPrinterAdapter.setNewData(dishPrinterResponses);

                setDescVisiable(tvDishPrinterDesc, dishPrinterResponses);
                setDescVisiable(tvKitchenPrinterDesc, kitchenPrinterResponses);
                setDescVisiable(tvTagPrinterDesc, tagPrinterResponses);

            }
        }));
    }

    private void getKitchPrintSwitch() {
        getPresent().addHttpListener(ShopSettingHttp.getShopSetting(EnumManager.ShopSetting.KITCHEN_PRINTER.getSettingCode(),
                new CallBackIml<Response<ShopSettingResponse>>() {
                    @Override
                    public void handlerSuccess(Response<ShopSettingResponse> data) {
                        // A null setting leaves both the switch and kitchenShopSetting unchanged,
                        // so click() keeps showing the retry prompt until a fetch succeeds.
                        if (data.getData() != null) {
                            kitchenShopSetting = data.getData();
                            switchPrint.setOn(TextUtils.equals(kitchenShopSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()));
                        }
                    }
                }));
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // The save view opens the settings screen in NEW mode, carrying the full list but no
        // printer of its own.
        Intent intent = new Intent(this, PrinterSettingActivity.class);
        intent.putParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class), (ArrayList<? extends Parcelable>) printerResponses);
        intent.putExtra(OPERATE.class.getSimpleName(), OPERATE.NEW);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The type tag picks which of the three lists the tapped position indexes.
        String type=((PrinterAdapter)adapter).getType();
        Intent intent = new Intent(this, PrinterSettingActivity.class);
        intent.putParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class), (ArrayList<? extends Parcelable>) printerResponses);

        if(TextUtils.equals(PrinterEnum.Type.KITCHEN.getName(),type)) {
            // The position must match the order in which the adapter shows the list, which holds
            // as long as the list and adapter are refilled together.
            intent.putExtra(PrinterResponse.class.getSimpleName(), kitchenPrinterResponses.get(position));
        }else if(TextUtils.equals(PrinterEnum.Type.TAG.getName(),type)) {
            intent.putExtra(PrinterResponse.class.getSimpleName(), tagPrinterResponses.get(position));
        }else if(TextUtils.equals(PrinterEnum.Type.DISH.getName(),type)) {
            intent.putExtra(PrinterResponse.class.getSimpleName(), dishPrinterResponses.get(position));
        }
        intent.putExtra(OPERATE.class.getSimpleName(), OPERATE.EDIT);
        startActivity(intent);
    }

    private void setDescVisiable(TextView textView, List<PrinterResponse> responses) {
        // Example: an empty list gives false and the view is GONE; one printer gives true and the
        // view is VISIBLE.
        boolean visiable = responses == null || responses.isEmpty() ? false : true;
        textView.setVisibility(!visiable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void click(View view) {
        // Without a fetched setting there is nothing to toggle, so the prompt's left button
        // retries the fetch instead.
        if (kitchenShopSetting == null) {
            PromptDialogManager.show(this, "获取厨打开关信息失败,请重试", R.string.common_sure, R.color.k4,
                    new PromptDialog.OnClickLeftButtonListener() {
                        @Override
                        public void onClickLeftButton() {
                            getKitchPrintSwitch();
                        }
                    }, 0, R.color.k1, null, false, false);
        } else {
            // The request is built on the object DataUtil.copy returns; kitchenShopSetting itself
            // is replaced only when the server's reply comes back.
            ShopSettingResponse newShopSettingResponse = DataUtil.copy(kitchenShopSetting, ShopSettingResponse.class);
            // Example: OPEN is sent as CLOSE; any status other than OPEN, CLOSE included, is sent
            // as OPEN.
            newShopSettingResponse.setOpenStatus(
                    TextUtils.equals(kitchenShopSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()) ? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
            List<ShopSettingResponse> array = new ArrayList<>();
            array.add(newShopSettingResponse);
            getPresent().addHttpListener(ShopSettingHttp.updateShopSetting(array, new CallBackIml<Response<List<ShopSettingResponse>>>() {
                @Override
                public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                    // Only a reply entry carrying the kitchen-printer setting code updates the
                    // state; an empty or null reply leaves the switch as it was.
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        for (ShopSettingResponse response : data.getData()) {
                            if (EnumManager.ShopSetting.KITCHEN_PRINTER.getSettingCode() == response.getSettingCode()) {
                                kitchenShopSetting = response;
                                switchPrint.setOn(TextUtils.equals(kitchenShopSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()));
                            }
                        }
                    }
                }
            }));

        }
    }

    @Override
    public void onStateChange(CustomSwitch view, boolean isOn) {
        // Keeps the status label in step with the switch whenever it reports a state change.
        tvPrintStatus.setText(isOn ? R.string.common_open : R.string.common_close);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PrinterResponse printerResponse) {
        // The event's content is not read; any posted PrinterResponse only marks the list for a
        // refetch at the next onResume.
        reloadData = true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows each printer's name in one row; the type string is stored only so that getType can
     * hand it back to onItemClick.
     */
    private class PrinterAdapter extends BaseQuickAdapter<PrinterResponse, BaseViewHolder> {

        private String type;
        public PrinterAdapter(@Nullable List<PrinterResponse> data, String type) {
            super(R.layout.item_printer_msg, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, PrinterResponse item) {
            helper.setText(com.dravivan.print.R.id.tv_name, item.getName());
        }

        public String getType() {
            return type;
        }
    }
}
