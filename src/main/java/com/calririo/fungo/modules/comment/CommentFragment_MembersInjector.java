/*
 * Fills a CommentFragment's mPresenter field from the presenter provider. Each injection calls
 * get() once, so whether fragments share a presenter depends on that provider.
 */
package com.calririo.fungo.modules.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<CommentPresenter> mPresenterProvider;

  public CommentFragment_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentFragment> create(Provider<CommentPresenter> mPresenterProvider) {
    return new CommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static form skips the null check, so a null instance fails on the field write instead.
   */
  public static void injectMPresenter(
      CommentFragment instance, Provider<CommentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
