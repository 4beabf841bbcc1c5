/*
 * Manages the snack list: it loads all snacks and deletes the snacks the view asks for. Both
 * requests override failure handling as well as success, so the view hears about errors. The
 * delete request is built by the view through createDeleteSnacksRequest each time the delete is
 * called.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IChargeManagerContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.List;

public class ChargeManagerPresenter extends BasePresentRx<IChargeManagerContract.View> implements IChargeManagerContract.Presenter {

    public ChargeManagerPresenter(IChargeManagerContract.View view) {
        super(view);
    }

    @Override
    public void getSnackList() {
        addHttpListener(MerchandiseHttp.getSnackList(new CallBackIml<Response<List<SnackResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<SnackResponse>> data) {
                view.getSnackListSuccess(data.getData());
            }

            @Override
            public void fail(String code, Response<List<SnackResponse>> data) {
                // The default failure handling runs first, then the view gets the payload carried
                // in the failed response, even when that payload is null.
                super.fail(code, data);
                view.getSnackListFail(data.getData());
            }
        }));
    }

    @Override
    public void deleteSnacks() {
        addHttpListener(MerchandiseHttp.deleteSnacks(view.createDeleteSnacksRequest(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.deleteSnacksSuccess();
            }

            @Override
            public void fail(String code, Response<Object> data) {
                // Only the code "3002" is routed to the view with the server message; every other
                // code goes to the default CallBackIml failure handling instead.
                if(data.getCode().equals("3002")){
                    view.deleteSnacksFail(data.getMsg());
                }else{
                    super.fail(code, data);
                }
            }
        }));
    }
}
