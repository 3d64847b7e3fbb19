/*
 * A Dagger factory that yields the OrderListView returned by
 * MainFragmentModule.getMainFragmentRepository. No instance is cached here, so each get calls that
 * module method again. A null result is rejected with a NullPointerException that carries the
 * @Provides message.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.OrderListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFragmentProvideFactory implements Factory<OrderListView> {
  private final MainFragmentModule module;

  public MainFragmentProvideFactory(MainFragmentModule module) {
    this.module = module;
  }

  public static MainFragmentProvideFactory create(MainFragmentModule module) {
    return new MainFragmentProvideFactory(module);
  }

  public static OrderListView provideFrom(MainFragmentModule module) {
    return provideModel(module);
  }

  public static OrderListView provideModel(MainFragmentModule module) {
    return Preconditions.checkNotNull(
        module.getMainFragmentRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public OrderListView get() {
    return provideFrom(module);
  }
}
