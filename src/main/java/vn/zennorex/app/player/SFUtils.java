/*
 * Thin typed wrapper over one private SharedPreferences file: each put opens an editor and applies
 * it, each get supplies a fixed default, and a few named helpers hide the key strings for tokens,
 * viewer and settings.
 */
package vn.zennorex.app.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.zennorex.app.models.ChooseViewerModel;

/**
 * The app's key-value store (one private SharedPreferences file), written from its callers: the
 * tokens under "x-fim-atoken" / "x-fim-gtoken" / "x-fim-rtoken", the user info, the chosen viewer
 * and the settings flags.
 */
public class SFUtils {
    private static final String PREF_NAME = "zennorex_sf";
    /**
     * Fetched once per instance; Android hands back the same underlying preferences object for the
     * same name within a process, so separate SFUtils instances see each other's writes.
     */
    private final SharedPreferences preferences;

    public SFUtils(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value even before it is saved.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives "" rather than null.
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putObject(String key, Object value) {
        // Stored as Gson JSON text under the key and read back with a matching Gson fromJson, as
        // getListProfile does for listViewer.
        putString(key, new Gson().toJson(value));
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The subtitle switch is on until the user turns it off. */
    public boolean getBooleanSub(String key) {
        return preferences.getBoolean(key, true);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public String getLanguage() {
        return preferences.getString("language", "vi");
    }

    /** The token the content service is called with: the account's when signed in, else the guest's. */
    public String getCMToken() {
        String aToken = getString("x-fim-atoken");
        // A missing, empty or whitespace-only account token such as "  " falls back to the guest
        // token, which may itself be "".
        return aToken == null || aToken.trim().isEmpty() ? getString("x-fim-gtoken") : aToken;
    }

    public boolean getDownloadEnable() {
        // Downloads count as enabled until false is stored under this key.
        return preferences.getBoolean("sf_download_enale", true);
    }

    public int getSubSize() {
        // Subtitle size is 1 when it has never been set.
        return preferences.getInt("sub_size", 1);
    }

    public List<ChooseViewerModel> getListProfile() {
        // A missing listViewer parses "[]" into an empty list; stored text that is not a JSON
        // array makes Gson throw here.
        return new Gson().fromJson(getString("listViewer", "[]"), new TypeToken<List<ChooseViewerModel>>() {
        }.getType());
    }

    public void saveAToken(String token) {
        putString("x-fim-atoken", token);
    }

    public void saveGToken(String token) {
        putString("x-fim-gtoken", token);
    }

    public void saveRToken(String token) {
        putString("x-fim-rtoken", token);
    }

    public void saveViewerKey(boolean isKid, String name, boolean isPinCodeEnforced) {
        // All three viewer values go through one editor, so they are written together.
        preferences.edit().putBoolean("is_kids", isKid).putString("profile_name", name)
                .putBoolean("lock_profile", isPinCodeEnforced).apply();
    }

    /** Signed out: the account's tokens, user info and viewer go; the guest token and settings stay. */
    public void clearTokenLogged() {
        // One batched edit: the nine keys disappear together, so no reader sees a half-signed-out
        // state.
        preferences.edit().remove("x-fim-atoken").remove("x-fim-rtoken").remove("key_userinfo")
                .remove("key_user_id").remove("key_user_subscription").remove("short_id")
                .remove("is_kids").remove("profile_name").remove("listViewer").apply();
    }

    public void logout() {
        clearTokenLogged();
    }

    public static void saveJsonEpisodeDefault(String alternateName, String json, Context context) {
        // Opens the store from the context and writes the JSON under the series' alternate name; a
        // second series with the same name overwrites the first one's entry.
        new SFUtils(context).putString(alternateName, json);
    }
}
