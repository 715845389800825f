package com.r.social;

// Told the WeChat app id once SocialAgentManager has it.
public interface WxConfigCallback {
    void onAppid(String appid);
}
