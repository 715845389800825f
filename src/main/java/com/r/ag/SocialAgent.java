/*
 * The base class gives each platform neutral defaults. Lifecycle hooks do nothing, status checks
 * return false, and getters return null. Every method that takes a callback answers it at once
 * with null, so callers must accept a null result and must pass a non-null callback. The typed
 * login and updateUserInfo overloads drop their type and call the untyped ones. A subclass that
 * overrides only the untyped form therefore serves both.
 */
package com.r.ag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

import sdk.platform.api.SocialCallback;
import sdk.platform.api.SocialResult;

// One social platform's agent, created by SocialAgentManager from the class name its config gives.
// The agent of a platform overrides what that platform supports; the rest answers "not there".
public abstract class SocialAgent {
    // the platform this agent serves, as the game names it (1 WeChat, 2..4 the others)
    public abstract int getMarketType();

    // readies the agent, then runs onReady so the manager lists it
    public void setCallbacks(Context context, Runnable onReady) {
        // By default the agent is ready at once: onReady runs synchronously on the caller's
        // thread, with no setup.
        onReady.run();
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onSaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public boolean isInited() {
        return false;
    }

    public boolean isLogined() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    /**
     * Returns a boxed Boolean, which is false here and never null.
     */
    public Boolean isInviteEnabled() {
        return false;
    }

    public void login(SocialCallback callback) {
        // The callback receives null on the caller's thread before login returns.
        callback.onResult(null);
    }

    public void login(int type, SocialCallback callback) {
        // The type is ignored unless a subclass overrides this overload.
        login(callback);
    }

    public void logout() {
    }

    public SocialResult getLoginResult() {
        return null;
    }

    public SocialResult getUserInfo() {
        return null;
    }

    public void setUserInfo(HashMap<String, String> userInfo) {
    }

    public void updateUserInfo(SocialCallback callback) {
        callback.onResult(null);
    }

    public void updateUserInfo(SocialCallback callback, int type) {
        // The type is ignored by default, as in the typed login.
        updateUserInfo(callback);
    }

    public void share(HashMap<String, String> params, SocialCallback callback) {
        callback.onResult(null);
    }

    public void invite(HashMap<String, String> params, SocialCallback callback) {
        callback.onResult(null);
    }

    public void askPermission(int requestCode, String[] permissions, String title, String message, SocialCallback callback) {
        callback.onResult(null);
    }

    public void launchMiniProgram(String id, String path) {
    }

    public void openApplication() {
    }

    public void openWxCustomer(String customerId, String params, SocialCallback callback) {
        callback.onResult(null);
    }
}
