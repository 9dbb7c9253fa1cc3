package com.belnevio.sse.core.storage;

/**
 * The SDK's storage areas: black holds the device identity, grey the SDK's state (licence,
 * registration, logs), white the items callers keep through the white-box calls, and plain the
 * server's public keys, stored as given.
 */
public enum ColorBoxes {
    COLORBOX_BLACK,
    COLORBOX_GREY,
    COLORBOX_WHITE,
    COLORBOX_PLAIN
}
