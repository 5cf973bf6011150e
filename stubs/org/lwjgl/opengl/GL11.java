/* Stand-in for LWJGL's GL11, the GL device: records each call in CALLS. */
package org.lwjgl.opengl;

import java.util.*;

public class GL11 {
    public static final int GL_LINE_SMOOTH = 0x0B20, GL_LINE_SMOOTH_HINT = 0x0C52, GL_NICEST = 0x1102;
    public static final List<String> CALLS = new ArrayList<>();

    public static void glEnable(int cap) { CALLS.add("glEnable " + cap); }
    public static void glDisable(int cap) { CALLS.add("glDisable " + cap); }
    public static void glHint(int target, int mode) { CALLS.add("glHint " + target + " " + mode); }
    public static void glLineWidth(float width) { CALLS.add("glLineWidth " + width); }
}
