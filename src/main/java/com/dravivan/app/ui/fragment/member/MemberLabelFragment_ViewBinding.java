/*
 * Connects MemberLabelFragment's two FlowLayout fields to the views with the matching ids in the
 * inflated layout, and sets them back to null when unbinding.
 */
package com.dravivan.app.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.FlowLayout;

public class MemberLabelFragment_ViewBinding implements Unbinder {
  private MemberLabelFragment target;

  @UiThread
  public MemberLabelFragment_ViewBinding(MemberLabelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a FlowLayout. The
    // quoted field name appears in that error message.
    target.flForTheLabel = Utils.findRequiredViewAsType(source, R.id.fl_for_the_label, "field 'flForTheLabel'", FlowLayout.class);
    target.flAnOptionalLabel = Utils.findRequiredViewAsType(source, R.id.fl_an_optional_tag, "field 'flAnOptionalLabel'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLabelFragment target = this.target;
    // Unbinding a second time throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flForTheLabel = null;
    target.flAnOptionalLabel = null;
  }
}
