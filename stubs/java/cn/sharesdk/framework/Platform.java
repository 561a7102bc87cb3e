// Stand-in for cn.sharesdk.framework.Platform (ShareSDK sign-in service): reports the user set by ShareSDK.setUser.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public PlatformActionListener getPlatformActionListener() {
        return mListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Answers at once on the calling thread from ShareSDK's static fields, where ShareSDK's own
     * Platform first asks the platform's service and calls back later.
     */
    public void showUser(String account) {
        if (mListener == null) return;
        if (ShareSDK.sUserId == null) {
            mListener.onError(this, ACTION_USER_INFOR, new IllegalStateException(mName + ": no user signed in"));
            return;
        }
        mDb.userId = ShareSDK.sUserId;
        mDb.userName = ShareSDK.sUserName;
        mDb.userIcon = ShareSDK.sUserIcon;
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", mDb.userId);
        user.put("nickname", mDb.userName);
        user.put("headimgurl", mDb.userIcon);
        mListener.onComplete(this, ACTION_USER_INFOR, user);
    }

    public static class PlatformDb {
        String userId;
        String userName;
        String userIcon;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserIcon() {
            return userIcon;
        }
    }
}
