package sdk.platform.api;

// Receives the result of a social login, share, invite or user-info request; null when no agent answered.
public interface SocialCallback {
    void onResult(SocialResult result);
}
