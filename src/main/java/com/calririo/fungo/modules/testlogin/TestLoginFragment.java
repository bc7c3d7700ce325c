/*
 * Fragment for a test login form that sends the trimmed user name and password to
 * TestLoginPresenter and shows what comes back. It injects its presenter in onCreate, finds its
 * views in initView and forwards login button clicks. It also carries out the view calls the
 * presenter makes: progress visibility, login state text, error text and a failure toast.
 */
package com.calririo.fungo.modules.testlogin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.ui.base.NavBaseFragment;
import com.calririo.fungo.util.ToastUtils;

import javax.inject.Inject;

public class TestLoginFragment extends NavBaseFragment implements View.OnClickListener,TestLoginContract.View{

    /**
     * Stays null until injection in onCreate; it is not private because
     * TestLoginFragment_MembersInjector assigns it directly.
     */
    @Inject TestLoginPresenter mPresenter;

    private EditText mEtPassword;
    private EditText mEtUsername;
    private TextView mTvErrorMsg;
    private TextView mTvLoginState;
    private View mProgressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this fragment to TestLoginProvider and the app component as the NetComponent.
        // Injecting in onCreate puts this ahead of onCreateView in the fragment lifecycle.
        DaggerTestLoginComponent.builder()
                .testLoginProvider(new TestLoginProvider(this))
                .netComponent(ComponentHolder.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(View parent) {
        setNavigationTitle("模拟登录");
        mProgressView = parent.findViewById(R.id.login_progress);

        mEtUsername = (EditText) parent.findViewById(R.id.et_username);
        mEtPassword = (EditText) parent.findViewById(R.id.et_password);
        mTvErrorMsg = (TextView) parent.findViewById(R.id.tv_error_msg);
        mTvLoginState = (TextView) parent.findViewById(R.id.tv_login_state);

        // Only the login button gets this listener, matching the single case in onClick.
        parent.findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    protected View setContentView() {
        // Inflates with a null root, using the host activity from the base class as context.
        return View.inflate(mBaseActivity,R.layout.fragment_test_login,null);
    }

    @Override
    protected void initData() {
        refreshUIByState(3);
        mPresenter.subscribe();
    }

    @Override
    protected boolean showHeardView() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_login:
                // Inputs are trimmed but not checked, so empty fields reach the presenter as empty
                // strings.
                String userName = mEtUsername.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                mPresenter.login(userName,password);
                break;
        }
    }

    @Override
    public void showErrorMessage(String content) {
        mTvErrorMsg.setText(content);
    }

    @Override
    public void updateLoginState(boolean isLogined) {
        // The name shown is read from the username field when the result arrives. The false branch
        // leaves the error text as it is, so a message set just before stays visible.
        if (isLogined) {
            String userName = mEtUsername.getText().toString().trim();
            mTvLoginState.setText(userName + "已登录");
            mTvErrorMsg.setText("");
        }else {
            mTvLoginState.setText("未登录");
        }
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        if (active) {
            mProgressView.setVisibility(View.VISIBLE);
        }else {
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailureToast() {
        ToastUtils.openToast("登录失败", 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a pending login so its callbacks do not reach this fragment after it is destroyed.
        mPresenter.unSubscribe();
    }
}
