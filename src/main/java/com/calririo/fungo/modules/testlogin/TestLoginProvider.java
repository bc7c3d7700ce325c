/*
 * Supplies the test-login screen's view, model and schedulers. Each binding is @CustomScoped, so a
 * component with that scope keeps one of each. The model wraps a FungoRequest.
 */
package com.calririo.fungo.modules.testlogin;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.retrofit.FungoRequest;
import com.calririo.fungo.data.http.schedulers.BaseSchedulerProvider;
import com.calririo.fungo.data.http.schedulers.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class TestLoginProvider {

    private final TestLoginContract.View mView;
    public TestLoginProvider(TestLoginContract.View view){
        this.mView = view;
    }

    @Provides
    @CustomScoped
    TestLoginContract.View provideContractView(){
        return mView;
    }

    /**
     * FungoRequest is not provided here; the component must get it from another module or from a
     * component dependency.
     */
    @Provides
    @CustomScoped
    TestLoginContract.Model provideContractModel(FungoRequest request){
        return new TestLoginModel(request);
    }

    @Provides
    @CustomScoped
    BaseSchedulerProvider provideScheduler(){
        return SchedulerProvider.getInstance();
    }
}
