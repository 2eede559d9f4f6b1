/*
 * Read-only view of an upload's progress: completion percentage, sizes, speed, total and remaining
 * times, and file name.
 */
package com.valvabex.webframework.core.upload;

public interface UploadProcess {
    public int getCompletePercent();

    public String getRemainTimeHMS();

    public float getUploadSizeMKB();

    public float getTotalSizeMKB();

    public String getTotalTimeHMS();

    public String getFileName();

    public float getUploadSpeedKB();
}
