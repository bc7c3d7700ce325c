/*
 * Comments screen that builds its own Dagger component in onCreate to receive a CommentPresenter,
 * then asks that presenter to load comments in initData. When comments arrive, showComments
 * flattens the hot and newest sections into one list, puts a divider item before each non-empty
 * section, and hands the list to a vertical RecyclerView. The presenter's subscriptions are
 * disposed in onDestroy.
 */
package com.calririo.fungo.modules.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririo.fungo.R;
import com.calririo.fungo.app.ComponentHolder;
import com.calririo.fungo.constant.CommonData;
import com.calririo.fungo.entity.CommentBean;
import com.calririo.fungo.entity.Comments;
import com.calririo.fungo.ui.adapter.CommentAdapter;
import com.calririo.fungo.ui.base.NavBaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentFragment extends NavBaseFragment implements CommentContract.View {

    private RecyclerView mRecyclerView;

    @Inject
    CommentPresenter mPresenter;

    /**
     * Flattened list that backs the adapter; showComments only appends to it.
     */
    List<CommentBean> commentBeanListClone = new ArrayList<CommentBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mPresenter. Each fragment instance builds its own component, so the scoped view,
        // model and scheduler are shared only within this fragment.
        DaggerCommentComponent.builder()
                .netComponent(ComponentHolder.getAppComponent())
                .commentProvider(new CommentProvider(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View parent) {
        mRecyclerView = (RecyclerView) parent.findViewById(R.id.rv_comment);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mBaseActivity, R.layout.fragment_comment, null);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // subscribe clears the presenter's subscriptions, so it has to come before getComments; in
        // the other order the comment request would be disposed at once.
        mPresenter.subscribe();
        mPresenter.getComments();
    }

    @Override
    protected boolean showHeardView() {
        return false;
    }

    @Override
    public void showLoadingIndicator(int state) {
        refreshUIByState(state);
    }

    @Override
    public void showSuccessView() {
    }

    @Override
    public void showHttpErrorView() {
    }

    @Override
    public void showComments(Comments comments) {

        // comments.data must not be null here, or this throws. Either list may be null or empty,
        // and that section is then left out with no divider.
        List<CommentBean> newList = comments.data.newList;
        List<CommentBean> hotList = comments.data.hotList;

        // Each non-empty section is preceded by a divider item
        if (hotList != null && hotList.size() > 0) {

            CommentBean commentBeanHot = new CommentBean();
            commentBeanHot.id = CommonData.HOTEST_DIVIDER;
            commentBeanListClone.add(commentBeanHot);
            commentBeanListClone.addAll(hotList);

        }
        if (newList != null && newList.size() > 0) {

            CommentBean commentBeanNew = new CommentBean();
            commentBeanNew.id = CommonData.LASTEST_DIVIDER;
            commentBeanListClone.add(commentBeanNew);
            commentBeanListClone.addAll(newList);

        }

        // Example: two hot and three new comments give seven rows: a hot divider, the two hot
        // comments, a newest divider, then the three new ones. Each call sets a new adapter and a
        // new layout manager.
        CommentAdapter commentAdapter = new CommentAdapter(mBaseActivity, commentBeanListClone);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(commentAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }
}
