package com.am.amlmobile.pillars.models;

/**
 * What an alert shows: its message, and whether dismissing it also closes the screen.
 */
public class DialogInfo {
    private String message;
    private boolean closeOnDismiss;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCloseOnDismiss() {
        return closeOnDismiss;
    }

    public void setCloseOnDismiss(boolean closeOnDismiss) {
        this.closeOnDismiss = closeOnDismiss;
    }
}
