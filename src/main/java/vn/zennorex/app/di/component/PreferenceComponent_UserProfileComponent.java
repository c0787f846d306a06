/*
 * Process-wide singleton that exposes the key_userinfo preference entity and injects preference
 * fields into SignActivity and AccountManager through PreferenceRoom. init must run with a Context
 * before getInstance or Key_userinfo are used. Later init calls return the first instance and
 * ignore their Context.
 */
package vn.zennorex.app.di.component;

import android.content.Context;

import com.skydoves.preferenceroom.PreferenceRoom;

import java.util.ArrayList;
import java.util.List;

import vn.zennorex.app.player.AccountManager;
import vn.zennorex.app.preferenceroom.entities.Preference_key_userinfo;
import vn.zennorex.app.ui.activities.SignActivity;

public class PreferenceComponent_UserProfileComponent implements UserProfileComponent {
    private static PreferenceComponent_UserProfileComponent instance;
    private static Preference_key_userinfo instanceKey_userinfo;

    public static PreferenceComponent_UserProfileComponent init(Context context) {
        // Returns the existing instance, so only the Context from the first init call ever reaches
        // the constructor.
        if (instance != null) return instance;
        instance = new PreferenceComponent_UserProfileComponent(context);
        return instance;
    }

    public static PreferenceComponent_UserProfileComponent getInstance() {
        // Fails at once with VerifyError instead of returning null when init has not run yet.
        if (instance == null) throw new VerifyError("component is not initialized.");
        return instance;
    }

    private PreferenceComponent_UserProfileComponent(Context context ) {
        // Passes the application context, not the caller's, so an activity handed to init is not
        // what the entity receives.
        instanceKey_userinfo = Preference_key_userinfo.getInstance(context.getApplicationContext());
    }

    @Override
    public void inject(SignActivity service) {
        PreferenceRoom.inject(service);
    }

    @Override
    public void inject(AccountManager service) {
        PreferenceRoom.inject(service);
    }


    public Preference_key_userinfo Key_userinfo(){ return instanceKey_userinfo; }

    public List getEntityNameList() {
        List list = new ArrayList<>();
        // Holds exactly one name, matching the single entity that Key_userinfo exposes.
        list.add("key_userinfo");
        return list;
    }
}
