/*
 * Loads and saves the recharge-presented settings of a marketing activity through MarketingHttp.
 * Each method builds a callback, passes the request returned by MarketingHttp to addHttpListener,
 * and forwards only the success case to the view from getPresentView().
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.request.marketing.AddOrEditRechargeRquest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.marketing.RechargePresentedResponse;

import java.util.List;

public class RechargePresentedPresenter extends BasePresentRx<IRechargePresentedContract.View> implements
		IRechargePresentedContract.Presenter {

	public RechargePresentedPresenter(IRechargePresentedContract.View view) {
		super(view);
	}

	@Override
	public void getRechargePresentedList() {
		// The payload goes to the view with no null check, so a response whose data is null
		// reaches getRechargePresentedListSuccessed as null.
		addHttpListener(MarketingHttp.getRechargePresentedList(new CallBackIml<Response<List<AddOrEditRechargeRquest>>>
				() {
			@Override
			public void handlerSuccess(Response<List<AddOrEditRechargeRquest>> data) {
				getPresentView().getRechargePresentedListSuccessed(data.getData());
			}
		}));
	}

	@Override
	public void addOrEditRechargePresented(List<RechargePresentedResponse> kvvos, Integer activityId) {
		// The request pairs the edited entries with their activity id. The returned string is
		// ignored, since saveSuccessed takes no arguments.
		AddOrEditRechargeRquest request = new AddOrEditRechargeRquest();
		request.setActivityId(activityId);
		request.setKvvos(kvvos);
		addHttpListener(MarketingHttp.editRechargePresented(request, new CallBackIml<Response<String>>() {
			@Override
			public void handlerSuccess(Response<String> data) {
				 getPresentView().saveSuccessed();
			}
		}));
	}
}
