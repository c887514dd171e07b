/*
 * Shows a one-to-one chat with the user passed in the launching intent and lets the local user
 * send text, image and voice messages. onCreate registers with EventBus, binds views, reads the
 * extras, builds the adapter and message listener in initData, and then either appends a postcard
 * plus a greeting or loads stored history. It finishes by marking the conversation read. Each sent
 * or loaded message is wrapped in a Conversation paired with its sender and appended to the
 * conversations list that backs the adapter. refreshAdapter posts message 1 to the handler, which
 * redraws the list and scrolls to the bottom.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.soundcloud.android.crop.Crop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.adapter.MultiTypeAdapter;
import top.jallelor.chat.pair.KeyValueHolder;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.log.Logger;
import top.jallelor.chat.model.chat.Conversation;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.ui.view.EaseVoiceRecorderView;
import top.jallelor.chat.ui.view.HeadNavigationBar;
import top.jallelor.chat.ui.view.StateButton;
import top.jallelor.chat.util.UserLoader;

/**
 * 聊天界面
 *
 */
public class ChatActivity extends BaseActivity
{
	@Bind(R.id.navigation_bar)
	HeadNavigationBar navigationBar;

	@Bind(R.id.btn_send)
	Button btnSend;

	@Bind(R.id.et_content)
	EditText etContent;

	@Bind(R.id.lv)
	ListView lv;

	@Bind(R.id.voice_recorder)
	EaseVoiceRecorderView voiceRecorder;

	@Bind(R.id.press_speak)
	StateButton pressSpeak;


	/**
	 * Peer of the chat, first read from the intent extra and later replaced by the user UserLoader
	 * reports. Its getHxUserName value addresses the text, voice and card messages and names the
	 * stored conversation.
	 */
	User targetUser;
	/**
	 * Built from UserPreferences in initData and paired with every outgoing message added to the
	 * list.
	 */
	User selfUser;
	private boolean sendCard;//是否发送一封消息卡片
	/**
	 * Set only by loadConversation, so it stays null on the card path.
	 */
	private EMConversation conversation;
	/**
	 * Target number of history messages held in memory when the chat opens; loadConversation tops
	 * up from the database until this count is reached.
	 */
	private int pageSize = 20;

	/**
	 * Shared with the adapter. Every path that mutates it then calls refreshAdapter so the list
	 * redraws.
	 */
	List<Conversation> conversations;
	MultiTypeAdapter adapter;


	/**
	 * Opens a plain chat, with no postcard.
	 */
	public static void start(Context context, User targetUser)
	{
		start(context, targetUser, false);
	}

	/**
	 * These two extra keys must match the ones readIntent reads. targetUser is read back with
	 * getSerializableExtra.
	 */
	public static void start(Context context, User targetUser, boolean sendCard)
	{
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("extra_name_1", targetUser);
		intent.putExtra("extra_name_2", sendCard);
		context.startActivity(intent);
	}

	@Override
	public void readIntent()
	{
		super.readIntent();
		targetUser = (User) getIntent().getSerializableExtra("extra_name_1");
		sendCard = getIntent().getBooleanExtra("extra_name_2", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		// Must run before initView, sendCardMessages and loadConversation, because each of them
		// dereferences targetUser.
		readIntent();

		// initData must come before initView, which hands the adapter created here to the list
		// view.
		initData();
		initView();

		// A start with sendCard true appends the card and greeting and skips loading the stored
		// history.
		if (sendCard)
		{
			sendCardMessages();
		} else
		{
			loadConversation();
		}

		/*
		设置当前会话未读数为0
        */
		ConversationHelper.markConversationRead(targetUser.getHxUserName());
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removes the listener added in initData, so it gets no callbacks after the activity is
		// gone.
		EMClient.getInstance().chatManager().removeMessageListener(messageListener);
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(KeyValueHolder keyValueHolder)
	{
		// refreshAdapter goes through the handler, so this works whichever thread posted the
		// event.
		if ("UPDATE_CHAT_ACTIVITY_ADAPTER".equals(keyValueHolder.getKey()))
		{
			Logger.info("lisi", "onEventMainThread:更新适配器");
			refreshAdapter();
		}
	}


	public void initData()
	{
		selfUser = new User();
		selfUser.setNickName(UserPreferences.getInstance(this).getNickName());
		selfUser.setHomePicture(UserPreferences.getInstance(this).getHomePicture());
		selfUser.setId(UserPreferences.getInstance(this).getId());

		conversations = new ArrayList<>();

		// The adapter reports resend taps back here. Confirming the dialog resends the same
		// EMMessage and redraws the list in place without adding a new row.
		adapter = new MultiTypeAdapter(this, conversations, new MultiTypeAdapter.MultiTypeAdapterListener()
		{
			@Override
			public void resendButtonClicked(final EMMessage message)
			{
				new AlertDialog.Builder(ChatActivity.this)
						.setTitle("确定重发？")
						.setNegativeButton("取消", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialogInterface, int i)
							{
								dialogInterface.cancel();

							}
						})
						.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialogInterface, int i)
							{
								dialogInterface.cancel();
								ConversationHelper.resendMessage(message);
								adapter.notifyDataSetChanged();

							}
						}).create().show();
			}
		});

		// Registered here and removed in onDestroy. ChatMessageListener gets this activity as its
		// argument.
		EMClient.getInstance().chatManager().addMessageListener(messageListener);

		// The callback replaces targetUser, then redraws and scrolls directly rather than through
		// the handler.
		new UserLoader(this).load(new UserLoader.OnSelfAndTargetListener()
		{
			@Override
			public void onSelfAndTarget(User self, User targetUser)
			{
				ChatActivity.this.targetUser = targetUser;
				adapter.notifyDataSetChanged();
				scrollToBottom();
			}
		});
	}

	public void initView()
	{
		navigationBar.setTitleText(targetUser.getNickName());
		lv.setAdapter(adapter);

		// 按住说话
		pressSpeak.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				onVoiceTouch(v, event);
				return true;
			}
		});

	}

	@OnClick({R.id.select_imgae, R.id.btn_send, R.id.iv_speack_voice})
	public void onClick(View view)
	{
		/*
		如果业务错误,那么点击没反应
         */
		if (targetUser == null || selfUser == null)
		{
			return;
		}
		switch (view.getId())
		{
			case R.id.select_imgae:
				/*
				打开一个图库
				用于从图库中选择图片
                */
				ImagePicker.selectImageWithCheck(this);
				break;
			case R.id.iv_speack_voice:
				/*
				点击滑动语音
				 */
				if (etContent.getVisibility() == View.VISIBLE)
				{
					etContent.setVisibility(View.GONE);
					pressSpeak.setVisibility(View.VISIBLE);
				} else
				{
					etContent.setVisibility(View.VISIBLE);
					pressSpeak.setVisibility(View.GONE);
				}
				break;
			case R.id.btn_send:
				/*
				发送一个文本信息
                */
				if (!TextUtils.isEmpty(etContent.getText().toString()))
				{
					EMMessage message = ConversationHelper.sendTextMessage(etContent.getText().toString(), targetUser.getHxUserName());
					conversations.add(new Conversation(selfUser, message));
					refreshAdapter();
					etContent.setText("");
				}
				break;

		}
	}

	/**
	 * 打开图库选择图片
	 */
	protected void openGallery()
	{
		Intent intent;
		// Below KitKat a generic image content picker is used; from KitKat on the media store
		// picker is used. Both reply under request code 500.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else
		{
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 500);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		/*
		从图库中选择一个图片
         */
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				// A reply to openGallery. A missing intent or data URI is skipped silently.
				case 500:
					if (intent != null)
					{
						Uri selectedImage = intent.getData();
						if (selectedImage != null)
						{
							handleImageUri(selectedImage);
						}
					}
					break;

				// A reply from the Crop library's picker, whose data URI is passed on unchanged.
				case Crop.REQUEST_PICK:
					Logger.info("lisi", "onActivityResult...getPath()" + intent.getData().getPath());
					handleImageUri(intent.getData());
					break;
				default:
					break;
			}
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Lets ImagePicker continue the image selection once the user answers a permission
		// request.
		ImagePicker.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	/**
	 * 发送一封卡片消息
	 */
	private void sendCardMessages()
	{
		//先发送一张卡片
		EMMessage cardMsg = EMMessage.createTxtSendMessage("卡片对话", targetUser.getHxUserName());
		// The card is attributed to targetUser and marked as a postcard for the adapter. Only the
		// greeting below goes through ConversationHelper.sendTextMessage.
		Conversation cardConversation = new Conversation(targetUser, cardMsg);
		cardConversation.setCustomMessageType(Conversation.MESSAGE_TYPE_POSTCARD);
		conversations.add(cardConversation);
		//接着发送一个简单的消息
		EMMessage emMessage = ConversationHelper.sendTextMessage("我送了你一朵价值5元的小花！快来聊天吧!", targetUser.getHxUserName());
		conversations.add(new Conversation(selfUser, emMessage));
		refreshAdapter();
	}

	/**
	 * 加载会话
	 */
	private void loadConversation()
	{
		// A null result leaves the list empty and skips refreshing.
		conversation = EMClient.getInstance().chatManager().getConversation(targetUser.getHxUserName());
		if (conversation != null)
		{
			//设置会话已读
			conversation.markAllMessagesAsRead();
			//获取本地会话中的聊天记录
			List<EMMessage> msgs = conversation.getAllMessages();
			// A null message list counts as zero.
			int msgCount = msgs != null ? msgs.size() : 0;
			// Example: with 5 messages in memory, 30 in total and pageSize 20, this loads 15 older
			// messages before the id of msgs.get(0). When nothing is in memory, msgId stays null.
			if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize)
			{
				String msgId = null;
				if (msgs != null && msgs.size() > 0)
				{
					msgId = msgs.get(0).getMsgId();
				}
				conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
			}

			// Reads the messages again so the ones just loaded from the database are included. The
			// message direction decides which user each row belongs to.
			for (EMMessage emMessage : conversation.getAllMessages())
			{
				if (emMessage.direct() == EMMessage.Direct.RECEIVE)
				{
					conversations.add(new Conversation(targetUser, emMessage));
				} else
				{
					conversations.add(new Conversation(selfUser, emMessage));
				}
			}
			//刷新UI
			refreshAdapter();
		}
	}

	/**
	 * Posting to the handler lets callers on any thread trigger a redraw.
	 */
	final void refreshAdapter()
	{
		handler.sendEmptyMessage(1);
	}

	final void scrollToBottom()
	{
		// Selects the last row, which is the newest message.
		lv.setSelection(adapter.getCount() - 1);
	}

	/**
	 * Turns a picked image URI into a file path. It first reads the media store DATA column, and
	 * if the query returns no cursor it treats the URI path as a file path. A path of null, or the
	 * text "null", only logs that the image was not found.
	 */
	protected void handleImageUri(Uri uri)
	{
		// query image file path from media store
		String[] filePathColumn =
				{MediaStore.Images.Media.DATA};
		Cursor cursor = getContentResolver().query(uri, filePathColumn, null,
				null, null);
		if (cursor != null)
		{
			// An empty cursor gives a null path, which is then reported as not found.
			boolean found = cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String imagePath = found ? cursor.getString(columnIndex) : null;
			cursor.close();
			// check file path null or not
			if (imagePath == null || imagePath.equals("null"))
				Logger.info("lisi", "找不到图片");
			else
				sendImage(imagePath);
		} else
		{
			File file = new File(uri.getPath());
			if (!file.exists())
				Logger.info("lisi", "找不到图片");
			else
				sendImage(file.getAbsolutePath());
		}
	}

	/**
	 * 发送一个图片
	 */
	private void sendImage(String pathStr)
	{
		// Asks for confirmation; SendImageCallback is given the path and runs only on the positive
		// button.
		new MaterialDialog.Builder(this)
				.content("确定发送?")
				.positiveText("确定")
				.negativeText("取消")
				.onPositive(new SendImageCallback(this, pathStr))
				.show();
	}


	protected void onVoiceTouch(View v, MotionEvent event)
	{
		/*
		处理按住说话的触摸事件
         */
		voiceRecorder.handleTouch(v, event, new EaseVoiceRecorderView.VoiceRecorderCallback()
		{
			@Override
			public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength)
			{
				/*
				录音完成,发送一段语音消息
                 */
				File file = new File(voiceFilePath);
				// The message is sent and added to the list only when the recorded file exists.
				if (file.exists())
				{
					// 发送语音信息
					EMMessage message = EMMessage.createVoiceSendMessage(voiceFilePath, voiceTimeLength, targetUser.getHxUserName());
					ConversationHelper.sendMessage(message);
					conversations.add(new Conversation(selfUser, message));
					refreshAdapter();
				}
			}
		});
	}

	/**
	 * 刷新列表并滚动到底部
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
					adapter.notifyDataSetChanged();
					scrollToBottom();
					break;
			}
		}
	};


	/**
	 * Initialised with the fields, before onCreate runs, so it already exists when initData
	 * registers it.
	 */
	private EMMessageListener messageListener = new ChatMessageListener(this);
}
