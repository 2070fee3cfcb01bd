/*
 * Abstract base Activity that prepares the window and status bar, inflates the layout a subclass
 * names, records itself in the shared AppManager stack, and then runs the subclass hooks setView,
 * setData, setClick and initTime in that order. It also offers navigation shortcuts built on
 * explicit Intents, one reusable progress dialog, app-wide font scaling through an overridden
 * getResources, and keyboard dismissal when a touch lands outside the focused EditText. Eye-care
 * and night tints are drawables placed on the content view's overlay from stored flags, and they
 * are re-applied on create, on resume and after each toggle.
 */
package com.calbevik.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calbevik.common.dialog.ZDYProgressDialog;
import com.calbevik.common.myinterface.BackListener;
import com.calbevik.common.util.AppManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.StatusBarInsetHelper;
import com.calbevik.common.util.StatusBarUtil;
import com.lorvitra.youliulanqithree.R;

import java.util.Stack;

public abstract class BaseActivity extends AppCompatActivity {
    // 护眼模式遮罩（ARGB: 0x66 C8 B5 7A）
    private final ColorDrawable eyeModeDrawable = new ColorDrawable(0x66C8B57A);

    // 夜间模式：半透明黑色遮罩（ARGB: 0x78 00 00 00）
    private final ColorDrawable nightModeDrawable = new ColorDrawable(0x78000000);

    /**
     * Set to this activity in onCreate, so it is null before onCreate runs.
     */
    protected Context mContext;
    /**
     * Defaults to 0, which getResources ignores; a subclass must set a value above 0.5 for a
     * custom font scale to take effect.
     */
    protected float fontSize;
    /**
     * The single dialog that the showDialog variants and dissmiss share.
     */
    private ZDYProgressDialog dialog;

    // 监听网络广播
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the connectivity-change action is handled, and it only logs when a network is
            // active.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (isNetworkConnected(context)) {
                    Log.e("网络", "网络连接");
                }
            }
        }
    };

    //获取当前网络状态----------------------------------------------------------------------------
    public boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which this method reports
        // as false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
        return netWorkInfo != null && netWorkInfo.isConnected();
    }

    /**
     * Subclasses return false to skip the dark status-bar text applied in onCreate.
     */
    public boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    //返回按钮的设置
    public void setBack() {
        // The layout must contain ll_title_back, because the lookup result is used without a null
        // check.
        fvbi(R.id.ll_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called third in onCreate, after setView and setData, so listeners can be attached to views
     * found in setView.
     */
    public abstract void setClick();

    public abstract void setData();

    /**
     * Called twice in onCreate, so it should return the same id each time; returning 0 skips both
     * setContentView and the status-bar inset.
     */
    public abstract int setLayout();

    public abstract void setView();

    //返回按钮的设置
    public void setBack(final BackListener listener) {
        // The listener takes the place of finish(), so the activity only closes if the listener
        // closes it.
        fvbi(R.id.ll_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.back();
            }
        });
    }

    //显示加载框（在主线程中）----------------------------------------------------------------------------
    public void showDialog(String title, String message) {
        // An earlier dialog still showing is closed first.
        if (dialog != null) {
            dialog.dismiss();
        }
        // 加载框样式
        dialog = new ZDYProgressDialog(this, R.style.ProgressDialogStyle);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
    }

    //显示加载框（不能在子线程中使用）----------------------------------------------------------------------------
    public void showDialog() {
        // Reuses one dialog. The titled variant closes and replaces the field each time, so
        // dissmiss() closes the only one.
        if (dialog == null) {
            // The first call creates a dialog with no title or message; later calls show that same
            // instance again.
            dialog = new ZDYProgressDialog(this, R.style.ProgressDialogStyle);
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    //关闭加载框----------------------------------------------------------------------------
    public void dissmiss() {
        // The reference is kept after dismissing, so the next showDialog() reuses it instead of
        // creating a new one.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //findViewById简化
    public <T extends View> T fvbi(int id) {
        // T is inferred from the assignment target, so a wrong target type fails with a
        // ClassCastException at the caller.
        return findViewById(id);
    }

    //不同Activity之间的跳转（静态式）----------------------------------------------------------------------------
    public void toCalss(String classname) {
        // setClassName(Context, String) uses this app's package, so classname must be a fully
        // qualified activity class in this package.
        Intent intentStrActivity = new Intent();
        intentStrActivity.setClassName(this, classname);
        startActivity(intentStrActivity);
    }

    public void toClass(Class<? extends BaseActivity> cls) {
        // Passing null means the started activity receives no extras.
        toClass(cls, null);

    }

    //不同Activity之间的跳转（动态式）----------------------------------------------------------------------------
    public void toClass(String classname) {
        Intent intentStrActivity = new Intent();
        intentStrActivity.setClassName(this, classname);
        startActivity(intentStrActivity);
    }

    //不同Activity之间的跳转（跳转并等待返回结果）----------------------------------------------------------------------------
    public void toCalss(String classname, int num) {
        // num comes back as the request code in onActivityResult.
        Intent intentStrActivity = new Intent();
        intentStrActivity.setClassName(this, classname);
        startActivityForResult(intentStrActivity, num);
    }

    public void toClass(String classname, Bundle bundle) {
        Intent intentStrActivity = new Intent();
        // Unlike the Class-based overloads, this one has no null check on the bundle.
        intentStrActivity.putExtras(bundle);
        intentStrActivity.setClassName(this, classname);
        startActivity(intentStrActivity);
    }

    //跳转+传值
    public void toCalss(String classname, Bundle bundle) {
        Intent intentStrActivity = new Intent();
        intentStrActivity.setClassName(this, classname);
        intentStrActivity.putExtras(bundle);
        startActivity(intentStrActivity);
    }

    //跳转+传值（Bundle可为空）
    public void toClass(Class<? extends BaseActivity> cls, Bundle bundle) {
        // Explicit component Intent; a null bundle adds no extras.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    //跳转+传值（选择性）
    public void toClass(Class<? extends BaseActivity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result arrives in onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    //设置标题栏背景色
    public void setTitleBg(int color) {
        // Requires a mainTitle view in the current layout.
        fvbi(R.id.mainTitle).setBackgroundColor(color);
    }

    //设置标题颜色（字体颜色 + 标题内容）
    public void setTitle(String title, int color) {
        // tv_title must be a TextView, because the generic lookup casts the view to one.
        TextView text = fvbi(R.id.tv_title);
        text.setTextColor(color);
        text.setText(title);
    }

    //跳转+返回值（选择性）
    public void toClass(Class<? extends BaseActivity> cls, int requestCode) {
        // Starts for a result without any extras.
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    //重写getResources，按fontSize设置字体缩放
    @Override
    public Resources getResources() {
        // Every resource lookup in this class, including getStatusBarColor and the id lookup for
        // the inset, goes through here and re-applies the scale.
        Resources resources = super.getResources();// 获取当前的资源对象
        Configuration configuration = resources.getConfiguration();// 获取当前的配置对象
        // The comparison is strict: for example, fontSize 1.2 sets fontScale to 1.2, while 0.5 or
        // the default 0 leaves the system scale in place.
        if (fontSize > 0.5f) {// 如果设置的字体缩放系数大于0.5
            configuration.fontScale = fontSize;// 将配置对象的字体缩放系数设为fontSize
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());// 更新资源对象字体的配置
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With ADJUST_PAN the window shifts to keep the focused field visible when the keyboard
        // opens, rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onCreate(savedInstanceState);
        // 隐藏导航栏（沉浸式）
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mContext = this;

        // isUseFullScreenMode defaults to true, which draws content under a transparent status
        // bar; otherwise the bar is painted with getStatusBarColor.
        if (isUseFullScreenMode()) {
            // 全屏显示：内容延伸到透明状态栏下方
            Window window = getWindow();
            // 1. 清除透明状态栏标记
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 2. 开启系统栏绘制权限（必须）
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 3. 顶部状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT); // 全屏用透明，让图片铺满
            // 4. 布局延伸到状态栏
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE //布局稳定（内容不随状态栏显示/隐藏上下跳动）
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 内容绘制到状态栏下方
            );
        } else {
            // Subclasses override getStatusBarColor to change this; the default is white.
            int statusBarColor = getStatusBarColor();
            // 1. 获取当前窗口
            Window window = getWindow();
            // 2. 清除透明状态栏标记（覆盖掉原来的透明状态）
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 3. 添加可绘制系统栏背景的标记（确保颜色能显示出来）
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 4. 给顶部状态栏设置目标颜色
            window.setStatusBarColor(statusBarColor);
        }

        //修改状态栏的文字颜色
        if (isUseBlackFontWithStatusBar()) {
            // Receives the same full-screen choice that was used to set up the window above.
            StatusBarUtil.setDarkStatusBarFont(this, isUseFullScreenMode());
        }

        if (setLayout() != 0) {
            setContentView(setLayout());
            // Runs only after setContentView, because the inset lookup needs views from the
            // layout.
            applyDefaultStatusBarInset();
        }

        // 加入Activity栈
        AppManager.getAppManager();
        // activityStack is a static field shared by all activities and is created here on first
        // use.
        if (AppManager.activityStack == null) {
            AppManager.activityStack = new Stack<>();
        }
        AppManager.activityStack.add(this);
        // Hook order: views first, then data, then listeners, then initTime.
        setView();
        setData();
        setClick();
        initTime();
        // The overlay update is posted, so it runs after layout, once the content view has a size.
        refreshGlobalModeOverlay();
    }

    public boolean isUseFullScreenMode() {
        return true; // 默认开启全屏
    }

    public int getStatusBarColor() {// 状态栏颜色
        return getResources().getColor(android.R.color.white);
    }

    public final void applyDefaultStatusBarInset() {
        // Ids are tried in this order, and only the first one present in both resources and the
        // layout is padded; for example, a layout with both layout_title and header_bar pads only
        // layout_title.
        final String[] commonRootIds = new String[]{
                "status_bar_holder",
                "layout_title",
                "ll_title_bg",
                "header_bar",
                "top_container",
                "web_header"
        };
        for (int i = 0; i < commonRootIds.length; i++) {
            String viewId = commonRootIds[i];
            // getIdentifier returns 0 when the package defines no id with that name.
            int resId = getResources().getIdentifier(viewId, "id", getPackageName());
            if (resId != 0) {
                View target = findViewById(resId);
                if (target != null) {
                    applyStatusBarInset(target);
                    return;
                }
            }
        }
    }

    /**
     * Overridable hook that passes the chosen view to StatusBarInsetHelper.
     */
    public void applyStatusBarInset(View v) {
        StatusBarInsetHelper.applyStatusBarPadding(v);
    }

    /**
     * 重写父类的方法，当触摸动作为ACTION_DOWN且触摸点不在当前EditText内时关闭软键盘并隐藏光标
     *
     * @param event 事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined; every event still goes to super, so normal touch handling
        // continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得拥有输入焦点的View,这是最后触屏的对象
            View v = getCurrentFocus();
            // 如果当前拥有输入焦点的View是EditText
            if (v != null && (v instanceof EditText)) {
                int[] l = {0, 0};
                //获取当前拥有焦点的View在窗口的坐标
                v.getLocationInWindow(l);
                // 显示光标
                ((EditText) v).setCursorVisible(true);

                // The bounds are strict, so a touch exactly on an edge counts as outside: with
                // left 100 and width 200, right is 300, and a touch at x=300 hides the keyboard.
                int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                        + v.getWidth();
                // 判断触摸点的坐标是否在当前拥有焦点的EditText范围内。
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // Do nothing，依然显示键盘

                } else {
                    // 获得输入法管理器
                    IBinder iBinder = v.getWindowToken();
                    // The window token is null when the view is not attached to a window.
                    if (iBinder != null) {// 非空判断
                        // 强制关闭软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
                        imm.hideSoftInputFromWindow(iBinder,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    ((EditText) v).setCursorVisible(false);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Empty hook, called last in onCreate, after setClick.
     */
    public void initTime() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored flags, so a mode changed in another activity also appears here on
        // return.
        refreshGlobalModeOverlay();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移出Activity栈
        AppManager.getAppManager();
        // Relies on onCreate having created the stack and added this activity.
        AppManager.activityStack.remove(this);
        finish();
    }

    //-------------------------护眼模式-----------------------------

    private static final String KEY_INCOGNITO_MODE_ENABLED = "key_incognito_mode_enabled";
    /**
     * Eye and night flags drive the overlay; the incognito flag is only stored and read.
     */
    private static final String KEY_EYE_MODE_ENABLED = "key_eye_mode_enabled";
    private static final String KEY_NIGHT_MODE_ENABLED = "key_night_mode_enabled";

/**
 * Both drawables are removed first, so repeated calls never stack duplicates and a mode that was
 * switched off disappears.
 */
public static void updateModeOverlay(BaseActivity activity, ViewGroup rootFrameLayout) {
    // 1. 移除原有蒙层
    rootFrameLayout.getOverlay().remove(activity.eyeModeDrawable);
    rootFrameLayout.getOverlay().remove(activity.nightModeDrawable);

    // 2. 获取宿主宽高
    int w = rootFrameLayout.getWidth();
    int h = rootFrameLayout.getHeight();
    // With no size yet, the method returns after removing both tints, so nothing is drawn until a
    // later refresh.
    if (w <= 0 || h <= 0) return;

    // 3. 设置边界
    activity.eyeModeDrawable.setBounds(0, 0, w, h);
    activity.nightModeDrawable.setBounds(0, 0, w, h);

    // 4. 添加蒙层（互不干扰）
    if (activity.isEyeModeEnabled()) {
        rootFrameLayout.getOverlay().add(activity.eyeModeDrawable);
    }
    if (activity.isNightModeEnabled()) {
        rootFrameLayout.getOverlay().add(activity.nightModeDrawable);
    }
}

    // 模式切换后手动刷新全局蒙层
    public void refreshGlobalModeOverlay() {
        // Targets the system content container that holds the layout passed to setContentView.
        View rootContainer = (ViewGroup) findViewById(android.R.id.content);
        if (rootContainer == null) {
            return;
        }
        // 界面绘制完成后再刷新蒙层
        rootContainer.post(() -> updateModeOverlay(BaseActivity.this, (ViewGroup) rootContainer));
    }

    public void setIncognitoModeEnabled(boolean enabled) {
        // Only stores the flag; unlike the toggles, it does not refresh the overlay.
        SPUtils.putPreference(enabled, KEY_INCOGNITO_MODE_ENABLED);
    }

    public boolean isIncognitoModeEnabled() {
        // Returns false when nothing is stored; the cast expects SPUtils to return a Boolean.
        return (Boolean) SPUtils.getPreference(Boolean.FALSE, KEY_INCOGNITO_MODE_ENABLED);
    }

    public boolean isEyeModeEnabled() {
        return (Boolean) SPUtils.getPreference(Boolean.FALSE, KEY_EYE_MODE_ENABLED);
    }

    public void toggleEyeMode() {
        // Writes the inverse of the current value and redraws only this activity; other activities
        // update in onResume.
        SPUtils.putPreference(!isEyeModeEnabled(), KEY_EYE_MODE_ENABLED);
        refreshGlobalModeOverlay(); // 全局刷新
    }

    public boolean isNightModeEnabled() {
        return (Boolean) SPUtils.getPreference(Boolean.FALSE, KEY_NIGHT_MODE_ENABLED);
    }

    public void toggleNightMode() {
        // Same flow as toggleEyeMode, but using the night-mode key.
        SPUtils.putPreference(!isNightModeEnabled(), KEY_NIGHT_MODE_ENABLED);
        refreshGlobalModeOverlay(); // 全局刷新
    }

    /**
     * Handles time tick, time set and timezone change actions, but the shown code takes no action
     * for any of them.
     */
    public class TimeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_TICK:
                case Intent.ACTION_TIME_CHANGED:
                case Intent.ACTION_TIMEZONE_CHANGED:
                    break;
            }
        }
    }
}
