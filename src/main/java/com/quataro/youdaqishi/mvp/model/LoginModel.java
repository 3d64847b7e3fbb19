/*
 * Sends SMS verification codes and logs in through the repository's Retrofit services, choosing
 * between password and SMS login by type. The class holds no Gson or Application field, so
 * LoginModelFactory passes only the repository manager and onDestroy just calls the base class.
 */
package com.quataro.youdaqishi.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.LoginService;
import com.quataro.youdaqishi.app.data.api.service.SmsService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.TokenBean;
import com.quataro.youdaqishi.contract.LoginScreenModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginScreenModel {

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All five arguments go to sendSms in the order received. type travels with them rather than
     * selecting a route here.
     */
    @Override
    public Observable<BaseResponse> sendVerifyCode(int type,String appId, String ticket, String randStr, String phone) {
        return mRepositoryManager.obtainRetrofitService(SmsService.class)
                .sendSms(type,appId,ticket,randStr,phone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<TokenBean>> login(int type, String code, String password, String phone) {
        // Type 1 takes the password route with password and phone. Any other type takes the SMS
        // route with code and phone.
        if (type==1){
            return mRepositoryManager.obtainRetrofitService(LoginService.class)
                    .onLoginPwd(type,password,phone);
        }else  return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .onLoginSms(type,code,phone);
    }
}
