/*
 * Keeps a directory server logo's aspect ratio when it is drawn at a given width.
 */
package com.brirara.android;

final class LogoScaler {

    private LogoScaler() {
    }

    /**
     * The height for the target width: a 200x100 logo drawn 48 wide is 24 high. At least 1, since
     * a bitmap cannot be scaled to zero height.
     */
    static int calculateHeight(int originalHeight, int originalWidth, int targetWidth) {
        if (originalWidth <= 0) {
            return Math.max(1, originalHeight);
        }
        return Math.max(1, Math.round(originalHeight * (float) targetWidth / originalWidth));
    }
}
