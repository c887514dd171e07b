/*
 * Connects a ChatActivity's view fields and click handling to an inflated layout by way of
 * ButterKnife. bind looks up each id with findRequiredView, which fails with the quoted
 * description if the view is missing, casts it into the matching field, and gives three views a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the six fields, so bind
 * must run before they are read.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import top.jallelor.chat.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, R.id.navigation_bar, "field 'navigationBar'");
    // One lookup serves both the btnSend field and its click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.voice_recorder, "field 'voiceRecorder'");
    target.voiceRecorder = finder.castView(view, R.id.voice_recorder, "field 'voiceRecorder'");
    view = finder.findRequiredView(source, R.id.press_speak, "field 'pressSpeak'");
    target.pressSpeak = finder.castView(view, R.id.press_speak, "field 'pressSpeak'");
    // These two views get no field; all three listeners call the same target.onClick, passing the
    // clicked view as the only sign of its source.
    view = finder.findRequiredView(source, R.id.select_imgae, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_speack_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.navigationBar = null;
    target.btnSend = null;
    target.etContent = null;
    target.lv = null;
    target.voiceRecorder = null;
    target.pressSpeak = null;
  }
}
