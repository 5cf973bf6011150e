/* Stand-ins for the game's world renderer, its dimension and its GL state manager. */
package net.minecraft.unmapped;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

public class C_24384787 {
    private final Minecraft f_73590604;

    public C_24384787(Minecraft minecraft) {
        f_73590604 = minecraft;
    }

    public void m_19779050(boolean vbo) {
        if (vbo) {
            new C_54305154("sky").m_74445395(7);
        } else {
            C_37925375.m_52628043(1);
        }
        if (new C_90532916().m_12534257(0.25F, 0.5F) != null) {
            GL11.CALLS.add("sunrise");
        }
        C_37925375.m_64365553(1, 1, 1, 1);
        if (vbo) {
            new C_54305154("stars").m_74445395(7);
            new C_54305154("dark sky").m_74445395(7);
        } else {
            C_37925375.m_52628043(2);
            C_37925375.m_52628043(3);
        }
        C_37925375.m_52628043(4);
    }

    public void m_89199588(C_40996800 player, C_24654288 result, int pass, float tickDelta) {
        GL11.glLineWidth(2.0F);
        C_37925375.m_52015173();
        GL11.CALLS.add("outline");
        C_37925375.m_33736929();
    }

    public void m_26560538(float ticks) {
        float offset = (float) (ticks * 0.029999999329447746), height = new C_90532916().m_46261785();
        int first = 4, last = 0;
        for (int x = -3; x <= 4; x++) {
            for (int z = -3; z <= 4; z++) {
                first = Math.min(first, x);
                last = z;
            }
        }
        GL11.CALLS.add("clouds " + offset + " " + height + " " + first + ".." + last);
    }
}

class C_90532916 {
    /**
     * This always gives a non-null array, so "sunrise" is recorded on every pass. In the game,
     * this gives null away from dawn and dusk.
     */
    float[] m_12534257(float skyAngle, float tickDelta) { return new float[4]; }
    float m_46261785() { return 128; }
}

class C_37925375 {
    static void m_52628043(int list) { GL11.CALLS.add("list " + list); }
    static void m_64365553(float red, float green, float blue, float alpha) { GL11.CALLS.add("colour " + alpha); }
    static void m_52015173() { }
    static void m_33736929() { }
}
