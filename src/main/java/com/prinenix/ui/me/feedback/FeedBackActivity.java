/*
 * A feedback form that submits only for a signed-in user. The commit button runs
 * UserManager.checkLogin. On success, commitFeedBack reads the text, lazily creates FeedBackModel
 * and observes the LiveData its request returns. mOnHttpResultObserver then shows a success toast
 * and closes the screen.
 */
package com.prinenix.ui.me.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.api.base.OnHttpResultObserver;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    public FeedBackModel mFeedBackModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_feed_back);
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Only success is handled here: it toasts and finishes, so a single successful submit ends the
     * screen.
     */
    OnHttpResultObserver mOnHttpResultObserver = new OnHttpResultObserver() {

        @Override
        public void onSuccess(HttpResult result) {
            ToastUtils.show("反馈成功");
            finish();
        }
    };


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        UserManager.getInstance().checkLogin(this, new UserManager.OnCheckLoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                commitFeedBack();
            }

            @Override
            public void onLoginFail(int errorCode, String errorText) {
                ToastUtils.show(errorText);
            }
        });
    }

    public void commitFeedBack() {
        // The model is created on first submit and kept, so later submits reuse the same LiveData,
        // and observing it again with the same observer and owner adds no second subscription.
        if (mFeedBackModel == null)
            mFeedBackModel = newModel(FeedBackModel.class);
        // The text is trimmed first, so input made only of spaces counts as empty and stops with a
        // prompt before any request is made.
        String info = mEtContent.getText().toString().trim();
        if (info.length() == 0) {
            ToastUtils.show("请输入反馈意见");
            return;
        }
        mFeedBackModel.reqeustSubmitFeedBack(getActivity(), info)
                .observe(this, mOnHttpResultObserver);
    }
}
