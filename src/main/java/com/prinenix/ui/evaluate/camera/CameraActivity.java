/*
 * Captures one photo for each entry in a JSON list of images passed in by the caller, stepping
 * through the list by position. Each shot is taken with the camera view or picked from the
 * gallery, then recorded as a local file path on the current Image. After each shot the screen
 * switches to a preview with retake, save and next controls. An example dialog for each image
 * comes either from the Image itself or, in priority mode, from photo plans fetched once through
 * CameraModel and cached. Back and save both return the whole updated list to the caller as JSON
 * with RESULT_OK.
 */
package com.prinenix.ui.evaluate.camera;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.JsonUtils;
import cn.talmeno.common.utils.SharedPrefsUtils;
import cn.talmeno.common.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.prinenix.R;
import com.prinenix.api.base.OnLiveObserver;
import com.prinenix.bean.Image;
import com.prinenix.bean.PhotoPlans;
import com.prinenix.utils.ExternalStorageUtils;
import com.prinenix.utils.KeyConstants;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Size;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseActivity {

  @BindView(R.id.tv_back)
  TextView mTvBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_example)
  TextView mTvExample;
  @BindView(R.id.camera)
  CameraView mCameraView;
  @BindView(R.id.tv_flashlight)
  TextView mTvFlashlight;
  @BindView(R.id.tv_re_take_photo)
  TextView mTvReTakePhoto;
  @BindView(R.id.ib_take_photo)
  ImageButton mIbTakePhoto;
  @BindView(R.id.tv_save)
  TextView mTvSave;
  @BindView(R.id.tv_gallery)
  TextView mTvGallery;
  @BindView(R.id.tv_tips)
  TextView mTvTips;
  @BindView(R.id.ll_next)
  LinearLayout mLlNext;
  @BindView(R.id.img_Preview)
  ImageView mImgPreview;
  @BindView(R.id.ll_tips)
  LinearLayout mLLTips;
  @BindView(R.id.fl_camera_parent)
  FrameLayout mFlCameraParent;
  /**
   * Parsed from the caller's JSON; each capture or gallery pick writes its file path into the
   * entry at mCurPostion, and back() sends the whole list back.
   */
  private ArrayList<Image> mImages;
  //取值当前位置
  private int mCurPostion = 0;
  /**
   * Chooses the example source: false uses the Image's own tips and drawable, true loads a picture
   * URL from mPhotoPlans.
   */
  private boolean mIsFromPriority = false;
  /**
   * Stays null until a non-empty response arrives, then is reused for every later example without
   * asking the model again.
   */
  private List<PhotoPlans> mPhotoPlans;
  /**
   * Set before a capture starts and cleared in onPictureTaken, so taps on the shutter during a
   * capture are ignored.
   */
  private boolean mCapturingPicture;
  private Size mCaptureNativeSize;
  private CameraModel mCameraModel;
  public OnLiveObserver<List<PhotoPlans>> mPhotoPlansObserver = null;
  /**
   * The example view and position of the latest requestPhotoPlans call, which the reused observer
   * loads into.
   */
  private ImageView mExampleView;
  private int mExamplePosition;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_camera;
  }

  @Override
  protected void onInitReady(@Nullable Bundle savedInstanceState) {
    // All three extras are read before any view text is set, because the title and the dialog both
    // index mImages by mCurPostion.
    mIsFromPriority = getIntent().getBooleanExtra(KeyConstants.KEY_IS_PRIORITY, false);
    String imagesJson = getIntent().getStringExtra(KeyConstants.KEY_IMAGE_JSON);
    mImages = JsonUtils.shareJsonUtils().parseJson2List(imagesJson, Image.class);
    mCurPostion = getIntent().getIntExtra(KeyConstants.KEY_POSTION, 0);
    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    StatusBarUtil.setColor(getActivity(), Color.BLACK);
    // The title is left unset when the image list could not be parsed.
    if (null != mImages && null != mImages.get(mCurPostion)) {
      mTvTitle.setText(mImages.get(mCurPostion).getName());
    }
    // The camera is set up only after storage permission is granted, since each shot is written to
    // public storage; a permanent denial instead offers the system settings.
    AndPermission.with(this)
        .runtime()
        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .onGranted(new Action<List<String>>() {
          @Override
          public void onAction(List<String> permissions) {
            showTips();
            initCamera();
          }
        })
        .onDenied(new Action<List<String>>() {
          @Override
          public void onAction(List<String> permissions) {
            if (AndPermission.hasAlwaysDeniedPermission(CameraActivity.this.getApplicationContext(), permissions)) {
              //提示前往设置
              showSettingDialog();
            }
          }
        }).start();
    // This runs right after the permission request is started and does not depend on whether
    // permission is granted.
    disposeShowDialog();
  }

  /**
   * 处理当前提示框是否需要显示，如何显示
   */
  public void disposeShowDialog() {
    if (mImages == null) return;
    Image image = mImages.get(mCurPostion);
    //判断是否第一次进来，显示图例
    boolean isFirstShow = SharedPrefsUtils.get(image.getName(), true);
    if (isFirstShow) {
      showExampleDialog();
      SharedPrefsUtils.put(image.getName(), false);
    }
  }

  public void initCamera() {
    getHandler();
    // Tying the camera view to this activity's lifecycle comes in addition to the explicit start,
    // stop and destroy calls in onResume, onPause and onDestroy.
    mCameraView.setLifecycleOwner(this);
    mCameraView.addCameraListener(new CameraListener() {
      @Override
      public void onCameraOpened(CameraOptions options) {
        super.onCameraOpened(options);
      }

      @Override
      public void onCameraClosed() {
        super.onCameraClosed();
      }

      @Override
      public void onCameraError(@NonNull CameraException exception) {
        super.onCameraError(exception);
        ToastUtils.show(exception.getMessage());
      }

      @Override
      public void onPictureTaken(byte[] jpeg) {
        super.onPictureTaken(jpeg);
        // The guard is cleared before the image is handled, so another capture can begin while the
        // bitmap is still decoding.
        mCapturingPicture = false;
        capturePhotoFinish(jpeg);
      }
    });
  }

  private void capturePhoto() {
    if (mCapturingPicture) {
      return;
    }
    mCapturingPicture = true;
    mCaptureNativeSize = mCameraView.getPictureSize();
    mCameraView.capturePicture();
  }

  public void capturePhotoFinish(byte[] jpeg) {
    // The JPEG is decoded scaled down to fit within 1080 by 1920 pixels, which bounds the memory
    // used by the bitmap that is saved and previewed.
    CameraUtils.decodeBitmap(jpeg, 1080, 1920, new CameraUtils.BitmapCallback() {
      @Override
      public void onBitmapReady(Bitmap bitmap) {
        // Each file name carries the capture time in milliseconds, so at time 12345 the file is
        // evaluate_12345.jpg and a retake does not overwrite the earlier shot.
        String savedPath = ExternalStorageUtils.writeExternalStoragePublic(Environment.DIRECTORY_PICTURES, "evaluate_" + System.currentTimeMillis() + ".jpg", bitmap);
        // A retake replaces the path stored on the same Image, so only the latest shot at this
        // position is returned.
        mImages.get(mCurPostion).setLocalFile(savedPath);
        Glide.with(getApplicationContext()).load(bitmap).into(mImgPreview);
        swicthStatus(true);
      }
    });
  }

  /**
   * 切换UI状态
   *
   * @param isPreview
   */
  public void swicthStatus(boolean isPreview) {
    if (isPreview) {
      mImgPreview.setVisibility(View.VISIBLE);
      mFlCameraParent.setVisibility(View.GONE);
      mTvFlashlight.setVisibility(View.GONE);
      mTvReTakePhoto.setVisibility(View.VISIBLE);
      mTvSave.setVisibility(View.VISIBLE);
      mIbTakePhoto.setVisibility(View.GONE);
      mTvGallery.setVisibility(View.GONE);
      // The next row appears only when another image follows. With three images, position 1 shows
      // the name of image 2; at position 2, 2 + 1 equals the size 3, so the row is left as it was.
      if (mCurPostion + 1 != mImages.size()) {
        mLlNext.setVisibility(View.VISIBLE);
        Image image = mImages.get(mCurPostion + 1);
        mTvTips.setText(image.getName());
      }
    } else {
      mImgPreview.setVisibility(View.GONE);
      mFlCameraParent.setVisibility(View.VISIBLE);
      mTvFlashlight.setVisibility(View.VISIBLE);
      mTvReTakePhoto.setVisibility(View.GONE);
      mTvSave.setVisibility(View.GONE);
      mIbTakePhoto.setVisibility(View.VISIBLE);
      mTvGallery.setVisibility(View.VISIBLE);
      // Hiding the next row on return to camera mode keeps it from showing before the current
      // image has a shot.
      mLlNext.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is taken over so that leaving this screen always returns the list, including
    // any paths captured so far.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      back();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void back() {
    Intent intent = new Intent();
    // The result carries the full list, not just the current image, so the caller receives every
    // path set during this visit.
    intent.putExtra(KeyConstants.KEY_IMAGE_JSON, JsonUtils.shareJsonUtils().parseObj2Json(mImages));
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public boolean isShowActionBar() {
    return false;
  }

  @Override
  public boolean isFitsSystem() {
    return false;
  }

  @OnClick({R.id.tv_back, R.id.tv_example, R.id.tv_flashlight, R.id.tv_re_take_photo, R.id.ib_take_photo, R.id.tv_save, R.id.tv_gallery, R.id.ll_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        back();
        break;
      case R.id.tv_example:
        showExampleDialog();
        break;
      case R.id.tv_flashlight:
        // Any mode other than OFF, not only ON, is switched to OFF, so the control toggles between
        // just these two states.
        if (mCameraView.getFlash() == Flash.OFF) {
          mCameraView.setFlash(Flash.ON);
          mTvFlashlight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_flashlight, 0, 0);
        } else {
          mTvFlashlight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_flash_close, 0, 0);
          mCameraView.setFlash(Flash.OFF);
        }
        break;
      case R.id.tv_re_take_photo:
        swicthStatus(false);
        break;
      case R.id.ib_take_photo:
        //拍照
        capturePhoto();
        break;
      case R.id.tv_save:
        back();
        break;
      case R.id.tv_gallery:
        // Opens a single-choice image picker with compression enabled; the choice comes back
        // through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(false)
            .isZoomAnim(true)
            .previewImage(false)
            .sizeMultiplier(0.8f)
            .compress(true)
            .minimumCompressSize(300)
            .synOrAsy(false)
            .isDragFrame(false)
            .forResult(PictureConfig.CHOOSE_REQUEST);
        break;
      case R.id.ll_next:
        // This control is shown only when an image follows, which keeps the incremented position
        // inside the list.
        mCurPostion++;
        swicthStatus(false);
        mTvTitle.setText(mImages.get(mCurPostion).getName());
        // Moving to the next image may open its example dialog on its first visit.
        disposeShowDialog();
        break;
    }
  }


  public void showSettingDialog() {
    // The dialog cannot be dismissed by tapping outside it; the confirm button opens the app's
    // system settings, and returning from them triggers nothing here.
    new AlertDialog.Builder(this)
        .setCancelable(false)
        .setTitle("提示")
        .setMessage("您的读写权限暂未开启，在手机系统[设置]中打开读写权限")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // 如果用户同意去设置：
            AndPermission.with(getActivity())
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                  @Override
                  public void onAction() {
                  }
                })
                .start();
          }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    }).show();
  }

  //显示拍照实例提示框
  public void showExampleDialog() {
    if (mImages == null) return;
    Image image = mImages.get(mCurPostion);
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_take_photo_example, null);
    TextView title = view.findViewById(R.id.tv_title);
    TextView tips = view.findViewById(R.id.tv_tips);
    ImageView example = view.findViewById(R.id.img_example);
    Button close = view.findViewById(R.id.btn_close);
    title.setText(image.getName());
    if (!mIsFromPriority) {
      // Tips store line breaks as the two characters backslash and n, which are turned into real
      // newlines here.
      tips.setText(image.getTips().replace("\\n", "\n"));
      Glide.with(getApplicationContext()).load(image.getExampleResId()).into(example);
    } else {
      // In priority mode the example picture is loaded asynchronously into this dialog's image
      // view, possibly after the dialog is already shown.
      requestPhotoPlans(example, mCurPostion);
    }
    final Dialog dialog = builder.create();
    dialog.show();
    Window window = dialog.getWindow();
    // The custom view is set after show(), because an AlertDialog installs its own content when it
    // is first shown and would otherwise replace this view.
    window.setContentView(view);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }

  public void requestPhotoPlans(ImageView imageView, int position) {
    if (mPhotoPlans != null) {
      try {
        Glide.with(getApplicationContext()).load(mPhotoPlans.get(position).getPicUrl()).into(imageView);
      } catch (Exception e) {

      }
      return;
    }
    // The model is created on the first request only and kept for later ones.
    if (mCameraModel == null) mCameraModel = newModel(CameraModel.class);
    mExampleView = imageView;
    mExamplePosition = position;
    // The observer is created only once and reused on later observe calls; it loads into the
    // latest call's view and position.
    if (mPhotoPlansObserver == null) {
      mPhotoPlansObserver = new OnLiveObserver<List<PhotoPlans>>() {
        @Override
        public void onFail(int code, String error) {
          ToastUtils.show(error);
        }

        @Override
        public void onSuccess(List<PhotoPlans> responseData) {
          // A null or empty response leaves mPhotoPlans null, so the next request asks the model
          // again. As above, a position past the end of the plans leaves the example empty.
          if (responseData != null && responseData.size() != 0) {
            mPhotoPlans = responseData;
            try {
              Glide.with(getApplicationContext()).load(mPhotoPlans.get(mExamplePosition).getPicUrl()).into(mExampleView);
            } catch (Exception e) {

            }
          }
        }
      };
    }
    // Each call re-registers the same observer with this activity as lifecycle owner, so every
    // request that arrives before plans are cached reaches the model again.
    mCameraModel.getPhotoPlansData().observe(this, mPhotoPlansObserver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The camera runs only while the screen is in the foreground; it is stopped in onPause and
    // released in onDestroy.
    mCameraView.start();
  }

  @Override
  public void onPause() {
    super.onPause();
    mCameraView.stop();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mCameraView.destroy();
  }

  //相册响应
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and other request codes are ignored, so the current image keeps any earlier
    // path.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // 图片选择结果回调
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          if (selectList != null && selectList.size() > 0) {
            // Only the first selection is used, and its compressed path, since the picker was
            // opened in single mode with compression on.
            File file = new File(selectList.get(0).getCompressPath());
            Glide.with(getApplicationContext()).load(file).into(mImgPreview);
            mImages.get(mCurPostion).setLocalFile(file.getAbsolutePath());
            swicthStatus(true);
          }
          break;
      }
    }
  }

  void showTips() {
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
    alphaAnimation.setDuration(500);//设置动画持续时间
    mLLTips.startAnimation(alphaAnimation);
    mLLTips.setVisibility(View.VISIBLE);
    // The tip bar fades in over 500 ms and starts fading out 1500 ms after this call, so it stays
    // fully visible for about 1 second.
    getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        hiddenTips();
      }
    }, 1500L);
  }

  /**
   * 隐藏提示条数
   */
  public void hiddenTips() {
    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
    alphaAnimation.setDuration(500);//设置动画持续时间
    mLLTips.startAnimation(alphaAnimation);
    // The view is set to GONE right when the fade-out starts; the animation still plays its 500 ms
    // on the view.
    mLLTips.setVisibility(View.GONE);
  }
}
