package top.jallelor.chat.activity;

class MainLoadMoreListener implements com.chanven.lib.cptr.b.v {
    final MainActivity activity;

    MainLoadMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadRecommendUsers();
    }
}
