// Stand-in for the host's LookControl: records what the mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private Vec3 wanted;

    public LookControl(Mob mob) {}

    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { wanted = entity.getEyePosition(); }
    public void setLookAt(double x, double y, double z) { wanted = new Vec3(x, y, z); }

}
