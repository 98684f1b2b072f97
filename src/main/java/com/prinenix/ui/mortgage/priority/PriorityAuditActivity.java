/*
 * Lets the user fill three required vehicle photo slots for a mortgage, upload them, and submit a
 * priority-approval request. Tapping a slot opens the camera screen with the whole list and the
 * slot index. Its RESULT_OK reply replaces mImages, and initData draws the result. Commit checks
 * every slot, asks for confirmation and hands the list to the upload screen. That screen's success
 * reply is posted through PriorityAuditModel, and a successful response opens the success screen.
 */
package com.prinenix.ui.mortgage.priority;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.JsonUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.prinenix.R;
import com.prinenix.api.base.OnHttpResultObserver;
import com.prinenix.bean.Image;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 优先审批模块
 */
public class PriorityAuditActivity extends BaseActivity {
    @BindView(R.id.img_01)
    ImageView mImg01;
    @BindView(R.id.ib_01)
    ImageButton mIb01;
    @BindView(R.id.img_02)
    ImageView mImg02;
    @BindView(R.id.ib_02)
    ImageButton mIb02;
    @BindView(R.id.img_03)
    ImageView mImg03;
    @BindView(R.id.ib_03)
    ImageButton mIb03;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Read from the launching intent in onInitReady and sent with the submission.
     */
    private String mMortgageId;

    /**
     * Slot list shared with the camera and upload screens; index 0..2 matches img_01..img_03 and
     * mNames.
     */
    private ArrayList<Image> mImages;
    /**
     * Created on the first commit and reused for later ones.
     */
    private PriorityAuditModel mPriorityAuditModel;

    /**
     * Slot labels in slot order; initImages reads exactly three, and the missing-photo toast shows
     * them.
     */
    private String[] mNames = new String[]{"车辆正面照", "左前45度", "行驶证正副页"};


    /**
     * Only the success callback is overridden: it opens the success screen and finishes this
     * activity.
     */
    public OnHttpResultObserver mOnHttpResultObserver = new OnHttpResultObserver() {
        @Override
        public void onSuccess(HttpResult result) {
            Actions.startPriorityAuditSuccessActivity(getActivity());
            getActivity().finish();
        }
    };


    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mMortgageId = getIntent().getStringExtra(KeyConstants.KEY_MORTGAGEID);
        // Empty slots are built only when no list exists yet, so an existing list is kept.
        if (mImages == null) {
            initImages();
        }
    }

    /**
     * 初始化需要上传的图片
     */
    public void initImages() {
        // Each Image gets only its name here; its local file stays unset until the camera screen
        // returns one.
        mImages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Image image = new Image();
            image.setName(mNames[i]);
            mImages.add(image);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_priority_audit;
    }

    @Override
    public String getChildBarTitle() {
        return "优先审批";
    }

    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera reply: the returned list replaces all of mImages, not just the tapped slot.
        if (data != null && resultCode == Activity.RESULT_OK) {
            String json = data.getStringExtra(KeyConstants.KEY_IMAGE_JSON);
            mImages = JsonUtils.shareJsonUtils().parseJson2List(json, Image.class);
            initData(mImages);
        } else if (data != null && resultCode == KeyConstants.RESULT_CODE_UPLOAD_SUCCESS) {
            String json = data.getStringExtra(KeyConstants.KEY_IMAGE_JSON);
            List<Image> images = JsonUtils.shareJsonUtils().parseJson2List(json, Image.class);
            commit(images);
        }
    }

    public void commit(List<Image> images) {
        if (mPriorityAuditModel == null) {
            mPriorityAuditModel = newModel(PriorityAuditModel.class);
        }
        // The returned LiveData is observed under this activity's lifecycle.
        mPriorityAuditModel.requestProiorityAdd(this, mMortgageId, images).observe(this, mOnHttpResultObserver);
    }


    public void initData(ArrayList<Image> images) {
        if (images == null) {
            return;
        }
        // Positions above 2 leave img null and are skipped, so extra entries are ignored.
        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            ImageView img = null;
            ImageButton ib = null;
            switch (i) {
                case 0:
                    img = mImg01;
                    ib = mIb01;
                    break;
                case 1:
                    img = mImg02;
                    ib = mIb02;
                    break;
                case 2:
                    img = mImg03;
                    ib = mIb03;
                    break;
            }
            // A slot without a local file keeps its current picture and visible add button.
            if (img == null || image.getLocalFile() == null) {
                continue;
            }
            img.setImageBitmap(null);
            File file = new File(image.getLocalFile());
            // Stores the file's byte length on the Image; File.length() gives 0 for a missing
            // file.
            image.setFileSize(file.length());
            // thumbnail(0.5f) shows a half-size preview while the full image loads.
            Glide.with(getApplicationContext()).load(file).thumbnail(0.5f).into(img);
            ib.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_01, R.id.ib_01, R.id.img_02, R.id.ib_02, R.id.img_03, R.id.ib_03, R.id.tv_commit})
    public void onViewClicked(View view) {
        // The image and its button in a slot both open the camera at that slot's index.
        switch (view.getId()) {
            case R.id.img_01:
            case R.id.ib_01:
                Actions.startCameraActivity(getActivity(), mImages, 0, true);
                break;
            case R.id.img_02:
            case R.id.ib_02:
                Actions.startCameraActivity(getActivity(), mImages, 1, true);
                break;
            case R.id.img_03:
            case R.id.ib_03:
                Actions.startCameraActivity(getActivity(), mImages, 2, true);
                break;
            case R.id.tv_commit:
                commitUploadMission();
                break;
        }
    }

    public void commitUploadMission() {
        // 提交图片信息
        if (mImages == null) {
            return;
        }
        // Stops at the first empty slot; for example, if only slot 0 is filled, the toast names
        // mNames[1].
        for (int i = 0; i < mImages.size(); i++) {
            Image image = mImages.get(i);
            if (TextUtils.isEmpty(image.getLocalFile())) {
                ToastUtils.show(image.getName() + " 未选择图片");
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_commit, null);
        final Button button = (Button) view.findViewById(R.id.btn_confirm);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // After the upload screen runs, its reply comes back through onActivityResult.
                Actions.startUploadImageActivity(getActivity(), mImages);
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every destroy deletes each existing local photo file; entries without a path are
        // skipped.
        if (mImages != null) {
            for (Image image : mImages) {
                if (image.getLocalFile() == null) {
                    continue;
                }
                File file = new File(image.getLocalFile());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
