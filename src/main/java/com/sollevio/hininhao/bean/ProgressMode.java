/*
 * Pairs a title with a boolean flag read through isProgress. Both setters return this for
 * chaining.
 */
package com.sollevio.hininhao.bean;

public class ProgressMode {
    private String title;
    private boolean isProgress;

    public ProgressMode(String title, boolean isProgress) {
        this.title = title;
        this.isProgress = isProgress;
    }

    public String getTitle() {
        return title;
    }

    public ProgressMode setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isProgress() {
        return isProgress;
    }

    public ProgressMode setProgress(boolean progress) {
        isProgress = progress;
        return this;
    }
}
