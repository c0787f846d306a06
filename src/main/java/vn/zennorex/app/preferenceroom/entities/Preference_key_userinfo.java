/*
 * Stores three string tokens in the private SharedPreferences file "key_userinfo". Each value
 * passes through Token's put or get function on its way in and out. getInstance lazily creates one
 * instance, so all callers share one preference handle and one set of listener lists. Each put
 * method writes with apply and then calls, in registration order, every listener registered for
 * that key. Listeners get the value as passed in, not the transformed one. The remove methods and
 * clear do not notify any listener.
 */
package vn.zennorex.app.preferenceroom.entities;

import android.content.Context;
import android.content.SharedPreferences;

import com.skydoves.preferenceroom.PreferenceChangedListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class Preference_key_userinfo extends Token {
  /**
   * Set on the first getInstance call and never reset in this class.
   */
  private static Preference_key_userinfo instance;

  private final SharedPreferences preference;

  /**
   * Called by putXToken. Duplicates are allowed, and each copy is called once per put.
   */
  private List<XTokenOnChangedListener> xTokenOnChangedListener = new ArrayList<>();

  private List<ATokenOnChangedListener> aTokenOnChangedListener = new ArrayList<>();

  private List<RTokenOnChangedListener> rTokenOnChangedListener = new ArrayList<>();

  private Preference_key_userinfo(Context context) {
    preference = context.getSharedPreferences("key_userinfo", Context.MODE_PRIVATE);
  }

  /**
   * The first call's Context opens the file. Later calls return that same instance and ignore
   * their argument.
   */
  public static Preference_key_userinfo getInstance(Context context) {
    if (instance != null) return instance;
    instance = new Preference_key_userinfo(context);
    return instance;
  }

  public String getXToken() {
    // An absent key yields null, which is handed to getXtokenFunction, so what a missing token
    // returns depends on that function.
    return super.getXtokenFunction(preference.getString("xToken", null));
  }

  public void putXToken(String value) {
    // The stored string is Token's transform of value, while listeners receive the raw value.
    // apply updates the in-memory map at once and writes to disk later, so a listener calling
    // getXToken sees the new value.
    preference.edit().putString("xToken", super.putXtokenFunction(value)).apply();
    if(this.xTokenOnChangedListener != null) {
      for (XTokenOnChangedListener listener : this.xTokenOnChangedListener) {
        listener.onChanged(value);
      }
    }
  }

  public boolean containsXToken() {
    // Checks only the stored key and does not run anything through getXtokenFunction.
    return preference.contains("xToken");
  }

  public void removeXToken() {
    // Removes only the stored value. X listeners are not called.
    preference.edit().remove("xToken").apply();
  }

  public String getAToken() {
    return super.getAtokenFunction(preference.getString("aToken", null));
  }

  public void putAToken(String value) {
    preference.edit().putString("aToken", super.putAtokenFunction(value)).apply();
    if(this.aTokenOnChangedListener != null) {
      for (ATokenOnChangedListener listener : this.aTokenOnChangedListener) {
        listener.onChanged(value);
      }
    }
  }

  public boolean containsAToken() {
    return preference.contains("aToken");
  }

  public void removeAToken() {
    preference.edit().remove("aToken").apply();
  }

  public String getRToken() {
    return super.getRtokenFunction(preference.getString("rToken", null));
  }

  public void putRToken(String value) {
    preference.edit().putString("rToken", super.putRtokenFunction(value)).apply();
    if(this.rTokenOnChangedListener != null) {
      for (RTokenOnChangedListener listener : this.rTokenOnChangedListener) {
        listener.onChanged(value);
      }
    }
  }

  public boolean containsRToken() {
    return preference.contains("rToken");
  }

  public void removeRToken() {
    preference.edit().remove("rToken").apply();
  }

  public void clear() {
    // Wipes every key in the key_userinfo file, including any not named in getkeyNameList, and
    // notifies no listener.
    preference.edit().clear().apply();
  }

  public String getEntityName() {
    return "key_userinfo";
  }

  /**
   * Builds a new raw list on each call, in the order xToken, aToken, rToken.
   */
  public List getkeyNameList() {
    List keyNameList = new ArrayList<String>();
    keyNameList.add("xToken");

    keyNameList.add("aToken");

    keyNameList.add("rToken");

    return keyNameList;
  }

  public void addXTokenOnChangedListener(XTokenOnChangedListener listener) {
    this.xTokenOnChangedListener.add(listener);
  }

  public void addATokenOnChangedListener(ATokenOnChangedListener listener) {
    this.aTokenOnChangedListener.add(listener);
  }

  public void addRTokenOnChangedListener(RTokenOnChangedListener listener) {
    this.rTokenOnChangedListener.add(listener);
  }

  public void removeXTokenOnChangedListener(XTokenOnChangedListener listener) {
    // ArrayList.remove drops only the first equal entry, so a listener added twice remains
    // registered once.
    this.xTokenOnChangedListener.remove(listener);
  }

  public void removeATokenOnChangedListener(ATokenOnChangedListener listener) {
    this.aTokenOnChangedListener.remove(listener);
  }

  public void removeRTokenOnChangedListener(RTokenOnChangedListener listener) {
    this.rTokenOnChangedListener.remove(listener);
  }

  public void clearXTokenOnChangedListeners() {
    this.xTokenOnChangedListener.clear();
  }

  public void clearATokenOnChangedListeners() {
    this.aTokenOnChangedListener.clear();
  }

  public void clearRTokenOnChangedListeners() {
    this.rTokenOnChangedListener.clear();
  }

  /**
   * Each key has its own listener type, so each put method calls only the listeners registered for
   * that key.
   */
  public interface XTokenOnChangedListener extends PreferenceChangedListener {
    void onChanged(String newValue);
  }

  public interface ATokenOnChangedListener extends PreferenceChangedListener {
    void onChanged(String newValue);
  }

  public interface RTokenOnChangedListener extends PreferenceChangedListener {
    void onChanged(String newValue);
  }

  public String xTokenKeyName() {
    return "xToken";
  }

  public String aTokenKeyName() {
    return "aToken";
  }

  public String rTokenKeyName() {
    return "rToken";
  }
}
