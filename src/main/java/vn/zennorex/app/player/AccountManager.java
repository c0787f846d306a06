/*
 * Keeps account state in preferences through SFUtils: user info and subscription as Gson JSON,
 * access, guest and refresh tokens, a short id, a kids flag and a JSON-array "my list". Almost
 * every reader catches exceptions and returns a default ("" , false or a new object), so callers
 * rarely handle errors. Login state is derived from the access token, and getTokent uses it to
 * choose between access and guest tokens. Instances only wrap an AccountService for the version
 * check.
 */
package vn.zennorex.app.player;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Callback;

import vn.zennorex.app.lite.api.AccountService;
import vn.zennorex.app.lite.api.ApiUtils;
import vn.zennorex.app.lite.api.Utilities;
import vn.zennorex.app.lite.model.SubscriptionVO;
import vn.zennorex.app.lite.model.VersionVO;

public class AccountManager {

    static String TAG = AccountManager.class.getSimpleName();
    Context mContext;
    public static String defaultUserID = "mydbglx";
    AccountService accountService;

    /**
     * Parses the JSON stored under key_userinfo. When nothing is stored, Gson yields null, and a
     * parse failure throws; both cases return a fresh UserInfo, so callers never receive null.
     */
    public static UserInfo getUserInfo(Context context) {
        try {
            String strData = new SFUtils(context).getString("key_userinfo");
            Type type = new TypeToken<UserInfo>() {
            }.getType();
            UserInfo data = new Gson().fromJson(strData, type);
            if (data == null) {
                data = new UserInfo();
            }
            return data;
        } catch (Exception e) {
            return new UserInfo();
        }
    }

    public static void setUserInfo(Context context, UserInfo userInfo) {
        new SFUtils(context).putString("key_userinfo", new Gson().toJson(userInfo));
    }

    public static boolean isKids(Context context) {
        try {
            return new SFUtils(context).getBoolean("is_kids");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A blank stored short id returns false, so two empty ids never count as a match. Otherwise it
     * is an exact, case-sensitive comparison.
     */
    public static boolean isCurrent(Context context, String currentShortId) {
        try {
            String shortId = new SFUtils(context).getString("short_id", "");
            if (shortId.trim().isEmpty()) return false;
            return shortId.equals(currentShortId);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the access token while logged in and the guest token otherwise, and "" on any
     * exception.
     */
    public static String getTokent(Context context) {
        try {
            if (isLogin(context)) {
                return getAFilmToken(context);
            } else {
                return getXFilmToken(context);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPhone(Context context) {
        try {
            return getUserInfo(context).getPhone();
        } catch (Exception e) {
            return "";
        }
    }

    public AccountManager(Context mContext, FragmentManager fragmentManager) {
        this.mContext = mContext;
        this.accountService = ApiUtils.createAccountService(mContext);
    }

    public AccountManager(Context mContext) {
        this.mContext = mContext;
        this.accountService = ApiUtils.createAccountService(mContext);
    }


    /**
     * Logged in means the stored access token is not blank. getAFilmToken turns read errors into
     * "", so a failed read also counts as logged out.
     */
    public static boolean isLogin(Context mContext) {
        return !(getAFilmToken(mContext).trim().equals(""));
    }

    /**
     * Falls back to defaultUserID when no id is stored, while getUserIDNotDefault falls back to
     * "".
     */
    public static String getUserId(Context com) {
        return new SFUtils(com).getString("key_user_id", defaultUserID);
    }

    public static String getUserIDNotDefault(Context com) {
        String userID = new SFUtils(com).getString("key_user_id", "");
        return userID != null ? userID : "";
    }

    public static String getXFilmToken(Context mContext) {
        return new SFUtils(mContext).getString("x-fim-gtoken");
    }

    public static String getAFilmToken(Context mContext) {
        try {
            return new SFUtils(mContext).getString("x-fim-atoken");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getShortId(Context mContext) {
        try {
            String shortId = new SFUtils(mContext).getString("short_id");
            if (shortId == null || shortId.trim().isEmpty()) return "";
            return shortId;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean hasShortId(Context mContext) {
        try {
            String shortId = new SFUtils(mContext).getString("short_id");
            if (shortId == null || shortId.trim().isEmpty()) return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNotNetworkAndLogin(Context context) {
        try {
            return !Utilities.isNetworkAvailable(context) && isLogin(context);
        } catch (Exception e) {
            return false;
        }
    }

    public static String getRFilmToken(Context mContext) {
        try {
            return new SFUtils(mContext).getString("x-fim-rtoken");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Sends a fixed version string and the platform name asynchronously. Retrofit delivers the
     * outcome to the given callback.
     */
    public void checkVersion(Callback<VersionVO> callBackVersion) {
        accountService.checkVersion("3.10.7", "android").enqueue(callBackVersion);
    }

    public static void logOut(Context mActivity) {
        new SFUtils(mActivity).clear();
    }

    /**
     * Missing, empty or unparsable data gives an empty SubscriptionVO instead of an exception.
     */
    public static SubscriptionVO getSubscription(Context mActivity) {
        try {
            String strSubs = new SFUtils(mActivity).getString("key_user_subscription");
            if (strSubs == null || strSubs.isEmpty()) return new SubscriptionVO();
            Type type = new TypeToken<SubscriptionVO>() {
            }.getType();
            return new Gson().fromJson(strSubs, type);
        } catch (Exception e) {
            return new SubscriptionVO();
        }
    }

    /**
     * Adding appends the id even if it is already present. Removing deletes every match: after
     * remove(i), i is stepped back so the element that shifted into slot i is checked. For
     * example, with ["a","b","b"] and id "b", index 1 is removed, giving ["a","b"], and index 1 is
     * checked again and removed. If the stored text does not parse as a JSON array, the exception
     * is swallowed and nothing is saved.
     */
    public static void updateMyList(Context context, String id, boolean isAdd) {

        SFUtils preferencesManager = new SFUtils(context);

        String param = preferencesManager.getString("mylist");
        JSONArray myList;
        try {
            myList = new JSONArray(param);
            if (isAdd) {
                //add id to array muylist
                myList.put(id);
            } else {
                //tim va xoa di neu trung
                for (int i = 0; i < myList.length(); i++) {
                    if (myList.getString(i).equals(id)) {
                        myList.remove(i);
                        i--;
                    }
                }
            }
            preferencesManager.putString("mylist", myList.toString());
        } catch (JSONException e) {
        }
    }
}
