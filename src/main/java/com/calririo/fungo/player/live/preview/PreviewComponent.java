/*
 * Declares the preview component: it depends on NetComponent for network bindings, takes its own
 * bindings from PreviewProvider and injects a PreviewFragment.
 */
package com.calririo.fungo.player.live.preview;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped //我们的自定义注解
@Component(dependencies = NetComponent.class,
        modules = {PreviewProvider.class})
public interface PreviewComponent {

    void inject(PreviewFragment fragment);
}
