package app.sdk.core.model.task;

// What the web page's download asks for: the address, the notification title and its flags.
public class DownloadRequest {
    public String url;
    public String notifyTitle;
    public int plugins;
    public int listeners;
    public int exitGameTask;
    public int flags;
}
