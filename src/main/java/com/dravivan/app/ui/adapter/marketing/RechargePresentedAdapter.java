/*
 * Edits a list of recharge tiers, each with an amount and a rebate typed into EditTexts and
 * written straight back into its RechargePresentedResponse. Each item is tagged with its list
 * index, and each field's view carries the same tag, so a text watcher writes only when its view
 * still shows the item it was created for. A delete button removes a row, and a single footer
 * switches between an add button and a limit message. The footer switches to the message when the
 * list reaches MAX_COUNT rows and back to the add button when a delete brings it below that count.
 */
package com.dravivan.app.ui.adapter.marketing;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.model.response.marketing.RechargePresentedResponse;

import java.util.List;

public class RechargePresentedAdapter extends
        BaseQuickAdapter<RechargePresentedResponse, BaseViewHolder> {
    /**
     * Row limit shared by the add button, the delete handler and the limit message.
     */
    public static final int MAX_COUNT = 10;

    public RechargePresentedAdapter(@Nullable List<RechargePresentedResponse> data) {
        super(R.layout.item_recharge_presented, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Keeps bound holders out of the recycle pool, so an EditText that already has watchers
        // attached is not handed to a different row.
        holder.setIsRecyclable(false);
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RechargePresentedResponse item) {
        // Values of zero or below leave the field blank; positive values are formatted through
        // DataUtil.fen2YuanToStringNoZero.
        helper.setText(R.id.tv_amount, item.getAmount() <= 0 ? null: DataUtil.fen2YuanToStringNoZero(item.getAmount()));
        helper.setText(R.id.tv_rebate, item.getRebate() <= 0 ? null: DataUtil.fen2YuanToStringNoZero(item.getRebate()));
        // The index is stored again on each bind and must match the tags set on the two EditTexts
        // for the watchers to write anything.
        item.setTag(getData().indexOf(item));
        // 在convert里用万能viewHolder对象获取item中的editText对象 添加editText的内容变化事件
        ((EditText)helper.getView(R.id.tv_amount)).addTextChangedListener(new AmoutTextWatch(helper, item));
        // This view tag is compared with the item tag in afterTextChanged.
        helper.getView(R.id.tv_amount).setTag(item.getTag());

        ((EditText)helper.getView(R.id.tv_rebate)).addTextChangedListener(new RebateTextWatch(helper, item));
        helper.getView(R.id.tv_rebate).setTag(item.getTag());
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked before the removal: a full list of 10 is showing the limit message, and
                // after this delete it will have 9 rows, so the add button is restored.
                if (getData().size() >= MAX_COUNT){
                    setFooterViewForAdd(mContext);
                }
                // The row is deleted from the adapter's own list, and its typed values go with it.
                getData().remove(item);
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Parses the amount field into item; convert creates a new instance on every bind.
     */
    class AmoutTextWatch implements TextWatcher {
        private BaseViewHolder mHolder;
        private RechargePresentedResponse item;

        public AmoutTextWatch(BaseViewHolder mHolder, RechargePresentedResponse item) {
            this.mHolder = mHolder;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes only if the amount view's tag still equals this item's index, which keeps
            // stale watchers from writing into a different item.
            if ((int) mHolder.getView(R.id.tv_amount).getTag() == item.getTag()) {
                // An empty field stores 0, which the next bind shows as a blank field.
                if (TextUtils.isEmpty(s.toString())){
                    item.setAmount(0l);
                }else{
                    try {
                        // The text is parsed as a double and converted with DataUtil.yuan2Fen;
                        // text that Double.valueOf rejects, such as ".", stores 0 through the
                        // catch below.
                        int money = DataUtil.yuan2Fen(Double.valueOf(s.toString()));

                        item.setAmount(Long.valueOf(money));
                    } catch (NumberFormatException e) {
                        item.setAmount(0l);
                    }
                }
            }
        }
    }
    /**
     * Same parsing and storing rules as AmoutTextWatch, but the result goes into the item's
     * rebate.
     */
    class RebateTextWatch implements TextWatcher {
        private BaseViewHolder mHolder;
        private RechargePresentedResponse item;

        public RebateTextWatch(BaseViewHolder mHolder, RechargePresentedResponse item) {
            this.mHolder = mHolder;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if ((int) mHolder.getView(R.id.tv_amount).getTag() == item.getTag()) {
                if (TextUtils.isEmpty(s.toString())){
                    item.setRebate(0l);
                }else{
                    try {
                        int money = DataUtil.yuan2Fen(Double.valueOf(s.toString()));

                        item.setRebate(Long.valueOf(money));
                    } catch (NumberFormatException e) {
                        item.setRebate(0l);
                    }
                }
            }
        }
    }

    /**
     * Builds the red "add" button footer; each tap appends a blank item flagged as new, up to
     * MAX_COUNT rows.
     */
    public void setFooterViewForAdd(final Context context) {
        CustomBackgroundTextView footerView = new CustomBackgroundTextView(context);
        footerView.setStrokeWidth(0);
        footerView.setGravity(Gravity.CENTER);
        footerView.setRoundRadius(context.getResources().getDimensionPixelOffset(R.dimen.j1));
        footerView.setText(R.string.add);
        footerView.setBackgroundColor(ContextCompat.getColor(context, R.color.e03434));
        footerView.setBgColor(ContextCompat.getColor(context, R.color.e03434));
        footerView.setTextAppearance(context, R.style.text_z1_white_style);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made once the list is full do nothing, so the list never grows past the
                // limit.
                if (getData().size() < MAX_COUNT) {
                    RechargePresentedResponse item = new RechargePresentedResponse();
                    item.setNew(true);
                    getData().add(item);
                    notifyDataSetChanged();
                    // The item just added may have filled the list; for example, going from 9 to
                    // 10 rows swaps this button for the limit message.
                    if (getData().size() >= MAX_COUNT) {
                        setFooterViewForDesc(context);
                    }
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.dp_44));
        layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.dp_15), context.getResources().getDimensionPixelOffset(R.dimen.dp_25), context.getResources().getDimensionPixelOffset(R.dimen.dp_15), context.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        footerView.setLayoutParams(layoutParams);
        // Existing footers are removed first so that only one footer, either the button or the
        // message, is shown at a time.
        removeAllFooterView();
        addFooterView(footerView);
    }

    /**
     * Shows the limit message in place of the add button, with the same side margins as the
     * button.
     */
    public void setFooterViewForDesc(Context context) {
        TextView footerView = new CustomBackgroundTextView(context);
        footerView.setText("最多添加"+MAX_COUNT+"个");
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextAppearance(context, R.style.text_z13_k1_style);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.dp_15),context.getResources().getDimensionPixelOffset(R.dimen.dp_25),context.getResources().getDimensionPixelOffset(R.dimen.dp_15),context.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        footerView.setLayoutParams(layoutParams);
        removeAllFooterView();
        addFooterView(footerView);
    }
}
