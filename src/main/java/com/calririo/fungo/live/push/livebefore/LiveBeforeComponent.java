/*
 * Declares the custom-scoped component for the live-before screen. It is built from
 * LiveBeforeProvider plus what NetComponent exports, and it has one injection target.
 */
package com.calririo.fungo.live.push.livebefore;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = {NetComponent.class}, modules = {LiveBeforeProvider.class})
public interface LiveBeforeComponent {
    void inject(LiveBeforeFragment fragment);
}
