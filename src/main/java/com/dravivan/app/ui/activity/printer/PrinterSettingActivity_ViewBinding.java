/*
 * Attaches the printer settings screen's views to fields of a PrinterSettingActivity and sends
 * taps on six of them to its single onViewClicked handler; unbind undoes both. The constructor
 * looks up each view by id under a root view, casts it to the field's type and stores it on the
 * activity. Each clickable view is also kept in a private field here, so its listener can still be
 * removed after the activity's fields are cleared. unbind may run only once, after construction.
 * It leaves the activity holding no views and the views holding no click listeners.
 */
package com.dravivan.app.ui.activity.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class PrinterSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind. A null value means the bindings were already cleared.
   */
  private PrinterSettingActivity target;

  /**
   * These six fields hold the untyped views that got click listeners. They are separate from the
   * activity's typed fields, so unbind can still reach the views to detach the listeners after
   * those fields are nulled.
   */
  private View tvPrinterDeviceTestView;
  private View layoutSelectShopFoodView;
  private View layoutSelectEleFoodView;
  private View layoutSelectMeituanFoodView;
  private View tvDeleteView;
  private View btnSaveView;

  @UiThread
  public PrinterSettingActivity_ViewBinding(PrinterSettingActivity target) {
    // Uses the window's decor view as the lookup root. The content view must already be set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSettingActivity_ViewBinding(final PrinterSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view just long enough to attach the
    // listener and store it in the matching ...View field.
    View view;
    // A plain field is bound in one call, which finds the view by id and casts it to the given
    // class.
    target.etPrinterName = Utils.findRequiredViewAsType(source, R.id.et_printer_name, "field 'etPrinterName'", EditText.class);
    target.rbPrinterTypeKitchen = Utils.findRequiredViewAsType(source, R.id.rb_printer_type_kitchen, "field 'rbPrinterTypeKitchen'", RadioButton.class);
    target.rbPrinterTypeTag = Utils.findRequiredViewAsType(source, R.id.rb_printer_type_tag, "field 'rbPrinterTypeTag'", RadioButton.class);
    target.rbPrinterTypeDish = Utils.findRequiredViewAsType(source, R.id.rb_printer_type_dish, "field 'rbPrinterTypeDish'", RadioButton.class);
    target.rgPrinterType = Utils.findRequiredViewAsType(source, R.id.rg_printer_type, "field 'rgPrinterType'", RadioGroup.class);
    target.rbPrinterBrandGprinter = Utils.findRequiredViewAsType(source, R.id.rb_printer_brand_gprinter, "field 'rbPrinterBrandGprinter'", RadioButton.class);
    target.rbPrinterBrandXprinter = Utils.findRequiredViewAsType(source, R.id.rb_printer_brand_xprinter, "field 'rbPrinterBrandXprinter'", RadioButton.class);
    target.rgPrinterBrand = Utils.findRequiredViewAsType(source, R.id.rg_printer_brand, "field 'rgPrinterBrand'", RadioGroup.class);
    target.rbThermalPrinting = Utils.findRequiredViewAsType(source, R.id.rb_thermal_printing, "field 'rbThermalPrinting'", RadioButton.class);
    target.rbStylusPrinting = Utils.findRequiredViewAsType(source, R.id.rb_stylus_printing, "field 'rbStylusPrinting'", RadioButton.class);
    target.rgPrintWay = Utils.findRequiredViewAsType(source, R.id.rg_print_way, "field 'rgPrintWay'", RadioGroup.class);
    target.rlPrintWay = Utils.findRequiredViewAsType(source, R.id.rl_print_way, "field 'rlPrintWay'", RelativeLayout.class);
    target.rbMm58 = Utils.findRequiredViewAsType(source, R.id.rb_mm_58, "field 'rbMm58'", RadioButton.class);
    target.rbMm76 = Utils.findRequiredViewAsType(source, R.id.rb_mm_76, "field 'rbMm76'", RadioButton.class);
    target.rbMm80 = Utils.findRequiredViewAsType(source, R.id.rb_mm_80, "field 'rbMm80'", RadioButton.class);
    target.rgPaperSize = Utils.findRequiredViewAsType(source, R.id.rg_paper_size, "field 'rgPaperSize'", RadioGroup.class);
    target.rlPaperSize = Utils.findRequiredViewAsType(source, R.id.rl_paper_size, "field 'rlPaperSize'", RelativeLayout.class);
    target.etPrinterIpAddress = Utils.findRequiredViewAsType(source, R.id.et_printer_ip_address, "field 'etPrinterIpAddress'", EditText.class);
    target.etPrinterPort = Utils.findRequiredViewAsType(source, R.id.et_printer_port, "field 'etPrinterPort'", EditText.class);
    // Clickable views are bound in two steps, find and then cast, because the untyped reference is
    // also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_printer_device_test, "field 'tvPrinterDeviceTest' and method 'onViewClicked'");
    target.tvPrinterDeviceTest = Utils.castView(view, R.id.tv_printer_device_test, "field 'tvPrinterDeviceTest'", TextView.class);
    tvPrinterDeviceTestView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread has
    // run its posted re-enable. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the tapped view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_shop_food, "field 'layoutSelectShopFood' and method 'onViewClicked'");
    target.layoutSelectShopFood = Utils.castView(view, R.id.layout_select_shop_food, "field 'layoutSelectShopFood'", LinearLayout.class);
    layoutSelectShopFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvElmNum = Utils.findRequiredViewAsType(source, R.id.tv_elm_num, "field 'tvElmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_ele_food, "field 'layoutSelectEleFood' and method 'onViewClicked'");
    target.layoutSelectEleFood = Utils.castView(view, R.id.layout_select_ele_food, "field 'layoutSelectEleFood'", LinearLayout.class);
    layoutSelectEleFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeituanNum = Utils.findRequiredViewAsType(source, R.id.tv_meituan_num, "field 'tvMeituanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_meituan_food, "field 'layoutSelectMeituanFood' and method 'onViewClicked'");
    target.layoutSelectMeituanFood = Utils.castView(view, R.id.layout_select_meituan_food, "field 'layoutSelectMeituanFood'", LinearLayout.class);
    layoutSelectMeituanFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFoodsSetting = Utils.findRequiredViewAsType(source, R.id.ll_foods_setting, "field 'llFoodsSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    // The view under tv_delete is cast to Button, so the layout must declare a Button there, or
    // this cast throws.
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", Button.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared. The fields below can still be
    // nulled through the local, while a second call sees null and throws.
    PrinterSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field lets the activity outlive its views without keeping them
    // reachable.
    target.etPrinterName = null;
    target.rbPrinterTypeKitchen = null;
    target.rbPrinterTypeTag = null;
    target.rbPrinterTypeDish = null;
    target.rgPrinterType = null;
    target.rbPrinterBrandGprinter = null;
    target.rbPrinterBrandXprinter = null;
    target.rgPrinterBrand = null;
    target.rbThermalPrinting = null;
    target.rbStylusPrinting = null;
    target.rgPrintWay = null;
    target.rlPrintWay = null;
    target.rbMm58 = null;
    target.rbMm76 = null;
    target.rbMm80 = null;
    target.rgPaperSize = null;
    target.rlPaperSize = null;
    target.etPrinterIpAddress = null;
    target.etPrinterPort = null;
    target.tvPrinterDeviceTest = null;
    target.tvShopNum = null;
    target.layoutSelectShopFood = null;
    target.tvElmNum = null;
    target.layoutSelectEleFood = null;
    target.tvMeituanNum = null;
    target.layoutSelectMeituanFood = null;
    target.llFoodsSetting = null;
    target.tvDelete = null;
    target.btnSave = null;

    // Each anonymous listener captures target. Clearing the listeners removes the reference from
    // view to activity, and it uses the saved views because the activity's fields were just
    // nulled.
    tvPrinterDeviceTestView.setOnClickListener(null);
    tvPrinterDeviceTestView = null;
    layoutSelectShopFoodView.setOnClickListener(null);
    layoutSelectShopFoodView = null;
    layoutSelectEleFoodView.setOnClickListener(null);
    layoutSelectEleFoodView = null;
    layoutSelectMeituanFoodView.setOnClickListener(null);
    layoutSelectMeituanFoodView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
