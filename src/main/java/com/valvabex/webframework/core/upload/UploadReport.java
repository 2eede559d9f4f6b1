/*
 * Tracks one upload's byte counts and its start and last-report times in milliseconds, and derives
 * speed, completion and times from them. Callers set the begin time and total size, add bytes
 * through addUploadSize, then call getReport or toString, which stamps the current time before
 * writing one tag per metric.
 */
package com.valvabex.webframework.core.upload;

public class UploadReport implements UploadProcess {

    private String key;
    private String fileName;
    private long beginTime;
    private long totalSize;
    private long uploadTime;
    private long uploadSize;

    public UploadReport() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * A value of -1 is skipped. Any other value, even another negative, is added.
     */
    public void addUploadSize(long uploadSize) {
        if (uploadSize != -1)
            this.uploadSize += uploadSize;
    }

    public String getReport() {
        // Every speed- and time-based getter reads uploadTime, so it is refreshed before they run.
        setUploadTime(System.currentTimeMillis());
        StringBuffer report = new StringBuffer();
        addItem(report, "total-time", getTotalTimeHMS());
        addItem(report, "total-size", getTotalSizeMKB());
        addItem(report, "upload-size", getUploadSizeMKB());
        addItem(report, "upload-speed", getUploadSpeedKB());
        addItem(report, "complete-percent", getCompletePercent());
        addItem(report, "remain-time", getRemainTimeHMS());
        addItem(report, "file-name", getFileName());
        return report.toString();
    }

    public String toString() {
        return this.getReport();
    }

    public float getUploadSpeedKB() {
        // Bytes divided by milliseconds gives thousands of bytes per second. For example,
        // 2,500,000 bytes over 2000 ms gives 1250.0.
        return (float) Math
                .round((uploadSize / (float)(uploadTime - beginTime)) * 100) / 100; //单位是KB/s，小数只留两位
    }

    public int getCompletePercent() {
        // The result is truncated, not rounded: 2,500,000 of 10,000,000 gives 25.
        return (int) ((float) uploadSize / (float) totalSize * 100);
    }

    public float getRemainTime() {
        // Remaining bytes are divided by the speed in bytes per second. For example, 7,500,000 at
        // 1250.0 gives 6.0 seconds.
        return (float) Math
                .round(((totalSize - uploadSize) / (getUploadSpeedKB() * 1000)) * 100) / 100; //单位是s，小数只留两位
    }

    public String getRemainTimeHMS() {
        return formatToTimeHMS((int) getRemainTime()); //hh:mm:ss的格式
    }

    public float getTotalSizeMKB() {
        return formatToMKB(totalSize);
    }

    public float getTotalTime() {
        // Estimates the whole upload from the current speed: 10,000,000 bytes at 1250.0 gives 8.0
        // seconds.
        return (float) Math
                .round((totalSize / (getUploadSpeedKB() * 1000)) * 100) / 100; //单位是s，小数只留两位
    }

    public String getTotalTimeHMS() {
        return formatToTimeHMS((int) getTotalTime()); //hh:mm:ss的格式
    }

    public float getUploadSizeMKB() {
        return formatToMKB(uploadSize);
    }

    private String formatToTimeHMS(int time) {
        int second = time;
        int minute = second / 60;
        int hour = minute / 60;
        // For 3725: minute is 62 and hour is 1, so second becomes 5 and minute becomes 2, giving
        // "1:2:5". The parts are not zero-padded.
        second = second - hour * 3600 - (minute - hour * 60) * 60;
        minute = minute - hour * 60;
        return hour + ":" + minute + ":" + second;
    }

    private float formatToMKB(float size) {
        // For example, 2,500,000 bytes gives 2.5.
        return (float) Math.round((size / 1000000) * 100) / 100; //单位是M，小数只留两位
    }

    /**
     * Each item is written as a self-closing tag, for example <total-size value="10.0"/>. The int
     * complete-percent widens to float and goes to the overload below, so it prints as "25.0".
     */
    private void addItem(StringBuffer html, String itemName, Object itemValue) {
        html.append("<").append(itemName).append(" value=\"").append(itemValue)
                .append("\"/>\n");
    }

    private void addItem(StringBuffer html, String itemName, float itemValue) {
        html.append("<").append(itemName).append(" value=\"").append(itemValue)
                .append("\"/>\n");
    }
}
