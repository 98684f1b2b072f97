/*
 * Shows the dialog_vin layout as the full content of a CustomDialog-styled AlertDialog, closed by
 * its close button.
 */
package com.prinenix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.prinenix.R;

public class VinDialogUtil {

    public static void showVinDialog(final Activity activity){

        AlertDialog.Builder builder  = new AlertDialog.Builder(activity, R.style.CustomDialog);
        View  layout =  LayoutInflater.from(activity).inflate(R.layout.dialog_vin,null);

        final Button closeButton = (Button) layout.findViewById(R.id.btn_close);
        final Dialog dialog = builder.create();
        dialog.show();
        // Set after show(), once the AlertDialog has installed its own layout, so this view
        // replaces it instead of being overwritten.
        dialog.getWindow().setContentView(layout);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
