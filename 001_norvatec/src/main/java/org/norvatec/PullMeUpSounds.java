package org.norvatec;

import net.minecraft.class_3414;
import net.minecraft.class_3417;

//sound importers as constanst for convenience
public class PullMeUpSounds {
    /**
     * Vanilla sound events, so nothing needs registering and register() has no work to do.
     */
    public static final class_3414 PULL_OFFER = class_3417.field_14706;
    public static final class_3414 PULL_GRAB = class_3417.field_15197;
    public static final class_3414 PULL_COMPLETE = class_3417.field_14709;

    public static void register() {
        //nothing here, the sounds above are vanilla ones
    }
}
