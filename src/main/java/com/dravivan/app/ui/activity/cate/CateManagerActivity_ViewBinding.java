/*
 * Binds the activity's management screen: eighteen views forward taps to the single
 * onViewClicked(View), and three text views are display-only fields. Fifteen of the clickable
 * views are also stored in activity fields. The last three, no-discount goods, print setting and
 * reset estimate, exist only here as listener targets. The constructor runs in a fixed order of
 * lookup, cast, store and attach for each view, and unbind() reverses it in two phases: first
 * every activity field is nulled, then every listener is removed through this binder's own copies.
 * Bind once after inflation and unbind at most once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds CateManagerActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class CateManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null afterwards, which is how a repeated unbind() is
   * detected.
   */
  private CateManagerActivity target;

  /**
   * Eighteen references, one per view that received a listener. They mirror the activity's fields
   * where those exist and are the only handle on the three views that have none.
   */
  private View tvBackView;
  private View imgAddView;
  private View imgSearchView;
  private View tvCatecombomanagerView;
  private View tvRecyclebinView;
  private View tvWarningView;
  private View tvSwitchView;
  private View tvMeatplateView;
  private View tvPracticeView;
  private View tvHadlablecateView;
  /**
   * These three clickable views are LinearLayout rows rather than text or image views, and the
   * casts below check for that.
   */
  private View llCatesaleallView;
  private View llCateonlinenumsView;
  private View llCateoutlineView;
  private View tvCatenumsView;
  private View tvCateclsView;
  /**
   * The last three views have no field in the activity, so these are the only references unbind()
   * can use to detach their listeners.
   */
  private View tvNoDiscountGoodsView;
  private View tvPrintSettingView;
  private View tvResetEstimateView;

  @UiThread
  public CateManagerActivity_ViewBinding(CateManagerActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateManagerActivity_ViewBinding(final CateManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it (throw if missing), cast it (throw
    // on the wrong type), keep the reference, attach the listener. A failure at any view leaves
    // the earlier views bound and listening.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Every listener here calls the same onViewClicked with the tapped view, so the handler must
    // branch on that view, for instance on its id, to tell the eighteen apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add and search icons are ImageViews; castView rejects any other view type under these
    // ids.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string names both the field and the method, so a missing view is reported
    // for both bindings in one message.
    view = Utils.findRequiredView(source, R.id.tv_catecombomanager, "field 'tvCatecombomanager' and method 'onViewClicked'");
    target.tvCatecombomanager = Utils.castView(view, R.id.tv_catecombomanager, "field 'tvCatecombomanager'", TextView.class);
    tvCatecombomanagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recyclebin, "field 'tvRecyclebin' and method 'onViewClicked'");
    target.tvRecyclebin = Utils.castView(view, R.id.tv_recyclebin, "field 'tvRecyclebin'", TextView.class);
    tvRecyclebinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning, "field 'tvWarning' and method 'onViewClicked'");
    target.tvWarning = Utils.castView(view, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    tvWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meatplate, "field 'tvMeatplate' and method 'onViewClicked'");
    target.tvMeatplate = Utils.castView(view, R.id.tv_meatplate, "field 'tvMeatplate'", TextView.class);
    tvMeatplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice, "field 'tvPractice' and method 'onViewClicked'");
    target.tvPractice = Utils.castView(view, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    tvPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each id here maps to exactly one field and one listener; pointing two bindings at the same
    // id would attach two listeners in turn, and only the last would remain on that view.
    view = Utils.findRequiredView(source, R.id.tv_hadlablecate, "field 'tvHadlablecate' and method 'onViewClicked'");
    target.tvHadlablecate = Utils.castView(view, R.id.tv_hadlablecate, "field 'tvHadlablecate'", TextView.class);
    tvHadlablecateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows are cast to LinearLayout; if the layout changes one to another container
    // type, binding throws here.
    view = Utils.findRequiredView(source, R.id.ll_catesaleall, "field 'llCatesaleall' and method 'onViewClicked'");
    target.llCatesaleall = Utils.castView(view, R.id.ll_catesaleall, "field 'llCatesaleall'", LinearLayout.class);
    llCatesaleallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cateonlinenums, "field 'llCateonlinenums' and method 'onViewClicked'");
    target.llCateonlinenums = Utils.castView(view, R.id.ll_cateonlinenums, "field 'llCateonlinenums'", LinearLayout.class);
    llCateonlinenumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cateoutline, "field 'llCateoutline' and method 'onViewClicked'");
    target.llCateoutline = Utils.castView(view, R.id.ll_cateoutline, "field 'llCateoutline'", LinearLayout.class);
    llCateoutlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count and category text views are clickable as well as stored in fields, unlike the
    // three summary text views bound next.
    view = Utils.findRequiredView(source, R.id.tv_catenums, "field 'tvCatenums' and method 'onViewClicked'");
    target.tvCatenums = Utils.castView(view, R.id.tv_catenums, "field 'tvCatenums'", TextView.class);
    tvCatenumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catecls, "field 'tvCatecls' and method 'onViewClicked'");
    target.tvCatecls = Utils.castView(view, R.id.tv_catecls, "field 'tvCatecls'", TextView.class);
    tvCateclsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The online, outline and soldout text views are looked up and cast in one call and get no
    // listener.
    target.tvOnlineCates = Utils.findRequiredViewAsType(source, R.id.tv_online_cates, "field 'tvOnlineCates'", TextView.class);
    target.tvOutlineCates = Utils.findRequiredViewAsType(source, R.id.tv_outline_cates, "field 'tvOutlineCates'", TextView.class);
    target.tvSoldoutCates = Utils.findRequiredViewAsType(source, R.id.tv_soldout_cates, "field 'tvSoldoutCates'", TextView.class);
    // This description mentions only the method, because the activity has no field for the view;
    // the reference stays in this binder alone.
    view = Utils.findRequiredView(source, R.id.tv_no_discount_goods, "method 'onViewClicked'");
    tvNoDiscountGoodsView = view;
    // The debouncing listener ignores a tap that comes before its re-enable post has run, so a
    // quick double tap produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the no-discount entry, this view is reachable only through the binder's own reference.
    view = Utils.findRequiredView(source, R.id.tv_print_setting, "method 'onViewClicked'");
    tvPrintSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup, so a failure here leaves all seventeen earlier listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_reset_estimate, "method 'onViewClicked'");
    tvResetEstimateView = view;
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
    CateManagerActivity target = this.target;
    // Nulling target straight after this check means any later unbind() throws before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eighteen views that have activity fields are cleared here; the three method-only
    // views have nothing on the activity to clear.
    target.tvBack = null;
    target.imgAdd = null;
    target.imgSearch = null;
    target.tvCatecombomanager = null;
    target.tvRecyclebin = null;
    target.tvWarning = null;
    target.tvSwitch = null;
    target.tvMeatplate = null;
    target.tvPractice = null;
    target.tvHadlablecate = null;
    target.llCatesaleall = null;
    target.llCateonlinenums = null;
    target.llCateoutline = null;
    target.tvCatenums = null;
    target.tvCatecls = null;
    // The display-only text views are cleared too, even though they never had a listener.
    target.tvOnlineCates = null;
    target.tvOutlineCates = null;
    target.tvSoldoutCates = null;

    // From here each listener is removed and then its reference dropped. This releases the
    // activity, which every anonymous listener captured.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvCatecombomanagerView.setOnClickListener(null);
    tvCatecombomanagerView = null;
    tvRecyclebinView.setOnClickListener(null);
    tvRecyclebinView = null;
    tvWarningView.setOnClickListener(null);
    tvWarningView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvMeatplateView.setOnClickListener(null);
    tvMeatplateView = null;
    tvPracticeView.setOnClickListener(null);
    tvPracticeView = null;
    tvHadlablecateView.setOnClickListener(null);
    tvHadlablecateView = null;
    llCatesaleallView.setOnClickListener(null);
    llCatesaleallView = null;
    llCateonlinenumsView.setOnClickListener(null);
    llCateonlinenumsView = null;
    llCateoutlineView.setOnClickListener(null);
    llCateoutlineView = null;
    tvCatenumsView.setOnClickListener(null);
    tvCatenumsView = null;
    tvCateclsView.setOnClickListener(null);
    tvCateclsView = null;
    // The three method-only views are detached last, through references that exist only in this
    // binder.
    tvNoDiscountGoodsView.setOnClickListener(null);
    tvNoDiscountGoodsView = null;
    tvPrintSettingView.setOnClickListener(null);
    tvPrintSettingView = null;
    // After this line the binder holds no views and no activity, so it cannot be rebound; a new
    // binder is needed.
    tvResetEstimateView.setOnClickListener(null);
    tvResetEstimateView = null;
  }
}
