/*
 * A Dagger factory that serves a SimpleOpenCityModel wherever a CityListModel is injected. The
 * call chain is get, then provideFrom, then provideSimpleOpenCity. The provider is asked for a
 * model on every call and the module's adapt method is called with it. The same instance is
 * returned once checkNotNull has passed, and a null model throws NullPointerException instead.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.CityListModel;
import com.quataro.youdaqishi.mvp.model.SimpleOpenCityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SimpleOpenCityBindFactory implements Factory<CityListModel> {
  private final SimpleOpenCityModule module;

  private final Provider<SimpleOpenCityModel> provider;

  public SimpleOpenCityBindFactory(SimpleOpenCityModule module,
      Provider<SimpleOpenCityModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SimpleOpenCityBindFactory create(SimpleOpenCityModule module,
      Provider<SimpleOpenCityModel> provider) {
    return new SimpleOpenCityBindFactory(module, provider);
  }

  public static CityListModel provideFrom(SimpleOpenCityModule module,
      Provider<SimpleOpenCityModel> provider) {
    return provideSimpleOpenCity(module, provider.get());
  }

  public static CityListModel provideSimpleOpenCity(SimpleOpenCityModule module,
      SimpleOpenCityModel model) {
    // The adapt method returns its argument unchanged, so discarding its result leaves the
    // returned model unaffected.
    module.adaptToSimpleOpenCityView(model);
    return Preconditions.checkNotNull(
        model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public CityListModel get() {
    return provideFrom(module, provider);
  }
}
