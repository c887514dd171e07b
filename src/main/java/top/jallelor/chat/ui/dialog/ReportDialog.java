/*
 * Bottom sheet for reporting one user: the report view sends that user's id to the user API and
 * closes the sheet, and the cancel view just closes it.
 */
package top.jallelor.chat.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

public class ReportDialog extends BottomDialog {

  /**
   * Id of the reported user; when null or empty, the report view does nothing and the sheet stays
   * open.
   */
  private String userId;

  public ReportDialog(Activity activity, String userId) {
    super(activity,R.style.DialogWithSlideAnimation);
    this.userId = userId;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.report_dialog);
    // Must follow setContentView so the binder can find both views by id.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.report,R.id.cancel})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.report:
        // TextUtils.isEmpty covers both null and "", so no request is made without an id.
        if (!TextUtils.isEmpty(userId)){
          UserBody userBody = new UserBody();
          userBody.setUid(userId);
          // The request is started with the context before the sheet closes; its toast does not
          // depend on the dialog.
          new ApiRequestBuilder<Object>(getContext()).setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).report(userBody)).build()
              .subscribe(new ReportCallback(ReportDialog.this));
          // Dismissed right after starting the request, without waiting for its result.
          dismiss();
        }
        break;
      case R.id.cancel:
        dismiss();
        break;
    }

  }
}
