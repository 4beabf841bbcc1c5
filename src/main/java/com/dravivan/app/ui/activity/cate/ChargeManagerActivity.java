/*
 * Shows the list of add-on items (SnackResponse) returned by the presenter and lets the user add,
 * edit or delete them. delayLoadData asks the presenter for the list, and getSnackListSuccess
 * refills chargeDetailses, which the adapter shares, then notifies it. A toolbar text toggles edit
 * mode, which shows the bottom bar with a select-all checkbox and a delete button; a confirmed
 * delete goes through the presenter, and createDeleteSnacksRequest supplies the selected ids.
 * Tapping an item or the add control opens AddChargeActivity, and an OK result sets reloadData so
 * the list is fetched again on the next resume.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.ChargeAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.common.listener.AdapterSelectAllItemListener;
import com.telvotra.app.presenter.cate.impl.ChargeManagerPresenter;
import com.telvotra.app.presenter.cate.listener.IChargeManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundLinearLayout;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * ChargeManagerActivity 加料管理
 */

public class ChargeManagerActivity extends
		BaseActivity<IChargeManagerContract.Presenter, IChargeManagerContract.View>
		implements IChargeManagerContract.View, AdapterSelectAllItemListener<SnackResponse>,
		AdapterJumpStatementsListener<SnackResponse>, CompoundButton.OnCheckedChangeListener, ToolBarView
		.OnDrawableClickListener {

	@BindView(R.id.rv_chargelist)
	RecyclerView rvChargelist;
	@BindView(R.id.ll_add_charge)
	CustomBackgroundLinearLayout llAddCharge;
	@BindView(R.id.ll_nodata_content)
	LinearLayout llNodataContent;
	@BindView(R.id.cb_selectAll)
	CheckBox cbSelectAll;
	@BindView(R.id.tv_selected)
	TextView tvSelected;
	@BindView(R.id.btn_right)
	TextView btnRight;
	@BindView(R.id.include_bottom)
	View includeBottom;


	/**
	 * Created in initView, so every method that touches the adapter relies on initView having run
	 * first.
	 */
	private ChargeAdapter chargeAdapter;
	/**
	 * True only while selectAll sets the checkbox from code, so onCheckedChanged does not push
	 * that change back into the adapter.
	 */
	private boolean isAutoCheck = false;
	/**
	 * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
	 */
	private List<SnackResponse> chargeDetailses = new ArrayList<SnackResponse>();
	/**
	 * Set in onActivityResult and consumed in doOnResume, so the reload waits until this screen is
	 * showing again.
	 */
	private boolean reloadData = false;

	@NonNull
	@Override
	protected IChargeManagerContract.Presenter setPresent() {
		return new ChargeManagerPresenter(this);
	}

	@NonNull
	@Override
	protected IChargeManagerContract.View setViewPresent() {
		return this;
	}

	@Override
	protected int getContentViewID() {
		return R.layout.activity_cate_charge_manager;
	}

	@Override
	protected void setUpToolbar() {
		super.setUpToolbar();
		setToolBarView(R.string.cate_charge_manager, true);
		// Starts in the non-editing state: the right text offers edit and drawable slot 2 shows
		// the add icon; this activity handles both clicks.
		getToolBarView().setRightText(StringFormat.formatForRes(R.string.common_edit));
		getToolBarView().setDrawable(2, R.mipmap.icon_titlebar_add);
		getToolBarView().setOnRightClickListener(this);
	}

	private void changeAdapterEditStatus() {//改变编辑的状态
		// The selected count is reset to 0 on every toggle, whether entering or leaving edit mode.
		tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
		// The flag is flipped first, and the lines below read it again, so they reflect the new
		// state.
		chargeAdapter.setEditing(!chargeAdapter.isEditing());
		getToolBarView().setRightText(StringFormat.formatForRes(chargeAdapter.isEditing() ? R.string.common_complie : R.string
				.common_edit));
		// While editing, -1 is passed instead of the add icon, the same value used when the list
		// is empty.
		getToolBarView().setDrawable(2, chargeAdapter.isEditing() ? -1 : R.mipmap.icon_titlebar_add);
		includeBottom.setVisibility(chargeAdapter.isEditing() ? View.VISIBLE : View.GONE);
		btnRight.setText(StringFormat.formatForRes(R.string.common_delete));
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		chargeAdapter = new ChargeAdapter(chargeDetailses);
		chargeAdapter.setJumpStatementsListener(this);
		chargeAdapter.setSelectAllItemListener(this);
		rvChargelist.setAdapter(chargeAdapter);
		rvChargelist.setLayoutManager(new LinearLayoutManager(this));
		// Invalidating the sticky headers on every full data change keeps them in step with the
		// refilled list.
		final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(chargeAdapter);
		rvChargelist.addItemDecoration(headersDecoration);
		chargeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				headersDecoration.invalidateHeaders();
			}
		});

		cbSelectAll.setOnCheckedChangeListener(this);
	}

	@Override
	protected void delayLoadData() {
		getPresent().getSnackList();
	}

	@Override
	public void getSnackListSuccess(List<SnackResponse> list) {
		// Cleared before the branch, so a null or empty result also leaves the shared list empty.
		chargeDetailses.clear();
		// A reload (after an add, edit or delete) leaves edit mode and drops the old selection.
		if (chargeAdapter.isEditing()) {
			changeAdapterEditStatus();
		}
		if (list != null && !list.isEmpty()) {
			llNodataContent.setVisibility(View.GONE);
			rvChargelist.setVisibility(View.VISIBLE);
			// Restores the toolbar in case an earlier empty or failed load cleared it.
			getToolBarView().setRightText(StringFormat.formatForRes(R.string.common_edit));
			getToolBarView().setDrawable(2, R.mipmap.icon_titlebar_add);
			chargeDetailses.addAll(list);
			chargeAdapter.notifyDataSetChanged();
		} else {
			// Empty state: no edit text, no add icon, and no bottom bar, with the no-data layout
			// shown instead of the list.
			getToolBarView().setRightText(null);
			getToolBarView().setDrawable(2, -1);
			llNodataContent.setVisibility(View.VISIBLE);
			rvChargelist.setVisibility(View.GONE);
			includeBottom.setVisibility(View.GONE);
		}
	}

	@Override
	public void getSnackListFail(List<SnackResponse> data) {
		// The edit text is cleared on failure; the dialog's right button retries the same request.
		getToolBarView().setRightText(null);
		PromptDialogManager.showHttpFail(this, new PromptDialog.OnClickRightButtonListener() {
			@Override
			public void onClickRightButton() {
				getPresent().getSnackList();
			}
		});
	}

	@Override
	public void deleteSnacksSuccess() {
		// A reload after deleting also takes the screen out of edit mode through
		// getSnackListSuccess.
		getPresent().getSnackList();
	}

	@Override
	public void deleteSnacksFail(String msg) {
		// Shows the failure message with only a close button and no action.
		PromptDialogManager.show(this, msg, 0, R.color.k4, R.string.common_close, R.color
				.k4, null);
	}

	@Override
	public List<String> createDeleteSnacksRequest() {
		// Ids of the adapter's current selection, as strings; an empty selection gives an empty
		// list.
		List<String> list = new ArrayList<String>();
		for (SnackResponse chargeResponse : chargeAdapter.getSelectedChargeDetails()) {
			list.add(String.valueOf(chargeResponse.getId()));
		}
		return list;
	}


	@Override
	public void selectAll(boolean isSelectAll) {
		// Called by the adapter with whether every item is now selected. Example: selecting the
		// last of 3 items shows a count of 3 and checks the box, and isAutoCheck stops that check
		// from calling setSelectedAll(true) again.
		isAutoCheck = true;
		tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, chargeAdapter
				.getSelectedChargeDetails().size()));
		cbSelectAll.setChecked(isSelectAll);
		isAutoCheck = false;
	}

	@Override
	public void jumpStatements(SnackResponse merchandiseChargeResponses) {
		Intent intent = new Intent(this, AddChargeActivity.class);
		// Passes the tapped item for editing; code 0x1007 marks edit and 0x1023 marks add, though
		// both lead to the same reload.
		intent.putExtra("merchandisechargeresponse", merchandiseChargeResponses);
		startActivityForResult(intent, 0x1007);
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isAutoCheck) {
			// Only taps by the user on the checkbox select or clear every item.
			chargeAdapter.setSelectedAll(isChecked);
		}
	}

	@OnClick(R.id.ll_add_charge)
	public void onLlAddChargeClicked() {
		Intent intent = new Intent(this, AddChargeActivity.class);
		startActivityForResult(intent, 0x1023);
	}

	@OnClick(R.id.btn_right)
	public void onBtnRightClicked() {
		// With nothing selected the delete button does nothing and no dialog appears.
		if (chargeAdapter.getSelectedChargeDetails().size() > 0) {
			PromptDialogManager.show(this, R.string.cate_charge_delete_sure, R.string.common_delete, R.color.k4, new
					PromptDialog.OnClickRightButtonListener() {
						@Override
						public void onClickRightButton() {
							getPresent().deleteSnacks();
						}
					});
		}
	}

	@Override
	public void onLeftDrawableClick(View v) {

	}

	@Override
	public void onRightDrawableClick(View v) {//jump add charge activity
		Intent intent = new Intent(this, AddChargeActivity.class);
		startActivityForResult(intent, 0x1023);
	}

	@Override
	public void onTextClick(View v) {//改变状态
		changeAdapterEditStatus();
	}

	@Override
	protected void doOnResume() {
		super.doOnResume();
		// The flag is reset so later resumes do not fetch again.
		if (reloadData) {
			delayLoadData();
			reloadData = false;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and unknown request codes leave the list as it is.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 0x1007:
				case 0x1023:
					reloadData = true;
					break;
				default:
					break;
			}
		}
	}
}
