/*
 * Turns a fetched city list into a pick-one dialog and writes the picked name into the location
 * field. onSuccess builds the names in list order, keeps the shown dialog on the activity and
 * registers this object as its item callback, so onSelection receives the chosen text. A failed
 * request shows no dialog.
 */
package top.jallelor.chat.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.model.basicdata.City;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class CityListCallback implements ApiCallback<List<City>>, MaterialDialog.ListCallback {
    final InfoEditActivity activity;

    CityListCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<City> cities) {
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getName());
        }
        activity.cityDialog = new MaterialDialog.Builder(activity)
                .title("城市")
                .items(names)
                .itemsCallback(this)
                .negativeText("取消")
                .show();
    }

    @Override
    public void onError(ErrorBody body) {
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        activity.tvLocation.setText(text);
    }
}
