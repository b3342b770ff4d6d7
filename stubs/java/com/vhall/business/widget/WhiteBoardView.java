// Stand-in for the Vhall SDK's WhiteBoardView (vh-saas-sdk, not served): the view that paints the host's whiteboard.
// There is no document server behind the stand-in, so no steps ever arrive and the view stays blank.
package com.vhall.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vhall.business.MessageServer;

import java.util.List;

public class WhiteBoardView extends View {
    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(MessageServer.MsgInfo msgInfo) {
    }

    public void setSteps(String key, List<MessageServer.MsgInfo> msgInfos) {
    }

    public void setShowDoc(boolean showDoc) {
    }
}
