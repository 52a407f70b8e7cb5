package com.common.sdk.m.confuse.floatmenu;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.ImageUtil;
import com.common.sdk.framework.view.common.RelativePopupWindow;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Title: FloatBallManager</p> <p>
 * Description:浮球</p>
 */
public class FloatBallManager {

    private static final String posXKey = StringDecoder.decode("ZmxvYXRfYmFsbF94");
    private static final String posYKey = StringDecoder.decode("ZmxvYXRfYmFsbF95");

    /**
     * 上下文
     */
    Activity activity;
    /**
     * 浮标的布局
     */
    View floatView;
    /**
     * View的实际布局参数 Size Region Postion 等等
     */
    android.view.WindowManager.LayoutParams layoutParams;
    /**
     * PopupWindow
     */
    RelativePopupWindow popupWindow;
    /**
     * 管理 Activity 的 View
     */
    private WindowManager windowManager;

    @SuppressLint("StaticFieldLeak")
    private static volatile FloatBallManager instance = null;
    private JSONObject config;
    List<FloatItemInfo> items = new ArrayList<>();
    private FloatMenu menu;

    private int screenWidth = 0;
    private int screenHeight = 0;
    // 布局是否已经加载
    private boolean initialized = false;
    // 展示浮标
    private boolean enabled = false;

    private ImageView logoIcon, logoLeftIcon, logoRightIcon, outIcon;

    private String fullImageUrl = StringDecoder.decode(""), leftImageUrl = StringDecoder.decode(""),
            rightImageUrl = StringDecoder.decode("");
    int menuType = 2;

    private boolean docked = false;

    private Handler handler = new FloatHandler(this, Looper.getMainLooper());

    private FloatBallManager(Activity activity) {
        this.activity = activity;
    }

    private boolean isOnRightSide() {
        return layoutParams.x + floatView.getWidth() / 2 > screenWidth / 2;
    }

    private void loadLogos() {
        ImageUtil.display(activity, logoIcon, fullImageUrl);
        ImageUtil.display(activity, logoLeftIcon, leftImageUrl);
        ImageUtil.display(activity, logoRightIcon, rightImageUrl);
    }

    final void toggle() {
        if (activity == null || popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            outIcon.setVisibility(View.INVISIBLE);
            cancelHide();
            if (android.os.Build.VERSION.SDK_INT >= 22) {
                popupWindow.setAttachedInDecor(false);
            }
            popupWindow.setContentView(menu.getView());
            // 在右边
            if (isOnRightSide()) {
                popupWindow.setAnimationStyle(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19yaWdodF9wb3B3aW5fYW5pbV9zdHlsZQ=="), StringDecoder.decode("c3R5bGU="), activity));
                popupWindow.showOnAnchor(floatView, 0, 1, false);
            } else {
                popupWindow.setAnimationStyle(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19sZWZ0X3BvcHdpbl9hbmltX3N0eWxl"), StringDecoder.decode("c3R5bGU="), activity));
                popupWindow.showOnAnchor(floatView, 0, 2, false);
            }
            popupWindow.update();
        } else {
            scheduleHide();
            outIcon.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
        }
    }

    /**
     * 取消延时隐藏并恢复完整浮标
     */
    final void cancelHide() {
        handler.removeMessages(16);
        setIconsVisible(false);
    }

    private void initView() {
        floatView = LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdF9idXR0b24="), StringDecoder.decode("bGF5b3V0"), activity.getPackageName()), null);

        outIcon = (ImageView) floatView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdGJ1dHRvbl9vdXQ="), StringDecoder.decode("aWQ="), activity));

        logoIcon = (ImageView) floatView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdGJ1dHRvbl9sb2dv"), StringDecoder.decode("aWQ="), activity));
        logoLeftIcon = (ImageView) floatView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdGJ1dHRvbl9sb2dvbGVmdA=="), StringDecoder.decode("aWQ="), activity));
        logoRightIcon = (ImageView) floatView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdGJ1dHRvbl9sb2dvcmlnaHQ="), StringDecoder.decode("aWQ="), activity));

        loadLogos();

        floatView.setOnClickListener(new FloatClickListener(this));
        floatView.setOnTouchListener(new FloatTouchListener(this));
    }

    final void scheduleHide() {
        cancelHide();
        handler.sendEmptyMessageDelayed(16, 3000);
    }

    final void animateToEdge() {
        ValueAnimator valueAnimRight = ValueAnimator.ofInt(layoutParams.x, isOnRightSide() ? screenWidth - floatView.getWidth() : 0);
        valueAnimRight.setDuration(250);
        valueAnimRight.addUpdateListener(new FloatAnimatorUpdateListener(this));
        valueAnimRight.addListener(new FloatAnimatorEndListener(this));
        valueAnimRight.start();
    }

    private void addToWindow() {
        if (initialized) {
            return;
        }
        initialized = true;
        if (windowManager == null) {
            windowManager = (WindowManager) activity.getSystemService(StringDecoder.decode("d2luZG93"));
        }
        try {
            initView();
            setupLayoutParams();
            initPopup();
        } catch (Exception e) {
            if (Constants.isDebug) {
                e.printStackTrace();
            }
            initialized = false;
        }
    }

    /**
     * 设置浮标的位置参数
     */
    private void setupLayoutParams() {
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        layoutParams = new android.view.WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // 应用级窗口, 依附于当前 Activity
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        // 不获取焦点, 不拦截浮标以外区域的触摸事件
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.RGBA_8888;

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = SpUtils.get(activity, posXKey, 0);
        layoutParams.y = SpUtils.get(activity, posYKey, screenHeight / 2 - floatView.getWidth() / 2);
        windowManager.addView(floatView, layoutParams);
    }

    private void initPopup() {
        menu = new FloatMenu(activity);
        if (popupWindow == null) {
            popupWindow = new RelativePopupWindow(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
        }
    }

    /**
     * 添加显示浮窗
     */
    public synchronized void show() {
        OUtils.log(StringDecoder.decode("ZGlzcGxheSA9IA==") + enabled);
        // 是否显示浮标
        if (!enabled) {
            return;
        }
        try {
            addToWindow();
            if (floatView != null) {
                floatView.setVisibility(View.VISIBLE);
                scheduleHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------设置后台配置------------------------------------------------------------------

    public static FloatBallManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (FloatBallManager.class) {
                if (instance == null) {
                    instance = new FloatBallManager(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 设置后台返回的参数
     */
    public void setConfig(JSONObject data) {
        this.config = data;
        if (this.config == null) {
            enabled = false;
            return;
        }
        enabled = config.optInt(StringDecoder.decode("ZGlzcGxheQ=="), 0) == 1;
        fullImageUrl = config.optString(StringDecoder.decode("ZnVsbF9pbWc="));
        leftImageUrl = config.optString(StringDecoder.decode("bGVmdF9pbWc="));
        rightImageUrl = config.optString(StringDecoder.decode("cmlnaHRfaW1n"));
        menuType = config.optInt(StringDecoder.decode("dHlwZQ=="));

        items.clear();
        JSONArray array = config.optJSONArray(StringDecoder.decode("Y29uZg=="));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.optJSONObject(i);
                if (jo != null) {
                    FloatItemInfo item = new FloatItemInfo();
                    item.enabled = jo.optInt(StringDecoder.decode("ZGlzcGxheQ=="), 0) == 1;
                    item.name = jo.optString(StringDecoder.decode("ZGVzYw=="));
                    item.url = jo.optString(StringDecoder.decode("dXJs"));
                    item.text = jo.optString(StringDecoder.decode("aWNvbl91cmw="));
                    item.iconUrl = jo.optString(StringDecoder.decode("c29ydA=="));
                    item.tag = jo.optString(StringDecoder.decode("ZmxhZw=="));
                    item.checked = jo.optBoolean(StringDecoder.decode("cmVk"), false);
                    items.add(item);
                }
            }
        }
        loadLogos();

        if (menu != null) {
            menu.bindItems(items);
        }
    }

    /**
     * 隐藏浮窗
     */
    public synchronized void hide() {
        try {
            if (floatView != null) {
                floatView.setVisibility(View.GONE);
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void moveTo(float newX, float newY) {
        if (windowManager == null || floatView == null || layoutParams == null) {
            return;
        }
        if (newX < 0) {
            newX = 0;
        } else if (newX > screenWidth) {
            newX = screenWidth;
        }

        if (newY < 0) {
            newY = 0;
        } else if (newY > screenHeight) {
            newY = screenHeight;
        }

        layoutParams.x = (int) newX;
        layoutParams.y = (int) newY;
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    void setIconsVisible(boolean visible) {
        if (activity == null || floatView == null || windowManager == null
                || layoutParams == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            return;
        }

        if (visible) {
            outIcon.setVisibility(View.GONE);
            logoIcon.setVisibility(View.GONE);
            if (isOnRightSide()) {
                logoLeftIcon.setVisibility(View.VISIBLE);
                logoRightIcon.setVisibility(View.GONE);
                logoLeftIcon.setAlpha(0.5f);
            } else {
                logoLeftIcon.setVisibility(View.GONE);
                logoRightIcon.setVisibility(View.VISIBLE);
                logoRightIcon.setAlpha(0.5f);
            }
            try {
                windowManager.updateViewLayout(floatView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            docked = true;
        } else {
            outIcon.setVisibility(View.VISIBLE);
            logoIcon.setVisibility(View.VISIBLE);
            logoLeftIcon.setVisibility(View.GONE);
            logoRightIcon.setVisibility(View.GONE);
        }
    }
}
