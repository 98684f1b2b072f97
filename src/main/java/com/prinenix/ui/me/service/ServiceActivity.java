/*
 * Shows the contact-support screen, whose only action is a copy button that shows a toast and puts
 * a fixed plain-text string on the system clipboard, with the click wired to onViewClicked by
 * ServiceActivity_ViewBinding.
 */
package com.prinenix.ui.me.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;

public class ServiceActivity extends BaseActivity {
    @BindView(R.id.btn_copy)
    Button mBtnCopy;

    /**
     * Supplies the layout that BaseActivity inflates; it must contain btn_copy, or binding fails
     * when the required view is not found.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getToolBarTitle() {
        return "联系客服";
    }

    @OnClick(R.id.btn_copy)
    public void onViewClicked() {
        // The toast is shown before the clipboard is written.
        ToastUtils.show("复制成功");
        ClipboardManager myClipboard;
        // CLIPBOARD_SERVICE comes from Context, and the system returns a ClipboardManager for it,
        // so the cast holds.
        myClipboard = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip;
        // The clip has no label; the plain text "prinenix01" replaces whatever clip the clipboard
        // held before.
        myClip = ClipData.newPlainText(null, "prinenix01");
        myClipboard.setPrimaryClip(myClip);
        if (myClipboard.hasPrimaryClip()) {
            myClipboard.getPrimaryClip().getItemAt(0).getText();
        }
    }
}
