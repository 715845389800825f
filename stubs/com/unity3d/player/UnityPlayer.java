// Stand-in for the Unity engine's player view (an engine, not rebuilt here). It holds no game: it keeps
// the messages the Java side sends to Unity's scripts, and destroy() ends the host activity as the engine does.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static final List<String> sentMessages = Collections.synchronizedList(new ArrayList<String>());

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
        sentMessages.add(gameObject + "." + method + "(" + message + ")");
    }

    public void destroy() {
        removeAllViews();
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
