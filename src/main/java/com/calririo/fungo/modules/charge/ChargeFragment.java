/*
 * Account-charge screen: it inflates a static layout and shows a header whose title comes from a
 * string resource, with no listeners or data loading.
 */
package com.calririo.fungo.modules.charge;

import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.ui.base.ComBaseFragment;

public class ChargeFragment extends ComBaseFragment{
    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_charge, null);
    }

    @Override
    protected boolean showHeardView() {
        // Returning true makes the base class show the header that initView then titles.
        return true;
    }

    @Override
    protected void initView(View parent) {
        setNavigationTitle(getString(R.string.account_charge));
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {
    }
}
