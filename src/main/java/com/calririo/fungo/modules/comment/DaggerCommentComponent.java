/*
 * Dagger component that wires CommentFragment's presenter. The Builder requires a CommentProvider
 * and a NetComponent. initialize then chains providers so that the view, scheduler and model are
 * each cached once per component and the FungoRequest is fetched from NetComponent on demand. On
 * inject, a fresh CommentPresenter built from these parts is written into the fragment.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCommentComponent implements CommentComponent{
    private MembersInjector<CommentFragment> commentFragmentMembersInjector;
    private Provider<CommentContract.View> provideContractViewProvider;
    private Provider<BaseSchedulerProvider> provideSchedulerProvider;
    private Provider<FungoRequest> getFungoRequestProvider;
    private Provider<CommentContract.Model> provideContractModelProvider;
    private Provider<CommentPresenter> commentPresenterProvider;

    /**
     * The assert only checks when assertions are enabled; build is the only caller and always
     * passes its own builder.
     */
    private DaggerCommentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The order matters: each provider must exist before the next one that takes it as an
        // argument, or create would receive null.
        this.provideContractViewProvider =
                ScopedProvider.create(CommentProvider_ProvideContractViewFactory.create(builder.commentProvider));

        this.provideSchedulerProvider =
                ScopedProvider.create(CommentProvider_ProvideSchedulerFactory.create(builder.commentProvider));

        // Not cached: every get asks NetComponent again. The model that uses it is scoped, so in
        // practice this runs once per component.
        this.getFungoRequestProvider =
                new Factory<FungoRequest>(){
                    private final NetComponent netComponent = builder.netComponent;
                    @Override
                    public FungoRequest get() {
                        return Preconditions.checkNotNull(
                                netComponent.getFungoRequest(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.provideContractModelProvider =
                ScopedProvider.create(
                        CommentProvider_ProvideContractModelFactory.create(builder.commentProvider, getFungoRequestProvider));

        // Not scoped, so each inject call builds a new presenter that shares the scoped view,
        // model and scheduler.
        this.commentPresenterProvider =
                CommentPresenter_Factory.create(
                        provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);
        this.commentFragmentMembersInjector =
                CommentFragment_MembersInjector.create(commentPresenterProvider);
    }

    @Override
    public void inject(CommentFragment fragment) {
        commentFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CommentProvider commentProvider;
        private NetComponent netComponent;

        private Builder() {}

        /**
         * Both setters have to be called first. A missing one makes build throw
         * IllegalStateException naming that class, and a null argument to a setter throws
         * NullPointerException right away.
         */
        public CommentComponent build() {
            if (commentProvider == null) {
                throw new IllegalStateException(CommentProvider.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommentComponent(this);
        }

        public Builder commentProvider(CommentProvider commentProvider) {
            this.commentProvider = Preconditions.checkNotNull(commentProvider);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
