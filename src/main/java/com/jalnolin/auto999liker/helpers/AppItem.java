/*
 * Holds one entry of the fetched apps list in five string fields, with getters for name, store
 * link and arrange id only. The apps JSON in the start screen test carries one key per field, such
 * as at_app_name and at_arrange_id, and only entries with arrange id 1 are expected to be listed.
 */
package com.jalnolin.auto999liker.helpers;

public class AppItem {
    private String appName;
    private String storeLink;
    private String arrangeId;
    private String accountNo;
    private String attachment;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
