/*
 * A Dagger factory that supplies the OrderDetailView held by OrderExpressModelModule. Nothing is
 * cached; each get goes through provideFrom and provideModel to module.getView(), so all callers
 * share the view passed to the module's constructor. A null view fails the check with
 * NullPointerException.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.OrderDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderExpressProvideFactory implements Factory<OrderDetailView> {
  private final OrderExpressModelModule module;

  public OrderExpressProvideFactory(OrderExpressModelModule module) {
    this.module = module;
  }

  public static OrderExpressProvideFactory create(OrderExpressModelModule module) {
    return new OrderExpressProvideFactory(module);
  }

  public static OrderDetailView provideFrom(OrderExpressModelModule module) {
    return provideModel(module);
  }

  public static OrderDetailView provideModel(OrderExpressModelModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public OrderDetailView get() {
    return provideFrom(module);
  }
}
