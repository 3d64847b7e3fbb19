package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.ApplyRiderModel2;
import com.quataro.youdaqishi.mvp.model.ApplyRiderModel;

/**
 * Each get() calls modelProvider.get() again and routes the result through
 * ApplyRiderModule.provideApplyRider. This factory keeps no instance of its own.
 */
public final class ApplyRiderModelFactory implements c.a.b_2<ApplyRiderModel2> {
    private final ApplyRiderModule module;

    private final d.a.a_2<ApplyRiderModel> modelProvider;

    public ApplyRiderModelFactory(ApplyRiderModule module, d.a.a_2<ApplyRiderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ApplyRiderModel2 get() {
        return proxyProvideApplyRider(module, modelProvider);
    }

    public static ApplyRiderModelFactory create(ApplyRiderModule module,
                                                d.a.a_2<ApplyRiderModel> modelProvider) {
        return new ApplyRiderModelFactory(module, modelProvider);
    }

    public static ApplyRiderModel2 proxyProvideApplyRider(ApplyRiderModule instance,
                                                          d.a.a_2<ApplyRiderModel> modelProvider) {
        return provideApplyRiderModel(instance, modelProvider.get());
    }

    public static ApplyRiderModel2 provideApplyRiderModel(ApplyRiderModule instance, ApplyRiderModel model) {
        return c.a.d_2.a(instance.provideApplyRider(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
