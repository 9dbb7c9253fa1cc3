package stage

import com.jallenex.centricloginauth.journey.constants.StageType

/** The stage type that a node's stage name stands for, or null for a stage this app doesn't know. */
fun String.parse(): StageType? = StageType.values().firstOrNull { it.backendValue == this }
