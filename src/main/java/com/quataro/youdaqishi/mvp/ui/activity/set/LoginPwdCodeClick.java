/*
 * Forwards debounced clicks on its view to LoginPwdActivity_Setting.onViewClicked, which gets the
 * tapped view to choose the action.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPwdCodeClick extends DebouncingOnClickListener {
  final LoginPwdActivity_Setting_ViewBinding binding;
    final LoginPwdActivity_Setting target;

     LoginPwdCodeClick(LoginPwdActivity_Setting_ViewBinding binding, LoginPwdActivity_Setting setting) {
      this.binding = binding;
      this.target = setting;
  }

  @Override
  public void doClick(View view) {
     // Called only after ButterKnife's debouncing base class has accepted the click.
     this.target.onViewClicked(view);
  }
}
