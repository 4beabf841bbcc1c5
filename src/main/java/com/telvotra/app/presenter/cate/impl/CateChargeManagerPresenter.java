/*
 * Binds the charge manager view to the base Rx presenter and adds no requests or state of its own.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateChargeManagerContract;

public class CateChargeManagerPresenter extends BasePresentRx<ICateChargeManagerContract.View> implements ICateChargeManagerContract.Presenter {
    public CateChargeManagerPresenter(ICateChargeManagerContract.View view) {
        super(view);
    }
}
