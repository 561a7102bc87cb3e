/*
 * Customizes the GSY standard video player with its own layout and start-button look. Whenever the
 * player refreshes the start button, the current playback state picks either an animated
 * play/pause toggle or a fixed icon, depending on the button's view type.
 */
package com.jalvivan.module_home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.jalvivan.module_home.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import moe.codeest.enviews.ENPlayView

class VideoView : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.layout_view_video

    //重写更新开始按钮状态
    override fun updateStartImage() {
        // Only ENPlayView and ImageView start buttons are handled; a button of any other type is
        // left unchanged.
        if (mStartButton is ENPlayView) {
            val enPlayView = mStartButton as ENPlayView
            enPlayView.setDuration(500)
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> enPlayView.play()
                CURRENT_STATE_ERROR -> enPlayView.pause()
                else -> enPlayView.pause()
            }
        } else if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.mipmap.ic_video_pause)
                // The error state gets its own selector drawable here, while the animated button
                // above simply shows paused.
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.video_click_error_selector)
                else -> imageView.setImageResource(R.mipmap.ic_video_play)
            }
        }
    }
}
