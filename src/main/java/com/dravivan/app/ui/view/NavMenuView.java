/*
 * Builds a navigation bar once from a MenuItem list. Each item is inflated from a layout, given
 * its text, tagged with its MenuItem and placed in an inner horizontal row at an equal share of
 * the screen width. Each item's TextView is kept in a holder, in list order, so setTabSelected can
 * mark one by index. A tap selects the tab whose index equals the item's type, then forwards the
 * click to the listener given to setOnClickListener.
 */
package com.dravivan.app.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravivan.app.ui.entity.MenuItem;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.UtilPixelTransfrom;

import java.util.ArrayList;
import java.util.List;

public class NavMenuView extends LinearLayout implements View.OnClickListener {
	private static final String TAG = NavMenuView.class.getName();
	private Context 			mContext;
	private List<MenuItemHolder>      itemList = new ArrayList<MenuItemHolder>();

	List<MenuItem> menuList;

	private OnClickListener listener;

	public NavMenuView(Context context,List<MenuItem> list) {
		super(context);
		menuList = list;
		init(context);
	}

	private void init(Context context) {
		 mContext = context;
		 initView();
	}

	private void initView() {
		LinearLayout view = new LinearLayout(mContext);
		view.setOrientation(LinearLayout.HORIZONTAL);
		int[] winSize = UtilPixelTransfrom.winSize(mContext);
		// For example, a 1080px screen with 4 items gives 270px each. An empty list makes this
		// divide by zero.
		int width = winSize[0] / menuList.size();
		LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
		// Cleared so the holders match only the items added in this pass.
		itemList.clear();
		for (MenuItem item : menuList) {
			View menuItemView = getMenuItem(item.desc, item.resId);
			menuItemView.setTag(item);
			menuItemView.setOnClickListener(this);
			view.addView(menuItemView, params);
		}
		addView(view);
	}

	private View getMenuItem(String desc, int textColorSelectorResId) {
		View menuItemView = LayoutInflater.from(mContext).inflate(R.layout.main_nav_menu, null);
		TextView text = (TextView) menuItemView.findViewById(R.id.nav_menu_desc);
		text.setText(desc);
		// Holders are added in menuList order, which setTabSelected relies on when it matches
		// positions to indices.
		itemList.add(new MenuItemHolder(text));
		return menuItemView;

	}

	public void setRedDotIcon(int pageIndex, boolean isShow) {
		int size = itemList.size();
		if (size - 1 < pageIndex) {
			Log.e(TAG, "setRedDotIcon() IndexOutOfBoundsException, Invalid index " + pageIndex + ", size is " + size);
		}
	}

	public void setTabSelected(int pageIndex) {
		int size = itemList.size();
		// Only the upper bound is checked. A negative index passes and leaves every tab
		// deselected.
		if (size - 1 < pageIndex) {
			Log.e(TAG,"setTabSelected() IndexOutOfBoundsException, Invalid index " + pageIndex + ", size is " + size);
		} else {
			for (int i = 0; i < itemList.size(); i++) {
				MenuItemHolder holder = itemList.get(i);

				if (i==pageIndex) {
					// Selected state lets the text's state-based styling show the current tab.
					holder.text.setSelected(true);
				}else{
					holder.text.setSelected(false);
				}
			}
		}
	}

	private class MenuItemHolder {
		TextView text;

		public MenuItemHolder(TextView text) {
			this.text = text;
		}
	}

	/**
	 * The click listener is stored here instead of on this view itself, so only taps on the menu
	 * items reach it.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		this.listener = l;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof MenuItem) {
			MenuItem item = (MenuItem) obj;
			// item.type is used as the tab index, so each type must equal that item's position in
			// the list.
			setTabSelected(item.type);
		}
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
