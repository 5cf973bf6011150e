/* Stand-in for the game's vertex buffer: drawing it records its name. */
package net.minecraft.unmapped;

import org.lwjgl.opengl.GL11;

public class C_54305154 {
    private final String name;

    public C_54305154(String name) { this.name = name; }
    public void m_74445395(int mode) { GL11.CALLS.add("buffer " + name); }
}
