/*
 * Fetches version information for the splash screen and hands it to SplashVersionSubscriber. The
 * shared app_url domain is registered at construction.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.VersionModel;
import com.quataro.youdaqishi.contract.VersionView;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SplashPresenter extends BasePresenter<VersionModel, VersionView> {

    RxErrorHandler errorHandler;

    public SplashPresenter(VersionModel versionModel, VersionView versionView) {
        super(versionModel, versionView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    public void loadSplash(){
        // The version request always uses the fixed argument 1, so nothing from the caller reaches
        // the query.
        mModel.getVersion( 1).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new SplashVersionSubscriber(this, errorHandler));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
