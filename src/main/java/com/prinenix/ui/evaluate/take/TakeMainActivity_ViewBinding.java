/*
 * Wires TakeMainActivity to its layout: 31 views are stored in the activity's fields, and 31 views
 * get a click listener. These are every stored view except mTvRegion, plus img_clear, which has no
 * field. Every listener forwards to the same onViewClicked(View), so the tapped view it receives
 * is the only way the activity can tell the 31 sources apart. unbind first nulls the activity's
 * fields and then removes each listener through the holder fields declared here, which keep the
 * clickable views in the same order the constructor binds them.
 */
package com.prinenix.ui.evaluate.take;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenix.R;

public class TakeMainActivity_ViewBinding implements Unbinder {
  private TakeMainActivity target;

  /**
   * Each view field below keeps one view that received a click listener, so that unbind can remove
   * that listener after the activity's own fields are already null.
   */
  private View view2131558715;

  private View view2131558717;

  private View view2131558719;

  private View view2131558721;

  private View view2131558723;

  private View view2131558725;

  private View view2131558727;

  private View view2131558729;

  private View view2131558731;

  private View view2131558733;

  private View view2131558735;

  private View view2131558737;

  private View view2131558739;

  private View view2131558741;

  /**
   * Holds rl_location; the fields after it follow the constructor's order: the img_car views, then
   * the img_credentials views, tv_commit and img_clear.
   */
  private View view2131558713;

  private View view2131558720;

  private View view2131558722;

  private View view2131558724;

  private View view2131558726;

  private View view2131558728;

  private View view2131558730;

  private View view2131558732;

  private View view2131558734;

  private View view2131558736;

  private View view2131558738;

  private View view2131558740;

  private View view2131558714;

  private View view2131558716;

  private View view2131558718;

  private View view2131558598;

  /**
   * Holds img_clear, the only clickable view that has no matching field on the activity.
   */
  private View view2131558742;

  @UiThread
  public TakeMainActivity_ViewBinding(TakeMainActivity target) {
    // Searches the window's decor view, so it works only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMainActivity_ViewBinding(final TakeMainActivity target, View source) {
    this.target = target;

    // The one local view is reused by every block: find the view, cast it into the activity's
    // field, keep it in a holder field, then attach the listener.
    View view;
    // findRequiredView throws when ib_credentials_01 is not in the layout, and castView throws
    // when it is there but is not an ImageButton; both messages name the field and the method.
    view = Utils.findRequiredView(source, R.id.ib_credentials_01, "field 'mIbCredentials01' and method 'onViewClicked'");
    target.mIbCredentials01 = Utils.castView(view, R.id.ib_credentials_01, "field 'mIbCredentials01'", ImageButton.class);
    view2131558715 = view;
    // Further clicks are ignored until the first has been handed on, so a double tap on this
    // button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, passed on unchanged so the activity can identify which
        // view was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_credentials_02, "field 'mIbCredentials02' and method 'onViewClicked'");
    target.mIbCredentials02 = Utils.castView(view, R.id.ib_credentials_02, "field 'mIbCredentials02'", ImageButton.class);
    view2131558717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_credentials_03, "field 'mIbCredentials03' and method 'onViewClicked'");
    target.mIbCredentials03 = Utils.castView(view, R.id.ib_credentials_03, "field 'mIbCredentials03'", ImageButton.class);
    view2131558719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eleven ib_car buttons, 01 to 11, are bound exactly like the three credential buttons,
    // each with its own holder field.
    view = Utils.findRequiredView(source, R.id.ib_car_01, "field 'mIbCar01' and method 'onViewClicked'");
    target.mIbCar01 = Utils.castView(view, R.id.ib_car_01, "field 'mIbCar01'", ImageButton.class);
    view2131558721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_02, "field 'mIbCar02' and method 'onViewClicked'");
    target.mIbCar02 = Utils.castView(view, R.id.ib_car_02, "field 'mIbCar02'", ImageButton.class);
    view2131558723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_03, "field 'mIbCar03' and method 'onViewClicked'");
    target.mIbCar03 = Utils.castView(view, R.id.ib_car_03, "field 'mIbCar03'", ImageButton.class);
    view2131558725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_04, "field 'mIbCar04' and method 'onViewClicked'");
    target.mIbCar04 = Utils.castView(view, R.id.ib_car_04, "field 'mIbCar04'", ImageButton.class);
    view2131558727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_05, "field 'mIbCar05' and method 'onViewClicked'");
    target.mIbCar05 = Utils.castView(view, R.id.ib_car_05, "field 'mIbCar05'", ImageButton.class);
    view2131558729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_06, "field 'mIbCar06' and method 'onViewClicked'");
    target.mIbCar06 = Utils.castView(view, R.id.ib_car_06, "field 'mIbCar06'", ImageButton.class);
    view2131558731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_07, "field 'mIbCar07' and method 'onViewClicked'");
    target.mIbCar07 = Utils.castView(view, R.id.ib_car_07, "field 'mIbCar07'", ImageButton.class);
    view2131558733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_08, "field 'mIbCar08' and method 'onViewClicked'");
    target.mIbCar08 = Utils.castView(view, R.id.ib_car_08, "field 'mIbCar08'", ImageButton.class);
    view2131558735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_09, "field 'mIbCar09' and method 'onViewClicked'");
    target.mIbCar09 = Utils.castView(view, R.id.ib_car_09, "field 'mIbCar09'", ImageButton.class);
    view2131558737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_10, "field 'mIbCar10' and method 'onViewClicked'");
    target.mIbCar10 = Utils.castView(view, R.id.ib_car_10, "field 'mIbCar10'", ImageButton.class);
    view2131558739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_11, "field 'mIbCar11' and method 'onViewClicked'");
    target.mIbCar11 = Utils.castView(view, R.id.ib_car_11, "field 'mIbCar11'", ImageButton.class);
    view2131558741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvRegion is only looked up and cast, with no listener, so it has no holder field and unbind
    // only nulls it.
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    // rl_location is cast to a RelativeLayout, and a tap on it reaches onViewClicked just like a
    // tap on a button.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onViewClicked'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    view2131558713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eleven img_car image views get the same listener as the ib_car buttons, so a tap on an
    // image and a tap on its button both arrive at onViewClicked, told apart only by the view
    // passed.
    view = Utils.findRequiredView(source, R.id.img_car_01, "field 'mImgCar01' and method 'onViewClicked'");
    target.mImgCar01 = Utils.castView(view, R.id.img_car_01, "field 'mImgCar01'", ImageView.class);
    view2131558720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_02, "field 'mImgCar02' and method 'onViewClicked'");
    target.mImgCar02 = Utils.castView(view, R.id.img_car_02, "field 'mImgCar02'", ImageView.class);
    view2131558722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_03, "field 'mImgCar03' and method 'onViewClicked'");
    target.mImgCar03 = Utils.castView(view, R.id.img_car_03, "field 'mImgCar03'", ImageView.class);
    view2131558724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_04, "field 'mImgCar04' and method 'onViewClicked'");
    target.mImgCar04 = Utils.castView(view, R.id.img_car_04, "field 'mImgCar04'", ImageView.class);
    view2131558726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_05, "field 'mImgCar05' and method 'onViewClicked'");
    target.mImgCar05 = Utils.castView(view, R.id.img_car_05, "field 'mImgCar05'", ImageView.class);
    view2131558728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_06, "field 'mImgCar06' and method 'onViewClicked'");
    target.mImgCar06 = Utils.castView(view, R.id.img_car_06, "field 'mImgCar06'", ImageView.class);
    view2131558730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_07, "field 'mImgCar07' and method 'onViewClicked'");
    target.mImgCar07 = Utils.castView(view, R.id.img_car_07, "field 'mImgCar07'", ImageView.class);
    view2131558732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_08, "field 'mImgCar08' and method 'onViewClicked'");
    target.mImgCar08 = Utils.castView(view, R.id.img_car_08, "field 'mImgCar08'", ImageView.class);
    view2131558734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_09, "field 'mImgCar09' and method 'onViewClicked'");
    target.mImgCar09 = Utils.castView(view, R.id.img_car_09, "field 'mImgCar09'", ImageView.class);
    view2131558736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_10, "field 'mImgCar10' and method 'onViewClicked'");
    target.mImgCar10 = Utils.castView(view, R.id.img_car_10, "field 'mImgCar10'", ImageView.class);
    view2131558738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_11, "field 'mImgCar11' and method 'onViewClicked'");
    target.mImgCar11 = Utils.castView(view, R.id.img_car_11, "field 'mImgCar11'", ImageView.class);
    view2131558740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three img_credentials views follow, matching the three ib_credentials buttons in number.
    view = Utils.findRequiredView(source, R.id.img_credentials_01, "field 'mImgCredentials01' and method 'onViewClicked'");
    target.mImgCredentials01 = Utils.castView(view, R.id.img_credentials_01, "field 'mImgCredentials01'", ImageView.class);
    view2131558714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_credentials_02, "field 'mImgCredentials02' and method 'onViewClicked'");
    target.mImgCredentials02 = Utils.castView(view, R.id.img_credentials_02, "field 'mImgCredentials02'", ImageView.class);
    view2131558716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_credentials_03, "field 'mImgCredentials03' and method 'onViewClicked'");
    target.mImgCredentials03 = Utils.castView(view, R.id.img_credentials_03, "field 'mImgCredentials03'", ImageView.class);
    view2131558718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_commit is a TextView that takes clicks and is bound like the buttons, with a field on the
    // activity and a holder here.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131558598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_clear is looked up without a cast or an activity field, so the activity sees it only as
    // the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    view2131558742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so the check above stops every later call.
    this.target = null;

    // Nulls all 31 view fields on the activity, so that after unbind it holds none of its layout's
    // views.
    target.mIbCredentials01 = null;
    target.mIbCredentials02 = null;
    target.mIbCredentials03 = null;
    target.mIbCar01 = null;
    target.mIbCar02 = null;
    target.mIbCar03 = null;
    target.mIbCar04 = null;
    target.mIbCar05 = null;
    target.mIbCar06 = null;
    target.mIbCar07 = null;
    target.mIbCar08 = null;
    target.mIbCar09 = null;
    target.mIbCar10 = null;
    target.mIbCar11 = null;
    target.mTvRegion = null;
    target.mRlLocation = null;
    target.mImgCar01 = null;
    target.mImgCar02 = null;
    target.mImgCar03 = null;
    target.mImgCar04 = null;
    target.mImgCar05 = null;
    target.mImgCar06 = null;
    target.mImgCar07 = null;
    target.mImgCar08 = null;
    target.mImgCar09 = null;
    target.mImgCar10 = null;
    target.mImgCar11 = null;
    target.mImgCredentials01 = null;
    target.mImgCredentials02 = null;
    target.mImgCredentials03 = null;
    target.mTvCommit = null;

    // Each listener captured target, so the listeners are removed through the holder fields, which
    // still hold the views after the activity's fields are nulled.
    view2131558715.setOnClickListener(null);
    view2131558715 = null;
    view2131558717.setOnClickListener(null);
    view2131558717 = null;
    view2131558719.setOnClickListener(null);
    view2131558719 = null;
    view2131558721.setOnClickListener(null);
    view2131558721 = null;
    view2131558723.setOnClickListener(null);
    view2131558723 = null;
    view2131558725.setOnClickListener(null);
    view2131558725 = null;
    view2131558727.setOnClickListener(null);
    view2131558727 = null;
    view2131558729.setOnClickListener(null);
    view2131558729 = null;
    view2131558731.setOnClickListener(null);
    view2131558731 = null;
    view2131558733.setOnClickListener(null);
    view2131558733 = null;
    view2131558735.setOnClickListener(null);
    view2131558735 = null;
    view2131558737.setOnClickListener(null);
    view2131558737 = null;
    view2131558739.setOnClickListener(null);
    view2131558739 = null;
    view2131558741.setOnClickListener(null);
    view2131558741 = null;
    view2131558713.setOnClickListener(null);
    view2131558713 = null;
    view2131558720.setOnClickListener(null);
    view2131558720 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;
    view2131558724.setOnClickListener(null);
    view2131558724 = null;
    view2131558726.setOnClickListener(null);
    view2131558726 = null;
    view2131558728.setOnClickListener(null);
    view2131558728 = null;
    view2131558730.setOnClickListener(null);
    view2131558730 = null;
    view2131558732.setOnClickListener(null);
    view2131558732 = null;
    view2131558734.setOnClickListener(null);
    view2131558734 = null;
    view2131558736.setOnClickListener(null);
    view2131558736 = null;
    view2131558738.setOnClickListener(null);
    view2131558738 = null;
    view2131558740.setOnClickListener(null);
    view2131558740 = null;
    view2131558714.setOnClickListener(null);
    view2131558714 = null;
    view2131558716.setOnClickListener(null);
    view2131558716 = null;
    view2131558718.setOnClickListener(null);
    view2131558718 = null;
    view2131558598.setOnClickListener(null);
    view2131558598 = null;
    // img_clear is cleared here as well, even though it never had an activity field, and with this
    // all 31 listeners are gone.
    view2131558742.setOnClickListener(null);
    view2131558742 = null;
  }
}
