package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.UserInfoModel;
import com.quataro.youdaqishi.mvp.model.AnomalyModel;

/**
 * Each get() pulls a fresh value from modelProvider and returns it through
 * AnomalyModule.provideAnomaly. Nothing is cached at this level.
 */
public final class AnomalyModelFactory implements c.a.b_2<UserInfoModel> {
    private final AnomalyModule module;

    private final d.a.a_2<AnomalyModel> modelProvider;

    public AnomalyModelFactory(AnomalyModule module, d.a.a_2<AnomalyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserInfoModel get() {
        return proxyProvideAnomaly(module, modelProvider);
    }

    public static AnomalyModelFactory create(AnomalyModule module,
                                             d.a.a_2<AnomalyModel> modelProvider) {
        return new AnomalyModelFactory(module, modelProvider);
    }

    public static UserInfoModel proxyProvideAnomaly(AnomalyModule instance,
                                                    d.a.a_2<AnomalyModel> modelProvider) {
        return provideAnomalyModel(instance, modelProvider.get());
    }

    public static UserInfoModel provideAnomalyModel(AnomalyModule instance, AnomalyModel model) {
        return c.a.d_2.a(instance.provideAnomaly(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
