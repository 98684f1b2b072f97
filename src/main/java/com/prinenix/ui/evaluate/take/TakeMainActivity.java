/*
 * Runs a vehicle-evaluation capture screen with fourteen photo slots (three for documents, eleven
 * for the car) plus a region choice, and submits them as one evaluation. The shared list mImages
 * holds one Image per slot, built from three parallel arrays. Tapping a slot hands the whole list
 * and the slot index to a camera screen, which returns the updated list as JSON; onActivityResult
 * swaps it in and redraws the thumbnails. Submitting checks the slots and region, opens an upload
 * screen, and that screen's success result triggers the add request whose observer opens a success
 * screen. Local photo files are deleted when the user clears all and when the activity is
 * destroyed.
 */
package com.prinenix.ui.evaluate.take;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.prinenix.bean.City;
import com.prinenix.bean.Image;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Function：评估拍摄-主界面
 */
public class TakeMainActivity extends BaseActivity {
    /**
     * Created lazily by commit through newModel on the first submit, so it stays null until an
     * upload has succeeded.
     */
    public TakeMainModel mTakeMainModel;
    /**
     * Each ImageButton is the empty-slot placeholder for one slot; initData hides it once that
     * slot's photo is loaded, and initImageView shows it again.
     */
    @BindView(R.id.ib_credentials_01)
    ImageButton mIbCredentials01;
    @BindView(R.id.ib_credentials_02)
    ImageButton mIbCredentials02;
    @BindView(R.id.ib_credentials_03)
    ImageButton mIbCredentials03;
    @BindView(R.id.ib_car_01)
    ImageButton mIbCar01;
    @BindView(R.id.ib_car_02)
    ImageButton mIbCar02;
    @BindView(R.id.ib_car_03)
    ImageButton mIbCar03;
    @BindView(R.id.ib_car_04)
    ImageButton mIbCar04;
    @BindView(R.id.ib_car_05)
    ImageButton mIbCar05;
    @BindView(R.id.ib_car_06)
    ImageButton mIbCar06;
    @BindView(R.id.ib_car_07)
    ImageButton mIbCar07;
    @BindView(R.id.ib_car_08)
    ImageButton mIbCar08;
    @BindView(R.id.ib_car_09)
    ImageButton mIbCar09;
    @BindView(R.id.ib_car_10)
    ImageButton mIbCar10;
    @BindView(R.id.ib_car_11)
    ImageButton mIbCar11;

    /**
     * Slot list where index i matches index i of mNames, mTips and mExampleResIds. It is replaced
     * as a whole by each camera result, so other code must not keep a reference to an older list.
     */
    private ArrayList<Image> mImages;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    /**
     * Set only from a region-picker result; commit sends nothing while it is null.
     */
    private City mCity;
    /**
     * Thumbnail views, one per slot, filled by initData and cleared by initImageView.
     */
    @BindView(R.id.img_car_01)
    ImageView mImgCar01;
    @BindView(R.id.img_car_02)
    ImageView mImgCar02;
    @BindView(R.id.img_car_03)
    ImageView mImgCar03;
    @BindView(R.id.img_car_04)
    ImageView mImgCar04;
    @BindView(R.id.img_car_05)
    ImageView mImgCar05;
    @BindView(R.id.img_car_06)
    ImageView mImgCar06;
    @BindView(R.id.img_car_07)
    ImageView mImgCar07;
    @BindView(R.id.img_car_08)
    ImageView mImgCar08;
    @BindView(R.id.img_car_09)
    ImageView mImgCar09;
    @BindView(R.id.img_car_10)
    ImageView mImgCar10;
    @BindView(R.id.img_car_11)
    ImageView mImgCar11;
    @BindView(R.id.img_credentials_01)
    ImageView mImgCredentials01;
    @BindView(R.id.img_credentials_02)
    ImageView mImgCredentials02;
    @BindView(R.id.img_credentials_03)
    ImageView mImgCredentials03;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Slot display names in slot order; the last entry is the one slot commitUploadMission lets
     * stay empty.
     */
    private String[] mNames = new String[]{"行驶证正副页", "登记证1、2页", "登记证3、4页", "左边45度",
            "方向盘+仪表盘", "左ABC柱子", "内饰车顶", "中控台全景", "后备箱盖+后备箱", "右后45度", "右ABC柱",
            "发动机舱", "车辆铭牌", "登记证5、6页(选拍)"};

    /**
     * Shooting instructions per slot, in the same order as mNames, copied onto each Image by
     * initImages.
     */
    private String[] mTips = new String[]{"拍摄要点：\\nA:需要行驶证摊开展示正副两个页面，水平放置进行拍摄\\nB:拍摄应避免反光，将行驶证拍摄完整信息清晰可见。",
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
            "拍摄要点:\\nA:拍摄页面摊平, 从正上方向下把5、6页拍摄在同一照片内\\nB:右上角编号完整及清晰可见登记证上各项信息清晰可见."
    };

    /**
     * Example drawable per slot, in the same order as mNames.
     */
    private int[] mExampleResIds = new int[]{R.drawable.bg_example_01, R.drawable.bg_example_02,
            R.drawable.bg_example_03, R.drawable.bg_example_04, R.drawable.bg_example_05, R.drawable.bg_example_06,
            R.drawable.bg_example_07, R.drawable.bg_example_08, R.drawable.bg_example_09, R.drawable.bg_example_10,
            R.drawable.bg_example_11, R.drawable.bg_example_12, R.drawable.bg_example_13, R.drawable.bg_example_14};

    /**
     * Builds a fresh fourteen-slot list with no local files. The loop bound is fixed at 14, so
     * each of the three arrays must have at least 14 entries or indexing throws.
     */
    public void initImages() {
        mImages = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            Image image = new Image();
            image.setExampleResId(mExampleResIds[i]);
            image.setName(mNames[i]);
            image.setTips(mTips[i]);
            mImages.add(image);
        }
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        // Keeps an existing list instead of rebuilding one, so photo state already held is not
        // dropped.
        if (mImages == null) {
            initImages();
        }


        // The toolbar's left button goes through the same exit confirmation as the hardware back
        // key.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_take_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default finish does not run and the dialog
        // decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows an exit confirmation; choosing exit finishes the activity, and onDestroy then deletes
     * the local photo files.
     */
    public void back() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_pic, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        Button btnExit = (Button) dialogView.findViewById(R.id.btn_exit);
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own content when first shown and would otherwise overwrite the custom view.
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Shows a confirmation and, when confirmed, discards every captured photo and returns the
     * screen to its initial state.
     */
    public void clearAll() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_clear_pic, null);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        Button btnClear = (Button) dialogView.findViewById(R.id.btn_clear);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing deletes the local photo files, rebuilds the default 14-slot list, then
                // resets every view to its empty state.
                dialog.dismiss();
                // Deletes through the old list before initImages replaces it; after the rebuild
                // the paths would be lost.
                for (Image image : mImages) {
                    if (image.getLocalFile() != null) {
                        new File(image.getLocalFile()).delete();
                    }
                }
                // Order matters: the new empty list comes first, then the views are reset to match
                // it.
                initImages();
                initImageView();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A normal camera result carries the whole slot list as JSON. For example, after shooting
        // slot 4 the returned list has slot 4's local file set, and initData draws it into
        // mImgCar02.
        if (data != null && RESULT_OK == resultCode) {
            String json = data.getStringExtra(KeyConstants.KEY_IMAGE_JSON);
            mImages = JsonUtils.shareJsonUtils().parseJson2List(json, Image
                    .class);
            initData(mImages);

        } else if (data != null && KeyConstants.RESULT_CODE_CITY == resultCode) {
            City city = (City) data.getSerializableExtra(KeyConstants.KEY_CITY);
            if (city != null) {
                mCity = city;
                mTvRegion.setText(city.getCityName());
            }

        } else if (data != null && KeyConstants.RESULT_CODE_UPLOAD_SUCCESS == resultCode) {
            String json = data.getStringExtra(KeyConstants.KEY_IMAGE_JSON);
            ArrayList<Image> images = JsonUtils.shareJsonUtils()
                    .parseJson2List(json, Image.class);
            commit(images);
        }
    }

    /**
     * Sends the add request with the chosen city's name and id and the given images. The observer
     * is registered with this activity as owner.
     */
    public void commit(List<Image> images) {
        if (mTakeMainModel == null) {
            mTakeMainModel = newModel(TakeMainModel.class);
        }

        // Without a picked city the method returns quietly, with no request and no message.
        if (mCity == null) {
            return;
        }

        mTakeMainModel.requestEvaluateAdd(this, mCity.getCityName(), mCity.getId(), images).observe(this,
                mOnHttpResultObserver);
    }

    /**
     * Draws each slot that has a local file into its view. Index 0 to 2 map to the document views
     * and 3 to 13 to the car views; any index above 13 matches no case and is skipped.
     */
    public void initData(ArrayList<Image> images) {
        if (images == null) {
            return;
        }

        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            ImageView imageView = null;
            ImageButton imgButton = null;
            switch (i) {
                case 0:
                    imageView = mImgCredentials01;
                    imgButton = mIbCredentials01;
                    break;
                case 1:
                    imageView = mImgCredentials02;
                    imgButton = mIbCredentials02;
                    break;
                case 2:
                    imageView = mImgCredentials03;
                    imgButton = mIbCredentials03;
                    break;
                case 3:
                    imageView = mImgCar01;
                    imgButton = mIbCar01;
                    break;
                case 4:
                    imageView = mImgCar02;
                    imgButton = mIbCar02;
                    break;
                case 5:
                    imageView = mImgCar03;
                    imgButton = mIbCar03;
                    break;
                case 6:
                    imageView = mImgCar04;
                    imgButton = mIbCar04;
                    break;
                case 7:
                    imageView = mImgCar05;
                    imgButton = mIbCar05;
                    break;
                case 8:
                    imageView = mImgCar06;
                    imgButton = mIbCar06;
                    break;
                case 9:
                    imageView = mImgCar07;
                    imgButton = mIbCar07;
                    break;
                case 10:
                    imageView = mImgCar08;
                    imgButton = mIbCar08;
                    break;
                case 11:
                    imageView = mImgCar09;
                    imgButton = mIbCar09;
                    break;
                case 12:
                    imageView = mImgCar10;
                    imgButton = mIbCar10;
                    break;
                case 13:
                    imageView = mImgCar11;
                    imgButton = mIbCar11;
                    break;
            }

            // Slots without a local file are left as they are on screen. The old bitmap is cleared
            // first so a retaken photo does not show the previous picture while Glide loads.
            if (imageView != null && image.getLocalFile() != null) {
                imageView.setImageBitmap(null);
                File file = new File(image.getLocalFile());
                // Records the file length on the Image itself; when called from onActivityResult
                // this updates the element held in mImages.
                image.setFileSize(file.length());
                // thumbnail(0.5f) shows a half-size preview first while the full image loads.
                Glide.with(getApplicationContext()).load(file).thumbnail(0.5f).into
                        (imageView);
                // Hiding the placeholder leaves the thumbnail to take taps for that slot.
                imgButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * On a successful add request, opens the success screen and closes this one, which also runs
     * the file cleanup in onDestroy.
     */
    public OnHttpResultObserver mOnHttpResultObserver = new OnHttpResultObserver() {
        @Override
        public void onSuccess(HttpResult result) {
            Actions.startEvaluateAddSuccessActivity(getActivity());
            getActivity().finish();
        }
    };

    /**
     * Both the placeholder button and the thumbnail of a slot open the camera with the same slot
     * index, so tapping a filled thumbnail retakes that photo.
     */
    @OnClick({R.id.ib_credentials_01, R.id.ib_credentials_02, R.id.ib_credentials_03, R.id
            .img_credentials_01, R.id.img_credentials_02, R.id.img_credentials_03,
            R.id.ib_car_01, R.id.ib_car_02, R.id.ib_car_03, R.id.ib_car_04, R.id.ib_car_05,
            R.id.ib_car_06, R.id.ib_car_07, R.id.ib_car_08, R.id.ib_car_09, R.id.ib_car_10, R
            .id.ib_car_11, R.id.img_car_01, R.id.img_car_02, R.id.img_car_03, R.id.img_car_04,
            R.id.img_car_05, R.id.img_car_06, R.id.img_car_07, R.id.img_car_08, R.id.img_car_09,
            R.id.img_car_10, R.id.img_car_11, R.id.rl_location, R.id.tv_commit, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_credentials_01:
                Actions.startCameraActivity(getActivity(), mImages, 0);
                break;
            case R.id.ib_credentials_02:
                Actions.startCameraActivity(getActivity(), mImages, 1);
                break;
            case R.id.ib_credentials_03:
                Actions.startCameraActivity(getActivity(), mImages, 2);
                break;
            case R.id.ib_car_01:
                Actions.startCameraActivity(getActivity(), mImages, 3);
                break;
            case R.id.ib_car_02:
                Actions.startCameraActivity(getActivity(), mImages, 4);
                break;
            case R.id.ib_car_03:
                Actions.startCameraActivity(getActivity(), mImages, 5);
                break;
            case R.id.ib_car_04:
                Actions.startCameraActivity(getActivity(), mImages, 6);
                break;
            case R.id.ib_car_05:
                Actions.startCameraActivity(getActivity(), mImages, 7);
                break;
            case R.id.ib_car_06:
                Actions.startCameraActivity(getActivity(), mImages, 8);
                break;
            case R.id.ib_car_07:
                Actions.startCameraActivity(getActivity(), mImages, 9);
                break;
            case R.id.ib_car_08:
                Actions.startCameraActivity(getActivity(), mImages, 10);
                break;
            case R.id.ib_car_09:
                Actions.startCameraActivity(getActivity(), mImages, 11);
                break;
            case R.id.ib_car_10:
                Actions.startCameraActivity(getActivity(), mImages, 12);
                break;
            case R.id.ib_car_11:
                Actions.startCameraActivity(getActivity(), mImages, 13);
                break;
            // Opens the region picker, whose result arrives with RESULT_CODE_CITY.
            case R.id.rl_location:
                Actions.startSelectRegionActivity(getActivity());
                break;
            // Validates the slots and region before starting the upload flow.
            case R.id.tv_commit:
                commitUploadMission();
                break;

            case R.id.img_credentials_01:
                Actions.startCameraActivity(getActivity(), mImages, 0);
                break;

            case R.id.img_credentials_02:
                Actions.startCameraActivity(getActivity(), mImages, 1);

                break;
            case R.id.img_credentials_03:
                Actions.startCameraActivity(getActivity(), mImages, 2);

                break;
            case R.id.img_car_01:
                Actions.startCameraActivity(getActivity(), mImages, 3);
                break;
            case R.id.img_car_02:
                Actions.startCameraActivity(getActivity(), mImages, 4);
                break;
            case R.id.img_car_03:
                Actions.startCameraActivity(getActivity(), mImages, 5);

                break;
            case R.id.img_car_04:
                Actions.startCameraActivity(getActivity(), mImages, 6);

                break;
            case R.id.img_car_05:
                Actions.startCameraActivity(getActivity(), mImages, 7);

                break;
            case R.id.img_car_06:
                Actions.startCameraActivity(getActivity(), mImages, 8);
                break;
            case R.id.img_car_07:
                Actions.startCameraActivity(getActivity(), mImages, 9);
                break;
            case R.id.img_car_08:
                Actions.startCameraActivity(getActivity(), mImages, 10);

                break;
            case R.id.img_car_09:
                Actions.startCameraActivity(getActivity(), mImages, 11);
                break;
            case R.id.img_car_10:
                Actions.startCameraActivity(getActivity(), mImages, 12);
                break;
            case R.id.img_car_11:
                Actions.startCameraActivity(getActivity(), mImages, 13);
                break;
            // Asks for confirmation before discarding all photos.
            case R.id.img_clear:
                clearAll();
                break;
        }
    }

    /**
     * Checks every slot in order and shows the name of the first empty one. The last index is
     * excluded, so with 14 slots index 13 may stay empty. Then the region text must be non-blank.
     * Only after both checks does the upload screen start; its success result comes back through
     * onActivityResult. With mImages null nothing happens.
     */
    public void commitUploadMission() {
        if (mImages != null) {

            for (int i = 0; i < mImages.size(); i++) {
                Image image = mImages.get(i);
                if (TextUtils.isEmpty(image.getLocalFile()) && i != mImages.size() - 1) {
                    ToastUtils.show(image.getName() + " 未选择图片");
                    return;
                }
            }

            if (TextUtils.isEmpty((mTvRegion.getText().toString().trim()))) {
                ToastUtils.show("请选择地区");
                return;
            }

            Actions.startUploadImageActivity(getActivity(), mImages);

        }
    }

    /**
     * Clears all fourteen thumbnails and shows all fourteen placeholders again; clearAll calls it
     * after rebuilding the list.
     */
    public void initImageView() {
        mImgCredentials01.setImageBitmap(null);
        mImgCredentials02.setImageBitmap(null);
        mImgCredentials03.setImageBitmap(null);

        mImgCar01.setImageBitmap(null);
        mImgCar02.setImageBitmap(null);
        mImgCar03.setImageBitmap(null);
        mImgCar04.setImageBitmap(null);
        mImgCar05.setImageBitmap(null);
        mImgCar06.setImageBitmap(null);
        mImgCar07.setImageBitmap(null);
        mImgCar08.setImageBitmap(null);
        mImgCar09.setImageBitmap(null);
        mImgCar10.setImageBitmap(null);
        mImgCar11.setImageBitmap(null);


        mIbCredentials01.setVisibility(View.VISIBLE);
        mIbCredentials02.setVisibility(View.VISIBLE);
        mIbCredentials03.setVisibility(View.VISIBLE);

        mIbCar01.setVisibility(View.VISIBLE);
        mIbCar02.setVisibility(View.VISIBLE);
        mIbCar03.setVisibility(View.VISIBLE);
        mIbCar04.setVisibility(View.VISIBLE);
        mIbCar05.setVisibility(View.VISIBLE);
        mIbCar06.setVisibility(View.VISIBLE);
        mIbCar07.setVisibility(View.VISIBLE);
        mIbCar08.setVisibility(View.VISIBLE);
        mIbCar09.setVisibility(View.VISIBLE);
        mIbCar10.setVisibility(View.VISIBLE);
        mIbCar11.setVisibility(View.VISIBLE);
    }


    /**
     * Deletes each slot's local file that still exists. This runs on every destroy, including the
     * finish after a successful submit and the exit from the back dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mImages != null){
            for (Image image:mImages){
                if(image.getLocalFile() == null){
                    continue;
                }

                File file = new File(image.getLocalFile());
                if(file.exists()){
                    file.delete();
                }
            }
        }
    }

    /**
     * Hides the toolbar's bottom line on this screen.
     */
    @Override
    public boolean isShowToolBarBottomLine() {
        return false;
    }
}
