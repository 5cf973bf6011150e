/* Stand-in for the game's hit result: only named. */
package net.minecraft.unmapped;

public class C_24654288 {
}
