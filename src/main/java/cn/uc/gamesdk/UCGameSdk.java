/*
 * Singleton facade through which a game initialises a dynamically created ISdk and then calls
 * login, pay, role-data submission, logout, exit, the account-switch callback setter and a generic
 * action. initSdk must come first. From IDLE it moves to INIT_ING and, on a background thread,
 * asks SdkFactory for the ISdk, optionally shows an ActivityOverlay on the UI thread and calls
 * sdk.init with augmented params. A private receiver on the shared EventPublisher handles events
 * 201, 202 and 203 to set INIT_SUCC or IDLE and remove the overlay, republishing 1 or 2 to
 * registered receivers. Every business call checks the activity and initialisation, then sets a
 * function name on new params and forwards to sdk.execute.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.text.TextUtils;

import cn.tornevia.sdk.shell.ISdk;
import cn.tornevia.sdk.shell.ShellBridge;
import cn.tornevia.sdk.shell.ShellConfig;
import cn.tornevia.sdk.shell.even.BaseReceiver;
import cn.tornevia.sdk.shell.even.EventPublisher;
import cn.tornevia.sdk.shell.even.SDKEventReceiver;
import cn.tornevia.sdk.shell.even.Subscribe;
import cn.tornevia.sdk.shell.exception.AliLackActivityException;
import cn.tornevia.sdk.shell.exception.AliNotInitException;
import cn.tornevia.sdk.shell.open.ParamInfo;
import cn.tornevia.sdk.shell.open.SdkPrivacyManager;
import cn.tornevia.sdk.shell.param.GameParams;
import cn.tornevia.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.factory.SdkFactory;
import cn.uc.gamesdk.log.LogCollector;
import cn.uc.gamesdk.log.SdkLogger;
import cn.uc.gamesdk.log.SdkStats;
import cn.uc.gamesdk.overlay.ActivityOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * UC游戏SDK主类:
 * 用于调用SDK所有功能
 *
 */
public class UCGameSdk {

    private static final String TAG = UCGameSdk.class.getSimpleName();
    /**
     * Handed to the loaded SDK as "sdk_prefix_event".
     */
    private static final int EVENT_PREFIX = 100;

    private static final String SDK_VERSION = "9.2.9.1";

    /**
     * Holds class-load time until initSdk resets it on each call; passed both as the
     * "initStartTime" param and to SdkStats.
     */
    private static Long initStartTime= System.currentTimeMillis();

    //单例模式
    private static class SdkHolder {
        /**
         * Created on the first defaultSdk call by class initialisation, which also runs the
         * constructor's EventPublisher registration exactly once.
         */
        static final UCGameSdk instance = new UCGameSdk();
    }

    public static final UCGameSdk defaultSdk() {
        return UCGameSdk.SdkHolder.instance;
    }

    /**
     * SDK状态
     */
    private static enum State {
        //未初始化
        IDLE,
        //正在初始化
        INIT_ING,
        //初始化成功
        INIT_SUCC;
    }

    /**
     * Assigned from the background thread in initSdk and cleared by onReset; checkInitialized
     * needs it non-null together with INIT_SUCC.
     */
    private ISdk sdk = null;
    private ActivityOverlay activityOverlay;
    /**
     * IDLE becomes INIT_ING in initSdk, returns to IDLE on preload failure or event 202, and
     * becomes INIT_SUCC on event 201.
     */
    private State state = State.IDLE;
    /**
     * Registered in the constructor; its handlers update state and the overlay before republishing
     * 1 or 2, so game receivers see the new state.
     */
    private BaseReceiver sdkReceiver = new BaseReceiver() {

        @Subscribe(event = 200+1)
        void onInitSucceeded(String msg) {
            detachActivityOverlay();
            UCGameSdk.this.state = State.INIT_SUCC;
            EventPublisher.instance().publish(1,msg);
            SdkStats.recordInitSuccess();
        }

        @Subscribe(event = 200+2)
        void onReset(String msg) {
            detachActivityOverlay();
            // With sdk cleared, every business call throws AliNotInitException until initSdk runs
            // again.
            UCGameSdk.this.sdk = null;
            UCGameSdk.this.state = State.IDLE;
            EventPublisher.instance().publish(2,msg);
            SdkStats.recordInitReset();
        }

        @Subscribe(event = 200+3)
        void onDetached(String msg) {
            detachActivityOverlay();
        }
    };

    /**
     * Synchronized so concurrent register and unregister calls don't corrupt the list; it holds
     * references while EventPublisher does the delivery.
     */
    private List<SDKEventReceiver> eventReceivers = Collections.synchronizedList(new ArrayList<SDKEventReceiver>());

    private UCGameSdk() {
        ShellConfig.setVersion(SDK_VERSION);
        EventPublisher.instance().register(sdkReceiver);
    }

    /**
     * 注册SDK事件接收器
     *
     * @param eventReceiver SDK事件接收器
     */
    public void registerSDKEventReceiver(SDKEventReceiver eventReceiver) {
        if (eventReceiver != null) {
            eventReceivers.add(eventReceiver);
            EventPublisher.instance().register(eventReceiver);
        }
    }

    /**
     * 移除SDK事件接收器
     *
     * @param eventReceiver SDK事件接收器
     */
    public void unregisterSDKEventReceiver(SDKEventReceiver eventReceiver) {
        if (eventReceiver != null) {
            eventReceivers.remove(eventReceiver);
            // Unsubscription goes through the receiver's own detach call, not EventPublisher.
            eventReceiver.detach();
        }
    }

    /**
     * Same as the three-argument form with overlayActivity set to true.
     */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        initSdk(activity, params, true);
    }

    /**
     * 初始化SDK, 完成后会触发初始化成功事件
     *
     * @param activity Activity
     * @param params   可能会用到的参数
     */
    public void initSdk(final Activity activity, final SDKParams params, final boolean overlayActivity) throws AliLackActivityException {
        // checkActivity throws AliLackActivityException for null and otherwise returns true.
        if (!checkActivity(activity)) {
            return;
        }

        // Binding, logger setup, parameter building and stats recording run on every call, even
        // when state is already INIT_ING or INIT_SUCC.
        ShellBridge.bindActivity(activity);

        SdkLogger.init(activity, SDK_VERSION);

        SdkLogger.info(TAG, "initSdk", "进入SDK初始化");
        initStartTime = System.currentTimeMillis();
        // The new SDKParams built from the caller's params carries the shell keys added below into
        // sdk.init.
        final SDKParams sdkParams = new SDKParams(params);

        sdkParams.put("sdk_product_name", "ucgamesdk");
        sdkParams.put("sdk_module_name", "cn.uc.gamesdk.loader");
        sdkParams.put("sdk_log_collect", LogCollector.collectEnabled());
        sdkParams.put("sdk_prefix_event", EVENT_PREFIX);
        sdkParams.put("ve", SDK_VERSION);
        sdkParams.put("initStartTime",initStartTime);

        // debugMode defaults to false and gameParams to an empty ParamInfo; both reach GameParams
        // before the state check.
        boolean debugMode = sdkParams.get("debugMode", false);
        ParamInfo paramInfo = sdkParams.get("gameParams", new ParamInfo());
        GameParams.INSTANCE.setDebug(debugMode).setGameParams(paramInfo);
        SdkStats.recordInitStart(initStartTime);

        // A repeat call during INIT_ING is only recorded as failure "initing"; after success it
        // republishes event 1 without initialising again.
        switch (state) {
            case INIT_ING:
                SdkLogger.info(TAG, "initSdk", "SDK正在初始化");
                SdkStats.recordInitFail("initing");
                break;
            case INIT_SUCC:
                SdkLogger.info(TAG, "initSdk", "SDK初始化成功");
                SdkStats.recordInitSuccess();
                EventPublisher.instance().publish(1,"初始化成功");
                break;
            case IDLE:
                SdkLogger.info(TAG, "initSdk", "进入SDK初始化");
                state = State.INIT_ING;
                SdkLogger.debug(TAG, "init", "Sdk壳端版本号:" + SDK_VERSION);
                // Creation and init run off the calling thread. The outcome arrives later through
                // events 201 or 202, or directly as event 2 when the factory returns null.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SdkLogger.info(TAG, "initSdk", "开始预加载...");
                        System.currentTimeMillis();
                        SdkStats.recordPreloadStart();
                        sdk = SdkFactory.getInstance().createSdk(activity.getApplication());
                        if (sdk != null) {//预加载成功
                            SdkStats.recordPreloadSuccess();
                            // The overlay is shown only when requested and stays until event 201,
                            // 202 or 203 detaches it.
                            if (overlayActivity && activity instanceof Activity) {
                                attachActivityOverlay((Activity) activity);
                            }
                            SdkLogger.info(TAG, "initSdk", "业务初始化开始...");
                            sdk.init(activity, sdkParams);
                            SdkLogger.info(TAG, "initSdk", "业务初始化结束");
                        } else {
                            SdkLogger.info(TAG, "initSdk", "预加载失败");
                            SdkStats.recordInitFail("preloader");
                            EventPublisher.instance().publish(2,"初始化失败");
                            // Returning to IDLE lets a later initSdk call retry.
                            state = State.IDLE;
                        }
                    }
                }).start();
                break;
        }

    }

    /**
     * The overlay is created on the background thread but attached on the UI thread. The runnable
     * re-reads the field, so if a detach ran first there is nothing to attach.
     */
    private void attachActivityOverlay(final Activity activity) {
        if (activity == null) {
            return;
        }
        activityOverlay = new ActivityOverlay();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityOverlay overlay = activityOverlay;
                if (overlay != null) {
                    overlay.attach(activity);
                }
            }
        });
    }

    private void detachActivityOverlay() {
        // The field is read and cleared before detaching, so a pending attach runnable sees null
        // and skips.
        ActivityOverlay activityOverlay = this.activityOverlay;
        this.activityOverlay = null;
        if (activityOverlay != null) {
            activityOverlay.detach();
        }
    }

    /**
     * 调用登录
     *
     * @param activity Activity
     * @param params   可能会用到的参数
     * @throws AliLackActivityException
     * @throws AliNotInitException
     */
    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        if (!checkActivity(activity)) {
            return;
        }
        if (!checkInitialized()) {
            return;
        }
        SDKParams sdkParams = new SDKParams(params);
        //设置login参数
        sdkParams.setFunction("login");
        sdk.execute(activity, sdkParams);
    }

    /**
     * 调用支付
     *
     * @param activity Activity
     * @param params   可能会用到的参数
     * @throws IllegalArgumentException
     * @throws AliLackActivityException
     * @throws AliNotInitException
     */
    public void pay(Activity activity, SDKParams params) throws IllegalArgumentException, AliLackActivityException, AliNotInitException {
        if (!checkActivity(activity)) {
            return;
        }
        if (!checkInitialized()) {
            return;
        }
        // Unlike login, logout, exit and the callback setter, pay needs non-empty params and
        // throws IllegalArgumentException otherwise.
        if (params == null || params.isEmpty()) {
            throw new IllegalArgumentException("sdkParams不能为空");
        }
        SDKParams sdkParams = new SDKParams(params);
        //设置pay参数
        sdkParams.setFunction("pay");
        sdk.execute(activity, sdkParams);
    }

    /**
     * 提交角色数据
     *
     * @param activity Activity
     * @param params   可能会用到的参数
     * @throws AliNotInitException
     * @throws AliLackActivityException
     */
    public void submitRoleData(Activity activity, SDKParams params) throws IllegalArgumentException, AliNotInitException, AliLackActivityException {
        if (!checkActivity(activity)) {
            return;
        }
        if (!checkInitialized()) {
            return;
        }
        if (params == null || params.isEmpty()) {
            throw new IllegalArgumentException("sdkParams不能为空");
        }
        SDKParams sdkParams = new SDKParams(params);
        //设置submit_extend_data参数
        sdkParams.setFunction("submit_extend_data");
        sdk.execute(activity, sdkParams);
    }

    /**
     * 调用退出登录
     *
     * @param activity Activity
     * @param params   可能会用到的参数
     * @throws AliNotInitException
     * @throws AliLackActivityException
     */
    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        if (!checkActivity(activity)) {
            return;
        }
        if (!checkInitialized()) {
            return;
        }
        SDKParams sdkParams = new SDKParams(params);
        //设置logout参数
        sdkParams.setFunction("logout");
        sdk.execute(activity, sdkParams);
    }

    /**
     * 退出SDK
     * @param activity Activity
     * @param params   可能会用到的参数
     * @throws AliNotInitException
     * @throws AliLackActivityException
     */
    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        if (!checkActivity(activity)) {
            return;
        }
        if (!checkInitialized()) {
            return;
        }
        SDKParams sdkParams = new SDKParams(params);
        //设置exit_sdk参数
        sdkParams.setFunction("exit_sdk");
        sdk.execute(activity, sdkParams);
    }

    /**
     * 设置切换账号回调
     *
     * @param activity Activity
     * @param params   可能会用到的参数
     * @throws AliNotInitException
     * @throws AliLackActivityException
     */
    public void switchAccountCallback(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        if (!checkActivity(activity)) {
            return;
        }
        if (!checkInitialized()) {
            return;
        }
        SDKParams sdkParams = new SDKParams(params);
        //设置切换账号参数
        sdkParams.setFunction("set_switch_account_callback");
        sdk.execute(activity, sdkParams);
    }

    /**
     * 通用接口
     *
     * @param activity Activity
     * @param params   参数, 必须包含key:action
     * @throws AliNotInitException
     * @throws AliLackActivityException
     */
    public void execute(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        if (!checkActivity(activity)) {
            return;
        }
        if (!checkInitialized()) {
            return;
        }

        if (params == null || params.isEmpty()) {
            throw new IllegalArgumentException("sdkParams不能为空");
        }
        // action is read with default "", so a missing key fails the same way as an empty one.
        if (TextUtils.isEmpty(params.get("action", ""))) {
            throw new IllegalArgumentException("action不能为空");
        }

        SDKParams sdkParams = new SDKParams(params);
        //设置exec_native_service参数
        sdkParams.setFunction("exec_native_service");
        sdk.execute(activity, sdkParams);
    }

    /**
     * Returns true or throws; callers' false branches never run.
     */
    private boolean checkActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException("activity为空");
        }
        return true;
    }

    /**
     * Both the sdk reference and INIT_SUCC are required, because event 201 sets state without
     * touching the sdk field.
     */
    private boolean checkInitialized() throws AliNotInitException {
        if (sdk == null || state != State.INIT_SUCC) {
            throw new AliNotInitException("未初始化");
        }
        return true;
    }

    /**
     * 设置隐私模式下的数据收集管理器。
     * 必须在初始化之前调用。
     *
     * @param privacyManager 隐私模式数据管理器。
     */
    public void setPrivacyManager(SdkPrivacyManager privacyManager) throws AliNotInitException {
        // Rejected only after a successful init; during IDLE or INIT_ING the manager is still
        // accepted.
        if (sdk != null && state == State.INIT_SUCC) {
            throw new IllegalArgumentException("不可以在初始化之后调用");
        }
        PrivacySettings.setPrivacyManager(privacyManager);
    }
}
