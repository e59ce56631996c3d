// Stand-in for Minecraft 1.21's PlayerEntityModel (intermediary class_591), not the game's: the
// twelve parts of a standing player and setAngles (method_17087), which the game calls each frame
// before drawing. It turns the head to the look and keeps the rest standing still; nothing is drawn.
package net.minecraft;

public class class_591<T extends class_1309> {
    public final class_630 field_3398 = new class_630(0.0F, 0.0F, 0.0F); // head
    public final class_630 field_3394 = new class_630(0.0F, 0.0F, 0.0F); // hat
    public final class_630 field_3391 = new class_630(0.0F, 0.0F, 0.0F); // body
    public final class_630 field_3483 = new class_630(0.0F, 0.0F, 0.0F); // jacket
    public final class_630 field_3401 = new class_630(-5.0F, 2.0F, 0.0F); // right arm
    public final class_630 field_3486 = new class_630(-5.0F, 2.0F, 0.0F); // right sleeve
    public final class_630 field_27433 = new class_630(5.0F, 2.0F, 0.0F); // left arm
    public final class_630 field_3484 = new class_630(5.0F, 2.0F, 0.0F); // left sleeve
    public final class_630 field_3392 = new class_630(-1.9F, 12.0F, 0.1F); // right leg
    public final class_630 field_3479 = new class_630(-1.9F, 12.0F, 0.1F); // right pants
    public final class_630 field_3397 = new class_630(1.9F, 12.0F, 0.1F); // left leg
    public final class_630 field_3482 = new class_630(1.9F, 12.0F, 0.1F); // left pants

    /**
     * limbAngle, limbDistance and animationProgress are ignored here; the game swings the arms and
     * legs with them.
     */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        for (class_630 part : new class_630[] {field_3391, field_3401, field_27433, field_3392, field_3397}) {
            part.field_3654 = 0.0F;
            part.field_3675 = 0.0F;
            part.field_3674 = 0.0F;
        }
        field_3398.field_3654 = (float) Math.toRadians(headPitch);
        field_3398.field_3675 = (float) Math.toRadians(headYaw);
        field_3398.field_3674 = 0.0F;
        // the outer layers follow their parts
        field_3394.method_17138(field_3398);
        field_3483.method_17138(field_3391);
        field_3486.method_17138(field_3401);
        field_3484.method_17138(field_27433);
        field_3479.method_17138(field_3392);
        field_3482.method_17138(field_3397);
    }
}
