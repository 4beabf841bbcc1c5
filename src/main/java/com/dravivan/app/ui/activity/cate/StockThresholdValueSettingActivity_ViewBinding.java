/*
 * Binds two images, a state label, a toggle, a value input, a setting row and a save button into
 * the activity. Only the save button gets a listener, and it calls the no-argument
 * onViewClicked(). The toggle and the input get no listeners here, so the activity has to read
 * their state itself when save is tapped. unbind nulls the seven fields and then detaches the
 * single listener.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * Binds StockThresholdValueSettingActivity's view fields by id and sets its click listeners.
 * unbind() clears the fields, removes the listeners and may run only once.
 */
public class StockThresholdValueSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a repeated call.
   */
  private StockThresholdValueSettingActivity target;

  /**
   * The one view that needs its listener removed in unbind.
   */
  private View btnSaveView;

  @UiThread
  public StockThresholdValueSettingActivity_ViewBinding(StockThresholdValueSettingActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockThresholdValueSettingActivity_ViewBinding(final StockThresholdValueSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The type check uses the imported library's ToggleButton, so the layout must declare that
    // widget.
    target.tbState = Utils.findRequiredViewAsType(source, R.id.tb_state, "field 'tbState'", ToggleButton.class);
    target.etSettingValue = Utils.findRequiredViewAsType(source, R.id.et_setting_value, "field 'etSettingValue'", EditText.class);
    // The setting row is bound but not clickable here; any change to its visibility is left to the
    // activity.
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, which holds only while save is the sole clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockThresholdValueSettingActivity target = this.target;
    // A second unbind throws here, before btnSaveView, already null, is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg1 = null;
    target.ivImg2 = null;
    target.tvState = null;
    target.tbState = null;
    target.etSettingValue = null;
    target.rlSetting = null;
    target.btnSave = null;

    // Uses the kept reference because target.btnSave was cleared above.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
