package com.belnevio

/** A condition a white-box item is stored under; it is checked on every access. */
enum class WhiteboxPolicy(val value: String) {
    GPS("gps"),
    WIFI("wifi"),
    ROOT("root"),
    ROOT_HIDDEN("root_hidden"),
    ROOTCLOAK("rootcloak"),
    MALWARE("malware")
}
