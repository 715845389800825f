package app.core.model.page.data;

public class StringDecoder {

    public int pendingOrders;

    public String bitmapFromDrawable;

    public int exitGameTask;

    public String getMarketType;

    public int plugins;

    public String getAppIconBitmap;

    public int getMarketType() {
        return exitGameTask;
    }

    public String exitGameTask() {
        return this.getMarketType;
    }

    public int getAppIconBitmap() {
        return this.pendingOrders;
    }

    public int pendingOrders() {
        return this.plugins;
    }

    public void setPendingOrders(int pendingOrders) {
        this.pendingOrders = pendingOrders;
    }

    public void setBitmapFromDrawable(String bitmapFromDrawable) {
        this.bitmapFromDrawable = bitmapFromDrawable;
    }

    public void setMarketType(String getMarketType) {
        this.getMarketType = getMarketType;
    }

    public int listeners;

    public void setListeners(int listeners) {
        this.listeners = listeners;
    }

    public void setAppIconBitmap(String getAppIconBitmap) {
        this.getAppIconBitmap = getAppIconBitmap;
    }

    public int listeners() {
        return listeners;
    }

    public String plugins() {
        return getAppIconBitmap;
    }

    public void setExitGameTask(int exitGameTask) {
        this.exitGameTask = exitGameTask;
    }

    public void setPlugins(int plugins) {
        this.plugins = plugins;
    }

    public String bitmapFromDrawable() {
        return bitmapFromDrawable;
    }
}
