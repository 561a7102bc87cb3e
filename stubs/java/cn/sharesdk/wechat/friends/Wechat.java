// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK sign-in service): the WeChat platform name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
