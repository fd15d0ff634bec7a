// Stand-in for the Minecraft server's internals.
package net.minecraft.server.v1_15_R1;

public interface NavigationAbstract {
    boolean a(double x, double y, double z, double speed);
}
