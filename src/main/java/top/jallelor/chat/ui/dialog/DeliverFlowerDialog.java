/*
 * A dialog that shows a user's avatar and a title chosen by the user's sex, and creates an order
 * when the deliver button is clicked. It binds its views with ButterKnife in onCreate and fills
 * them from the User passed in. The request result goes to DeliverFlowerOrderCallback, which gets
 * the dialog itself.
 */
package top.jallelor.chat.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import top.jallelor.chat.R;
import top.jallelor.chat.api.OrderApi;
import top.jallelor.chat.model.body.OrderBody;
import top.jallelor.chat.model.order.Order;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

public class DeliverFlowerDialog extends Dialog {

  @Bind(R.id.iv_user_avatar)
  SimpleDraweeView ivUserAvatar;

  @Bind(R.id.tv_title)
  TextView tvTitle;

  private User user;

  Activity activity;

  /**
   * The activity is kept for building the API request.
   */
  public DeliverFlowerDialog(Activity activity, User user) {
    super(activity, R.style.DefaultDialogStyle);
    this.activity = activity;
    this.user = user;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_deliver_flower);

    // Binding must follow setContentView, because the @Bind views only exist once the layout is
    // inflated.
    ButterKnife.bind(this);
    updateContent();
  }

  private void updateContent() {

    // Only SEX_TYPE_MAN selects the "he" string. Any other value falls back to the "she" string.
    tvTitle.setText(User.SEX_TYPE_MAN == user.getSex() ?
        getContext().getString(R.string.deliver_he_flower):getContext().getString(R.string.deliver_she_flower));
    ivUserAvatar.setImageURI(user.getHomePicture());
  }

  @OnClick(R.id.deliver)
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.deliver:
        // The order's relation id is the shown user's id.
        OrderBody orderBody = new OrderBody();
        orderBody.setRelation_id(user.getId());
        new ApiRequestBuilder<Order>(activity)
            .setObservable(RetrofitProvider.getRetrofit().create(OrderApi.class)
            .createOrder(orderBody)).enableLoading().build()
            .subscribe(new DeliverFlowerOrderCallback(DeliverFlowerDialog.this));
        break;
    }


  }



}
