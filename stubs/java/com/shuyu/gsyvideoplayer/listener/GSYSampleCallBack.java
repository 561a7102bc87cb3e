// Stand-in for com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (GSYVideoPlayer): player events, overridden by callers.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
