// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK sign-in service): signs in nobody by itself; only setUser (called by a test) names the user.
package cn.sharesdk.framework;

import android.app.Activity;

public class ShareSDK {
    static String sUserId;
    static String sUserName;
    static String sUserIcon;

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
    }

    /** Sets the user the sign-in reports; a null id means nobody is signed in. */
    public static void setUser(String userId, String userName, String userIcon) {
        sUserId = userId;
        sUserName = userName;
        sUserIcon = userIcon;
    }
}
