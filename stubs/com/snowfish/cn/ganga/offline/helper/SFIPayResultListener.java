package com.snowfish.cn.ganga.offline.helper;

/** Stand-in for the billing SDK's pay result callback (see SFCommonSDKInterface). */
public interface SFIPayResultListener {
	void onSuccess(String result);

	void onCanceled(String result);

	void onFailed(String result);
}
