package com.quataro.youdaqishi.di.component;

import android.app.Application;

import com.quataro.youdaqishi.contract.OrderListModel;
import com.quataro.youdaqishi.contract.OrderListView;
import com.quataro.youdaqishi.di.module.MainFragmentModule;
import com.quataro.youdaqishi.di.module.OrderFragmentBind_Factory;
import com.quataro.youdaqishi.di.module.OrderFragmentProvide_Factory;
import com.quataro.youdaqishi.mvp.model.MainFragmentModel;
import com.quataro.youdaqishi.mvp.model.MainFragmentModel_Factory;
import com.quataro.youdaqishi.mvp.presenter.MainFragmentPresenter;
import com.quataro.youdaqishi.mvp.presenter.MainFragmentPresenterFactory;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderHomeFragment;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderListFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One graph for OrderHomeFragment and OrderListFragment. Both receive a MainFragmentPresenter from
 * the same provider field, so changing its wiring affects both.
 */
public final class DaggerMainFragmentComponent implements OrderComponent {
  private d.a.a_2<com.jess.arms.integration.i> repositoryManagerProvider;

  private d.a.a_2<com.google.gson.j> gsonProvider;

  private d.a.a_2<Application> applicationProvider;

  private d.a.a_2<MainFragmentModel> mainFragmentModelProvider;

  private d.a.a_2<OrderListModel> orderFragmentBindProvider;

  private d.a.a_2<OrderListView> orderFragmentProvideProvider;

  private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private d.a.a_2<MainFragmentPresenter> mainFragmentPresenterProvider;

  private DaggerMainFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Goes through com.jess.arms.base.c_2, not the b_2 that the activity components use.
   */
  private OrderHomeFragment injectOrderHomeFragmentMembers(OrderHomeFragment orderHomeFragment) {
    com.jess.arms.base.c_2.a(orderHomeFragment, mainFragmentPresenterProvider.get());
    return orderHomeFragment;
  }

  /**
   * Providers are assigned in dependency order. Moving a factory line above a provider it takes
   * would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new d.a.a_2<com.jess.arms.integration.i>() {
      // Copied from the builder here, so later builder changes do not affect this component.
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.jess.arms.integration.i get() {
		com.jess.arms.integration.i repositoryManager = appComponent.h();
		c.a.d_2.a(repositoryManager, "Cannot return null from a non-@Nullable component method");
		return repositoryManager;
      }
    };

    this.gsonProvider = new d.a.a_2<com.google.gson.j>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public com.google.gson.j get() {
		com.google.gson.j gson = appComponent.b();
		c.a.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
		return gson;
      }
    };

    this.applicationProvider = new d.a.a_2<Application>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public Application get() {
		Application application = appComponent.a();
		c.a.d_2.a(application, "Cannot return null from a non-@Nullable component method");
		return application;
      }
    };

    // Needs the three app-component providers assigned above.
    this.mainFragmentModelProvider = c.a.a_2.b(MainFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.orderFragmentBindProvider = c.a.a_2.b(OrderFragmentBind_Factory.create(builder.mainFragmentModule, mainFragmentModelProvider));

    // Depends only on the MainFragmentModule passed to the builder.
    this.orderFragmentProvideProvider = c.a.a_2.b(OrderFragmentProvide_Factory.create(builder.mainFragmentModule));

    this.rxErrorHandlerProvider = new d.a.a_2<RxErrorHandler>() {
      private final com.jess.arms.a.a.a_2 appComponent = builder.appComponent;

      @Override
      public RxErrorHandler get() {
		RxErrorHandler rxErrorHandler = appComponent.c();
		c.a.d_2.a(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
		return rxErrorHandler;
      }
    };

    // This presenter takes just three providers; no image loader or app manager is wired in this
    // component.
    this.mainFragmentPresenterProvider = c.a.a_2.b(MainFragmentPresenterFactory.create(orderFragmentBindProvider, orderFragmentProvideProvider, rxErrorHandlerProvider));
  }

  private OrderListFragment injectOrderListFragmentMembers(OrderListFragment orderListFragment) {
    com.jess.arms.base.c_2.a(orderListFragment, mainFragmentPresenterProvider.get());
    return orderListFragment;
  }

  @Override
  public void inject(OrderHomeFragment orderHomeFragment) {
    injectOrderHomeFragmentMembers(orderHomeFragment);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    injectOrderListFragmentMembers(orderListFragment);
  }

  public static final class Builder {
    private MainFragmentModule mainFragmentModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input was not set; the module is checked
     * first.
     */
    public OrderComponent build() {
      if (mainFragmentModule == null) {
        throw new IllegalStateException(MainFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainFragmentComponent(this);
    }

    /**
     * Returns this so the setter calls can be chained before build().
     */
    public Builder mainFragmentModule(MainFragmentModule mainFragmentModule) {
      this.mainFragmentModule = c.a.d_2.a(mainFragmentModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.a.d_2.a(appComponent);
      return this;
    }
  }
}
