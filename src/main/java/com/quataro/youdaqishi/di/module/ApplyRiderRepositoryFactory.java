/*
 * Supplies the ApplyRiderView held by an ApplyRiderModule. get(), provideApplyRiderRepository and
 * proxyProvideApplyRiderRepository form a chain that reads module.getApplyRider() afresh on every
 * call and stores nothing.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.ApplyRiderView;

public final class ApplyRiderRepositoryFactory implements Factory<ApplyRiderView> {
    private final ApplyRiderModule module;

    public ApplyRiderRepositoryFactory(ApplyRiderModule module) {
        this.module = module;
    }

    @Override
    public ApplyRiderView get() {
        return provideApplyRiderRepository(module);
    }

    public static ApplyRiderRepositoryFactory create(ApplyRiderModule module) {
        return new ApplyRiderRepositoryFactory(module);
    }

    public static ApplyRiderView provideApplyRiderRepository(ApplyRiderModule instance) {
        return proxyProvideApplyRiderRepository(instance);
    }

    public static ApplyRiderView proxyProvideApplyRiderRepository(ApplyRiderModule instance) {
        // Throws NullPointerException with this message if the module was built with a null view.
        return Preconditions.checkNotNull(
                instance.getApplyRider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
