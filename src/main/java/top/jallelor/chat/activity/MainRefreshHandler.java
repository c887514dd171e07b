package top.jallelor.chat.activity;

class MainRefreshHandler extends com.chanven.lib.cptr.d_2 {
    final MainActivity activity;

    MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.chanven.lib.cptr.e_2 frame) {
        activity.pageIndex = 1;
        activity.loadRecommendUsers();
    }
}
