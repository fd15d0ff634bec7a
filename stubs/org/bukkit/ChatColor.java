// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    AQUA;

    @Override
    public String toString() { return "\u00a7b"; }

    public static String stripColor(String input) {
        // Null throws here, while Bukkit returns null.
        return input.replaceAll("\u00a7.", "");
    }
}
