/*
 * Turns the fetched industries into a list of names and shows them in a titled selection dialog
 * with a cancel button, keeping the dialog on the activity; a picked item is handled by
 * IndustrySelectCallback.
 */
package top.jallelor.chat.activity;

import com.afollestad.materialdialogs.MaterialDialog;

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
    // Names keep the list's order, so an item's index in the dialog matches its position in
    // industries.
    List<String> names = new ArrayList<>();
    for (Industry industry : industries) {
      names.add(industry.getName());
    }
    activity.industryDialog = new MaterialDialog.Builder(activity)
            .title("行业")
            .items(names)
            .itemsCallback(new IndustrySelectCallback(this))
            .negativeText("取消")
            .show();
  }

  @Override public void onError(ErrorBody body) {
  }
}
