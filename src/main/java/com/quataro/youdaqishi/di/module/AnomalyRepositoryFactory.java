/*
 * Supplies the UserInfoView stored in an AnomalyModule. get(), provideAnomalyRepository and
 * proxyProvideAnomalyRepository form a chain that reads module.getAnomaly() on each call.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.UserInfoView;

public final class AnomalyRepositoryFactory implements Factory<UserInfoView> {
    private final AnomalyModule module;

    public AnomalyRepositoryFactory(AnomalyModule module) {
        this.module = module;
    }

    @Override
    public UserInfoView get() {
        return provideAnomalyRepository(module);
    }

    public static AnomalyRepositoryFactory create(AnomalyModule module) {
        return new AnomalyRepositoryFactory(module);
    }

    public static UserInfoView provideAnomalyRepository(AnomalyModule instance) {
        return proxyProvideAnomalyRepository(instance);
    }

    public static UserInfoView proxyProvideAnomalyRepository(AnomalyModule instance) {
        // Throws NullPointerException with this message when the module was constructed with a
        // null view.
        return Preconditions.checkNotNull(
                instance.getAnomaly(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
