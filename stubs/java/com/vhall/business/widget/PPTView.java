// Stand-in for the Vhall SDK's PPTView (vh-saas-sdk, not served): the view that paints the host's document (PPT) pages.
// There is no document server behind the stand-in, so no steps ever arrive and the view stays blank.
package com.vhall.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vhall.business.MessageServer;

import java.util.List;

public class PPTView extends View {
    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(MessageServer.MsgInfo msgInfo) {
    }

    public void setSteps(String key, List<MessageServer.MsgInfo> msgInfos) {
    }
}
