// Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer): turns the activity with the device or on request.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                // Both side ranges request the same landscape, unlike GSYVideoPlayer, which picks
                // reverse landscape for one side, and the system auto-rotate lock is not checked.
                if ((degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300)) setLand(true);
                else if (degrees >= 0 && (degrees < 30 || degrees > 330)) setLand(false);
            }
        };
    }

    private void setLand(boolean land) {
        mLand = land;
        mActivity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        if (enable) mListener.enable();
        else mListener.disable();
    }

    public void resolveByClick() {
        setLand(!mLand);
    }

    public void backToProtVideo() {
        if (mLand) setLand(false);
    }

    public void releaseListener() {
        mListener.disable();
    }
}
