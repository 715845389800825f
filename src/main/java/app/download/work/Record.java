package app.download.work;

public class Record {

    public long timeMillis;

    public int code;

    public int level;

    public String text;

    public Record(long timeMillis, int code, String text) {
        this.timeMillis = timeMillis;
        this.code = code;
        this.text = text;
    }

    public Record(long timeMillis, int code, int level, int contentLength) {
        this.timeMillis = timeMillis;
        this.code = code;
        this.level = level;
    }

    public Record(long timeMillis, int code, int level, long readLen) {
        this.timeMillis = timeMillis;
        this.code = code;
        this.level = level;
    }

    public Record(long timeMillis, int code, int level, String text) {
        this.timeMillis = timeMillis;
        this.code = code;
        this.level = level;
        this.text = text;
    }

    // the task id the download events carry as their first value
    public long getTaskId() {
        return timeMillis;
    }

    public int getLevel() {
        return level;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
