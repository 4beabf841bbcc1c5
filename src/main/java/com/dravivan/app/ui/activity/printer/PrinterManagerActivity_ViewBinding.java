/*
 * Connects three views in PrinterManagerActivity's layout to its onViewClicked(View) handler and
 * later disconnects them. The constructor finds each view under a root view, wraps the handler in
 * a debouncing listener and keeps the view so unbind() can reach it. The activity holds no fields
 * for these views. All three clicks reach the same handler, so it must tell them apart by the view
 * passed in. Construct this after the layout is in place and call unbind() once when the activity
 * is done.
 */
package com.dravivan.app.ui.activity.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Sets PrinterManagerActivity's click listeners by id. unbind() removes them and may run only once.
 */
public class PrinterManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private PrinterManagerActivity target;

  /**
   * Views kept only here so unbind() can detach their listeners; the activity never gets a
   * reference to them.
   */
  private View tvNoPrinterGoodsView;
  private View tvNoSettingGoodsView;
  private View tvPrinterDeviceView;

  @UiThread
  public PrinterManagerActivity_ViewBinding(PrinterManagerActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws if any of the three ids is missing under source. Views found
   * before the failing one already have their listener.
   */
  @UiThread
  public PrinterManagerActivity_ViewBinding(final PrinterManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_no_printer_goods, "method 'onViewClicked'");
    tvNoPrinterGoodsView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted after the
    // previous click has run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_setting_goods, "method 'onViewClicked'");
    tvNoSettingGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printer_device, "method 'onViewClicked'");
    tvPrinterDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call finds null and throws IllegalStateException.
   * Removing each listener releases the anonymous class that captured the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrinterManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvNoPrinterGoodsView.setOnClickListener(null);
    tvNoPrinterGoodsView = null;
    tvNoSettingGoodsView.setOnClickListener(null);
    tvNoSettingGoodsView = null;
    tvPrinterDeviceView.setOnClickListener(null);
    tvPrinterDeviceView = null;
  }
}
