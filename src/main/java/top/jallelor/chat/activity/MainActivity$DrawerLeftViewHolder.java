package top.jallelor.chat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import top.jallelor.chat.R;

class MainActivity$DrawerLeftViewHolder {
  @Bind(R.id.iv_user_avatar) SimpleDraweeView ivUserAvatar;
  @Bind(R.id.tv_nickname) TextView tvNickname;
  @Bind(R.id.home) TextView home;
  @Bind(R.id.edit) TextView edit;
  @Bind(R.id.likes) TextView likes;
  @Bind(R.id.setting) TextView setting;

  MainActivity$DrawerLeftViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
