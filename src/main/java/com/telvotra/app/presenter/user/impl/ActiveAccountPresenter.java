/*
 * Binds an IActiveAccountContract view to the Rx base presenter and adds no requests or logic of
 * its own.
 */
package com.telvotra.app.presenter.user.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.user.listener.IActiveAccountContract;

public class ActiveAccountPresenter extends BasePresentRx<IActiveAccountContract.View>
        implements IActiveAccountContract.Presenter{
    public ActiveAccountPresenter(IActiveAccountContract.View view) {
        super(view);
    }
}
