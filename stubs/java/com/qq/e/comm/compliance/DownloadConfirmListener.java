// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): asks the app before an app download.
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
    void onDownloadConfirm(android.app.Activity activity, int type, String info, DownloadConfirmCallBack callBack);
}
