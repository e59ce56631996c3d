// Stand-in for Minecraft 1.21's BlockPos (intermediary class_2338), not the game's.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }
}
