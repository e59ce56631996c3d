package org.norvatec;

import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.norvatec.network.PullSessionState;

/**
 * Holds live player references, so positions read through getHelper and getTarget are current. The
 * start positions and destination are fixed at construction.
 */
public class PullSession {
    // creates a snapshot of session data. it does not live or die.
    private final class_3222 helper;
    private final class_3222 target;
    private PullSessionState state;
    private int tickProgress;

    private final class_243 helperStartPos;
    private final class_243 targetStartPos;
    private final class_243 pullDestination;



    public PullSession(class_3222 helper, class_3222 target) {
        this.helper = helper;
        this.target = target;
        this.state = PullSessionState.OFFERING;
        this.tickProgress = 0;

        // save current locations, so we have them for later checks
        this.helperStartPos = helper.method_19538();
        // These are the baselines for the squared 0.5 movement check in PullMeUpManager.tick.
        this.targetStartPos = target.method_19538();

        //point of destination calculation.
        //get the horizontal direction helper player looks, from the yaw alone,
        //so looking straight up or down still gives a direction
        double yawRad = Math.toRadians(helper.method_36454());
        class_243 horizontalLook = new class_243(-Math.sin(yawRad), 0, Math.cos(yawRad));

        //calculate destination points
        //for now it is 1 block away in front of helper.
        this.pullDestination = helper.method_19538().method_1019(horizontalLook);
    }

    public class_3222 getHelper() {
        return helper;
    }

    public class_3222 getTarget() {
        return target;
    }

    public PullSessionState getState() {
        return state;
    }

    public void setState(PullSessionState state) {
        this.state = state;
    }

    public int getTickProgress() {
        return tickProgress;
    }

    //method to increase tick counter by 1.
    public void incrementTick() {
        this.tickProgress++;
    }

    public class_243 getHelperStartPos() {
        return helperStartPos;
    }

    public class_243 getTargetStartPos() {
        return targetStartPos;
    }

    public class_243 getPullDestination() {
        return pullDestination;
    }

}
