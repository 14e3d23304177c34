// Stand-in for com.toptechs.libaction.action.Valid: one precondition of a SingleCall.
package com.toptechs.libaction.action;

public interface Valid {

    /** true when the precondition holds. */
    boolean check();

    /** Makes the precondition hold (e.g. opens the log-in screen). */
    void doValid();
}
