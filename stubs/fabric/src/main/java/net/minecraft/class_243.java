// Stand-in for Minecraft 1.21's Vec3d (intermediary class_243), not the game's: the vector maths
// the mod uses.
package net.minecraft;

/**
 * Immutable three-component vector whose operations each return a new instance. Unlike Minecraft's
 * Vec3d, it has no shared ZERO constant, so method_1029 on a near-zero vector returns a new zero
 * vector, not a shared one.
 */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** multiplies each axis */
    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    /** unit vector; a near-zero vector gives the zero vector */
    public class_243 method_1029() {
        double length = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return length < 1.0E-5 ? new class_243(0, 0, 0) : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    public class_243 method_1019(class_243 other) {
        return method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1020(class_243 other) {
        return method_1031(-other.field_1352, -other.field_1351, -other.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public double method_1022(class_243 other) {
        return Math.sqrt(method_1025(other));
    }

    /** squared distance */
    public double method_1025(class_243 other) {
        double x = field_1352 - other.field_1352;
        double y = field_1351 - other.field_1351;
        double z = field_1350 - other.field_1350;
        return x * x + y * y + z * z;
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
