/*
 * Fragment for joined activities, typed on the base presenter and view interfaces; its only code
 * returns 0 as the layout ID.
 */
package com.dravivan.app.ui.fragment;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseFragment;

/**
 * 参与活动
 */

public class CateParticipateActivitiesFragment extends BaseFragment<IBasePresenter, IBaseView> implements IBaseView {


    @Override
    protected int getLayoutID() {
        return 0;
    }


}
