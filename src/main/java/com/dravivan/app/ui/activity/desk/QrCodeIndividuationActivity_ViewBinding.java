/*
 * Binds QrCodeIndividuationActivity's RecyclerView field to its layout view and clears the field
 * again in unbind().
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class QrCodeIndividuationActivity_ViewBinding implements Unbinder {
  private QrCodeIndividuationActivity target;

  @UiThread
  public QrCodeIndividuationActivity_ViewBinding(QrCodeIndividuationActivity target) {
    // Searches the whole window's decor view, which requires the content layout to already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeIndividuationActivity_ViewBinding(QrCodeIndividuationActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeIndividuationActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
