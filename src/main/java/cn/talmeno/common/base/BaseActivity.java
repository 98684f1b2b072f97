/*
 * Base activity that builds every screen as a vertical LinearLayout, with an optional action bar
 * above the subclass's inflated layout, then fits the status bar and hands off to onInitReady.
 * onCreate fixes the order: register with AppActivityManager, build and set the content view, bind
 * ButterKnife, adjust the status bar, then call the subclass. The boolean and String hooks near
 * the end are read once during that build, so overriding them shapes the layout only at creation
 * time. onDestroy unregisters the activity, and onResume and onPause report to the analytics
 * agent, swallowing any exception.
 */
package cn.talmeno.common.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.talmeno.common.manager.ActionBarManager;
import cn.talmeno.common.manager.AppActivityManager;

import com.prinenix.common.R;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created only when an action bar is shown and the layout resolves to a view; otherwise it
     * stays null, and onDestroy clears it again.
     */
    private ActionBarManager mActionBarManager;

    private Handler mHandler;//用于延时执行

    //============================================Activty生命周期部分=============================================================

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view work; onDestroy does the matching removal.
        AppActivityManager.getAppManager().addActivity(this);
        View rootView = createContentView(savedInstanceState);
        setContentView(rootView);
        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the tree that was just set.
        ButterKnife.bind(this);
        // With an action bar, the status bar is painted white and fitsSystemWindows pushes the
        // root below it; without one, the root gets top padding equal to the status_bar_height
        // dimension instead.
        if (isFitsSystem()) {
            if (isShowActionBar()) {
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                rootView.setFitsSystemWindows(true);//让view不顶到状态栏
            } else {
                //没有ActionBar时以状态栏高度作为顶部内边距
                rootView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.status_bar_height), 0, 0);
            }
        }
        // Called last so that subclasses find the content view set and their fields already bound.
        onInitReady(savedInstanceState);
    }

    /**
     * A layout id of 0 or -1 yields an empty root with no action bar at all, because the bar is
     * only added alongside content. With content, the bar goes on top, and onAddContentViewBefor
     * may swap in a wrapper; a null return from that hook adds the raw layout instead, which is
     * how StateActivity opts out of wrapping.
     */
    private View createContentView(@Nullable Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View contentView = null;
        int layoutId = getLayoutResId();//用户的布局资源ID
        if (layoutId != -1 && layoutId != 0) {
            // Inflated with a null parent, so the XML root's layout params are dropped; the
            // MATCH_PARENT params passed to addView below size it instead.
            contentView = LayoutInflater.from(this).inflate(layoutId, null);
        }
        if (contentView != null) {//用户的布局不为空
            if (isShowActionBar()) {
                mActionBarManager = new ActionBarManager();
                //初始化
                View actionBar = mActionBarManager.initialise(this);
                if (actionBar != null) {
                    rootView.addView(actionBar);
                }
                // The titles and the bottom-line flag are taken from the hooks only here; later
                // changes must go through getActionBarManager.
                mActionBarManager.setTitle(getToolBarTitle());
                if (isShowChildBar()) {
                    mActionBarManager.setChlidBarTitle(getChildBarTitle());
                }
                mActionBarManager.setShowLine(isShowToolBarBottomLine());
            }
            View returnView = onAddContentViewBefor(contentView);
            if (returnView != null) {
                rootView.addView(returnView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                rootView.addView(contentView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        return rootView;
    }

    /**
     * 初始化
     */
    protected abstract void onInitReady(@Nullable Bundle savedInstanceState);

    /**
     * 得到view的ID
     *
     * @return 返回当前view的ID
     */
    @LayoutRes
    protected abstract int getLayoutResId();


    /**
     * 防止字体被系统缩放
     */
    @Override
    public Resources getResources() {
        // When the system font scale is anything other than 1, the configuration is replaced by a
        // default one so text sizes resolve at scale 1; for example, a user setting of 1.3 is
        // undone before the resources are returned.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 获取Handler
     *
     * @return {@linkplain Handler}
     */
    public Handler getHandler() {
        // Created lazily; new Handler() attaches to the looper of the thread making the first
        // call, so that call should be on the main thread for posts to reach the UI.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    /**
     * 获取自定义操作栏
     *
     * @return {@link ActionBarManager}
     */
    public ActionBarManager getActionBarManager() {
        // Null when no action bar was built, or after onDestroy.
        return mActionBarManager;
    }

    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getAppManager().removeActivity(this);
        mActionBarManager = null;
    }

    public <T extends ViewModel> T newModel(Class<T> modelClass) {
        // ViewModelProviders scopes the model to this activity, so repeated calls with the same
        // class return the same instance, which also survives configuration changes.
        return ViewModelProviders.of(this).get(modelClass);
    }

    public boolean validateFragmentIsActivitys() {
        // getActivity returns this here, so the check comes down to whether the activity is
        // finishing; StateActivity uses it to skip view updates during teardown.
        return !(getActivity() == null || getActivity().isFinishing());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Exceptions from the analytics call are dropped so reporting cannot interrupt the
            // resume; onPause does the same.
            MobclickAgent.onResume(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPause(this);
        } catch (Exception e) {
        }
    }


//===========界面构建相关属性部分===============================================================================

    /**
     * ActionBar的标题
     *
     * @return 标题字符串
     */
    public String getToolBarTitle() {
        return "";
    }

    /**
     * ActionBar子标题
     *
     * @return 子标题字符串
     */
    public String getChildBarTitle() {
        return "";
    }

    /**
     * 是否让布局适配状态栏，默认为true
     *
     * @return 返回状态
     */
    public boolean isFitsSystem() {
        return true;
    }

    /**
     * 是否显示actionBar
     *
     * @return 是否显示
     */
    public boolean isShowActionBar() {
        return true;
    }

    /**
     * 是否显示子标题
     *
     * @return 是否显示
     */
    public boolean isShowChildBar() {
        return false;
    }

    /**
     * 是否显示ToolBar的底线
     *
     * @return 是否显示
     */
    public boolean isShowToolBarBottomLine() {
        return true;
    }

    /**
     * 是否显示ToolBar的返回键
     *
     * @return 是否显示
     */
    public boolean isShowBackButton() {
        return true;
    }

    /**
     * @return 当前{@linkplain BaseActivity}
     */
    protected BaseActivity getActivity() {
        return this;
    }

    /**
     * 可以对centerView进行改进
     *
     * @param centerView 用户的View
     * @return 返回用户的View，或者是自己View
     */
    public View onAddContentViewBefor(View centerView) {
        // The default keeps the inflated layout unchanged; a null return also keeps it, because
        // createContentView falls back to the original view.
        return centerView;
    }
}
