/*
 * A Dagger factory that serves the MainFragmentModel from the provider wherever an OrderListModel
 * is injected. The chain runs get, then provideFrom, then provideMainFragment. A new model is
 * requested from the provider on every call and passed to the module method. The same instance is
 * then returned after a null check, and a null model throws NullPointerException.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.OrderListModel;
import com.quataro.youdaqishi.mvp.model.MainFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainFragmentBindFactory implements Factory<OrderListModel> {
  private final MainFragmentModule module;

  private final Provider<MainFragmentModel> provider;

  public MainFragmentBindFactory(MainFragmentModule module, Provider<MainFragmentModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MainFragmentBindFactory create(MainFragmentModule module,
      Provider<MainFragmentModel> provider) {
    return new MainFragmentBindFactory(module, provider);
  }

  public static OrderListModel provideFrom(MainFragmentModule module,
      Provider<MainFragmentModel> provider) {
    return provideMainFragment(module, provider.get());
  }

  public static OrderListModel provideMainFragment(MainFragmentModule module,
      MainFragmentModel model) {
    // The module method's return value is dropped; the caller always receives the model that was
    // passed in.
    module.provideMainFragment(model);
    return Preconditions.checkNotNull(
        model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public OrderListModel get() {
    return provideFrom(module, provider);
  }
}
