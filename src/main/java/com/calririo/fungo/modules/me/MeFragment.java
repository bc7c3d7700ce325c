/*
 * Screen fragment that builds its injection component in onCreate, then hands data loading to the
 * injected presenter in initData and shows the presenter's loading, success or error results in a
 * text view. Tapping that text view runs a local RxJava merge demo that only logs and toasts;
 * tapping the login view opens TestLoginFragment.
 */
package com.calririo.fungo.modules.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.modules.testlogin.TestLoginFragment;
import com.calririo.fungo.ui.base.NavBaseFragment;
import com.calririo.fungo.util.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MeFragment extends NavBaseFragment implements MeContract.View, View.OnClickListener {
    private TextView mTvContentText;


    @Inject
    MePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before initData dereferences mPresenter; each onCreate
        // builds a fresh component, so scoped bindings are not shared with earlier instances.
        DaggerMeComponent
                .builder()
                .netComponent(ComponentHolder.getAppComponent())
                .meProvider(new MeProvider(this))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationTitle("我的页面");
    }

    @Override
    protected void initListener() {
        // Relies on initView having already assigned mTvContentText, otherwise this throws
        // NullPointerException.
        mTvContentText.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        mTvContentText = (TextView) view.findViewById(R.id.tv_test_me);
        view.findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_me, null);
    }

    @Override
    protected void initData() {
        mPresenter.subscribe();
    }

    @Override
    protected boolean showHeardView() {
        return false;
    }

    @Override
    public void showLoadingIndicator(int state) {
        // The state number comes from the presenter, 3 for success and 2 for error, and is
        // interpreted by the inherited refreshUIByState.
        refreshUIByState(state);
    }

    @Override
    public void showSuccessView() {
        mTvContentText.setText("加载成功");
    }

    @Override
    public void showHttpErrorView() {
        mTvContentText.setText("网络错误");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_test_me:
                loadList();
                break;
            case R.id.tv_login:
                ActivityUtils.startFragment(mBaseActivity, TestLoginFragment.class.getName(), null);
                break;
        }
    }

    private void loadList() {
        // All three sources emit synchronously, so the merge subscribes to and drains them in
        // turn: aaa, bbb, ccc, ccc, bbb, aaa, ddd, eee, fff, with duplicates kept.
        Observable<String> observableOne = Observable.just("aaa", "bbb", "ccc");
        Observable<String> observableTwo = Observable.just("ccc", "bbb", "aaa");
        Observable<String> observableThree = Observable.just("ddd", "eee", "fff");

        // mergeDelayError holds back any source's error until the other sources finish, so onError
        // would fire once, after all values; here no source fails, so onComplete runs.
        Observable<String> mergedObserbable = Observable.mergeDelayError(observableOne, observableTwo, observableThree);
        mergedObserbable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                Log.e("test", "added app:" + value);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("test", "onError:" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.e("test", "onComplete");
                Toast.makeText(getActivity(), "Here is the list!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
