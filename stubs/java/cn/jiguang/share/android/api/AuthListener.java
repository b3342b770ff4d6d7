// Stand-in for JShare's AuthListener (cn.jiguang.sdk:jshare, not served): result of authorize,
// removeAuthorize and getUserInfo.
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponse;

public abstract class AuthListener {
    public abstract void onComplete(Platform platform, int action, BaseResponse data);

    public abstract void onError(Platform platform, int action, int errorCode, Throwable error);

    public abstract void onCancel(Platform platform, int action);
}
