// Stand-in for Minecraft 1.21's SoundEvent (intermediary class_3414), not the game's: a name.
package net.minecraft;

public record class_3414(String name) {
    @Override
    public String toString() {
        return name;
    }
}
