/*
 * Supplies a UserInfoModel by passing an AnomalyModel from modelProvider through
 * AnomalyModule.provideAnomaly. get() goes through proxyProvideAnomaly to provideAnomalyModel and
 * asks modelProvider for a model once per call, keeping nothing. The static methods let callers
 * use either a provider or a ready model.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.UserInfoModel;
import com.quataro.youdaqishi.mvp.model.AnomalyModel;

public final class AnomalyModelFactory implements Factory<UserInfoModel> {
    private final AnomalyModule module;

    private final Provider<AnomalyModel> modelProvider;

    public AnomalyModelFactory(AnomalyModule module, Provider<AnomalyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserInfoModel get() {
        // Caching, if wanted, must come from a wrapper such as DoubleCheck around this factory.
        return proxyProvideAnomaly(module, modelProvider);
    }

    public static AnomalyModelFactory create(AnomalyModule module,
                                             Provider<AnomalyModel> modelProvider) {
        return new AnomalyModelFactory(module, modelProvider);
    }

    public static UserInfoModel proxyProvideAnomaly(AnomalyModule instance,
                                                    Provider<AnomalyModel> modelProvider) {
        return provideAnomalyModel(instance, modelProvider.get());
    }

    public static UserInfoModel provideAnomalyModel(AnomalyModule instance, AnomalyModel model) {
        // The shown provideAnomaly returns its argument, so this throws NullPointerException only
        // when the model given was null.
        return Preconditions.checkNotNull(instance.provideAnomaly(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
