/* Stand-in for the game's player: only named. */
package net.minecraft.unmapped;

public class C_40996800 {
}
