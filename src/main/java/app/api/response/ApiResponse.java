/*
 * Immutable holder for one ad event's fields. The constructor sets all ten fields once, with no
 * checks, so nulls and any ints are kept as given. The getters only read those fields back, and
 * the class has no setters.
 */
package app.api.response;

// An ad event posted to the game: pageSize tells the kind (0 clicked, 3 finished), status 0 means success.
public class ApiResponse {
    private final String name;
    private final String title;
    private final int status;
    private final int pageSize;
    private final String version;
    private final String message;
    private final String url;
    private final String path;
    private final String extra;
    private final boolean success;

    /**
     * The parameters come in the same order as the field declarations, so callers must pass status
     * before pageSize and the url, path and extra strings in that order.
     */
    public ApiResponse(String name, String title, int status, int pageSize, String version, String message,
                       String url, String path, String extra, boolean success) {
        this.name = name;
        this.title = title;
        this.status = status;
        this.pageSize = pageSize;
        this.version = version;
        this.message = message;
        this.url = url;
        this.path = path;
        this.extra = extra;
        this.success = success;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getExtra() {
        return extra;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        // Prints only name, title, status, pageSize and message; version, url, path, extra and
        // success stay out of log lines.
        return "ApiResponse{name=" + name + ", title=" + title + ", status=" + status + ", pageSize=" + pageSize
                + ", message=" + message + "}";
    }
}
