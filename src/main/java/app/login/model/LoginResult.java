/*
 * Holds the login response data: the server's id for the user's device, a login status and the
 * access token for later API calls. All three fields are final and nullable. equals, hashCode and
 * toString compare, hash and print all three fields. copy builds a new object from three given
 * values.
 */
package app.login.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 登录结果
 */
public final class LoginResult {

    @Nullable
    public final String user_device_id;  // 用户设备 id
    @Nullable
    public final Integer user_status; // 用户登录状态
    @Nullable
    public final String access_token; // 接口认证标识符

    public LoginResult(@Nullable String user_device_id, @Nullable Integer user_status, @Nullable String access_token) {
        this.user_device_id = user_device_id;
        this.user_status = user_status;
        this.access_token = access_token;
    }

    @Nullable
    public final String getAccessToken() {
        return this.access_token;
    }

    @Nullable
    public final String getUserDeviceId() {
        return this.user_device_id;
    }

    @Nullable
    public final Integer getUserStatus() {
        return this.user_status;
    }

    /**
     * component1 to component3 return the fields in constructor order: device id, status, token.
     */
    @Nullable
    public final String component1() {
        return this.user_device_id;
    }

    @Nullable
    public final Integer component2() {
        return this.user_status;
    }

    @Nullable
    public final String component3() {
        return this.access_token;
    }

    /**
     * Every argument is required, so the caller must pass all three values, even unchanged ones.
     */
    @NotNull
    public final LoginResult copy(@Nullable String user_device_id, @Nullable Integer user_status, @Nullable String access_token) {
        return new LoginResult(user_device_id, user_status, access_token);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Fields are compared with null-safe equality, so two results with null tokens are equal
        // when the other fields match.
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginResult)) {
            return false;
        }
        LoginResult other = (LoginResult) o;
        if (!Intrinsics.areEqual(this.user_device_id, other.user_device_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user_status, other.user_status)) {
            return false;
        }

        return Intrinsics.areEqual(this.access_token, other.access_token);
    }

    @Override
    public int hashCode() {
        String userDeviceId = this.user_device_id;
        int result = 0;
        // Each field hash is 0 for null, and the running total is multiplied by 31 between fields.
        // With only status 1 set, the steps give 0, then (0 + 1) * 31 = 31, then 31 + 0 = 31.
        int hashCode = (userDeviceId == null ? 0 : userDeviceId.hashCode()) * 31;
        Integer userStatus = this.user_status;
        int hashCode2 = (hashCode + (userStatus == null ? 0 : userStatus.hashCode())) * 31;
        String accessToken = this.access_token;
        if (accessToken != null) {
            result = accessToken.hashCode();
        }
        return hashCode2 + result;
    }

    @Override
    @NotNull
    public String toString() {
        // The access token is printed in full.
        return "LoginResult(user_device_id=" + this.user_device_id + ", user_status=" + this.user_status + ", access_token=" + this.access_token + ')';
    }
}
