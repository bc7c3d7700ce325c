/*
 * Ties VideoProvider bindings and NetComponent exports into one CustomScoped graph whose only
 * entry point injects VideoMainFragment.
 */
package com.calririo.fungo.modules.video;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = {NetComponent.class},
        modules = {VideoProvider.class})

public interface VideoComponent {
    void inject(VideoMainFragment fragment);
}
