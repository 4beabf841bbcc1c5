/*
 * Lets the user assign the products of one printer (received as `printerResponse`) to other
 * printers, and saves those printers. The left list shows printer types and the right list shows
 * the printers of the checked type. Types are enum constants whose checked flag is changed here
 * and cleared again in finish(). Taps change each printer's selected flag. save() merges the
 * source products into every selected printer, sends them to the server, and on success posts an
 * event and closes. The printer list filters against `allPrinterResponses`, so hidden printers
 * keep their selection state.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.GsonUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.PrinterHttp;
import com.telvotra.httpservice.model.custom.PrinterEnum;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;
import com.telvotra.httpservice.model.response.printer.TakeoutEntity;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SelectPrinterActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_printer_type)
    RecyclerView rvPrinterType;
    @BindView(R.id.rv_printer_list)
    RecyclerView rvPrinterList;

    /**
     * Shows the values of `PrinterEnum.Type`; the checked constant gets a white background.
     */
    private PrinterTypeAdapter printerTypeAdapter;
    /**
     * Its data is replaced by each filter run, so getData() holds only the printers of the checked
     * type.
     */
    private PrinterListAdapter printerListAdapter;

    /**
     * A fixed-size view over the enum constants, so setChecked changes shared enum state.
     */
    private List<PrinterEnum.Type> types;

    /**
     * Source printer whose eleme, meituan and product-id lists are copied into each selected
     * printer on save.
     */
    private PrinterResponse printerResponse;
    /**
     * printerResponses is the full list from the intent, used for selection and saving;
     * allPrinterResponses holds the same objects and feeds the filter.
     */
    private List<PrinterResponse> printerResponses, allPrinterResponses = new ArrayList<>();
    /**
     * Printers whose product lists already took in printerResponse's products during this screen.
     */
    private final List<PrinterResponse> mergedPrinters = new ArrayList<>();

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
        return R.layout.activity_select_printer;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The intent must carry this list, or the addAll in initView throws a
        // NullPointerException.
        printerResponses = intent.getParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class));
        printerResponse = intent.getParcelableExtra(PrinterResponse.class.getSimpleName());
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView("选择打印机", true);
        getToolBarView().setRightText(getString(R.string.common_save));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                save();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The filter reads this copy, so it still sees every printer after the adapter's data has
        // been swapped.
        allPrinterResponses.addAll(printerResponses);
        types = Arrays.asList(PrinterEnum.Type.values());
        // Marks the first type checked, while the list below starts filtered to kitchen printers.
        types.get(0).setChecked(true);

        printerTypeAdapter = new PrinterTypeAdapter(types);
        printerTypeAdapter.setOnItemClickListener(this);
        rvPrinterType.setLayoutManager(new LinearLayoutManager(this));
        rvPrinterType.setAdapter(printerTypeAdapter);

        printerListAdapter = new PrinterListAdapter(printerResponses);
        printerListAdapter.setOnItemClickListener(this);
        rvPrinterList.setLayoutManager(new LinearLayoutManager(this));
        rvPrinterList.setAdapter(printerListAdapter);
        // Binding to the RecyclerView is needed before setEmptyView can inflate the no-data layout
        // into it.
        printerListAdapter.bindToRecyclerView(rvPrinterList);
        printerListAdapter.setEmptyView(R.layout.layout_no_data_normal_hint);
        printerListAdapter.getFilter().filter(PrinterEnum.Type.KITCHEN.getName());
    }

    /**
     * Needed because java.util.Objects, used below, exists only from API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof PrinterTypeAdapter) {
            for (int i = 0; i < types.size(); i++) {
                // Single choice: only the tapped type stays checked.
                types.get(i).setChecked((position == i));
            }
            adapter.notifyDataSetChanged();
            printerListAdapter.getFilter().filter(types.get(position).getName());
        } else {
            // getData() holds the filtered list, so position indexes the printers of the visible
            // type.
            PrinterResponse _printerResponse = printerListAdapter.getData().get(position);
            if (TextUtils.equals(_printerResponse.getType(),
                    PrinterEnum.Type.DISH.getName())) {
                // Dish printers allow several selections, so a tap just toggles this one.
                printerListAdapter.getData().get(position).setSelected(!_printerResponse.isSelected());
            } else {
                //厨房、标签打印机只能单选
                if (!_printerResponse.isSelected()) {
                    // Goes over the full list, not just the visible ones: selecting kitchen
                    // printer A while tag printer B is selected sets B false and A true, matched
                    // by printer id.
                    for (PrinterResponse response : printerResponses) {
                        if (TextUtils.equals(response.getType(),
                                PrinterEnum.Type.KITCHEN.getName()) ||
                                TextUtils.equals(response.getType(),
                                        PrinterEnum.Type.TAG.getName())) {
                            response.setSelected(Objects.equals(response.getPrinterId(), _printerResponse.getPrinterId()));
                        }
                    }
                } else {
                    // Tapping an already selected kitchen or tag printer unselects it.
                    printerListAdapter.getData().get(position).setSelected(!_printerResponse.isSelected());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存打印机
     */
    private void save() {
        List<PrinterResponse> printerList = new ArrayList<>();
        // Reads selection from the full list, so selected printers of other types are saved too.
        for (PrinterResponse response : printerResponses) {
            if (response.isSelected()) {
                printerList.add(response);
            }
        }
        if (printerList.isEmpty()) {
            showToast("请选择打印机");
        } else {
            //先获取所有选中的商品列表
            TakeoutEntity el = GsonUtil.gson().fromJson(printerResponse.getElemeProducts(), TakeoutEntity.class);
            TakeoutEntity mt = GsonUtil.gson().fromJson(printerResponse.getMeituanProducts(), TakeoutEntity.class);
            for (PrinterResponse response : printerList) {
                //再取每个之前打印机选择的商品列表，将新选择的商品添加到列表中
                TakeoutEntity entity;
                // Uses `PrinterResponse` equality. After a failed request the same objects are
                // selected again, so a retry must not append the source products a second time.
                boolean merged = mergedPrinters.contains(response);
                if (el != null && !merged) {
                    entity = GsonUtil.gson().fromJson(response.getElemeProducts(), TakeoutEntity.class);
                    if (entity != null) {
                        if (entity.getFoodIds() != null) {
                            entity.getFoodIds().addAll(el.getFoodIds());
                        } else {
                            entity.setFoodIds(el.getFoodIds());
                        }
                        if (entity.getNames() != null) {
                            entity.getNames().addAll(el.getNames());
                        } else {
                            entity.setNamse(el.getNames());
                        }
                        if (entity.getSkuIds() != null) {
                            entity.getSkuIds().addAll(el.getSkuIds());
                        } else {
                            entity.setSkuIds(el.getSkuIds());
                        }
                        // Writes the merged lists back as JSON. For example, foodIds [1] plus
                        // source [2] gives [1,2].
                        response.setElemeProducts(GsonUtil.gson().toJson(entity));
                    } else {
                        // The printer has no eleme list yet, so it takes the source string
                        // unchanged.
                        response.setElemeProducts(printerResponse.getElemeProducts());
                    }
                }
                if (mt != null && !merged) {
                    entity = GsonUtil.gson().fromJson(response.getMeituanProducts(), TakeoutEntity.class);
                    if (entity != null) {
                        if (entity.getFoodIds() != null) {
                            entity.getFoodIds().addAll(mt.getFoodIds());
                        } else {
                            entity.setFoodIds(mt.getFoodIds());
                        }
                        if (entity.getNames() != null) {
                            entity.getNames().addAll(mt.getNames());
                        } else {
                            entity.setNamse(mt.getNames());
                        }
                        if (entity.getSkuIds() != null) {
                            entity.getSkuIds().addAll(mt.getSkuIds());
                        } else {
                            entity.setSkuIds(mt.getSkuIds());
                        }
                        response.setMeituanProducts(GsonUtil.gson().toJson(entity));
                    } else {
                        response.setMeituanProducts(printerResponse.getMeituanProducts());
                    }
                }
                if (printerResponse.getProductIds() != null && !merged) {
                    if (response.getProductIds() != null) {
                        response.getProductIds().addAll(printerResponse.getProductIds());
                    } else {
                        response.setProductIds(printerResponse.getProductIds());
                    }
                }
                if (!merged) {
                    mergedPrinters.add(response);
                }
                // Cleared before sending; the error and fail callbacks set it back to true so the
                // user can retry.
                response.setSelected(false);
                //清空lizi商品
                response.setLiziProducts(null);
                //修改content里面的数据
                response.setContent(null);
                response.setContent(GsonUtil.gson().toJson(response));
                // liziProducts ends up holding the same JSON as content.
                response.setLiziProducts(response.getContent());
            }
            getPresent().addHttpListener(PrinterHttp.updatePrinterList(printerList, new CallBackIml<Response<Object>>() {
                        @Override
                        public void handlerSuccess(Response<Object> data) {
                            // The empty `PrinterResponse` only serves as a refresh signal to
                            // subscribers.
                            EventBus.getDefault().post(new PrinterResponse());
                            setResult(RESULT_OK);
                            SelectPrinterActivity.this.finish();
                        }

                        @Override
                        public void error(CustomThrowable throwable) {
                            super.error(throwable);
                            for (PrinterResponse response : printerList) {
                                response.setSelected(true);
                            }
                        }

                        @Override
                        public void fail(String code, Response<Object> data) {
                            super.fail(code, data);
                            for (PrinterResponse response : printerList) {
                                response.setSelected(true);
                            }
                        }
                    }
            ));
        }
    }

    @Override
    public void finish() {
        // The checked flags live on the enum constants and would otherwise carry over to the next
        // time this screen opens.
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setChecked(false);
        }
        super.finish();
    }


    /**
     * Binds one printer type per row.
     */
    public class PrinterTypeAdapter extends BaseQuickAdapter<PrinterEnum.Type, BaseViewHolder> {

        public PrinterTypeAdapter(@Nullable List<PrinterEnum.Type> data) {
            super(R.layout.item_printer_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PrinterEnum.Type item) {
            helper.setText(R.id.tv_clsname, item.getNameDesc());
            helper.getView(R.id.ll_content).setBackgroundColor(
                    (item.isChecked()) ? ContextCompat.getColor(mContext, R.color.white) :
                            ContextCompat.getColor(mContext, R.color.f9f9f9));
        }
    }

    /**
     * Binds printers with a read-only checkbox; the row click drives the selection instead.
     */
    public class PrinterListAdapter extends BaseQuickAdapter<PrinterResponse, BaseViewHolder> implements Filterable {

        public PrinterListAdapter(@Nullable List<PrinterResponse> data) {
            super(R.layout.item_printer_takeout_food, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrinterResponse item) {
            helper.setVisible(R.id.tv_sku, false);
            helper.setText(R.id.tv_name, item.getName());
            CheckBox checkBox = helper.getView(R.id.checkBox);
            checkBox.setClickable(false);
            checkBox.setChecked(item.isSelected());
        }

        @Override
        public Filter getFilter() {
            // Each call builds a new Filter. By Android's Filter contract, performFiltering runs
            // off the UI thread and publishResults runs on it.
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<PrinterResponse> filterData = new ArrayList<PrinterResponse>();

                    for (PrinterResponse vo : allPrinterResponses) {
                        // Keeps printers whose type string equals the type name passed as
                        // constraint; a null constraint matches only a null type.
                        if (TextUtils.equals(constraint, vo.getType())) {
                            filterData.add(vo);
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = filterData.size();
                    results.values = filterData;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    ArrayList<PrinterResponse> clsDiets = (ArrayList<PrinterResponse>) results.values;
                    // Replaces the adapter's data with the filtered list and refreshes the view.
                    setNewData(clsDiets);
                }
            };
        }
    }

}
