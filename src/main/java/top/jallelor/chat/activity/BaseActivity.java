/*
 * Gives activities five empty hooks; nothing in this class calls them, so each subclass sets their
 * order.
 */
package top.jallelor.chat.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 界面基类:子类按需重写这些初始化步骤
 */
public class BaseActivity extends AppCompatActivity {

    public void readIntent() {
    }

    public void readIntentExtras() {
    }

    public void initBaseViews() {
    }

    public void initData() {
    }

    public void initViews() {
    }
}
