/*
 * Android screen for adding or editing a network printer, and for picking the goods that printer
 * should print. The printerResponse field is the shared state. initView either fills the form from
 * it or creates an empty one. onActivityResult writes goods selections into it. savePrinter copies
 * the form values into it and hands it to the presenter for insert or update, depending on
 * operate. Every presenter success callback ends in finishOnSuccess, which posts printerResponse
 * on EventBus and closes the screen. Text watchers on the IP and port fields keep the
 * connection-test button enabled only while both fields look valid.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.GsonUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.constants.Enum.OPERATE;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.print.OnPrintListener;
import com.telvotra.app.common.print.PrinterTask;
import com.telvotra.app.presenter.printer.IPrinterSettingContract;
import com.telvotra.app.presenter.printer.PrinterSettingPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.utils.InetAddressUtils;
import com.telvotra.httpservice.model.custom.PrinterEnum;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;
import com.telvotra.httpservice.model.response.printer.TakeoutEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrinterSettingActivity extends BaseActivity<IPrinterSettingContract.Presenter, IPrinterSettingContract.View> implements IPrinterSettingContract.View, TextWatcher {
    /**
     * These request codes tell onActivityResult which picker returned. The shop code opens
     * PrinterSelectedGoodsActivity, and the other two open PrinterTakeOutGoodsActivity with a
     * platform type extra.
     */
    private static final int REQUEST_CODE_SHOP_GOODS = 4134;
    private static final int REQUEST_CODE_ELE_GOODS = 4135;
    private static final int REQUEST_CODE_MT_GOODS = 4136;

    @BindView(R.id.et_printer_name)
    EditText etPrinterName;
    @BindView(R.id.et_printer_ip_address)
    EditText etPrinterIpAddress;
    @BindView(R.id.rb_printer_type_kitchen)
    RadioButton rbPrinterTypeKitchen;
    @BindView(R.id.rb_printer_type_tag)
    RadioButton rbPrinterTypeTag;
    @BindView(R.id.rb_printer_type_dish)
    RadioButton rbPrinterTypeDish;
    @BindView(R.id.rg_printer_type)
    RadioGroup rgPrinterType;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rb_printer_brand_xprinter)
    RadioButton rbPrinterBrandXprinter;
    @BindView(R.id.rb_printer_brand_gprinter)
    RadioButton rbPrinterBrandGprinter;
    @BindView(R.id.rb_mm_58)
    RadioButton rbMm58;
    @BindView(R.id.rb_mm_76)
    RadioButton rbMm76;
    @BindView(R.id.rb_mm_80)
    RadioButton rbMm80;
    @BindView(R.id.rb_thermal_printing)
    RadioButton rbThermalPrinting;
    @BindView(R.id.rb_stylus_printing)
    RadioButton rbStylusPrinting;
    @BindView(R.id.rg_printer_brand)
    RadioGroup rgPrinterBrand;
    @BindView(R.id.rg_paper_size)
    RadioGroup rgPaperSize;
    @BindView(R.id.rg_print_way)
    RadioGroup rgPrintWay;
    @BindView(R.id.et_printer_port)
    EditText etPrinterPort;
    @BindView(R.id.tv_delete)
    Button tvDelete;
    @BindView(R.id.layout_select_meituan_food)
    LinearLayout layoutSelectMeituanFood;
    @BindView(R.id.layout_select_shop_food)
    LinearLayout layoutSelectShopFood;
    @BindView(R.id.rl_paper_size)
    RelativeLayout rlPaperSize;
    @BindView(R.id.rl_print_way)
    RelativeLayout rlPrintWay;
    @BindView(R.id.tv_printer_device_test)
    TextView tvPrinterDeviceTest;
    @BindView(R.id.layout_select_ele_food)
    LinearLayout layoutSelectEleFood;
    @BindView(R.id.tv_meituan_num)
    TextView tvMeituanNum;
    @BindView(R.id.ll_foods_setting)
    LinearLayout llFoodsSetting;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_elm_num)
    TextView tvElmNum;
    /**
     * handleIntent replaces this default with the intent extra. Any value other than NEW selects
     * the edit title and the update path in savePrinter.
     */
    private OPERATE operate = OPERATE.NEW;
    /**
     * Printer being added or edited. It may be null only until initView, which substitutes a fresh
     * instance. It collects goods selections and form values, and it is the object passed to the
     * presenter and posted on EventBus.
     */
    private PrinterResponse printerResponse;
    /**
     * Printers that already exist, supplied by the caller. hadSamePrinter uses them to catch
     * duplicate names or IPs, and savePrinter uses them to count printers per type. Both methods
     * tolerate null.
     */
    private List<PrinterResponse> printerResponses;

    @Override
    @NonNull
    protected IPrinterSettingContract.Presenter setPresent() {
        return new PrinterSettingPresenter(this);
    }

    @Override
    @NonNull
    protected IPrinterSettingContract.View setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // All three extras are keyed by class simple names, and the list key comes from
        // CommonUtil.getObjectListKey. The caller must use the same keys.
        printerResponse = intent.getParcelableExtra(PrinterResponse.class.getSimpleName());
        operate = (OPERATE) intent.getSerializableExtra(OPERATE.class.getSimpleName());
        printerResponses = intent.getParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class));
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // NEW shows the add-printer title. Any other operate shows the printer-settings title.
        setToolBarView(operate == OPERATE.NEW ? "新增打印机" : "设置打印机", true);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_printer_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // An existing printer fills the form from its stored values. If its type is none of
        // KITCHEN, TAG or DISH, the type group stays unchecked, and checkInputMessageForCanSave
        // later refuses to save until one is picked.
        if (printerResponse != null) {
            switch (printerResponse.getEnumType()) {
                case KITCHEN:
                    rgPrinterType.check(R.id.rb_printer_type_kitchen);
                    break;
                case TAG:
                    rgPrinterType.check(R.id.rb_printer_type_tag);
                    break;
                case DISH:
                    rgPrinterType.check(R.id.rb_printer_type_dish);
                    break;

            }
            etPrinterName.setText(printerResponse.getName());
            etPrinterIpAddress.setText(printerResponse.getWifiIpAddress());
            etPrinterPort.setText(String.valueOf(printerResponse.getWifiPort()));

            // Only the GPrinter id selects the GPrinter radio. Any other brand value, including
            // null, selects XPrinter.
            rgPrinterBrand.check(PrinterEnum.Brand.GPrinter.getId().equals(printerResponse.getBrand()) ? R.id.rb_printer_brand_gprinter : R.id.rb_printer_brand_xprinter);
            // Ticket size is matched against the three TicketSize values. If none matches, the
            // group stays unchecked and saving stops at the paper-size prompt; the print-way group
            // below behaves the same way.
            if (PrinterEnum.TicketSize.getValue(PrinterEnum.TicketSize.MM_58) == printerResponse.getTicketSize()) {
                rgPaperSize.check(R.id.rb_mm_58);
            } else if (PrinterEnum.TicketSize.getValue(PrinterEnum.TicketSize.MM_76) == printerResponse.getTicketSize()) {
                rgPaperSize.check(R.id.rb_mm_76);
            } else if (PrinterEnum.TicketSize.getValue(PrinterEnum.TicketSize.MM_80) == printerResponse.getTicketSize()) {
                rgPaperSize.check(R.id.rb_mm_80);
            }

            if (PrinterEnum.PrintWay.THERMAL_PRINT.getCode() == printerResponse.getPrintWay()) {
                rgPrintWay.check(R.id.rb_thermal_printing);
            } else if (PrinterEnum.PrintWay.STYLUS_PRINT.getCode() == printerResponse.getPrintWay()) {
                rgPrintWay.check(R.id.rb_stylus_printing);
            }

            // Delete is offered only when an existing printer was passed in.
            tvDelete.setVisibility(View.VISIBLE);
            // 获取已选择商品信息，修改界面信息
            refreshItem();
        } else {
            tvDelete.setVisibility(View.GONE);
            // A new printer starts as an empty PrinterResponse so that goods selections and
            // savePrinter can write into it directly.
            printerResponse = new PrinterResponse();
        }
        // The listeners are attached after the setText calls above, so filling the form fires no
        // callbacks. resetDeviceTestButton is therefore called once by hand to set the initial
        // button state.
        etPrinterIpAddress.addTextChangedListener(this);
        etPrinterPort.addTextChangedListener(this);
        resetDeviceTestButton();
    }

    /**
     * Shows three selection counts. The shop count is the size of productIds, or 0 when that list
     * is null. The Meituan and Eleme counts come from parsing the stored JSON into TakeoutEntity,
     * or are 0 when the JSON is empty. For example, three product ids put 3 into the
     * printer_selected_num format.
     */
    private void refreshItem() {
        int shopSelectNum = printerResponse.getProductIds() == null ? 0 : printerResponse.getProductIds().size();
        tvShopNum.setText(String.format(getResources().getString(R.string.printer_selected_num), shopSelectNum));
        String meiTuanJson = printerResponse.getMeituanProducts();
        String eLeMejson = printerResponse.getElemeProducts();

        if (!TextUtils.isEmpty(meiTuanJson)) {
            TakeoutEntity takeoutEntity = GsonUtil.gson().fromJson(meiTuanJson, TakeoutEntity.class);
            tvMeituanNum.setText(String.format(getResources().getString(R.string.printer_selected_num), takeoutEntity.getFoodIdsSize()));
        } else {
            tvMeituanNum.setText(String.format(getResources().getString(R.string.printer_selected_num), 0));
        }
        if (!TextUtils.isEmpty(eLeMejson)) {
            TakeoutEntity takeoutEntity = GsonUtil.gson().fromJson(eLeMejson, TakeoutEntity.class);
            tvElmNum.setText(String.format(getResources().getString(R.string.printer_selected_num), takeoutEntity.getFoodIdsSize()));
        } else {
            tvElmNum.setText(String.format(getResources().getString(R.string.printer_selected_num), 0));
        }
    }

    @OnClick({R.id.btn_save, R.id.layout_select_meituan_food, R.id.layout_select_shop_food, R.id.tv_delete, R.id.tv_printer_device_test, R.id.layout_select_ele_food})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                savePrinter();
                break;
            case R.id.layout_select_meituan_food:
                // Gson returns null for a null string, so with nothing stored mtIds stays null and
                // the picker starts with no selection. The Eleme branch below works the same way.
                TakeoutEntity mtTakeoutEntity = GsonUtil.gson().fromJson(printerResponse.getMeituanProducts(), TakeoutEntity.class);
                List<String> mtIds = null;
                if (mtTakeoutEntity != null) {
                    mtIds = mtTakeoutEntity.getFoodIds();
                }
                gotoSeclectGoodsList(REQUEST_CODE_MT_GOODS, "选择美团美食", mtIds);
                break;
            case R.id.layout_select_ele_food:
                TakeoutEntity eleTakeoutEntity = GsonUtil.gson().fromJson(printerResponse.getElemeProducts(), TakeoutEntity.class);
                List<String> eleIds = null;
                if (eleTakeoutEntity != null) {
                    eleIds = eleTakeoutEntity.getFoodIds();
                }
                gotoSeclectGoodsList(REQUEST_CODE_ELE_GOODS, "选择饿了么美食", eleIds);
                break;
            case R.id.layout_select_shop_food:
                gotoSeclectGoodsList(REQUEST_CODE_SHOP_GOODS, "选择店铺美食", printerResponse.getProductIds());
                break;
            case R.id.tv_delete:
                deletePrinter();
                break;
            case R.id.tv_printer_device_test:
                testPrinter();
                break;
        }
    }

    /**
     * The shop code sends the current ids under "selectedGoodsIds". The takeout codes send the
     * title, ELE or MT platform type, and the ids under String's simple name. Each casts
     * goodsIdList to ArrayList, so it must be an ArrayList or null.
     */
    private void gotoSeclectGoodsList(int requestCode, String title, List<String> goodsIdList) {
        if (requestCode == REQUEST_CODE_SHOP_GOODS) {
            Intent intent = new Intent(PrinterSettingActivity.this, PrinterSelectedGoodsActivity.class);
            intent.putStringArrayListExtra("selectedGoodsIds", (ArrayList<String>) goodsIdList);
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(PrinterSettingActivity.this, PrinterTakeOutGoodsActivity.class);
            intent.putExtra("flag_title", title);
            intent.putExtra(PrinterEnum.PlatformType.class.getSimpleName(), requestCode == REQUEST_CODE_ELE_GOODS ? PrinterEnum.PlatformType.ELE.getPlatformType() : PrinterEnum.PlatformType.MT.getPlatformType());
            intent.putStringArrayListExtra(String.class.getSimpleName(), (ArrayList<String>) goodsIdList);
            startActivityForResult(intent, requestCode);
        }
    }

    private void testPrinter() {
        // When the form validates, the button is disabled and shows a connecting label until a
        // result or the duplicate check below restores it.
        if (checkInputMessageForCanSave()) {
            tvPrinterDeviceTest.setEnabled(false);
            tvPrinterDeviceTest.setText("正在连接...");
        }

        // A throwaway PrinterResponse is built from the form, so testing never changes
        // printerResponse.
        PrinterResponse printer = new PrinterResponse();
        printer.setName(etPrinterName.getText().toString().trim());
        printer.setBrand(rgPrinterBrand.getCheckedRadioButtonId() == R.id.rb_printer_brand_gprinter ? PrinterEnum.Brand.GPrinter.getId() : PrinterEnum.Brand.XPrinter.getId());
        printer.setWifiIpAddress(etPrinterIpAddress.getText().toString().trim());
        printer.setWifiPort(Integer.valueOf(etPrinterPort.getText().toString().trim()));
        printer.setDeviceId(printer.getDeviceId() == 0 ? 19 : printer.getDeviceId());

        // If another printer already has this name or IP, hadSamePrinter has already shown the
        // toast. The button is restored without trying to connect.
        if (hadSamePrinter(printerResponses, printer.getName(), printer.getWifiIpAddress())) {
            tvPrinterDeviceTest.setEnabled(true);
            tvPrinterDeviceTest.setText("测试连接");
        } else {
            // Tests the internet printer at the entered IP and port. The callback shows the
            // returned message and restores the button label and enabled state.
            PrinterTask.get(PrinterSettingActivity.this)
                    .testPrinter(PrinterEnum.UsedPrinter.InternetPrinter, printer.getWifiIpAddress(), printer.getWifiPort(), null, new OnPrintListener() {
                        @Override
                        public void onPrintResult(int code, String message) {
                            BaseApp.getInstance().showToast(message);
                            tvPrinterDeviceTest.setEnabled(true);
                            tvPrinterDeviceTest.setText("测试连接");
                        }
                    });
        }
    }

    private void deletePrinter() {
        // The delete request goes to the presenter only after the user confirms with the
        // right-hand button. onDeleteSuccess then closes the screen.
        PromptDialogManager.show(this, R.string.printer_device_delete_tip, R.string.common_sure, R.color.c4, new PromptDialog.OnClickRightButtonListener() {
            @Override
            public void onClickRightButton() {
                getPresent().deletePrinter(printerResponse);
            }
        });
    }

    /**
     * Uses the untrimmed field text. The button is enabled only when the IP passes
     * InetAddressUtils.isIPv4Address and the port passes DataUtil.isDigitsOnly.
     */
    private void resetDeviceTestButton() {
        String ip = etPrinterIpAddress.getText().toString();
        String port = etPrinterPort.getText().toString();
        if (InetAddressUtils.isIPv4Address(ip) && DataUtil.isDigitsOnly(port)) {
            tvPrinterDeviceTest.setEnabled(true);
        } else {
            tvPrinterDeviceTest.setEnabled(false);
        }
    }

    /**
     * Runs its steps in this order: validate the form, map the type, reject duplicates, enforce
     * per-type limits, then copy the form into printerResponse and call the presenter. Any failed
     * step returns without saving.
     */
    private void savePrinter() {
        if (!checkInputMessageForCanSave()) return;
        String name = etPrinterName.getText().toString().trim();
        String ipAddress = etPrinterIpAddress.getText().toString().trim();
        int printerTypeId = rgPrinterType.getCheckedRadioButtonId();
        String portStr = etPrinterPort.getText().toString().trim();
        PrinterEnum.Type type;
        // Validation has already rejected an unchecked group, so any id other than kitchen or tag
        // maps to DISH.
        if (printerTypeId == R.id.rb_printer_type_kitchen) {
            type = PrinterEnum.Type.KITCHEN;
        } else if (printerTypeId == R.id.rb_printer_type_tag) {
            type = PrinterEnum.Type.TAG;
        } else {
            type = PrinterEnum.Type.DISH;
        }

        if (hadSamePrinter(printerResponses, name, ipAddress)) {
            return;
        }

        // Each counter grows only for existing printers of the same type as the chosen one. For a
        // kitchen save, tagCount and dishCount stay 0, so only the kitchen limit can apply.
        int kitchenCount = 0;
        int tagCount = 0;
        int dishCount = 0;
        PrinterResponse tagPrinter = null;
        PrinterResponse dishPrinter = null;

        if (printerResponses != null) {
            for (PrinterResponse printer : printerResponses) {
                if (type == PrinterEnum.Type.KITCHEN && printer.getEnumType() == PrinterEnum.Type.KITCHEN) {
                    kitchenCount++;
                }
                if (type == PrinterEnum.Type.TAG && printer.getEnumType() == PrinterEnum.Type.TAG) {
                    tagCount++;
                    tagPrinter = printer;
                }
                if (type == PrinterEnum.Type.DISH && printer.getEnumType() == PrinterEnum.Type.DISH) {
                    dishCount++;
                    dishPrinter = printer;
                }
            }

            // Ten or more existing kitchen printers block the save. For example, a list with 10
            // kitchen entries shows the overflow tip.
            if (kitchenCount >= 10) {
                BaseApp.getInstance().showToast(R.string.printer_port_kitchen_over_flow_tip);
                return;
            } else if (tagCount > 0 && (tagPrinter.getPrinterId() != null && printerResponse != null && !tagPrinter.getPrinterId().equals(printerResponse.getPrinterId()))) {
                BaseApp.getInstance().showToast(R.string.printer_port_tag_over_flow_tip);
                return;
            } else if (dishCount > 0 && (dishPrinter.getPrinterId() != null && printerResponse != null && !dishPrinter.getPrinterId().equals(printerResponse.getPrinterId()))) {
                BaseApp.getInstance().showToast(R.string.printer_port_dish_over_flow_tip);
                return;
            }
        }

        // portStr has already passed DataUtil.isDigitsOnly in checkInputMessageForCanSave.
        int port = Integer.parseInt(portStr);
        PrinterEnum.Brand brand;
        if (rgPrinterBrand.getCheckedRadioButtonId() == R.id.rb_printer_brand_gprinter) {
            brand = PrinterEnum.Brand.GPrinter;
        } else {
            brand = PrinterEnum.Brand.XPrinter;
        }

        int printWay;
        if (rgPrintWay.getCheckedRadioButtonId() == R.id.rb_thermal_printing) {
            printWay = PrinterEnum.PrintWay.THERMAL_PRINT.getCode();
        } else {//rgPrintWay.getCheckedRadioButtonId() == R.id.rb_stylus_printing
            printWay = PrinterEnum.PrintWay.STYLUS_PRINT.getCode();
        }
        // The value stays 0 only if no size is checked, and validation stops that case earlier.
        int paperSize = 0;
        if (rgPaperSize.getCheckedRadioButtonId() == R.id.rb_mm_58) {
            paperSize = PrinterEnum.TicketSize.getValue(PrinterEnum.TicketSize.MM_58);
        } else if (rgPaperSize.getCheckedRadioButtonId() == R.id.rb_mm_76) {
            paperSize = PrinterEnum.TicketSize.getValue(PrinterEnum.TicketSize.MM_76);
        } else if (rgPaperSize.getCheckedRadioButtonId() == R.id.rb_mm_80) {
            paperSize = PrinterEnum.TicketSize.getValue(PrinterEnum.TicketSize.MM_80);
        }

        printerResponse.setType(type.getName());
        printerResponse.setName(name);
        printerResponse.setWifiIpAddress(ipAddress);
        printerResponse.setWifiPort(port);
        printerResponse.setBrand(brand.getId());
        printerResponse.setPrintWay(printWay);
        printerResponse.setTicketSize(paperSize);
        // The connect type is always WIFI, since this form takes only an IP and a port.
        printerResponse.setConectType(PrinterEnum.ConnectType.WIFI.getName());
        // The JSON is built before setContent runs, so it holds whatever content value
        // printerResponse had before this save.
        String json = GsonUtil.gson().toJson(printerResponse);
        printerResponse.setContent(json);

        // NEW inserts. Any other operate updates. Each success callback then calls
        // finishOnSuccess.
        if (operate == OPERATE.NEW) {
            getPresent().insertPrinter(printerResponse);
        } else {
            getPresent().updatePrinter(printerResponse);
        }
    }

    /**
     * Returns true, after a toast, on the first other printer with the same name, or failing that
     * the same IP. The entry whose id string equals the edited printer's id is skipped.
     * String.valueOf turns null into "null", so for a new printer with a null id, list entries
     * whose id is also null are skipped too. An empty or null list returns false.
     */
    private boolean hadSamePrinter(List<PrinterResponse> printerEntities, String name, String ipAddress) {
        if (printerEntities == null || printerEntities.isEmpty()) return false;

        for (PrinterResponse printerEntity : printerEntities) {
            if (printerResponse != null) {
                if (!TextUtils.equals(String.valueOf(printerEntity.getPrinterId()), String.valueOf(printerResponse.getPrinterId()))) {
                    if (name.equals(printerEntity.getName())) {
                        BaseApp.getInstance().showToast(R.string.printer_same_name_tip);
                        return true;
                    }
                    if (ipAddress.equals(printerEntity.getWifiIpAddress())) {
                        BaseApp.getInstance().showToast(R.string.printer_same_ip_tip);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks run in this order: name, brand, type, paper size, print way, IP present, IPv4 format,
     * port digits. The first failure shows a long toast and returns false, so the user sees one
     * problem at a time.
     */
    private boolean checkInputMessageForCanSave() {
        String name = etPrinterName.getText().toString().trim();
        String ipAddress = etPrinterIpAddress.getText().toString().trim();
        int printerTypeId = rgPrinterType.getCheckedRadioButtonId();
        String portStr = etPrinterPort.getText().toString().trim();
        int printerBrand = rgPrinterBrand.getCheckedRadioButtonId();
        int paperSize = rgPaperSize.getCheckedRadioButtonId();
        int printWay = rgPrintWay.getCheckedRadioButtonId();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong(R.string.printer_name_empty_tip);
            return false;
        }
        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        if (printerBrand == -1) {
            ToastUtils.showLong(R.string.please_select_printer_brand);
            return false;
        }
        if (printerTypeId == -1) {
            ToastUtils.showLong(R.string.printer_type_empty_tip);
            return false;
        }
        if (paperSize == -1) {
            ToastUtils.showLong(R.string.please_select_the_paper_size);
            return false;
        }
        if (printWay == -1) {
            ToastUtils.showLong(R.string.please_select_print_mode);
            return false;
        }
        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.showLong(R.string.printer_ip_empty_tip);
            return false;
        }
        if (!InetAddressUtils.isIPv4Address(ipAddress)) {
            ToastUtils.showLong(R.string.printer_ip_error_tip);
            return false;
        }
        if (!DataUtil.isDigitsOnly(portStr)) {
            ToastUtils.showLong(R.string.printer_port_invalid_tip);
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Runs after every edit to the IP or port field, so the test button follows the current input.
     * The other two TextWatcher callbacks do nothing here.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        resetDeviceTestButton();
    }


    @Override
    public void onInsertSuccess(PrinterResponse entity) {
        finishOnSuccess(R.string.printer_save_success);
    }

    @Override
    public void onDeleteSuccess() {
        finishOnSuccess(R.string.printer_delete_success);
    }

    @Override
    public void onUpdateSuccess(PrinterResponse entity) {
        finishOnSuccess(R.string.printer_update_success);
    }

    /**
     * Posts printerResponse even after a delete, so subscribers receive the affected printer. It
     * then sets RESULT_OK with an empty Intent and closes the screen.
     */
    private void finishOnSuccess(int strRes) {
        EventBus.getDefault().post(printerResponse);
        Toast.makeText(this, strRes, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave printerResponse and the counts as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SHOP_GOODS:
                    // The returned merchandise replaces the whole previous shop selection, and
                    // only the ids are kept. A null or empty result stores an empty list and shows
                    // 0.
                    List<MerchandiseResponse> merchandiseResponses = data.getParcelableArrayListExtra("merchandiseResponses");
                    List<String> goodsIdList = new ArrayList<>();
                    if (merchandiseResponses != null && !merchandiseResponses.isEmpty()) {
                        for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {
                            goodsIdList.add(merchandiseResponse.getId());
                        }
                    }
                    printerResponse.setProductIds(goodsIdList);
                    tvShopNum.setText(String.format(getResources().getString(R.string.printer_selected_num), goodsIdList.size()));
                    break;
                case REQUEST_CODE_ELE_GOODS:
                    // The picker's TakeoutEntity is stored as JSON, which refreshItem and
                    // onViewClicked later parse back. The Meituan case below does the same with
                    // its own field and count.
                    TakeoutEntity eleTakeoutEntity = data.getParcelableExtra(TakeoutEntity.class.getSimpleName());
                    tvElmNum.setText(String.format(getResources().getString(R.string.printer_selected_num), eleTakeoutEntity.getFoodIds().size()));
                    printerResponse.setElemeProducts(GsonUtil.gson().toJson(eleTakeoutEntity));
                    break;
                case REQUEST_CODE_MT_GOODS:
                    TakeoutEntity mtTtakeoutEntity = data.getParcelableExtra(TakeoutEntity.class.getSimpleName());
                    tvMeituanNum.setText(String.format(getResources().getString(R.string.printer_selected_num), mtTtakeoutEntity.getFoodIds().size()));
                    printerResponse.setMeituanProducts(GsonUtil.gson().toJson(mtTtakeoutEntity));
                    break;
                default:
                    break;
            }
        }
    }
}
