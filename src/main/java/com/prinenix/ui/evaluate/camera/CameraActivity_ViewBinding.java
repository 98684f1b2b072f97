/*
 * Connects CameraActivity to its layout. It finds each required view by id, stores it in the
 * activity's matching field, and gives the clickable views a debounced click listener. unbind
 * clears all of it again. Eight clickable views all send their clicks to the single
 * onViewClicked(View) method, which tells them apart by view id. Six more views are only stored in
 * fields and get no listener.
 */
package com.prinenix.ui.evaluate.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;
import com.otaliastudios.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private CameraActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can detach its listener after the
   * activity's fields have been nulled.
   */
  private View tvBackView;

  private View tvExampleView;

  private View tvFlashlightView;

  private View tvReTakePhotoView;

  private View ibTakePhotoView;

  private View tvSaveView;

  private View tvGalleryView;

  private View llNextView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // With only an activity given, the lookup root is the window's decor view, so the layout must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an error whose text is built from this description, which names both the
    // field and the click method bound to the view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    // The cast is checked against the expected class, so a view of the wrong type in the layout
    // fails here, not later in the activity.
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops extra taps while a click is still pending, so a quick double
    // tap on the shutter does not queue two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as p0, and onViewClicked switches on its id; a new
        // clickable view needs a case there as well as a binding here.
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in one step and are not kept in a field of
    // this class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_example, "field 'mTvExample' and method 'onViewClicked'");
    target.mTvExample = Utils.castView(view, R.id.tv_example, "field 'mTvExample'", TextView.class);
    tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera view is bound like any other required view, so the layout must include it under
    // this id.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.tv_flashlight, "field 'mTvFlashlight' and method 'onViewClicked'");
    target.mTvFlashlight = Utils.castView(view, R.id.tv_flashlight, "field 'mTvFlashlight'", TextView.class);
    tvFlashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_take_photo, "field 'mTvReTakePhoto' and method 'onViewClicked'");
    target.mTvReTakePhoto = Utils.castView(view, R.id.tv_re_take_photo, "field 'mTvReTakePhoto'", TextView.class);
    tvReTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_take_photo, "field 'mIbTakePhoto' and method 'onViewClicked'");
    target.mIbTakePhoto = Utils.castView(view, R.id.ib_take_photo, "field 'mIbTakePhoto'", ImageButton.class);
    ibTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "field 'mTvGallery' and method 'onViewClicked'");
    target.mTvGallery = Utils.castView(view, R.id.tv_gallery, "field 'mTvGallery'", TextView.class);
    tvGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'onViewClicked'");
    target.mLlNext = Utils.castView(view, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
    llNextView = view;
    // The next row listener is bound even while the row is hidden; it can only be tapped once the
    // activity has made the row visible.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPreview = Utils.findRequiredViewAsType(source, R.id.img_Preview, "field 'mImgPreview'", ImageView.class);
    target.mLLTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLLTips'", LinearLayout.class);
    target.mFlCameraParent = Utils.findRequiredViewAsType(source, R.id.fl_camera_parent, "field 'mFlCameraParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // The target is cleared before any cleanup, so a second unbind call fails here instead of
    // touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 14 activity fields set in the constructor are nulled here; a new binding needs a
    // matching line in this list.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvExample = null;
    target.mCameraView = null;
    target.mTvFlashlight = null;
    target.mTvReTakePhoto = null;
    target.mIbTakePhoto = null;
    target.mTvSave = null;
    target.mTvGallery = null;
    target.mTvTips = null;
    target.mLlNext = null;
    target.mImgPreview = null;
    target.mLLTips = null;
    target.mFlCameraParent = null;

    // Removing each listener stops the view from holding the anonymous listener that refers to the
    // activity; the field is then nulled as well.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvExampleView.setOnClickListener(null);
    tvExampleView = null;
    tvFlashlightView.setOnClickListener(null);
    tvFlashlightView = null;
    tvReTakePhotoView.setOnClickListener(null);
    tvReTakePhotoView = null;
    ibTakePhotoView.setOnClickListener(null);
    ibTakePhotoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
