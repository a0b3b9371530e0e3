// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served): answer to a download question.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack { void onConfirm(); void onCancel(); }
