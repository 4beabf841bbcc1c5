/*
 * Turns a numeric manage type plus an operation into the matching DataManageHttp request for one
 * of five data kinds: merchandise tags, member tags, member tastes, call-service wording and
 * merchandise units. get routes to the list fetches inherited from DataManagePresenter. save and
 * delete map to an Enum.OPERATE and pass it to the matching edit method. That method casts the
 * payload, picks the add, update or delete endpoint and, on success, posts a DataManageEvent with
 * the DATA_TYPE and the response on the default EventBus. Each request's Disposable is handed to
 * addHttpListener.
 */
package com.telvotra.app.presenter.data;

import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.common.constants.Enum;
import com.telvotra.app.common.constants.EnumIntent.TYPE_MANAGER;
import com.telvotra.app.common.event.DataManageEvent;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.DataManageHttp;
import com.telvotra.httpservice.model.request.data.MerchandiseTagRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IDataManageResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Declares no fields of its own. Each request is built only from its arguments, plus the shop id
 * that editFoodTag reads from SharedPreUtil.
 */
public class DataManageOperatePresenter extends DataManagePresenter implements IDataManagerOperateContract.Presenter {

    @Override
    public void get(int manageType) {
        if (TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            getMerchandiseTags();
        } else if (TYPE_MANAGER.TAG_MEMBER.getType() == manageType) {
            getMemberTag();
        } else if (TYPE_MANAGER.TASTE.getType() == manageType) {
            getMemberTaste();
        } else if (TYPE_MANAGER.SERVICE.getType() == manageType) {
            getCallService();
        } else {
            getMerchandiseUnits();
        }
    }

    @Override
    public void save(int manageType, boolean editOperation, IDataManageResponse data) {
        // true maps to EDIT and false to NEW. Within this class only delete produces DELETE.
        Enum.OPERATE mode = editOperation ? Enum.OPERATE.EDIT : Enum.OPERATE.NEW;
        if (TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            editFoodTag(mode, data);
        } else if (TYPE_MANAGER.TAG_MEMBER.getType() == manageType) {
            editMemberTag(mode, data);
        } else if (TYPE_MANAGER.TASTE.getType() == manageType) {
            editTaste(mode, data);
        } else if (TYPE_MANAGER.SERVICE.getType() == manageType) {
            editServiceContent(mode, data);
        } else {
            editUnit(mode, data);
        }
    }

    @Override
    public void delete(int manageType, IDataManageResponse data) {
        // The fixed DELETE mode sends every edit method down its delete branch. As in get and
        // save, an unmatched manageType lands on units.
        Enum.OPERATE mode = Enum.OPERATE.DELETE;
        if (TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            editFoodTag(mode, data);
        } else if (TYPE_MANAGER.TAG_MEMBER.getType() == manageType) {
            editMemberTag(mode, data);
        } else if (TYPE_MANAGER.TASTE.getType() == manageType) {
            editTaste(mode, data);
        } else if (TYPE_MANAGER.SERVICE.getType() == manageType) {
            editServiceContent(mode, data);
        } else {
            editUnit(mode, data);
        }
    }

    @Override
    public void editUnit(Enum.OPERATE editMode, IDataManageResponse data) {
        // The cast throws ClassCastException unless data is a MerchandiseUnitResponse, so callers
        // must pair the payload type with the manage type they pass.
        MerchandiseUnitResponse newData = (MerchandiseUnitResponse) data;
        CallBackIml<Response<Object>> callBackIml = new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response data) {
                // Uses the two-argument DataManageEvent constructor, without the OPERATE.GET that
                // the list fetches pass.
                EventBus.getDefault().post(new DataManageEvent(Enum.DATA_TYPE.UNIT, data));
            }
        };
        Disposable httpDisposable;
        // Any mode other than EDIT or NEW, such as the DELETE passed by delete, takes the delete
        // endpoint. On the other branch the boolean is true for EDIT and false for NEW, so one
        // endpoint call covers both.
        if (Enum.OPERATE.EDIT != editMode && Enum.OPERATE.NEW != editMode) {
            // Long.parseLong throws NumberFormatException on a null or non-numeric id; for
            // example, "12" becomes 12L.
            httpDisposable = DataManageHttp.deleteMerchandiseUnits(Long.parseLong(newData.getMerchandiseUnitId()), callBackIml);
        } else {
            httpDisposable = DataManageHttp.editMerchandiseUnits(newData, Enum.OPERATE.EDIT == editMode, callBackIml);
        }
        addHttpListener(httpDisposable);
    }


    @Override
    public void editTaste(Enum.OPERATE editMode, IDataManageResponse data) {
        MemberTasteResponse newData = (MemberTasteResponse) data;
        CallBackIml<Response<Object>> callBackIml = new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response data) {
                EventBus.getDefault().post(new DataManageEvent(Enum.DATA_TYPE.TASTE, data));
            }
        };
        Disposable httpDisposable;
        if (Enum.OPERATE.EDIT != editMode && Enum.OPERATE.NEW != editMode) {
            // The flavor id is passed as returned, with no parsing.
            httpDisposable = DataManageHttp.deleteMemberTaste(newData.getMerchandiseFlavorId(), callBackIml);
        } else {
            httpDisposable = DataManageHttp.editMemberTaste(newData, Enum.OPERATE.EDIT == editMode, callBackIml);
        }
        addHttpListener(httpDisposable);
    }


    @Override
    public void editFoodTag(Enum.OPERATE editMode, IDataManageResponse data) {
        MerchandiseTagResponse newData = (MerchandiseTagResponse) data;
        CallBackIml<Response<Object>> callBackIml = new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response data) {
                EventBus.getDefault().post(new DataManageEvent(Enum.DATA_TYPE.MERCHANDISE_TAG, data));
            }
        };
        Disposable httpDisposable;
        // Food tags use three separate endpoints and build a MerchandiseTagRequest rather than
        // sending the response object as the other edit methods do.
        if (Enum.OPERATE.NEW == editMode) {
            // A new tag takes its name and shop id from the data, with null for the third
            // constructor argument.
            MerchandiseTagRequest request = new MerchandiseTagRequest(newData.getName(), newData.getShopId(), null);
            httpDisposable = DataManageHttp.addMerchandiseTags(request, callBackIml);
        } else if (Enum.OPERATE.EDIT == editMode) {
            MerchandiseTagRequest request = new MerchandiseTagRequest();
            request.setName(newData.getName());
            request.setId(newData.getId());
            request.setGoodsIds(newData.getGoodsIds());
            // On update the shop id comes from SharedPreUtil.getShopId, not from newData,
            // converted with Integer.valueOf.
            request.setShopId(Integer.valueOf(SharedPreUtil.getShopId()));
            httpDisposable = DataManageHttp.updateMerchandiseTags(request, callBackIml);
        } else {
            // Deletion sends the id as a one-element list of strings; for example, id 7 becomes
            // ["7"].
            httpDisposable = DataManageHttp.deleteMerchandiseTags(Collections.singletonList(String.valueOf(newData.getId())), callBackIml);
        }
        addHttpListener(httpDisposable);
    }

    @Override
    public void editMemberTag(Enum.OPERATE editMode, IDataManageResponse data) {
        MemberTagResponse newData = (MemberTagResponse) data;
        CallBackIml<Response<Object>> callBackIml = new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response data) {
                EventBus.getDefault().post(new DataManageEvent(Enum.DATA_TYPE.MEMBER_TAG, data));
            }
        };
        Disposable httpDisposable;
        if (Enum.OPERATE.EDIT != editMode && Enum.OPERATE.NEW != editMode) {
            // Deletes by label id. As in editUnit, editTaste and editServiceContent, any mode
            // other than EDIT or NEW deletes.
            httpDisposable = DataManageHttp.deleteMemberTag(newData.getLabelId(), callBackIml);
        } else {
            httpDisposable = DataManageHttp.editMemberTag(newData, Enum.OPERATE.EDIT == editMode, callBackIml);
        }
        addHttpListener(httpDisposable);

    }

    @Override
    public void editServiceContent(Enum.OPERATE editMode, IDataManageResponse data) {
        CallServiceResponse newData = (CallServiceResponse) data;
        CallBackIml<Response<Object>> callBackIml = new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response data) {
                EventBus.getDefault().post(new DataManageEvent(Enum.DATA_TYPE.SERVICE, data));
            }
        };
        Disposable httpDisposable;
        if (Enum.OPERATE.EDIT != editMode && Enum.OPERATE.NEW != editMode) {
            // Deletes by the call-service words id. Add and update share editCallService, told
            // apart by the EDIT flag.
            httpDisposable = DataManageHttp.deleteCallService(newData.getCallServiceWordsId(), callBackIml);
        } else {
            httpDisposable = DataManageHttp.editCallService(newData, Enum.OPERATE.EDIT == editMode, callBackIml);
        }
        addHttpListener(httpDisposable);
    }
}
