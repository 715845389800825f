package sdk.platform.api;

import java.util.HashMap;

// A social platform's answer: it puts its values into the given map, or handles itself.
public interface SocialResult {
    void onResult(HashMap<String, String> values);

    void process();
}
