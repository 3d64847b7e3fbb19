/*
 * A Dagger factory that serves an OrderExpressModel wherever an OrderDetailModel is injected. The
 * call chain is get, then provideFrom, then provideOrderExpress. A fresh model is requested from
 * the provider on every call and handed to the module's adapt method. The model itself is returned
 * after a null check, so a null from the provider ends in NullPointerException.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.OrderDetailModel;
import com.quataro.youdaqishi.mvp.model.OrderExpressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderExpressBindFactory implements Factory<OrderDetailModel> {
  private final OrderExpressModelModule module;

  private final Provider<OrderExpressModel> provider;

  public OrderExpressBindFactory(OrderExpressModelModule module,
      Provider<OrderExpressModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OrderExpressBindFactory create(OrderExpressModelModule module,
      Provider<OrderExpressModel> provider) {
    return new OrderExpressBindFactory(module, provider);
  }

  public static OrderDetailModel provideFrom(OrderExpressModelModule module,
      Provider<OrderExpressModel> provider) {
    return provideOrderExpress(module, provider.get());
  }

  public static OrderDetailModel provideOrderExpress(OrderExpressModelModule module,
      OrderExpressModel model) {
    // The adapt method returns its argument unchanged, so the result is not needed and the model
    // is returned as is.
    module.adaptToOrderExpressView(model);
    return Preconditions.checkNotNull(
        model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public OrderDetailModel get() {
    return provideFrom(module, provider);
  }
}
