/*
 * Keeps the application Context in one instance, which the nested holder class builds on the first
 * getInstance call; getContext returns null until init succeeds.
 */
package com.torvaro.comment.utils;

import android.content.Context;

public class CommentInit {

    private Context mContext;

    private boolean hadInit = false;

    private static final class SingleHolder {
        static CommentInit mInstance = new CommentInit();
    }

    public static CommentInit getInstance() {
        return SingleHolder.mInstance;
    }

    public void init(Context context) {
        try {
            // Later calls are ignored, so the first Context passed is kept.
            if(hadInit){
                return;
            }
            mContext = context.getApplicationContext();

            hadInit = true;
        } catch (Exception e) {
            hadInit = false;
            LogUtils.getInstance().d("CommentInit---init失败:"+e.getMessage());
        }
    }


    public Context getContext() {
        return mContext;
    }
}
