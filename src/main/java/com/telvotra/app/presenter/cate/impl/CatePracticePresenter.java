/*
 * Binds the practice view through the BasePresentRx constructor and sends no requests of its own.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICatePracticeContract;

public class CatePracticePresenter extends BasePresentRx<ICatePracticeContract.View> implements ICatePracticeContract.Presenter {

    public CatePracticePresenter(ICatePracticeContract.View view) {
        super(view);
    }
}
