/*
 * Shows one video with a cover thumbnail, a collect toggle and a two-column grid of other videos.
 * The id and type come from intent extras. initData requests the video's detail and a random list,
 * and createObserve binds each result, sets the collect icon and rebuilds the player through
 * setVideoData. Tapping a grid item repeats both requests with that item's id and type, so the
 * page reloads in place. mCurId follows the shown video, and the lifecycle callbacks pause, resume
 * and release the player.
 */
package com.jalvivan.module_home.activity

import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.tooltip.toast
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityVideoBinding
import com.jalvivan.module_home.viewmodel.VideoViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.wellemex.libdatarepository.bean.ResExtBean

class VideoActivity : BaseActivity<VideoViewModel, ActivityVideoBinding>() {

    /**
     * Set only in onPrepared; it gates player release in onDestroy and the rotation handling.
     */
    private var mIsPlay = false

    /**
     * True between onPause and onResume, so configuration changes are not passed to a paused
     * player.
     */
    private var mIsPause = false

    var mGsyVideoOption: GSYVideoOptionBuilder? = null

    private var mOrientationUtils: OrientationUtils? = null

    /**
     * Collected state of the shown video, updated by both the detail observer and the collect
     * response.
     */
    private var mIsCollect = false

    private var mType: String? = null

    private var mVideoId: String? = null

    /**
     * Id of the displayed video; it starts from the intent, changes on each grid tap and is the id
     * collect sends.
     */
    var mCurId: String? = ""

    override val binding: ActivityVideoBinding by lazy { ActivityVideoBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        allColor(false, R.color.black)
        // Passes the current state so collect can request the opposite one.
        binding.ivCollect.onClick {
            collect(mIsCollect)
        }
        initIntent()
        initAdapter()
    }

    override fun initData() {
        // Without a video id nothing is requested and the page stays empty.
        if (empty(mVideoId)) {
            return
        }
        mViewModel.getVideoDetail(mVideoId!!)
        mViewModel.getRandomVideoList(mType!!)
    }

    override fun createObserve() {
        super.createObserve()
        // Runs for the first video and again after every grid tap, since both paths call
        // getVideoDetail.
        mViewModel.mVideoDetail.observe(this) {
            binding.data = it
            binding.executePendingBindings()
            // A star of 1 marks the video as collected; any other value, or a null detail, shows
            // the uncollected icon.
            binding.ivCollect.setImageResource(if (it?.star == 1) {
                mIsCollect = true
                R.mipmap.ic_collect
            } else {
                mIsCollect = false
                R.mipmap.ic_nor_collect
            })
            setVideoData(it)
        }
        mViewModel.mRandomVideoList.observe(this) { data ->
            binding.recyclerOther.setModels(data)
        }
    }

    private fun initIntent() {
        mVideoId = intent.getStringExtra("VideoId")
        mType = intent.getStringExtra("Type")
        mCurId = mVideoId
    }

    private fun initAdapter() {
        binding.recyclerOther.grid(2).setup {
            addType<ResExtBean>(R.layout.item_video)
            onClick(R.id.roots) {
                val item = getModel<ResExtBean>()
                // Drops the old builder before the new detail arrives; setVideoData then builds a
                // fresh one.
                mGsyVideoOption = null
                mCurId = item.id
                // 设置视频
                mViewModel.getVideoDetail(item.id!!)
                mViewModel.getRandomVideoList(item.type!!)
            }
        }
    }

    private fun setVideoData(data: ResExtBean?) {
        if (data != null) {
            // Releases the previous orientation listener so repeated detail loads leave only one
            // attached.
            mOrientationUtils?.releaseListener()
            mOrientationUtils = OrientationUtils(this, binding.video)
            // Rotation stays disabled until onPrepared enables it, so the screen cannot turn
            // before playback is ready.
            mOrientationUtils!!.setEnable(false)
            val imageView = ImageView(this)
            // The cover goes into a new ImageView, which becomes the player thumbnail; no disk
            // cache is used.
            Glide.with(this).load(data.coverImgUrl).apply(
                RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ).centerCrop().dontAnimate()
            ).into(imageView)
            mGsyVideoOption = GSYVideoOptionBuilder()
            mGsyVideoOption!!.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(data.content)
            mGsyVideoOption!!.setVideoTitle(data.name)
            mGsyVideoOption!!.setCacheWithPlay(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any) {
                        super.onPrepared(url, *objects)
                        mIsPlay = true
                        mOrientationUtils?.setEnable(true)
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                        super.onQuitFullscreen(url, *objects)
                        mOrientationUtils?.backToProtVideo()
                    }
                }).build(binding.video)
            // Back first leaves window fullscreen if it is active, and only otherwise closes the
            // activity.
            binding.video.backButton.setOnClickListener {
                if (GSYVideoManager.backFromWindowFull(this)) {
                    return@setOnClickListener
                }
                finish()
            }
            binding.video.fullscreenButton.setOnClickListener {
                mOrientationUtils?.resolveByClick()
                binding.video.startWindowFullscreen(this, true, true)
            }
        }
    }


    private fun collect(isCollect: Boolean) {
        mViewModel.request({
            // Sends 2 when the video is collected and 1 when it is not. The icon follows the
            // response's star, not the request, so star 1 returned after a request of 1 shows
            // collected.
            mViewModel.mRepository.setResourceCollect(mCurId!!, if (isCollect) 2 else 1)
        }, {
            if (it?.star == 1) {
                mIsCollect = true
                binding.ivCollect.setImageResource(R.mipmap.ic_collect)
                toast("收藏成功")
            } else {
                mIsCollect = false
                binding.ivCollect.setImageResource(R.mipmap.ic_nor_collect)
                toast("取消收藏")
            }
        })
    }

    override fun onBackPressed() {
        // Returns to portrait, then leaves fullscreen if active; the activity closes only when no
        // fullscreen was left.
        mOrientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        binding.video.currentPlayer.onVideoPause()
        super.onPause()
        mIsPause = true
    }

    override fun onResume() {
        binding.video.currentPlayer.onVideoResume(false)
        super.onResume()
        mIsPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if onPrepared has fired.
        if (mIsPlay) {
            binding.video.currentPlayer.release()
        }
        mOrientationUtils?.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // For example, a rotation during playback reaches the player, while the same rotation
        // before preparation or while paused is ignored.
        if (mIsPlay && !mIsPause) {
            binding.video.onConfigurationChanged(this, newConfig, mOrientationUtils, true, true)
        }
    }

}
