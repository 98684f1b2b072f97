package com.prinenix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.evaluate.EvaluateActivity;
import com.prinenix.ui.evaluate.camera.CameraActivity;
import com.prinenix.ui.evaluate.take.EvaluateAddSuccessActivity;
import com.prinenix.ui.evaluate.take.TakeMainActivity;
import com.prinenix.ui.evaluate.upload.UploadActivity;
import com.prinenix.ui.home.region.SelectRegionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo inspection jobs (order, track, re-shoot, refusal, pay, report) against the backend stand-in. */
public class EvaluateTest extends AppTestBase {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void orderAnInspectionFromHome() throws Exception {
        logIn("13700000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EvaluateActivity intro = tapAndAwait(main, R.id.fl_evaluate, EvaluateActivity.class);
        TakeMainActivity take = tapAndAwait(intro, R.id.btn_start_evaluate, TakeMainActivity.class);
        tap(take.findViewById(R.id.tv_commit));
        assertEquals("行驶证正副页 未选择图片", ShadowToast.getTextOfLatestToast());

        // The first slot from the gallery, then each next slot from the camera, in one camera screen.
        CameraActivity camera = tapAndAwait(take, R.id.ib_credentials_01, CameraActivity.class);
        tap(camera.findViewById(R.id.tv_gallery));
        Intent pick = shadowOf(camera).getNextStartedActivity();
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        for (int slot = 1; slot < 14; slot++) {
            tap(camera.findViewById(R.id.ll_next));
            tap(camera.findViewById(R.id.ib_take_photo));
        }
        tap(camera.findViewById(R.id.tv_save));
        handBack(take, camera);
        assertEquals(View.GONE, take.findViewById(R.id.ib_car_11).getVisibility());
        tap(take.findViewById(R.id.tv_commit));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        SelectRegionActivity region = tapAndAwait(take, R.id.rl_location, SelectRegionActivity.class);
        waitFor(() -> row(region, "北京") != null);
        tap(row(region, "北京"));
        tap(row(region, "北京"));
        handBack(take, region);

        UploadActivity upload = tapAndAwait(take, R.id.tv_commit, UploadActivity.class);
        waitFor(upload::isFinishing);
        handBack(take, upload);
        waitFor(() -> shadowOf(take).peekNextStartedActivity() != null);
        next(take, EvaluateAddSuccessActivity.class);
        assertTrue(take.isFinishing());
        JsonObject order = operatorList().get(0).getAsJsonObject();
        assertEquals("BEING_EVALUATED", order.get("evaluateStatus").getAsString());
        assertEquals(14, order.getAsJsonArray("images").size());
    }

    // ---- the user's steps ----

    /** A picture in the phone's storage, for the gallery. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The screen `to`, once closed, hands its result back to `from`. */
    private static void handBack(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last row of the list on screen that shows the text. */
    private static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) row = list.getChildAt(i);
        }
        return row;
    }

    // ---- the server ----

    private static JsonArray operatorList() throws Exception {
        return call("GET", "operator/evaluate/list", null).getAsJsonArray("data");
    }
}
