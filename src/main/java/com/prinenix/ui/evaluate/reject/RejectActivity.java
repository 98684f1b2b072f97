/*
 * Shows the images an evaluation had rejected, lets the user retake each one and sends the new set
 * back. On start it asks RejectModel for the reject record of the evaluation id passed in the
 * intent and lists its images through RejectAdapter. Tapping a row's re-upload button opens the
 * camera screen with the whole list, and a RESULT_OK reply from it replaces the list. The commit
 * button checks that each required slot has a local file and opens the upload screen. That
 * screen's success reply is posted back through RejectModel under the record id, after which this
 * screen finishes with its own result code.
 */
package com.prinenix.ui.evaluate.reject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.JsonUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenix.R;
import com.prinenix.api.base.OnHttpResultObserver;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Image;
import com.prinenix.bean.Reject;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;

import java.util.ArrayList;
import java.util.List;

public class RejectActivity extends StateActivity {

    /**
     * Slot names, tips and example drawables are three parallel 14-entry arrays read at index sn -
     * 1, so an image's sn must lie in 1..14 and the arrays must keep the same length and order.
     */
    private final String[] mNames = {
            "行驶证正副页", "登记证1、2页", "登记证3、4页", "左边45度",
            "方向盘+仪表盘", "左ABC柱子", "内饰车顶", "中控台全景",
            "后备箱盖+后备箱", "右后45度", "右ABC柱",
            "发动机舱", "车辆铭牌", "登记证5、6页(选拍)"
    };

    private final String[] mTips = {
            "拍摄要点：\\nA:需要行驶证摊开展示正副两个页面，水平放置进行拍摄\\nB:拍摄应避免反光，将行驶证拍摄完整信息清晰可见。",
            "拍摄要点:\\nA:拍摄页面摊平, 从正上方向下把1、2页拍摄在同一照片内\\nB:右上角编号完整及清晰可见登记证上各项信息清晰可见 .\\nC:第2页右下方须有发证机关的签章",
            "拍摄要点:\\nA:拍摄页面摊平, 从正上方向下把3、4页拍摄在同一照片内\\nB:右上角的证书编号需清晰课件其他各项登记信息需 信息清晰可见 .\\nC:如3、4页打印满, 需将第5、6页拍摄在补充照片内",
            "拍摄要点:\\nA:需站在车辆左前45°角，升起天窗拍摄\\nB:应把车辆前脸和左侧车身完整拍摄\\nC:拍摄应能清晰看见天窗、车牌号、车身左侧腰线及左侧下裙",
            "拍摄要点:\\nA:拍摄时应放倒前排座椅，在后座向下倾斜45度拍摄\\nB:拍摄时应完成拍摄到方向盘、仪表台的里程数需清晰可见",
            "拍摄要点:\\nA:拍摄时需同时打开左侧前后车门，从车身侧面45°角进行拍摄\\nB:需拍摄清楚门边封胶、车身左侧ABC柱及左侧下裙",
            "拍摄要点:\\nA:拍摄时需同时打开左侧后车门，由下向上拍摄内饰车顶\\nB:需拍摄清楚内后视镜、天窗、阅读灯或后排娱乐等配置",
            "拍摄要点:\\nA:拍摄时需到到左后座由上向下倾斜进行拍摄\\nB:拍摄需拍摄清楚内后视镜、中控台换挡拨杆及方向盘",
            "拍摄要点:\\nA:拍摄时尾箱须打开，站在车尾正后方水平拍摄后备箱盖及后备箱\\nB:需拍摄到尾箱盖边封胶、后备箱排水槽、后备箱盖支撑链接铰链及后保险杠",
            "拍摄要点:\\nA:需站在车辆右后45°角，升起天窗拍摄\\nB:应把车辆尾部和右侧车身完整拍摄\\nC:拍摄应能清晰看见天窗、车牌号、车身右侧腰线及右侧下裙",
            "拍摄要点:\\nA:拍摄时需同时打开右侧前后车门，从车身侧面45°角进行拍摄\\nB:需拍摄清楚门边封胶、车身右侧ABC柱及右侧下裙",
            "拍摄要点:\\nA:拍摄时在车头正前方向下倾斜45°角完整拍摄发动机舱\\nB:需拍摄清楚前保险杠、两边前翼子板及发动机舱防火墙所包围的区间",
            "拍摄要点:\\nA:从车辆铭牌的正上方向下拍摄\\nB:铭牌各项信息需拍摄清晰",
            "拍摄要点:\\nA:拍摄页面摊平, 从正上方向下把5、6页拍摄在同一照片内\\nB:右上角编号完整及清晰可见登记证上各项信息清晰可见.",
    };

    private final int[] mExampleResIds = {
            R.drawable.bg_example_01, R.drawable.bg_example_02,
            R.drawable.bg_example_03, R.drawable.bg_example_04,
            R.drawable.bg_example_05, R.drawable.bg_example_06,
            R.drawable.bg_example_07, R.drawable.bg_example_08,
            R.drawable.bg_example_09, R.drawable.bg_example_10,
            R.drawable.bg_example_11, R.drawable.bg_example_12,
            R.drawable.bg_example_13, R.drawable.bg_example_14
    };

    /**
     * Id of the loaded reject record; it stays null until the load succeeds and is sent as the
     * evaluation id when the retaken images are submitted.
     */
    private String mId;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RejectModel mRejectModel;

    private RejectAdapter mRejectAdapter;


    /**
     * Runs when the modify request succeeds: it tells the user, returns a success result code to
     * the caller and closes the screen.
     */
    public OnHttpResultObserver mOnHttpResultObserver = new OnHttpResultObserver() {
        @Override
        public void onSuccess(HttpResult result) {
            ToastUtils.show("更新成功");
            setResult(KeyConstants.RESULT_CODE_REJECT_UPDATE_SUCCESS);
            getActivity().finish();
        }
    };
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate_reject;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // The model is created lazily here and again in commit, so either path works whichever
        // runs first.
        if (mRejectModel == null) {
            mRejectModel = newModel(RejectModel.class);
        }
        showProgress();
        String evaluateId = getIntent().getStringExtra(KeyConstants.KEY_EVALUATE_ID);
        // RejectModel returns the same LiveData instance on every call, so this observer receives
        // the outcome of the request just started.
        mRejectModel.getRejectData(evaluateId).observe(this, new OnLiveObserver<Reject>() {
            @Override
            public void onFail(int code, String msg) {
                showEmpty(msg);
            }

            @Override
            public void onSuccess(Reject reject) {
                // A record without an image list is shown as empty, and mId and the list are left
                // untouched.
                if (reject == null || reject.getImages() == null) {
                    showEmpty("没有驳回记录");
                    return;
                }
                mId = reject.getId();
                showContent();
                initData(reject.getImages());
            }
        });
    }

    /**
     * The first call builds the adapter, layout manager and click listener; later calls, such as
     * after the camera returns, only swap the data, so the one listener stays attached.
     */
    public void initData(List<Image> images) {
        if (mRejectAdapter == null) {
            mRejectAdapter = new RejectAdapter(images);
            mRejectAdapter.openLoadAnimation();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mRecyclerView.setAdapter(mRejectAdapter);
            mRejectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // fill example picture, name and tips from each image's 1-based sn
                    for (int i = 0; i < mRejectAdapter.getData().size(); i++) {
                        Image image = mRejectAdapter.getData().get(i);
                        // An sn of 0 is read as the first slot, so it gets the same name, tips and
                        // example as sn 1.
                        if (image.getSn() == 0) {
                            image.setSn(1);
                        }
                        // For example, sn 4 reads index 3 of each array, giving the fourth slot's
                        // example drawable, name and tips.
                        image.setExampleResId(mExampleResIds[image.getSn() - 1]);
                        image.setName(mNames[image.getSn() - 1]);
                        image.setTips(mTips[image.getSn() - 1]);
                    }
                    // The whole list, not only the tapped row, goes to the camera screen together
                    // with the tapped position.
                    ArrayList<Image> allImages = (ArrayList<Image>) mRejectAdapter.getData();
                    Actions.startCameraActivity(getActivity(), allImages, position);
                }
            });
        } else {
            mRejectAdapter.setNewData(images);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply carries the edited list as JSON and only refreshes the rows; nothing
        // is submitted yet.
        if (data != null && resultCode == RESULT_OK) {
            String json = data.getStringExtra(KeyConstants.KEY_IMAGE_JSON);
            ArrayList<Image> images = JsonUtils.shareJsonUtils().parseJson2List(json, Image.class);
            initData(images);
        } else if (data != null && resultCode == KeyConstants.RESULT_CODE_UPLOAD_SUCCESS) {
            // result code 1234: submit the returned images
            String json = data.getStringExtra(KeyConstants.KEY_IMAGE_JSON);
            ArrayList<Image> images = JsonUtils.shareJsonUtils().parseJson2List(json, Image.class);
            commit(images);
        }
    }

    /**
     * Posts the images under mId; the shared observer closes the screen on success.
     */
    public void commit(List<Image> images) {
        if (mRejectModel == null) {
            mRejectModel = newModel(RejectModel.class);
        }
        mRejectModel.requestModifyEvaluate(this, mId, images).observe(this, mOnHttpResultObserver);
    }

    /**
     * Bound to the commit button through the generated view binding.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        commitUploadMission();
    }

    /**
     * If the adapter was never built, nothing has loaded and the click is ignored. Otherwise every
     * item except the optional last slot (sn 14) needs a local file before upload starts. The first
     * item without one is named in a toast and the check stops.
     */
    public void commitUploadMission() {
        if (mRejectAdapter == null) {
            return;
        }
        ArrayList<Image> images = (ArrayList<Image>) mRejectAdapter.getData();
        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            // mNames.length is 14, so the excused slot follows the array size if slots are added.
            if (TextUtils.isEmpty(image.getLocalFile()) && image.getSn() != mNames.length) {
                ToastUtils.show(image.getName() + " 未选择图片");
                return;
            }
        }
        // Only a fully checked list reaches the upload screen, whose success reply is handled in
        // onActivityResult.
        Actions.startUploadImageActivity(getActivity(), images);
    }

    /**
     * Turns on the base screen's child title bar, whose text comes from getChildBarTitle.
     */
    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "驳回重拍";
    }
}
