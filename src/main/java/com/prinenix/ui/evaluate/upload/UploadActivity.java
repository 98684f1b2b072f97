/*
 * Uploads a list of local images one at a time to object storage and hands their remote URLs back
 * to the calling screen as the activity result. onInitReady parses the image list from the intent,
 * keeps only images that have a local file, and asks UploadModel for temporary STS credentials.
 * Once they arrive, initSts builds the OSS client on a worker thread and starts uploadImage at
 * index 0. Each successful upload records its URL and starts the next index, so uploads run
 * strictly in order, and after the last one the list is serialised to JSON and returned. SDK
 * callbacks are not on the main thread, so adapter refreshes, dialogs and finishing are posted
 * through getHandler, while mImages is shared by those callbacks and the adapter.
 */
package com.prinenix.ui.evaluate.upload;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.talmeno.common.base.StateActivity;
import cn.talmeno.common.utils.JsonUtils;
import cn.talmeno.common.utils.SystemUtil;
import cn.talmeno.common.utils.ToastUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Image;
import com.prinenix.bean.Sts;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.KeyConstants;

import java.util.ArrayList;

public class UploadActivity extends StateActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private UploadAdapter mUploadAdapter;

    /**
     * Handle to the request in flight; each uploadImage call replaces it, so onDestroy cancels
     * only the latest upload.
     */
    private OSSAsyncTask mTask;
    /**
     * Images with a local file, in upload order; the adapter is built on this list, so an index
     * here is also the adapter position passed to notifyUI.
     */
    private ArrayList<Image> mImages;
    /**
     * Created once on the worker thread in initSts and reused for every upload in the chain.
     */
    private OSS mOSS;


    @Override
    public boolean isShowChildBar() {
        return true;
    }

    @Override
    public String getChildBarTitle() {
        return "上传任务";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload;
    }


    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String imageJson = intent.getStringExtra(KeyConstants.KEY_IMAGE_JSON);
        ArrayList<Image> images = JsonUtils.shareJsonUtils().parseJson2List(imageJson, Image.class);
        // 在主线程上准备好Handler
        getHandler();

        // Images without a local file are dropped here, so they are neither uploaded nor included
        // in the JSON returned to the caller.
        mImages = new ArrayList<>();
        // 过滤一下没有图片的数据
        for (Image image : images) {
            if (image.getLocalFile() != null) {
                mImages.add(image);
            }
        }

        UploadModel model = newModel(UploadModel.class);
        // getStsData sends a fresh credentials request; the observer then shows an error screen,
        // finishes at once with an empty result, or starts the uploads.
        model.getStsData().observe(this, new OnLiveObserver<Sts>() {
            @Override
            public void onSuccess(Sts sts) {
                if (sts == null) {
                    showEmpty("获取sts失败,请重试");
                } else if (mImages.isEmpty()) {
                    // Nothing to upload: the empty list is handed back as the finished result.
                    setResult(KeyConstants.RESULT_CODE_UPLOAD_SUCCESS, new Intent().putExtra(KeyConstants.KEY_IMAGE_JSON, JsonUtils.shareJsonUtils().parseObj2Json(mImages)));
                    finish();
                } else {
                    // The upload thread may post notifyUI before this callback returns, but posted
                    // runnables only run on the main thread after it, by which time initAdapter
                    // has created mUploadAdapter.
                    initSts(sts);
                    showContent();
                    initAdapter();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showEmpty(msg);
            }
        });

        // The toolbar button and the hardware back key both go through back(), so leaving always
        // asks for confirmation first.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Builds the three-column grid on mImages the first time; later calls do nothing because
     * mUploadAdapter is already set.
     */
    public void initAdapter() {
        if (mImages == null) {
            return;
        }

        if (mUploadAdapter == null) {
            mUploadAdapter = new UploadAdapter(mImages);

            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mUploadAdapter);
        }
    }

    /**
     * 初始化sts
     * @param sts sts
     */
    public void initSts(Sts sts) {
        // The STS host is both the client endpoint and, in onSuccess, the domain part of each
        // returned file URL.
        String endpoint = sts.getHost();
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(sts.getAccessKeyId(), sts.getAccessKeySecret(), sts.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        // The client is built off the main thread; the first upload starts from this worker thread
        // and each later one from the SDK's completion callback.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (mOSS == null) {
                    mOSS = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
                }

                uploadImage(sts, 0);
            }
        }.start();
    }

    /**
     * 上传图片
     * @param sts sts
     * @param postion 图片下标
     */
    public void uploadImage(Sts sts, int postion) {
        // postion must be a valid index: the chain starts only when mImages is non-empty and
        // advances by one until it reaches mImages.size().
        final Image image = mImages.get(postion);
        image.setStatus("正在上传");

        // 构造上传请求。
        String imgType = ".jpg";
        UserInfo user = UserManager.getInstance().getUserInfo();
        String sn = SystemUtil.getSN(getApplicationContext());
        String time = System.currentTimeMillis() + "";
        // The key joins device serial, current milliseconds and user id, e.g. serial AB12, time
        // 1000 and user 7 give AB1210007.jpg; every key ends in .jpg whatever the file holds.
        final String objectKey = sn + time + user.getId() + imgType;

        PutObjectRequest put = new PutObjectRequest(sts.getBucket(), objectKey, image.getLocalFile());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Byte counts are stored as received; UploadAdapter turns them into a percentage.
                image.setProgress(currentSize);
                image.setFileSize(totalSize);

                notifyUI(postion);
            }
        });

        mTask = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is https, then bucket, a dot, the host, a slash and the object key.
                String url = "https://" + sts.getBucket() + "." + sts.getHost() + "/" + objectKey;
                image.setImageUrl(url);
                image.setStatus("完成");
                notifyUI(postion);

                // 上传下一个文件
                int nextPostion = postion + 1;
                // Starting the next upload only from here keeps a single request in flight at a
                // time.
                if (nextPostion != mImages.size()) {
                    uploadImage(sts, nextPostion);
                } else {
                    // 执行全部完成的消息
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("上传完成");

                            // 转成json数据返回
                            String json = JsonUtils.shareJsonUtils().parseObj2Json(mImages);

                            Intent intent = new Intent();
                            intent.putExtra(KeyConstants.KEY_IMAGE_JSON, json);
                            setResult(KeyConstants.RESULT_CODE_UPLOAD_SUCCESS, intent);
                            finish();
                        }
                    });
                }
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 回调不在主线程，对话框需切回主线程显示
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showUploadFailDialog();
                    }
                });

                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * 刷新适配器
     * @param postion 更新下标
     */
    public void notifyUI(final int postion) {
        // Posted because the progress and completion callbacks that call this are not on the main
        // thread.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                mUploadAdapter.notifyItemChanged(postion);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the current request also stops the chain, since the next upload is started
        // only from a successful completion.
        if (mTask != null) {
            mTask.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    public void back() {
        // 取消还是退出
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定退出取消上传资料吗?")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("取消", null)
                .create()
                .show();
    }

    /**
     * 显示上传失败的对话框
     */
    public void showUploadFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        // Not cancelable, so its button is the only way out, and that button always finishes the
        // activity.
        builder.setCancelable(false);

        View uploadDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_upload_fail, null);
        Button btnConfirm = (Button) uploadDialogView.findViewById(R.id.btn_confirm);

        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(uploadDialogView);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                finish();
            }
        });
    }
}
