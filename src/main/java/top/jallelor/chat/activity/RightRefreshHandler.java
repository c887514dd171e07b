package top.jallelor.chat.activity;

class RightRefreshHandler extends com.chanven.lib.cptr.d_2 {
    final MainActivity activity;

    RightRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.chanven.lib.cptr.e_2 frame) {
        activity.checkUpdate();
    }
}
