/*
 * Wires the preview screen's object graph. The builder collects a PreviewProvider module and a
 * NetComponent. initialize chains providers so that the presenter is built from the view,
 * scheduler provider and model, and inject hands a presenter to a PreviewFragment. The view,
 * scheduler provider and model are wrapped in ScopedProvider, so each is made once per component
 * and shared by every presenter it creates; the request and presenter providers do no caching.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.data.http.dependency.NetComponent;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPreviewComponent implements PreviewComponent {
    private Provider<PreviewContract.View> provideContractViewProvider;

    private Provider<BaseSchedulerProvider> provideSchedulerProvider;

    private Provider<FungoRequest> getFungoRequestProvider;

    private Provider<PreviewContract.Model> provideContractModelProvider;

    private Provider<PreviewPresenter> previewPresenterProvider;

    private MembersInjector<PreviewFragment> previewFragmentMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private DaggerPreviewComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order matters: each provider must exist before the one that takes it, so the model
        // follows the request provider and the presenter follows all three of its inputs.
        this.provideContractViewProvider =
                ScopedProvider.create(PreviewProvider_ProvideContractViewFactory.create(builder.previewProvider));

        this.provideSchedulerProvider =
                ScopedProvider.create(PreviewProvider_ProvideSchedulerFactory.create(builder.previewProvider));

        // Each get() asks the NetComponent again and throws a NullPointerException with this
        // message if it returns null. Its only consumer is the scoped model provider, so it is
        // read once per component.
        this.getFungoRequestProvider =
                new Factory<FungoRequest>() {
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public FungoRequest get() {
                        return Preconditions.checkNotNull(
                                netComponent.getFungoRequest(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.provideContractModelProvider =
                ScopedProvider.create(
                        PreviewProvider_ProvideContractModelFactory.create(builder.previewProvider, getFungoRequestProvider));

        // Each get() creates a new PreviewPresenter, so injecting the same fragment twice gives it
        // a second presenter over the same cached view and model.
        this.previewPresenterProvider =
                PreviewPresenter_Factory.create(
                        provideContractViewProvider, provideSchedulerProvider, provideContractModelProvider);

        this.previewFragmentMembersInjector =
                PreviewFragment_MembersInjector.create(previewPresenterProvider);
    }

    @Override
    public void inject(PreviewFragment fragment) {
        previewFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private PreviewProvider previewProvider;

        private NetComponent netComponent;

        private Builder() {}

        /**
         * Checks the module first and throws IllegalStateException naming the missing dependency;
         * the setters reject null at once, so a field is null only if its setter was never called.
         */
        public PreviewComponent build() {
            if (previewProvider == null) {
                throw new IllegalStateException(
                        PreviewProvider.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPreviewComponent(this);
        }

        public Builder previewProvider(PreviewProvider previewProvider) {
            this.previewProvider = Preconditions.checkNotNull(previewProvider);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
