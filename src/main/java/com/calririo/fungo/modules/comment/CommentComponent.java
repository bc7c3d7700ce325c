/*
 * Dagger component that builds CommentFragment's dependencies from CommentProvider plus a
 * FungoRequest taken from NetComponent, with scoped objects kept per component instance.
 */
package com.calririo.fungo.modules.comment;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(dependencies = NetComponent.class, modules = CommentProvider.class)
public interface CommentComponent {
    void inject(CommentFragment fragment);
}
