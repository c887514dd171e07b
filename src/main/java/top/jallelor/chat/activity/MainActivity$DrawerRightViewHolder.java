package top.jallelor.chat.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

import top.jallelor.chat.R;

class MainActivity$DrawerRightViewHolder {
  @Bind(R.id.lv) ListView lv;
  @Bind(R.id.ptr) PtrClassicFrameLayout ptr;

  MainActivity$DrawerRightViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
