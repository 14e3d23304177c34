// Stand-in for com.toptechs.libaction.action.SingleCall: checks the Valids added since the last doCall.
package com.toptechs.libaction.action;

import java.util.ArrayList;
import java.util.List;

public class SingleCall {

    private static final SingleCall INSTANCE = new SingleCall();

    private final List<Valid> valids = new ArrayList<>();

    public static SingleCall getInstance() {
        return INSTANCE;
    }

    public SingleCall addValid(Valid valid) {
        valids.add(valid);
        return this;
    }

    /** Runs doValid() of the first Valid whose check() fails, then forgets them all. */
    public void doCall() {
        List<Valid> pending = new ArrayList<>(valids);
        valids.clear();
        for (Valid valid : pending) {
            if (!valid.check()) {
                valid.doValid();
                return;
            }
        }
    }
}
