/* Stand-in for the game's client: only its display width. */
package net.minecraft.client;

public class Minecraft {
    public int f_31800787;

    public Minecraft(int displayWidth) { f_31800787 = displayWidth; }
}
