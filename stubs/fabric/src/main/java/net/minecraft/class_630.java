// Stand-in for Minecraft 1.21's ModelPart (intermediary class_630), not the game's: a pivot and a
// rotation, with nothing to draw.
package net.minecraft;

public class class_630 {
    /** pivot x, y, z */
    public float field_3657;
    public float field_3656;
    public float field_3655;
    /** pitch, yaw, roll in radians */
    public float field_3654;
    public float field_3675;
    public float field_3674;

    public class_630(float x, float y, float z) {
        this.field_3657 = x;
        this.field_3656 = y;
        this.field_3655 = z;
    }

    /** copies the other part's pivot and rotation */
    public void method_17138(class_630 other) {
        field_3657 = other.field_3657;
        field_3656 = other.field_3656;
        field_3655 = other.field_3655;
        field_3654 = other.field_3654;
        field_3675 = other.field_3675;
        field_3674 = other.field_3674;
    }
}
