/*
 * Injects MeFragment using MeProvider's bindings plus what NetComponent exposes; CustomScoped
 * bindings live once per component instance.
 */
package com.calririo.fungo.modules.me;

import com.calririo.fungo.annotation.CustomScoped;
import com.calririo.fungo.data.http.dependency.NetComponent;

import dagger.Component;

@CustomScoped
@Component(
  dependencies = NetComponent.class,
  modules = { MeProvider.class }
)
public interface MeComponent {
  void inject(MeFragment meFragment);
}
