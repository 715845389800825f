package sdk.feed.xiaomi;

import sdk.app.model.ad.AdInfo;
import sdk.app.model.ad.AdListener;
import sdk.app.model.ad.AdUnitStore;

public class AdSlot {

    public boolean getMarketType(String... args) {
        return true;
    }

    public void loadSplash(AdInfo unit) {
        SplashAdLoader.getAppIconBitmap().getMarketType(unit);
    }

    public void showSplash(AdInfo unit) {
        SplashAdLoader.getAppIconBitmap().registerHolder(unit);
    }

    public void persist(AdInfo model) {
        model.save();
    }

    public void release(AdInfo previousModel) {
        if (previousModel != null) {
            previousModel.unused();
            AdUnitStore.getInstance().setAdUnit(previousModel.cacheKey());
        }
    }

    public void loadWith(AdInfo unit, AdListener request) {
        SplashAdLoader.getAppIconBitmap().plugins(unit, request);
    }


}
