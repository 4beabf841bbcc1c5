/*
 * Loads and changes shop business settings through ShopSettingHttp, and copies each successful
 * result into the shared ShopSettingCache singleton before telling the view. Each method starts
 * one asynchronous request, passes its Disposable to addHttpListener, and reacts in a CallBackIml
 * whose handlerSuccess, fail and error overrides decide what reaches the view. Bulk list updates
 * report back through view callbacks. Adding, updating or deleting a single custom setting ends by
 * setting a result on the top activity from AppManager and finishing that activity. Failed updates
 * pass a message to resetShopSetting.
 */
package com.telvotra.app.presenter.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.framework.common.utils.AppManager;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BusinessManagerPresenter extends BasePresentRx<IBusinessManagerContract.View> implements IBusinessManagerContract.Presenter {

    public BusinessManagerPresenter(IBusinessManagerContract.View view) {
        super(view);
    }

    @Override
    public void getShopSettings() {

        // Requests only settings of the SHOP business type; the callback runs later, so this
        // method returns at once.
        Disposable disposable = ShopSettingHttp.getShopBizSetting(EnumManager.ShopBizType.SHOP.getType(), new CallBackIml<Response<List<ShopSettingResponse>>>() {

            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // A null response or a null list ends silently, leaving both the cache and the
                // view as they were.
                if(data == null || data.getData() == null){
                    return;
                }
                // The cache is written before the view callback, so both hold the same list when
                // the view is notified.
                ShopSettingCache.getInstance().putAllSystem(data.getData());
                view.getShopSettingSuccess(data.getData());
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void updateShopSetting(final List<ShopSettingResponse> request) {
        Disposable disposable = ShopSettingHttp.updateShopSetting(request, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // When the server sends back a null or empty list, the sent request is taken as
                // the saved state; for example, sending two settings and getting an empty list
                // back caches and shows those two.
                if (data.getData() == null || data.getData().isEmpty()) {
                    ShopSettingCache.getInstance().putAllSystem(request);
                    view.updateShopSetting(request);
                } else {
                    ShopSettingCache.getInstance().putAllSystem(data.getData());
                    view.updateShopSetting(data.getData());
                }
            }

            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                // A server-side failure hands its message to resetShopSetting; the cache is not
                // touched, so it keeps the last successful values.
                view.resetShopSetting(data.getMsg());
            }

            @Override
            public void error(CustomThrowable t) {
                // An error from the request takes the same reset path, using the throwable's
                // message.
                view.resetShopSetting(t.getMessage());
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void addCustomShopSetting(ShopSettingResponse request) {
        // Inserts one custom setting; on success the object the server returns, not the request,
        // is cached and handed back.
        Disposable disposable = ShopSettingHttp.insertShopSetting(request, new CallBackIml<Response<ShopSettingResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopSettingResponse> data) {
                ShopSettingCache.getInstance().put(data.getData());
                // The cast requires the view to be a Context, otherwise a ClassCastException is
                // thrown here.
                Toast.makeText((Context) view, data.getMsg(), Toast.LENGTH_SHORT).show();
                // The result is set on whichever activity AppManager reports on top, under key_obj
                // with code 200, and that activity is finished so the activity that started it can
                // read the result.
                Activity currentActivity = AppManager.getInstance().getTopActivity();
                Intent intent = new Intent();
                intent.putExtra("key_obj", data.getData());
                currentActivity.setResult(200, intent);
                currentActivity.finish();
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void updateCustomShopSetting(final int position, final ShopSettingResponse updateData) {
        // The update endpoint takes a list, so the single item is wrapped in a one-element list.
        List<ShopSettingResponse> request = new ArrayList<>();
        request.add(updateData);
        Disposable disposable = ShopSettingHttp.updateShopSetting(request, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // Caches the locally edited object rather than the server's reply, whose list is
                // not read here.
                ShopSettingCache.getInstance().put(updateData);
                Toast.makeText((Context) view, data.getMsg(), Toast.LENGTH_SHORT).show();
                Activity currentActivity = AppManager.getInstance().getTopActivity();
                Intent intent = new Intent();
                intent.putExtra("key_position", position);
                intent.putExtra("key_obj", updateData);
                // Code 201 with key_position and key_obj tells the caller which row to replace;
                // add uses 200 and delete uses 202.
                currentActivity.setResult(201, intent);
                currentActivity.finish();
            }


            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                // Runs the base failure handling first, then resets the view with the server
                // message.
                super.fail(code, data);
                view.resetShopSetting(data.getMsg());
            }

            @Override
            public void error(CustomThrowable t) {
                view.resetShopSetting(t.getMessage());
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void deleteCustomShopSetting(final int position, final ShopSettingResponse deleteData) {
        // Deletion uses only the setting's id; the position is just passed back so the caller can
        // drop that row.
        Disposable disposable = ShopSettingHttp.deleteShopSetting(deleteData.getShopSettingId(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The entry is removed through the cache's disk-removal method before the toast
                // and the activity result.
                ShopSettingCache.getInstance().deleteCustomFeeFromDisk(deleteData);
                Toast.makeText((Context) view, data.getMsg(), Toast.LENGTH_SHORT).show();
                Activity currentActivity = AppManager.getInstance().getTopActivity();
                Intent intent = new Intent();
                intent.putExtra("key_position", position);
                // Code 202 carries only key_position, since the deleted object is not returned.
                currentActivity.setResult(202, intent);
                currentActivity.finish();
            }

        });
        addHttpListener(disposable);
    }

    @Override
    public void updateFeeShopSetting(final int position, final ShopSettingResponse shopSettingResponse) {

        List<ShopSettingResponse> request = new ArrayList<>();
        // Works on a new object built from the given one, so the object that was passed in keeps
        // its status until the server accepts the change.
        final ShopSettingResponse newShopSettingResponse = new ShopSettingResponse(shopSettingResponse);
        // Toggles the status: if isOpen reports the current value as open, CLOSE is sent,
        // otherwise OPEN is sent.
        newShopSettingResponse.setOpenStatus(EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())?EnumManager.OpenStatus.CLOSE.getStatus():EnumManager.OpenStatus.OPEN.getStatus());
        request.add(newShopSettingResponse);
        Disposable disposable = ShopSettingHttp.updateShopSetting(request, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // Only on success are the toggled object cached and passed to the view together
                // with its position.
                ShopSettingCache.getInstance().put(newShopSettingResponse);
                view.updateFeeShopSettingSuccess(position,newShopSettingResponse);
            }
        });
        addHttpListener(disposable);
    }
}
