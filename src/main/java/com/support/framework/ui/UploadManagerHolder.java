package com.support.framework.ui;

/**
 * Holds the one UploadManager, created when this class first loads.
 */
class UploadManagerHolder {
    static final UploadManager instance = new UploadManager();

    private UploadManagerHolder() {
    }
}
