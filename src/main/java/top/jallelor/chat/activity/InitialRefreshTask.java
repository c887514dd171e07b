/*
 * Triggers the main list's pull-to-refresh from code, as if the user had pulled it.
 */
package top.jallelor.chat.activity;

class InitialRefreshTask implements Runnable {
    final MainActivity activity;

    InitialRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ptr.autoRefresh();
    }
}
