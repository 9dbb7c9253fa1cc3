package module

import android.app.Activity

/** What an activity's injection is given: the activity itself. */
class ActivityModule(val activity: Activity)
