/*
 * Shows a one-button tip dialog: an AlertDialog in the CustomDialog style whose whole window
 * content is the dialog_tips layout, with the hint text placed in it and the confirm button
 * closing the dialog. The second variant runs an optional click listener first.
 */
package com.prinenix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinenix.R;

public class TipsDialogUtil {

    /**
     * @param hint 提示文字
     */
    public static void showTipsDialog(final Activity activity, String hint){

        AlertDialog.Builder builder  = new AlertDialog.Builder(activity, R.style.CustomDialog);
        View  layout =  LayoutInflater.from(activity).inflate(R.layout.dialog_tips,null);
        TextView  tipsTV = (TextView) layout.findViewById(R.id.tv_tips);
        tipsTV.setText(hint);
        final Button confirmButton = (Button) layout.findViewById(R.id.btn_confirm);
        final Dialog dialog = builder.create();
        dialog.show();
        // This must come after show(): the AlertDialog installs its own layout when first shown,
        // which would replace a view set earlier.
        dialog.getWindow().setContentView(layout);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showTipsDialog(final Activity activity, String hint,final View.OnClickListener listener){

        AlertDialog.Builder builder  = new AlertDialog.Builder(activity, R.style.CustomDialog);
        View  layout =  LayoutInflater.from(activity).inflate(R.layout.dialog_tips,null);
        TextView  tipsTV = (TextView) layout.findViewById(R.id.tv_tips);
        tipsTV.setText(hint);
        final Button confirmButton = (Button) layout.findViewById(R.id.btn_confirm);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and receives the confirm button as its view;
                // with a null listener the button only closes the dialog.
                if (listener !=null)listener.onClick(v);
                dialog.dismiss();
            }
        });
    }
}
