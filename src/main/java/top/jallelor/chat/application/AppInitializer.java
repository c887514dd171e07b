/*
 * Process-wide singleton that runs app startup. init stores the application context and sets
 * logging according to the environment. It then prepares the data directory, the Fresco image
 * pipeline over OkHttp, the Hyphenate chat client, LeakCanary and Bugly crash reporting.
 * getAppContext and getSessionKey depend on the context that init sets, so init must run first.
 */
package top.jallelor.chat.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.OkHttpClient;

import top.jallelor.chat.config.AppEnvironment;
import top.jallelor.chat.config.EnvironmentType;
import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.util.DevTools;
import top.jallelor.chat.util.ProcessUtil;
import top.jallelor.chat.log.Logger;

/**
 * 应用初始化类
 * （整个应用初始化流程）
 */

public class AppInitializer {
    private static AppInitializer instance;

    private Context appContext;
    private boolean initialized = false;
    private boolean started = false;

    public static AppInitializer getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    /**
     * 初始化环信
     */
    private void initChatSdk(Application application) {
        EMOptions options = new EMOptions();
        // Friend invitations are not accepted automatically.
        options.setAcceptInvitationAlways(false);
        int pid = android.os.Process.myPid();
        String processAppName = ProcessUtil.getProcessName(pid);
        // The chat client is initialized only in the process whose name matches the package name;
        // other processes, or an unknown name, skip it so it is not set up in secondary processes.
        if (processAppName == null ||!processAppName.equalsIgnoreCase(application.getPackageName())) {
            Log.e("AppProfile", "enter the service process!");
        } else {
            EMClient.getInstance().init(application, options);
            EMClient.getInstance().setDebugMode(true);
        }
    }

    /**
     * 初始化fresco
     * @param application
     */
    private void initImagePipeline(Application application) {
        Fresco.initialize(application, OkHttpImagePipelineConfigFactory.newBuilder(application, new OkHttpClient()).build());
    }

    /**
     * 做必要初始化工作
     * @param application
     * 日志、数据目录、Fresco、环信Sdk、LeakCanary、Bugly
     */
    public void init(Application application) {
        this.appContext = application.getApplicationContext();
        // Non-release builds also start dev tools and log from INFO; release logs from WARN with
        // the second logger flag off.
        if (AppEnvironment.environment != EnvironmentType.REL) {//非正式环境
            DevTools.init();
            Logger.configure(true, true, Log.INFO);
        } else {//正式环境
            Logger.configure(true, false, Log.WARN);
        }

        AppDataDir.initDataDir(appContext);
        initImagePipeline(application);
        initChatSdk(application);
        // LeakCanary's heap analysis runs in its own process, and installing there is skipped.
        if(!LeakCanary.isInAnalyzerProcess(application)) {
            LeakCanary.install(application);
        }
        // The last argument is Bugly's debug flag, off here.
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false);
    }

    public Context getAppContext() {
        return appContext;
    }

    public void releaseMemory() {

    }

    public String getSessionKey() {
        // The token comes from preferences bound to the context stored by init.
        UserPreferences userPreferences = UserPreferences.getInstance(appContext);
        return userPreferences.getToken();
    }
}
