/*
 * Plain Gson model of the account: six string fields with getters and setters and no logic.
 */
package vn.zennorex.app.player;

/**
 * The signed-in account as the account service returns it (Gson), kept by AccountManager under
 * "key_userinfo".
 */
public class UserInfo {
    /**
     * Every field starts as an empty string, and Gson runs the implicit no-argument constructor,
     * so a key missing from the JSON reads as "" rather than null; a key sent as explicit null
     * still overwrites it with null.
     */
    private String id = "";
    private String phone = "";
    private String fullName = "";
    private String email = "";
    private String packageName = "";
    private String packageId = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
