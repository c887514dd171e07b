/*
 * Serves two roles. As the ApiCallback it turns the loaded incomes into a list dialog, and as that
 * dialog's item callback it writes the chosen name into InfoEditActivity's income view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.model.basicdata.Income;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class IncomeListCallback implements ApiCallback<List<Income>>, MaterialDialog.ListCallback {
    final InfoEditActivity activity;

    IncomeListCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Income> incomes) {
        // The names keep the order of incomes, so the dialog position which matches the index in
        // incomes.
        List<String> names = new ArrayList<>();
        for (Income income : incomes) {
            names.add(income.getName());
        }
        // Each success shows a new dialog and replaces the activity's reference to it.
        activity.incomeDialog = new MaterialDialog.Builder(activity)
                .title("收入")
                .items(names)
                .itemsCallback(this)
                .negativeText("取消")
                .show();
    }

    /**
     * Nothing is shown here because ApiRequestBuilder has already shown the server message.
     */
    @Override
    public void onError(ErrorBody body) {
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Only the displayed name is kept; the position and the Income object are dropped.
        activity.tvIncome.setText(text);
    }
}
