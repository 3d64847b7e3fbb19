// Stand-in for the Tencent captcha SDK's listener (not served; the real check needs its maker's
// cloud): receives the result of a captcha dialog.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    /** {ret, appid, ticket, randstr}: ret 0 is a pass. */
    void onVerifyCallback(JSONObject result);
}
