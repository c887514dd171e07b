package top.jallelor.chat.activity;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.model.basicdata.Industry;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class IndustryListCallback implements ApiCallback<List<Industry>> {
  final InfoEditActivity activity;

  IndustryListCallback(InfoEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(List<Industry> industries) {
    List<String> names = new ArrayList<>();
    for (Industry industry : industries) {
      names.add(industry.getName());
    }
    activity.industryDialog = new com.afollestad.materialdialogs.o(activity)
            .a("行业")
            .a(names)
            .a(new IndustrySelectCallback(this))
            .d("取消")
            .c();
  }

  @Override public void onError(ErrorBody body) {
  }
}
