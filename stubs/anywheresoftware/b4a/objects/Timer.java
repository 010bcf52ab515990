// Stand-in for the B4A runtime's Timer (written from this app's callers): ticks on the main looper
// raise "<name>_tick" through the BA given to Initialize (not while that module is paused).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    /** Bumped on every start and stop, so ticks of an earlier run are dropped. */
    private int run;

    /** Starts disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        run++;
        if (enabled)
            schedule(run);
    }

    private void schedule(final int myRun) {
        BA.handler.postDelayed(() -> {
            if (!enabled || myRun != run)
                return;
            schedule(myRun);
            ba.raiseEvent2(this, false, event, false);
        }, interval);
    }
}
