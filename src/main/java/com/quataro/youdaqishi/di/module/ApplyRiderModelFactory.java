/*
 * Supplies an ApplyRiderScreenModel by running an ApplyRiderModel from modelProvider through
 * ApplyRiderModule.provideApplyRider. get() calls proxyProvideApplyRider, which takes one model
 * from the provider and passes it to provideApplyRiderModel. Nothing is cached here, so each get()
 * asks modelProvider again.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.ApplyRiderScreenModel;
import com.quataro.youdaqishi.mvp.model.ApplyRiderModel;

public final class ApplyRiderModelFactory implements Factory<ApplyRiderScreenModel> {
    private final ApplyRiderModule module;

    private final Provider<ApplyRiderModel> modelProvider;

    public ApplyRiderModelFactory(ApplyRiderModule module, Provider<ApplyRiderModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ApplyRiderScreenModel get() {
        return proxyProvideApplyRider(module, modelProvider);
    }

    public static ApplyRiderModelFactory create(ApplyRiderModule module,
                                                Provider<ApplyRiderModel> modelProvider) {
        return new ApplyRiderModelFactory(module, modelProvider);
    }

    public static ApplyRiderScreenModel proxyProvideApplyRider(ApplyRiderModule instance,
                                                          Provider<ApplyRiderModel> modelProvider) {
        // The provider is asked only here, so the other static method can be used directly when a
        // model is already at hand.
        return provideApplyRiderModel(instance, modelProvider.get());
    }

    public static ApplyRiderScreenModel provideApplyRiderModel(ApplyRiderModule instance, ApplyRiderModel model) {
        // provideApplyRider returns its argument, so the NullPointerException fires only for a
        // null model.
        return Preconditions.checkNotNull(instance.provideApplyRider(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
