/*
 * A slide-in "more" menu screen that lets a signed-in user open one of four list screens.
 * showMoreDialog starts it with a right-slide animation. onInitReady fades in the background image
 * after 300 ms and makes a tap on it close the screen. Each of the four menu entries runs
 * UserManager.checkLogin, opens its list screen through Actions on success or toasts the error on
 * failure, and then calls finishThis, which closes this screen 500 ms later on the activity's
 * handler.
 */
package com.prinenix.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.Actions;
import com.prinenix.utils.Activities;

public class MoreDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setSystemUiVisibility replaces the whole flag set rather than adding to it, so after
        // this only the light-status-bar flag (dark icons) is set.
        View decorView = getActivity().getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Must be called from a running activity; overridePendingTransition only takes effect when it
     * comes right after the start call, which is why the two stay together.
     */
    public static void showMoreDialog(Activity activity) {
        Intent intent = new Intent(activity, MoreDialogActivity.class);
        Activities.startActivity(activity, intent);

        activity.overridePendingTransition(R.anim.tranlate_dialog_right_in,
                R.anim.tranlate_dialog_right_out);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_me_more;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Declared final so the delayed runnable and the click listener below can capture it.
        final ImageView imageView = (ImageView) findViewById(R.id.img_bg);
        // The image stays hidden until this runs 300 ms later, and its tap-to-close listener is
        // attached only then, so taps in the first 300 ms do nothing; the fade goes from alpha 0.1
        // to 1.0 over 500 ms.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                alphaAnimation.setDuration(500);
                imageView.setAnimation(alphaAnimation);
                alphaAnimation.start();

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing uses the same animation pair as showMoreDialog, set right after
                        // finish so that it applies to this exit.
                        imageView.setVisibility(View.GONE);
                        finish();
                        overridePendingTransition(R.anim.tranlate_dialog_right_in,
                                R.anim.tranlate_dialog_right_out);
                    }
                });

            }
        }, 300);


        findViewById(R.id.tv_maintenance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startMaintenanceListActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int errorCode, String errorText) {
                        ToastUtils.show(errorText);
                    }
                });
                // The close is scheduled as soon as checkLogin returns, not from either callback,
                // so it is queued whichever callback runs.
                finishThis();
            }
        });

        findViewById(R.id.tv_accident).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startAccidentListActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int errorCode, String errorText) {
                        ToastUtils.show(errorText);
                    }
                });
                finishThis();
            }
        });

        findViewById(R.id.tv_violation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startViolationListActivity(getActivity());
                    }

                    @Override
                    public void onLoginFail(int errorCode, String errorText) {

                        ToastUtils.show(errorText);
                    }
                });
                finishThis();
            }
        });

        findViewById(R.id.tv_vin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance().checkLogin(getActivity(), new UserManager.OnCheckLoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        Actions.startVinListActivity(getActivity());
                        finishThis();
                    }

                    @Override
                    public void onLoginFail(int errorCode, String errorText) {

                        ToastUtils.show(errorText);
                    }
                });
                finishThis();
            }
        });
    }

    /**
     * Defers finish by 500 ms through the base class handler instead of closing at once; each call
     * queues its own finish.
     */
    public void finishThis() {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }


    /**
     * Both overrides return false, so this screen has no action bar and does not fit the system
     * windows.
     */
    @Override
    public boolean isShowActionBar() {
        return false;
    }

    @Override
    public boolean isFitsSystem() {
        return false;
    }
}
