package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.app.http.HttpManager;
import com.common.sdk.app.http.HttpResponseHandler;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.confuse.api.RemoteConfig;
import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.cipher.CipherHelper;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.open.main.OpenHttpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK's init and account calls against the backend stand-in, through the SDK's own code. */
@RunWith(RobolectricTestRunner.class)
public class BackendInitTest {

    static final String KEY = "bk-test-game-key";

    private BackendServer backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(KEY).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as MsdkController.loadConfig does: the game key, then the ini's apiUrl
        SdkPrefs.setGameKey(activity, KEY);
        ApiConfig.setHostUrl(CommonUtil.readPropertites(activity, "CommonSdkGame.ini").getProperty("apiUrl"));
        OpenHttpUtils.getInstance().init(activity.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** One HTTP callback's outcome: "ok:<body>" or "fail:<code>:<msg>". */
    static class Result implements HttpCallBack {
        final AtomicReference<String> value = new AtomicReference<>();

        @Override
        public void onSuccess(String s) {
            value.set("ok:" + s);
        }

        @Override
        public void onFail(int code, String msg) {
            value.set("fail:" + code + ":" + msg);
        }

        String await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (value.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertNotNull("no answer in time", value.get());
            return value.get();
        }

        /** The body of a success, failing the test otherwise. */
        String body() throws InterruptedException {
            String v = await();
            assertTrue(v, v.startsWith("ok:"));
            return v.substring(3);
        }
    }

    /** initSdk, then its answer as the controller hands it on (handleResponse, then handleLogin). */
    private void init() throws Exception {
        HttpResponseHandler handler = new HttpResponseHandler(activity);
        Result sent = new Result();
        HttpManager.getInstance(activity).initSdk(sent, false);
        String body = sent.body();
        Result checked = new Result();
        handler.handleResponse(body, checked);
        checked.body();
        Result done = new Result();
        handler.handleLogin(body, done);
        done.body();
    }

    /** An account call's answer through LoginManager.checkResponseCode, as the login pages take it. */
    private String checked(Result sent) throws Exception {
        Result r = new Result();
        new LoginManager(activity).checkResponseCode(sent.body(), r);
        return r.await();
    }

    @Test
    public void initFillsApiConfigForEitherLoginPath() throws Exception {
        String base = "http://127.0.0.1:" + BackendServer.iniPort() + "/";

        backend.setSelfRun(true);
        init();
        for (String url : new String[]{ApiConfig.orderCreateUrl, ApiConfig.orderQueryUrl, ApiConfig.roleUrl,
                ApiConfig.runLogUrl, ApiConfig.adListUrl, ApiConfig.bindIdConf, ApiConfig.bindInfo, ApiConfig.pageId}) {
            assertTrue(url, url.startsWith(base));
        }
        assertTrue(MConfigManager.getIsNewLogin(activity));
        assertTrue(new JSONObject(SdkPrefs.getInitGameData(activity)).getJSONObject("api").get("login") instanceof JSONObject);
        assertEquals(1, backend.requests("init").size());

        backend.setSelfRun(false);
        init();
        assertFalse(MConfigManager.getIsNewLogin(activity));
        assertTrue(ApiConfig.loginUrl, ApiConfig.loginUrl.startsWith(base)); // a URL, not the self-run object
    }

    @Test
    public void accountRulesRegisterTakenNameAndWrongPassword() throws Exception {
        backend.setSelfRun(true);
        init();
        Result parsed = new Result();
        new LoginManager(activity).handleInit(SdkPrefs.getInitGameData(activity), parsed);
        parsed.body();
        assertTrue(RemoteConfig.regAccount.startsWith("http://127.0.0.1:"));

        AccountApi api = new AccountApi(activity);
        Result reg = new Result();
        api.register("kkabc12345", "123456", reg, false);
        String body = checked(reg);
        assertTrue(body, body.startsWith("ok:"));
        JSONObject data = new JSONObject(body.substring(3)).getJSONObject("data");
        JSONObject uinfo = new JSONObject(CipherHelper.decryptWithGameKey(activity, data.getString("uinfo")));
        assertEquals("kkabc12345", uinfo.getString("uname"));
        assertTrue(data.getBoolean("is_reg"));

        Result again = new Result();
        api.register("kkabc12345", "654321", again, false);
        assertEquals("fail:1001:用户名已存在", checked(again));

        Result wrong = new Result();
        api.loginByAccount("kkabc12345", "000000", wrong, false, "x");
        assertEquals("fail:1003:密码错误", checked(wrong));

        Result right = new Result();
        api.loginByAccount("kkabc12345", "123456", right, false, "x");
        String login = checked(right);
        assertTrue(login, login.startsWith("ok:"));
        assertNotEquals(data.getString("access_token"),
                new JSONObject(login.substring(3)).getJSONObject("data").getString("access_token"));
    }
}
