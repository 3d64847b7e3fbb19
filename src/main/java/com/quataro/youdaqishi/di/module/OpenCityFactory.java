/*
 * Lets DaggerSimpleOpenCityComponent obtain the CityListView. There it is wrapped in
 * DoubleCheck.provider, so the module is read once per component.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.CityListView;

/**
 * Supplies a CityListView from SimpleOpenCityModule.getView(). get() asks the module again on
 * every call and keeps no value.
 */
public final class OpenCityFactory implements Factory<CityListView> {
  private final SimpleOpenCityModule module;

  public OpenCityFactory(SimpleOpenCityModule module) {
    this.module = module;
  }

  @Override
  public CityListView get() {
    return provideCityListView(module);
  }

  public static OpenCityFactory create(SimpleOpenCityModule module) {
    return new OpenCityFactory(module);
  }

  /**
   * Only forwards to proxyProvideCityListView.
   */
  public static CityListView provideCityListView(SimpleOpenCityModule instance) {
    return proxyProvideCityListView(instance);
  }

  public static CityListView proxyProvideCityListView(SimpleOpenCityModule instance) {
    // Throws NullPointerException with this message if getView() returns null.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
