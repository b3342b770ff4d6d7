// Stand-in for JShare's WeChatHandleActivity (cn.jiguang.sdk:jshare-wechat, not served). The real one
// hands WeChat's replies to JShare; without JShare there is nothing for it to do, so it is a plain
// Activity and the app's WXEntryActivity handles the intent itself.
package cn.jiguang.share.wechat;

import android.app.Activity;

public class WeChatHandleActivity extends Activity {
}
