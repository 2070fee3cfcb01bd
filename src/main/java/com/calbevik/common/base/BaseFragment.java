/*
 * Base fragment that inflates its layout once and reuses that root view if the view is created
 * again. It pads the first matching header view for the status bar, then runs initView and
 * initClick. Lifecycle, hidden-state and user-visible-hint callbacks are folded into one
 * visibility state in dispatchVisibleChange, so initData runs at most once per instance: the first
 * time the fragment becomes visible. It also manages a single progress dialog in one field and
 * starts activities by class or by class name.
 */
package com.calbevik.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calbevik.common.dialog.ZDYProgressDialog;
import com.calbevik.common.util.StatusBarInsetHelper;
import com.lorvitra.youliulanqithree.R;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {

    public  int pageNum=1;
    public  int pageSize=10;
    /**
     * Root view kept after onDestroyView, so onCreateView returns the same instance instead of
     * inflating again. fvbi searches it.
     */
    private View view;
    protected Context mContext;
    /**
     * True from the end of onCreateView until onDestroyView. setUserVisibleHint dispatches
     * visibility changes only while it is true.
     */
    boolean isViewCreated = false; //界面是否已创建完成
    /**
     * Cleared by the first dispatch to visible and by onDestroyView, and never set back to true,
     * so a recreated view never triggers initData a second time.
     */
    boolean mIsFirstVisible = true; //是否是第一次可见
    /**
     * Last state passed to dispatchVisibleChange, which ignores a request for the state it already
     * holds.
     */
    boolean currentVisibleState = false; //当前可见状态

    /**
     * 设置布局
     *
     * @return 布局资源ID
     */
    public abstract int setLayout();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化操作（数据）
     */
    public abstract void initData();

    /**
     * 初始化监听事件
     */
    public abstract void initClick();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach so the dialogs have a context before any view exists.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the second and later calls, the stored view skips inflation and keeps whatever state
        // its widgets already hold.
        if (null == view) {
            view = inflateView(inflater, container);
        }
        // Apply status bar inset to the first common header container found in the layout
        if (view != null && getContext() != null) {
            String[] candidateNames = new String[] {
                "status_bar_holder", "layout_title", "ll_title_bg", "header_bar", "top_container"
            };
            // Names are tried in array order. A name with no id resource gives 0, and an id absent
            // from this layout gives a null view; only the first view actually found gets padded.
            for (String name : candidateNames) {
                int resId = getResources().getIdentifier(name, "id", getContext().getPackageName());
                if (resId != 0) {
                    View header = view.findViewById(resId);
                    if (header != null) {
                        // A reused root reaches this again; the helper marks the view with a tag,
                        // so its padding is not added twice.
                        applyStatusBarInset(header);
                        break;
                    }
                }
            }
        }

        // Runs on every onCreateView, including for a reused view, so both methods must tolerate
        // running more than once. initView comes first so that initClick can bind listeners to the
        // views it sets up.
        initView();
        initClick();
        // Set before the check below so that the dispatch, and any later setUserVisibleHint, sees
        // the view as ready.
        isViewCreated = true;
        // If the fragment is already visible when created, dispatch the visible change immediately
        if (!isHidden() && getUserVisibleHint()) {
            // Any initData call here comes after initView and initClick, so the views already
            // exist.
            dispatchVisibleChange(true);
        }
        return view;
    }

    /**
     * The fragment's root: setLayout() inflated, unless a subclass supplies its own view.
     */
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Without this, a view recreated from the back stack would call initData again on top of
        // data that was already loaded.
        mIsFirstVisible = false;
    }

    /**
     * 显示/隐藏状态改变时回调的方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both directions are forwarded; a repeat of the current state is filtered out by
        // dispatchVisibleChange.
        if (hidden) {
            //不可见
            dispatchVisibleChange(false);
        } else {
            //可见
            dispatchVisibleChange(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first branch ignores the user-visible hint, so a shown fragment reports visible on
        // its first resume even if the hint is false. The second branch needs the hint. For
        // example, after a pause set the state to false, resuming with the hint true reports
        // visible again.
        if (mIsFirstVisible && !isHidden()) {
            //界面已创建完成，当前可见，首次可见
            dispatchVisibleChange(true);
        } else if (!mIsFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            //界面已创建完成，当前可见，不是首次可见，当前可见状态为不可见，之前用户滑动过Fragment
            dispatchVisibleChange(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports invisible only if the fragment was visible and the hint is true; a fragment
        // already hidden keeps its false state.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchVisibleChange(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, only the super call records the hint; onCreateView reads it
        // through getUserVisibleHint later.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchVisibleChange(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchVisibleChange(false);
            }
        }
    }

    /**
     * 显示dialog
     *
     * @param title
     * @param content
     */
    public void showDialog(String title, String content) {
        // Each call closes any earlier dialog, creates a new one and stores it in pd, and
        // showDialog() reuses whichever dialog was stored last.
        if (pd != null) {
            pd.dismiss();
        }
        pd = new ProgressDialog(mContext);
        pd.setTitle(title);
        pd.setMessage(content);
        pd.show();
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // Reuses whatever dialog pd holds, including one created with a title by the other
        // overload. A new ZDYProgressDialog is built only when pd is null.
        if (pd != null) {
            if (!pd.isShowing()) {
                pd.show();
            }
        } else {
            pd = new ZDYProgressDialog(mContext, R.style.ProgressDialogStyle);
            pd.show();
        }

    }

    /**
     * 关闭dialog
     */
    public void dissmiss() {
        // pd is kept after dismissing, so the next showDialog() shows the same instance again.
        if (pd != null) {
            pd.dismiss();
        }
    }



    /**
     * One dialog shared by both showDialog overloads and dissmiss.
     */
    private ProgressDialog pd;


    /**
     * toClass 跳转界面
     *
     * @param toWhere 目标界面
     */
    public void toClass(Class<? extends BaseActivity> toWhere) {
        toClass(toWhere, null);
    }


    /**
     * toClass 跳转界面带参数
     *
     * @param toWhere 目标界面
     * @param bundle  参数
     */
    public void toClass(Class<? extends BaseActivity> toWhere, Bundle bundle) {
        // getActivity() must be non-null, so these navigation methods work only while the fragment
        // is attached.
        Intent intent = new Intent(getActivity(), toWhere);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().startActivity(intent);
    }


    /**
     * toClass 跳转界面带返回值
     *
     * @param toWhere     目标界面
     * @param requestCode 请求码
     */
    public void toClass(Class<? extends BaseActivity> toWhere, int requestCode) {
        Intent intent = new Intent(getActivity(), toWhere);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }


    /**
     * toClass 跳转界面带返回值和参数
     *
     * @param toWhere     目标界面
     * @param bundle      参数
     * @param requestCode 请求码
     */
    public void toClass(Class<? extends BaseActivity> toWhere, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), toWhere);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * toCalss 跳转到字符串路径界面
     *
     * @param toWhere 目标界面
     */
    public void toCalss(String toWhere) {
        Intent intent = new Intent();
        // The class name is resolved within the package of the hosting activity's context.
        intent.setClassName(getActivity(), toWhere);
        getActivity().startActivity(intent);
    }


    /**
     * toCalss 跳转到字符串路径界面带参数
     *
     * @param toWhere 目标界面
     * @param bundle   参数
     */
    public void toCalss(String toWhere, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(getActivity(), toWhere);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }


    /**
     * <泛型> findViewById
     *
     * @param id ViewID
     * @return 返回T extends View 类
     */
    @SuppressWarnings("SameParameterValue")
    public <T extends View> T fvbi(@IdRes int id) {
        // view is null until the first onCreateView, so call this only after the view is created.
        return view.findViewById(id);
    }

    public void applyStatusBarInset(View target) {
        StatusBarInsetHelper.applyStatusBarPadding(target);
    }

    /**
     * 分发可见性改变事件
     *
     * @param state 目标状态
     */
    public final void dispatchVisibleChange(boolean state) {
        // Filters repeats. For example, onCreateView and onResume both asking for visible yield
        // one transition.
        if (currentVisibleState == state) {
            return;
        }
        currentVisibleState = state;
        // Only a change to visible does work; a change to invisible just records the state.
        if (currentVisibleState) {
            if (mIsFirstVisible) {
                // The flag is cleared before initData, so a dispatch triggered from inside
                // initData cannot run it twice.
                mIsFirstVisible = false;
                initData();
            }
        }
    }


}
