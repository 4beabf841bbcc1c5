/*
 * Builds one row of selectable chips for a goods item. The chips show either the values of a
 * single SKU property or a list of cooking methods, laid out in a flow layout under a label.
 * setData clears the previous chips, picks the source (the SKU property is used whenever it is
 * non-null) and creates one chip per entry through createTextView, which styles the first chip as
 * checked. Each chip's click handler moves the checked styling from the previously checked chip to
 * the tapped one and records the matching SKU value or cooking method. Callers read the selection
 * back through the getters. The checked chip is tracked by its position.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.CookingMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.List;

public class SpecificationChoiceItemView extends LinearLayout {

    private TextView tvSpecificaticon;

    private FlowLayoutView specificationFlowLayout;

    @Nullable
    private SkuPropertyResponse skuPropertyResponse;

    @Nullable
    private List<CookingMethodResponse> cookingMethodResponses;

    public static final int TYPE_SPECIFICATION = 0;

    /**
     * The click handler branches on type: TYPE_SPECIFICATION stores the chip's SKU value, and any
     * other value looks up the cooking method by position.
     */
    public static final int TYPE_PRACTICE = TYPE_SPECIFICATION + 1;

    /**
     * 0 :表示属性
     * 1 :表示做法
     */
    private int type;

    private int fatherPosition;


    /**
     * Chips are kept in creation order, so a chip's index here equals the position in its tag. The
     * click handler relies on this to find and restyle the previously checked chip.
     */
    private List<CustomBackgroundTextView> textViews = new ArrayList<>();

    /**
     * Reset to 0 each time a first chip is created, so after setData it always points at the first
     * chip.
     */
    private int currentCheckedPosition;

    /**
     * Set to chip 0's value when that chip is created. In cooking mode chip 0 is given null, so
     * this becomes null.
     */
    private MerchandiseSkuValueResponse selectedMerchandiseSkuValueResponse;

    private CookingMethodResponse selectedCookingMethodResponse;


    public SpecificationChoiceItemView(Context context) {
        this(context, null);
    }

    public SpecificationChoiceItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecificationChoiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The label and flow layout are inflated here so that they exist before any setData call.
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Each call rebuilds the chips from scratch. type should match the data given, because clicks
     * branch on type and not on which source was non-null.
     */
    public void setData(@Nullable SkuPropertyResponse skuPropertyResponse, @Nullable List<CookingMethodResponse> cookingMethodResponses, int type, int fatherPosition) {
        this.skuPropertyResponse = skuPropertyResponse;
        this.cookingMethodResponses = cookingMethodResponses;
        this.type = type;
        this.fatherPosition = fatherPosition;
        textViews.clear();
        specificationFlowLayout.removeAllViews();

        // The cooking list is used only when no property is given and the list has at least one
        // entry. If neither applies, the row gets no chips and the label keeps its previous text.
        if (skuPropertyResponse != null) {
            tvSpecificaticon.setText(StringFormat.formatForRes(R.string.common_colon, skuPropertyResponse.getName()));
            for (int i = 0; i < skuPropertyResponse.getValues().size(); i++) {
                specificationFlowLayout.addView(createTextView(skuPropertyResponse.getValues().get(i).getValue(), i, skuPropertyResponse.getValues().get(i)));
            }
        } else if (cookingMethodResponses != null && !cookingMethodResponses.isEmpty()) {

            tvSpecificaticon.setText(StringFormat.formatForRes(R.string.common_practice_colon));
            // The first method is preselected to match chip 0, which createTextView styles as
            // checked.
            selectedCookingMethodResponse = cookingMethodResponses.get(0);
            for (int i = 0; i < cookingMethodResponses.size(); i++) {
                specificationFlowLayout.addView(createTextView(cookingMethodResponses.get(i).getName(), i, null));
            }
        }


    }

    public void initView() {
        // The padding is in raw pixels, not dp.
        setPadding(0, 10, 0, 10);
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_specification_choice_item, this, true);
        tvSpecificaticon = (TextView) view.findViewById(R.id.tv_specificaticon);
        specificationFlowLayout = (FlowLayoutView) view.findViewById(R.id.specification_flow_layout);
    }

    /**
     * Builds one chip with fixed sizing and a rounded border. Position 0 gets the checked colours
     * and becomes the current selection; every other chip gets the unchecked colours. The SKU
     * value passed in is captured for the click handler and is null in cooking mode.
     */
    private CustomBackgroundTextView createTextView(final String title, final int position, @Nullable final MerchandiseSkuValueResponse merchandiseSkuValueResponse) {
        final CustomBackgroundTextView textView = new CustomBackgroundTextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.j2), 0, 0, 10);
        textView.setLayoutParams(params);
        textView.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.j13), getContext().getResources().getDimensionPixelOffset(R.dimen.j1), getContext().getResources().getDimensionPixelOffset(R.dimen.j13), getContext().getResources().getDimensionPixelOffset(R.dimen.j1));
        textView.setMinWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_60));
        textView.setMinHeight(getContext().getResources().getDimensionPixelOffset(R.dimen.j5));
        textView.setStrokeWidth(1);
        textView.setBgColor(ContextCompat.getColor(getContext(), com.caldroid.R.color.white));
        textView.setQuadrangleRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.j1), getContext().getResources().getDimensionPixelOffset(R.dimen.j1), getContext().getResources().getDimensionPixelOffset(R.dimen.j1), getContext().getResources().getDimensionPixelOffset(R.dimen.j1));
        // Creating chip 0 resets the checked position and the SKU selection, which keeps the state
        // consistent with the freshly built row.
        if (position == 0) {
            textView.setBorderColor(ContextCompat.getColor(getContext(), R.color.k4));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.k4));
            textView.setCustomBackground(ContextCompat.getColor(getContext(), R.color.fdeaed));
            selectedMerchandiseSkuValueResponse = merchandiseSkuValueResponse;
            currentCheckedPosition = position;
        } else {
            textView.setBorderColor(ContextCompat.getColor(getContext(), R.color.k2));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.k1));
            textView.setCustomBackground(ContextCompat.getColor(getContext(), com.caldroid.R.color.white));
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.z14));
        // The position is stored as the tag so the click handler can recover it from the clicked
        // view.
        textView.setTag(position);
        textViews.add(textView);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Tapping the chip that is already checked does nothing, so a selection can be
                // changed but never cleared.
                if (currentCheckedPosition != position) {
                    if (type == TYPE_SPECIFICATION) {
                        selectedMerchandiseSkuValueResponse = merchandiseSkuValueResponse;
                    } else {
                        // For example, tapping the third chip stores the cooking method at index
                        // 2.
                        selectedCookingMethodResponse = cookingMethodResponses.get(position);
                    }

                    // The old chip is restyled before currentCheckedPosition changes, while it
                    // still points at that chip. For example, with chip 0 checked and chip 2
                    // tapped, chip 0 loses the highlight, the index becomes 2, and chip 2 gains
                    // the highlight.
                    textViews.get(currentCheckedPosition).setTextColor(ContextCompat.getColor(getContext(), R.color.k1));
                    textViews.get(currentCheckedPosition).setCustomBackground(ContextCompat.getColor(getContext(), R.color.k2), ContextCompat.getColor(getContext(), com.caldroid.R.color.white));
                    currentCheckedPosition = position;

                    textViews.get(currentCheckedPosition).setTextColor(ContextCompat.getColor(getContext(), R.color.k4));
                    textViews.get(currentCheckedPosition).setCustomBackground(ContextCompat.getColor(getContext(), R.color.k4), ContextCompat.getColor(getContext(), R.color.fdeaed));

                }
            }
        });
        return textView;
    }


    /**
     * 获取选择的sku
     *
     * @return
     */
    @Nullable
    public MerchandiseSkuValueResponse getSelectedMerchandiseSkuValueResponse() {
        return selectedMerchandiseSkuValueResponse;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public CookingMethodResponse getSelectedCookingMethodResponse() {
        return selectedCookingMethodResponse;
    }
}
