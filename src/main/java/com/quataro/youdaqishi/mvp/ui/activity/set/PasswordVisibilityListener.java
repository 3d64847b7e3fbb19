/*
 * Shows or masks the text of LoginPwdActivity_Forget_Login's etPwd: a checked button switches it
 * to visible password input, and an unchecked one switches it back to masked password input.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginPwdActivity_Forget_Login activity;

    PasswordVisibilityListener(LoginPwdActivity_Forget_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            //显示密码
            activity.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码
            activity.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Once the input type has changed, the cursor is put back after the last character so
        // typing continues at the end.
        activity.etPwd.setSelection(activity.etPwd.getText().length());
    }
}
