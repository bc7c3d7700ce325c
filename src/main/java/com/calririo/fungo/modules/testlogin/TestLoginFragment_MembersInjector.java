/*
 * Assigns a presenter from its provider to the mPresenter field of a TestLoginFragment.
 * injectMembers rejects a null fragment; the static injectMPresenter does the same assignment
 * without that check.
 */
package com.calririo.fungo.modules.testlogin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLoginFragment_MembersInjector
        implements MembersInjector<TestLoginFragment> {
    private final Provider<TestLoginPresenter> mPresenterProvider;

    public TestLoginFragment_MembersInjector(Provider<TestLoginPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TestLoginFragment> create(
            Provider<TestLoginPresenter> mPresenterProvider) {
        return new TestLoginFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TestLoginFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get on every injection; with the component's unscoped presenter provider, each
        // injected fragment gets a new presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            TestLoginFragment instance, Provider<TestLoginPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
