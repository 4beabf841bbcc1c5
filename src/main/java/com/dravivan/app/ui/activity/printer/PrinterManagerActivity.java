/*
 * Acts as the hub of the printer screens: it fetches the shop's printers and opens the printer
 * list or one of two goods screens from them. The list is fetched in delayLoadData and fetched
 * again on the first onResume after any PrinterResponse event, which refreshData records in
 * reloadData. Both goods screens get the product IDs every printer already covers. These are
 * gathered from each printer's own ID list plus the food IDs in its two takeout JSON strings. The
 * screens differ only in the extras they send.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.framework.common.utils.GsonUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.PrinterHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;
import com.telvotra.httpservice.model.response.printer.TakeoutEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrinterManagerActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    /**
     * Null until the first fetch returns; a tap before then sends a null list and an empty ID
     * list.
     */
    private List<PrinterResponse> printerResponses;
    /**
     * Set by refreshData and cleared by onResume, so any number of events leads to one refetch.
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
    protected int getContentViewID() {
        return R.layout.activity_printer_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.printer_manager, true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPrinterList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadData) {
            reloadData = false;
            getPrinterList();
        }
    }

    private void getPrinterList() {
        getPresent().addHttpListener(PrinterHttp.getPrinter(new CallBackIml<Response<List<PrinterResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<PrinterResponse>> data) {
                // Only the data is stored; nothing on this screen shows it, and it is read when
                // one of the entries is tapped.
                printerResponses = data.getData();
            }
        }));
    }

    @OnClick({R.id.tv_no_printer_goods, R.id.tv_no_setting_goods, R.id.tv_printer_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_printer_goods:
                gotoNeverPrinterGoodsList();
                break;
            case R.id.tv_no_setting_goods:
                doNotPrintGoodsList();
                break;
            case R.id.tv_printer_device:
                Intent intent = new Intent(this, PrinterListActivity.class);
                // The printer list screen gets the raw list and splits it by type on its own side.
                intent.putParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class), (ArrayList<? extends Parcelable>) printerResponses);
                startActivity(intent);
                break;
        }


    }

    /**
     * The IDs are gathered exactly as in gotoNeverPrinterGoodsList; the difference is the extras
     * sent: key_type SHOP, setGoodsNeedPrinter true, and no printer list.
     */
    private void doNotPrintGoodsList() {
        List<String> goodsList = new ArrayList<>();
        if (printerResponses != null && !printerResponses.isEmpty()) {
            for (PrinterResponse printerResponse : printerResponses) {
                if (printerResponse.getProductIds() != null) {
                    // IDs are appended without removing repeats, so a product covered by two
                    // printers appears twice.
                    goodsList.addAll(printerResponse.getProductIds());
                }
                // Gson returns null for a null JSON string, so printers with no takeout data fall
                // through the null check without adding IDs.
                TakeoutEntity mtTakeoutEntity = GsonUtil.gson().fromJson(printerResponse.getMeituanProducts(), TakeoutEntity.class);
                if(mtTakeoutEntity!=null&& mtTakeoutEntity.getFoodIds()!=null){
                    goodsList.addAll(mtTakeoutEntity.getFoodIds());
                }
                TakeoutEntity eleakeoutEntity = GsonUtil.gson().fromJson(printerResponse.getElemeProducts(), TakeoutEntity.class);
                if(eleakeoutEntity!=null&& eleakeoutEntity.getFoodIds()!=null){
                    goodsList.addAll(eleakeoutEntity.getFoodIds());
                }
            }
        }

        Intent intent = new Intent(this, PrinterGoodsSettingActivity.class);
        intent.putExtra("key_type", "SHOP");
        intent.putExtra("key_title", getString(R.string.no_setting_goods));
        intent.putExtra("setGoodsNeedPrinter", true);
        intent.putStringArrayListExtra(String.class.getSimpleName(), (ArrayList<String>) goodsList);
        startActivity(intent);
    }

    /**
     * IDs are gathered as in doNotPrintGoodsList, but this sends key_type ALL and also passes the
     * full printer list. Example: a printer whose own IDs are a and b and whose first takeout JSON
     * lists c gives a, b, c.
     */
    private void gotoNeverPrinterGoodsList() {
        List<String> goodsList = new ArrayList<>();
        if (printerResponses != null && !printerResponses.isEmpty()) {
            for (PrinterResponse printerResponse : printerResponses) {
                if (printerResponse.getProductIds() != null) {
                    goodsList.addAll(printerResponse.getProductIds());
                }
                TakeoutEntity mtTakeoutEntity = GsonUtil.gson().fromJson(printerResponse.getMeituanProducts(), TakeoutEntity.class);
                if(mtTakeoutEntity!=null&& mtTakeoutEntity.getFoodIds()!=null){
                    goodsList.addAll(mtTakeoutEntity.getFoodIds());
                }
                TakeoutEntity eleakeoutEntity = GsonUtil.gson().fromJson(printerResponse.getElemeProducts(), TakeoutEntity.class);
                if(eleakeoutEntity!=null&& eleakeoutEntity.getFoodIds()!=null){
                    goodsList.addAll(eleakeoutEntity.getFoodIds());
                }
            }
        }

        Intent intent = new Intent(this, PrinterGoodsSettingActivity.class);
        intent.putExtra("key_type", "ALL");
        intent.putExtra("key_title", getString(R.string.never_set_printer_goods));
        intent.putParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class), (ArrayList<? extends Parcelable>) printerResponses);
        intent.putStringArrayListExtra(String.class.getSimpleName(), (ArrayList<String>) goodsList);
        startActivity(intent);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PrinterResponse printerResponse) {
        // The event's content is not read; it only marks the list for a refetch at the next
        // onResume.
        reloadData = true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
