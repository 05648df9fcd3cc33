package com.calvitia.sdk.server.virtualservice.am;

/** What to clear from a task once the activity being started is attached. */
enum PendingClearAction {
    NONE,
    /** Every activity of the task. */
    TASK,
    /** The top instance of the component. */
    ACTIVITY,
    /** Everything above the component. */
    TOP
}
