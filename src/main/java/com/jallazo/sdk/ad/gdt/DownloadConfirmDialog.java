/*
 * Asks the user in an AlertDialog on the given activity whether to go on with a download started
 * from an ad, and passes the answer to the SDK's callback. The positive button calls onConfirm,
 * while the negative button and cancelling the dialog both call onCancel.
 */
package com.jallazo.sdk.ad.gdt;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

//定义 DownloadConfirmDialog 类
public class DownloadConfirmDialog implements DownloadConfirmListener {
    @Override
    public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
        // When bit 0x100 of the flags is set, the positive button reads "install now" instead of
        // "download now"; no other bit is checked.
        boolean noTips = ((i & 0x100) != 0);
        new AlertDialog.Builder(activity)
                .setMessage("确定下载吗")
                .setPositiveButton(noTips ? "立即安装" : "立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        downloadConfirmCallBack.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        downloadConfirmCallBack.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        downloadConfirmCallBack.onCancel();
                    }
                })
                .show();
    }
}
